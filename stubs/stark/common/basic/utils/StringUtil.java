/*
 * Stand-in for the stark framework's StringUtil: hides the middle digits of a phone number.
 */
package stark.common.basic.utils;

/**
 * Keeps 3 chars and replaces the next 4: 13812345678 becomes 138****5678.
 */
public class StringUtil {

    public static String hidePhoneMiddleNum(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

/*
 * Stand-in for the stark framework's AssertUtil: fails fast on a missing setting.
 */
package stark.common.basic.utils;

import android.text.TextUtils;

/**
 * Both checks throw IllegalArgumentException with msg; assertForEmpty also rejects null.
 */
public class AssertUtil {

    public static void assertForEmpty(String value, String msg) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(msg);
    }

    public static void assertForNull(Object value, String msg) {
        if (value == null) throw new IllegalArgumentException(msg);
    }
}

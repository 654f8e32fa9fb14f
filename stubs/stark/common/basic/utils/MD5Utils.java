/*
 * Stand-in for the stark framework's MD5Utils: MD5 of a string as lower-case hex (32 chars, or the
 * middle 16).
 */
package stark.common.basic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hashes the UTF-8 bytes; the 16-char form is hex chars 8 to 23, and any failure gives null.
 */
public class MD5Utils {

    public static String strToMd5By32(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String strToMd5By16(String str) {
        String md5 = strToMd5By32(str);
        return md5 == null ? null : md5.substring(8, 24);
    }
}

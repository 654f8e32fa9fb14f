/*
 * Stand-in for the stark framework's TimeUtil: a duration as minutes and seconds.
 */
package stark.common.basic.utils;

import java.util.Locale;

/**
 * Minutes are not capped: 3725000 ms gives 62:05.
 */
public class TimeUtil {

    /** ms as "mm:ss". */
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}

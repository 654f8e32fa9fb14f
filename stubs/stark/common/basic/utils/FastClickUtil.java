/*
 * Stand-in for the stark framework's FastClickUtil: tells a click that follows the last accepted
 * one within 500 ms.
 */
package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * A rejected click does not move the 500 ms window, and the state is shared across the app.
 */
public class FastClickUtil {
    private static long sLastClick = -1;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClick >= 0 && now >= sLastClick && now - sLastClick < 500) return true;
        sLastClick = now;
        return false;
    }
}

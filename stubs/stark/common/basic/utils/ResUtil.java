/*
 * Stand-in for the stark framework's ResUtil: app resources without a Context at hand.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

/**
 * Needs Utils to hold the app.
 */
public class ResUtil {

    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}

/*
 * Stand-in for the stark framework's AppUtil: the app's distribution channel, from the manifest
 * meta-data "CHANNEL" ("" when none).
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Any CHANNEL meta-data value is returned as text via String.valueOf, and a failed package lookup
 * gives "".
 */
public class AppUtil {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}

/*
 * Opens the login, user-center and VIP pages from an Activity or a Fragment. The Activity class to
 * start is looked up in a static map keyed by page name. The static block fills the map with this
 * library's default Activities, and each setter replaces one entry, which the next jump to that
 * page uses. Every jump goes through go(), which checks the caller type. It then starts for a
 * result when a request code is given, or starts plainly through ActivityUtils.
 */
package com.valtaza.usersysui.lib.event;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.usersysui.lib.login.LoginActivity;
import com.valtaza.usersysui.lib.usercenter.UserCenterActivity;
import com.valtaza.usersysui.lib.vip.VipCenterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户系统页面跳转，可通过set方法替换登录、用户中心、VIP页面对应的Activity
 */
@Keep
public class UsuPageJumper {

    private static final String page_login = "page_login";
    private static final String page_user_center = "page_user_center";
    private static final String page_vip = "page_vip";

    /**
     * Keys are the three page-name constants. The setters overwrite values but never remove them.
     */
    private static Map<String, Class<? extends Activity>> sPageActivityClass = new HashMap<>();

    static {
        setLoginActivity(LoginActivity.class);
        setUserCenterActivity(UserCenterActivity.class);
        setVipActivity(VipCenterActivity.class);
    }

    private static void checkParam(@NonNull Object activityOrFragment) {
        // Any other caller type fails with IllegalArgumentException before an Intent is built.
        if (!(activityOrFragment instanceof Activity) && !(activityOrFragment instanceof Fragment)) {
            throw new IllegalArgumentException(
                    "checkParam: the param activityOrFragment must be activity or fragment");
        }
    }

    private static void go(@NonNull Object activityOrFragment, @NonNull Class<? extends Activity> activityClass, @Nullable Integer requestCode) {
        checkParam(activityOrFragment);
        Activity activity = null;
        Fragment fragment = null;
        if (activityOrFragment instanceof Activity) {
            activity = (Activity) activityOrFragment;
        } else {
            fragment = (Fragment) activityOrFragment;
        }
        // With a request code, the result returns to the given Activity or Fragment, and the
        // component is built explicitly from the package name and class name.
        if (requestCode != null) {
            if (activity != null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(activity.getPackageName(), activityClass.getName()));
                activity.startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent();
                // For a Fragment, the package name comes from the application context rather than
                // from the Fragment.
                intent.setComponent(new ComponentName(Utils.getApp().getPackageName(), activityClass.getName()));
                // A Fragment with no host Activity is not started; the jump is logged and dropped
                // instead of throwing.
                if (fragment.getActivity() == null) {
                    Log.e("ActivityUtils", "Fragment " + fragment + " not attached to Activity");
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // Without a request code, a Fragment is replaced by its host Activity, so the Fragment
            // must be attached for the next line to have an Activity to use.
            if (activity == null) {
                activity = fragment.getActivity();
            }
            ActivityUtils.startActivity(activity, activity.getPackageName(), activityClass.getName());
        }
    }

    /**
     * 去登录页
     *
     * @param activityOrFragment 当前Activity或Fragment对象
     * @param requestCode        请求码
     */
    public static void goLogin(@NonNull Object activityOrFragment, @Nullable Integer requestCode) {
        // The class is read from the map at call time, so it reflects the latest setLoginActivity
        // call.
        Class<? extends Activity> activityClass = sPageActivityClass.get(page_login);
        go(activityOrFragment, activityClass, requestCode);
    }

    public static void goUserCenter(@NonNull Object activityOrFragment, @Nullable Integer requestCode) {
        Class<? extends Activity> activityClass = sPageActivityClass.get(page_user_center);
        go(activityOrFragment, activityClass, requestCode);
    }

    public static void goVip(@NonNull Object activityOrFragment, @Nullable Integer requestCode) {
        Class<? extends Activity> activityClass = sPageActivityClass.get(page_vip);
        go(activityOrFragment, activityClass, requestCode);
    }

    /**
     * Replaces the login Activity for all later goLogin calls, including those made from
     * UserSysEventImpl.
     */
    public static void setLoginActivity(@NonNull Class<? extends Activity> activityClass) {
        sPageActivityClass.put(page_login, activityClass);
    }

    public static void setUserCenterActivity(@NonNull Class<? extends Activity> activityClass) {
        sPageActivityClass.put(page_user_center, activityClass);
    }

    public static void setVipActivity(@NonNull Class<? extends Activity> activityClass) {
        sPageActivityClass.put(page_vip, activityClass);
    }
}

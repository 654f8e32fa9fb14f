/*
 * Gates paid features by login and VIP state from UserModule's user manager, and opens the login
 * or VIP page through UsuPageJumper when a check fails. Each pay method checks in the same order.
 * A user who is not logged in goes to login. Otherwise a free allowance passes, judged by the
 * callback or counted per key in preferences. Otherwise only a VIP user gets onPayOk(true). It
 * also keeps the list of registered pay callbacks that other code reads through getPayCallbacks.
 */
package com.valtaza.usersysui.lib.event;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * 通用用户系统事件实现类
 */
@Keep
public class UserSysEventImpl implements IUserSysEvent {

    /**
     * Preferences store named "userSysEvent" that holds, for each caller key, how many free uses
     * payEventWithFreeNumOfTimes has granted.
     */
    private SPUtils mSpUtils;

    private int mTemplateType;
    private UsuTemplateType mUsuTemplateType;

    public UserSysEventImpl(int templateType) {
        mSpUtils = SPUtils.getInstance("userSysEvent");
        mTemplateType = templateType;
        mUsuTemplateType = UsuTemplateType.getTemplateType(templateType);
        // The user's info is requested again, with both arguments null, only when a user is
        // already held at construction.
        if (UserModule.userManager().getUser() != null) {
            UserModule.userApi().getUserInfo(null, null);
        }
    }

    @Override
    public boolean supportUserSys() {
        return true;
    }

    @Override
    public int getUsuTemplateType() {
        // Returns the raw int given to the constructor, not the resolved UsuTemplateType.
        return mTemplateType;
    }

    @Override
    public boolean isVip() {
        // No stored user counts as not VIP.
        User user = UserModule.userManager().getUser();
        if (user == null) {
            return false;
        }
        return user.isVip();
    }

    @Override
    public void goUserCenter(@NonNull Activity activity) {
        UsuPageJumper.goUserCenter(activity, null);
    }

    @Override
    public void loginEvent(@NonNull Activity activity, ILoginEventCallback callback) {
        // When not logged in, the login page opens and the callback is not called. When logged in,
        // the callback runs at once if it is given.
        if (!UserModule.userManager().isLogin()) {
            UsuPageJumper.goLogin(activity, null);
        } else {
            if (callback != null) {
                callback.onLogin();
            }
        }
    }

    @Override
    public void payEvent(@NonNull Activity activity, @NonNull IPayEventCallback callback) {
        if (!UserModule.userManager().isLogin()) {
            UsuPageJumper.goLogin(activity, null);
        } else {
            // Relies on isLogin() being true only when getUser() returns a user.
            if (!UserModule.userManager().getUser().isVip()) {
                UsuPageJumper.goVip(activity, null);
            } else {
                // Only VIP users reach onPayOk here. Non-VIP users are sent to the VIP page and
                // the callback is not invoked.
                callback.onPayOk(true);
            }
        }
    }

    @Override
    public void payEventWithFreeNum(@NonNull Activity activity, @NonNull String key, int freeNum, @NonNull IPayEventFreeNumCallback callback) {
        if (!UserModule.userManager().isLogin()) {
            UsuPageJumper.goLogin(activity, null);
        } else if (callback.hasRemainFreeNum(freeNum)) {
            callback.onPayOk(true);
        } else {
            if (!UserModule.userManager().getUser().isVip()) {
                UsuPageJumper.goVip(activity, null);
            } else {
                callback.onPayOk(true);
            }
        }
    }

    @Override
    public void payEventWithFreeNumOfTimes(@NonNull Activity activity, @NonNull String key, int freeTimes, @NonNull IPayEventCallback callback) {
        if (!UserModule.userManager().isLogin()) {
            UsuPageJumper.goLogin(activity, null);
        } else {
            // Example: with freeTimes 3, stored counts 0, 1 and 2 each get a free pass and raise
            // the count. The fourth call reads 3 and falls through to the VIP check. A freeTimes
            // of 0 or less never grants a free pass.
            int times = mSpUtils.getInt(key, 0);
            if (times < freeTimes) {
                callback.onPayOk(true);
                // The count is written after onPayOk, so the callback runs before the stored count
                // changes.
                mSpUtils.put(key, times + 1);
            } else {
                if (!UserModule.userManager().getUser().isVip()) {
                    UsuPageJumper.goVip(activity, null);
                } else {
                    callback.onPayOk(true);
                }
            }
        }
    }

    /**
     * One list shared by registerPayCallback, unregisterPayCallback and getPayCallbacks, with no
     * synchronisation.
     */
    private List<IPayEventCallback> payCallbacks = new ArrayList<>();

    @Override
    public void registerPayCallback(IPayEventCallback callback) {
        if (null == callback) {
            return;
        }
        // Null is ignored and duplicates, compared by equals, are skipped, so each callback
        // appears once.
        if (!payCallbacks.contains(callback)) {
            payCallbacks.add(callback);
        }
    }

    @Override
    public void unregisterPayCallback(IPayEventCallback callback) {
        if (payCallbacks.contains(callback)) {
            payCallbacks.remove(callback);
        }
    }

    @Override
    public List<IPayEventCallback> getPayCallbacks() {
        // Returns the field itself, not a copy, so a caller's changes alter the registered set.
        return payCallbacks;
    }
}

/*
 * Stand-in for the stark framework's UserSysEventProxy: forwards to the user system set with
 * setUserSysEvent; with none set there is no user system and every pay event passes.
 */
package stark.common.basic.event.usersys;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UserSysEventProxy {

    private static final UserSysEventProxy sInstance = new UserSysEventProxy();
    private IUserSysEvent mEvent;

    public static UserSysEventProxy getInstance() {
        return sInstance;
    }

    public void setUserSysEvent(IUserSysEvent event) {
        mEvent = event;
    }

    public boolean supportUserSys() {
        return mEvent != null && mEvent.supportUserSys();
    }

    public int getUsuTemplateType() {
        return mEvent != null ? mEvent.getUsuTemplateType() : 0;
    }

    public boolean isVip() {
        return mEvent != null && mEvent.isVip();
    }

    public void goUserCenter(Activity activity) {
        if (mEvent != null) mEvent.goUserCenter(activity);
    }

    public void loginEvent(Activity activity, IUserSysEvent.ILoginEventCallback callback) {
        if (mEvent != null) mEvent.loginEvent(activity, callback);
        else if (callback != null) callback.onLogin();
    }

    public void payEvent(Activity activity, IUserSysEvent.IPayEventCallback callback) {
        if (mEvent != null) mEvent.payEvent(activity, callback);
        else callback.onPayOk(true);
    }

    public void payEventWithFreeNum(Activity activity, String key, int freeNum, IUserSysEvent.IPayEventFreeNumCallback callback) {
        if (mEvent != null) mEvent.payEventWithFreeNum(activity, key, freeNum, callback);
        else callback.onPayOk(true);
    }

    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeTimes, IUserSysEvent.IPayEventCallback callback) {
        if (mEvent != null) mEvent.payEventWithFreeNumOfTimes(activity, key, freeTimes, callback);
        else callback.onPayOk(true);
    }

    public void registerPayCallback(IUserSysEvent.IPayEventCallback callback) {
        if (mEvent != null) mEvent.registerPayCallback(callback);
    }

    public void unregisterPayCallback(IUserSysEvent.IPayEventCallback callback) {
        if (mEvent != null) mEvent.unregisterPayCallback(callback);
    }

    public List<IUserSysEvent.IPayEventCallback> getPayCallbacks() {
        return mEvent != null ? mEvent.getPayCallbacks() : new ArrayList<>();
    }
}

/*
 * Stand-in for the stark framework's IUserSysEvent: what a user system offers the app (login, user
 * center, VIP pay gate).
 */
package stark.common.basic.event.usersys;

import android.app.Activity;

import java.util.List;

public interface IUserSysEvent {

    boolean supportUserSys();

    int getUsuTemplateType();

    boolean isVip();

    void goUserCenter(Activity activity);

    void loginEvent(Activity activity, ILoginEventCallback callback);

    void payEvent(Activity activity, IPayEventCallback callback);

    void payEventWithFreeNum(Activity activity, String key, int freeNum, IPayEventFreeNumCallback callback);

    void payEventWithFreeNumOfTimes(Activity activity, String key, int freeTimes, IPayEventCallback callback);

    void registerPayCallback(IPayEventCallback callback);

    void unregisterPayCallback(IPayEventCallback callback);

    List<IPayEventCallback> getPayCallbacks();

    interface ILoginEventCallback {
        void onLogin();
    }

    interface IPayEventCallback {
        void onPayOk(boolean isSuccess);
    }

    interface IPayEventFreeNumCallback {
        boolean hasRemainFreeNum(int freeNum);

        void onPayOk(boolean isSuccess);
    }
}

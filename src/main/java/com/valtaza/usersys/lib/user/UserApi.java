/*
 * Client for the account and customer-service endpoints that also owns the current user. That user
 * is held in memory and saved as JSON under "userInfo" in the "userInfoLib" preferences, and the
 * constructor reloads it. Login-style calls that return code 0 go through onGetUser, which stores
 * the user, notifies listeners and sets event statistics from the VIP flag. Calls tied to an
 * account send uid and token from the stored user via bodyBuilderWithCommonParam. Callbacks
 * receive -1 and the transport message when a request fails, and otherwise the server's code and
 * message.
 */
package com.valtaza.usersys.lib.user;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.constant.CacheConstants;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.usersys.lib.user.bean.CsContact;
import com.valtaza.usersys.lib.user.bean.ThirdLoginRet;
import com.valtaza.usersys.lib.user.bean.User;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.FormBody;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.thirdlogin.ThirdPlatformType;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.MD5Utils;

@Keep
public class UserApi extends AppServerBaseApi<UserService> {

    private static final String TAG = UserApi.class.getSimpleName();

    @NonNull
    @Override
    public UserService createApiService() {
        return initRetrofit(baseUrl).create(UserService.class);
    }

    /**
     * The logged-in user, or null when nobody is logged in. It is the only source for the uid and
     * token sent by this class and by PropertyApi.
     */
    private User user;
    /**
     * Created lazily by addListener, so it stays null until the first listener is added.
     */
    private List<UserListener> listeners;
    /**
     * Preference store that keeps the user across restarts. onGetUser and logout write to it, and
     * the constructor reads from it.
     */
    private SPUtils spUtils = SPUtils.getInstance("userInfoLib");

    public UserApi(String baseUrl) {
        super(baseUrl);
        // Restores the user last saved by onGetUser or cleared by logout, so getUid and getToken
        // are usable right after a restart without a new login.
        user = GsonUtils.fromJson(spUtils.getString("userInfo", ""), User.class);
    }

    /**
     * Receives the new user after a login or profile update, and null after logout, account
     * deletion or a rejected getUserInfo.
     */
    public interface UserListener {
        void onGetUser(User user);
    }

    /**
     * Builds a form holding the caller's identity. For a user with id 42 the form starts as uid=42
     * plus that user's token; with no user it sends uid 0 and an empty token. Callers then append
     * fields specific to their endpoint.
     */
    private FormBody.Builder bodyBuilderWithCommonParam() {
        int uid = 0;
        String token = "";
        if (user != null) {
            uid = user.getId();
            token = user.getToken();
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("uid", String.valueOf(uid));
        builder.add("token", token);
        return builder;
    }

    /**
     * Read by PropertyApi for its x-token header. It gives an empty string rather than null when
     * logged out.
     */
    public String getToken() {
        return user != null ? user.getToken() : "";
    }

    /**
     * Read by PropertyApi for its x-uid header. It gives 0 when logged out.
     */
    public int getUid() {
        return user != null ? user.getId() : 0;
    }

    /**
     * Calls listeners in the order they were added. A listener must not add or remove listeners
     * from inside onGetUser, because the for-each loop over the ArrayList would then throw
     * ConcurrentModificationException.
     */
    private void notifyGetUser(User user) {
        if (listeners == null) return;
        for (UserListener listener : listeners) {
            listener.onGetUser(user);
        }
    }

    /**
     * The field is set before listeners run, so a listener calling getUser or getUid sees the new
     * user. The JSON is saved first as well, so it survives even if a listener throws. A null or
     * non-VIP user passes false to statDisable.
     */
    private void onGetUser(@NonNull User user) {
        this.user = user;
        spUtils.put("userInfo", GsonUtils.toJson(user));
        notifyGetUser(user);
        boolean isVip = false;
        if (user != null) isVip = user.isVip();
        EventStatProxy.getInstance().statDisable(isVip);
    }

    public User getUser() {
        return user;
    }

    /**
     * Duplicates are detected with equals and ignored, so adding the same listener twice notifies
     * it only once.
     */
    public void addListener(UserListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UserListener listener) {
        if (listeners == null) return;
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 注册
     */
    public void register(LifecycleOwner lifecycleOwner, @NonNull String phone, @NonNull String password, final INewReqRetCallback<Boolean> callback) {
        // Only creates the account. It stores no user, so a separate login is needed afterwards.
        FormBody.Builder builder = PairFieldFormBody.create("phone", phone, "password", password);
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().register(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    } else {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 验证码是否正确
     * code :0 表示验证通过
     */
    public void checkVerifyCode(LifecycleOwner lifecycleOwner, @NonNull String phone, @NonNull String code, final INewReqRetCallback<Boolean> callback) {
        // Only checks the code on the server, with no change to local state.
        FormBody.Builder builder = PairFieldFormBody.create("phone", phone, "code", code);
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().checkVerifyCode(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        //验证码是否正确,code为0标识验证成功
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    } else {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 登录
     */
    public void login(LifecycleOwner lifecycleOwner, @NonNull String phone, @NonNull String password, @NonNull final INewReqRetCallback<User> callback) {
        // The callback is used without a null check, so it is required. On code 0 the user is
        // stored before the callback runs, so the callback can already read getUser. On any other
        // code the data is passed on but not stored.
        FormBody.Builder builder = PairFieldFormBody.create("phone", phone, "password", password);
        Observable<AppServerBaseApiRet<User>> observable = getApiService().login(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<User> apiRet = (AppServerBaseApiRet<User>) obj;
                if (isSuccess) {
                    if (apiRet.code == 0) {
                        onGetUser(apiRet.data);
                    }
                    callback.onResult(apiRet.code, apiRet.message, apiRet.data);
                } else {
                    callback.onResult(-1, errMsg, null);
                }
            }
        });
    }

    /**
     * 获取验证码
     * code :0 表示可以发送
     */
    public void getVerifyCode(LifecycleOwner lifecycleOwner, @NonNull String phone, final INewReqRetCallback<Boolean> callback) {
        // Only the phone number is sent, because no identity is needed before login.
        FormBody.Builder builder = SingleFieldFormBody.create("phone", phone);
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().getVerifyCode(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        //返回code为0，表示可以发送验证码
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0); //可以发送
                    } else {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 验证码登录
     */
    public void registerLoginByCode(LifecycleOwner lifecycleOwner, @NonNull String phone, @NonNull String code, @NonNull final INewReqRetCallback<User> callback) {
        // Same flow as login, but the code from getVerifyCode replaces the password.
        FormBody.Builder builder = PairFieldFormBody.create("phone", phone, "code", code);
        Observable<AppServerBaseApiRet<User>> observable = getApiService().registerLoginByCode(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<User> apiRet = (AppServerBaseApiRet<User>) obj;
                if (isSuccess) {
                    if (apiRet.code == 0) {
                        onGetUser(apiRet.data);
                    }
                    callback.onResult(apiRet.code, apiRet.message, apiRet.data);
                } else {
                    callback.onResult(-1, errMsg, null);
                }
            }
        });
    }

    /**
     * 获取用户信息、更新用户信息
     */
    public void getUserInfo(LifecycleOwner lifecycleOwner, final INewReqRetCallback<User> callback) {
        // Refreshes the stored user from the server using the current uid and token.
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        Observable<AppServerBaseApiRet<User>> observable = getApiService().getUserInfo(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<User> apiRet = (AppServerBaseApiRet<User>) obj;
                if (isSuccess) {
                    if (apiRet.code == 0) {
                        onGetUser(apiRet.data);
                    } else {
                        // Any nonzero server code replaces the user with null: it is saved,
                        // listeners are notified and stats are set from false, matching the
                        // effects of logout. A transport failure takes the else branch below and
                        // leaves the user unchanged.
                        onGetUser(null);
                    }
                    if (callback != null) {
                        callback.onResult(apiRet.code, apiRet.message, apiRet.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(-1, errMsg, null);
                    }
                }
            }
        });
    }

    /**
     * 设置用户信息
     */
    public void updateUserInfo(LifecycleOwner lifecycleOwner, @NonNull final User user, final INewReqRetCallback<Boolean> callback) {
        // Sends the identity fields plus the editable profile fields.
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        // Null nickname and head URL are sent as empty strings, because OkHttp form fields cannot
        // hold null.
        builder.add("nickName", user.nickname != null ? user.nickname : "");
        builder.add("gender", String.valueOf(user.gender));
        builder.add("headUrl", user.head_url != null ? user.head_url : "");
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().updateUserInfo(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (isSuccess) {
                    if (apiRet.code == 0) {
                        // The reply carries no user, so the passed-in object itself becomes the
                        // current user. Later changes the caller makes to that object therefore
                        // change the stored user too, but they are not re-saved.
                        onGetUser(user);
                    }
                    if (callback != null) {
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 更换手机号
     */
    public void modifyPhone(LifecycleOwner lifecycleOwner, @NonNull String phone, @NonNull String code, final INewReqRetCallback<Boolean> callback) {
        // The stored user is not updated here, even on success, so its phone field stays as it was
        // until getUserInfo is called again.
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("phone", phone);
        builder.add("code", code);
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().modifyPhone(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    } else {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 修改密码
     */
    public void modifyPassword(LifecycleOwner lifecycleOwner, @NonNull String phone, @NonNull String newPassword, @NonNull String code, final INewReqRetCallback<Boolean> callback) {
        // The phone and code are sent with the identity fields. The stored user and its token are
        // not touched by this call.
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        builder.add("phone", phone);
        builder.add("password", newPassword);
        builder.add("code", code);
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().modifyPassword(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    } else {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 注销账号
     */
    public void delAccount(LifecycleOwner lifecycleOwner, final INewReqRetCallback<Boolean> callback) {
        // Sends only the identity fields.
        FormBody.Builder builder = bodyBuilderWithCommonParam();
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().delAccount(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (isSuccess) {
                    if (apiRet.code == 0) {
                        // The local logout happens before the callback, so the callback already
                        // sees getUser as null and listeners have been told.
                        logout();
                    }
                    if (callback != null) {
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

    /**
     * 第三方登录
     */
    public void loginByThird(LifecycleOwner lifecycleOwner, @NonNull String thirdUid, String nickName, String headUrl, @NonNull ThirdPlatformType thirdPlatformType, @NonNull final INewReqRetCallback<ThirdLoginRet> callback) {
        // Empty or null nickName and headUrl are left out of the form rather than sent blank.
        FormBody.Builder builder = SingleFieldFormBody.create("thirdUid", thirdUid);
        if (!TextUtils.isEmpty(nickName)) builder.add("nickName", nickName);
        if (!TextUtils.isEmpty(headUrl)) builder.add("headUrl", headUrl);
        // The platform is sent as the enum ordinal, so reordering the ThirdPlatformType constants
        // changes the number the server receives.
        builder.add("thirdPlatform", String.valueOf(thirdPlatformType.ordinal()));
        Observable<AppServerBaseApiRet<ThirdLoginRet>> observable = getApiService().loginByThird(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<ThirdLoginRet> apiRet = (AppServerBaseApiRet<ThirdLoginRet>) obj;
                if (isSuccess && apiRet != null) {
                    if (apiRet.code == 0) {
                        // A user is stored only when the server needs no phone binding. Otherwise
                        // the caller gets the needBindPhone result and continues with
                        // thirdLoginBindPhone.
                        if (apiRet.data != null && !apiRet.data.needBindPhone) {
                            onGetUser(apiRet.data.user);
                        }
                    }
                    // The callback is required and gets data for any server code, including the
                    // needBindPhone case where no user was stored.
                    callback.onResult(apiRet.code, apiRet.message, apiRet.data);
                } else {
                    callback.onResult(-1, errMsg, null);
                }
            }
        });
    }

    /**
     * 第三方登录，需要绑定手机号，提交手机号
     */
    public void thirdLoginBindPhone(LifecycleOwner lifecycleOwner, @NonNull String thirdUid, String nickName, String headUrl, @NonNull ThirdPlatformType thirdPlatformType, @NonNull String phone, @NonNull String code, @NonNull final INewReqRetCallback<User> callback) {
        // Repeats the third-party fields from loginByThird and adds the phone and its verification
        // code.
        FormBody.Builder builder = SingleFieldFormBody.create("thirdUid", thirdUid);
        if (!TextUtils.isEmpty(nickName)) builder.add("nickName", nickName);
        if (!TextUtils.isEmpty(headUrl)) builder.add("headUrl", headUrl);
        builder.add("thirdPlatform", String.valueOf(thirdPlatformType.ordinal()));
        builder.add("phone", phone);
        builder.add("code", code);
        Observable<AppServerBaseApiRet<User>> observable = getApiService().thirdLoginBindPhone(builder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<User> apiRet = (AppServerBaseApiRet<User>) obj;
                if (isSuccess && apiRet != null) {
                    // The data null check keeps a code-0 reply without a user from clearing the
                    // current login.
                    if (apiRet.code == 0 && apiRet.data != null) {
                        onGetUser(apiRet.data);
                    }
                    callback.onResult(apiRet.code, apiRet.message, apiRet.data);
                } else {
                    callback.onResult(-1, errMsg, null);
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Saves the cleared state before changing memory and notifying listeners, so a restart
        // after this point comes up logged out.
        spUtils.put("userInfo", GsonUtils.toJson(null));
        user = null;
        notifyGetUser(null);
        EventStatProxy.getInstance().statDisable(false);
    }

    /**
     * 获取客服联系信息
     */
    public void getCsContact(LifecycleOwner lifecycleOwner, final INewReqRetCallback<CsContact> callback) {
        // The cache key is a 16-character MD5 of a fixed name, so every caller and account shares
        // one cached entry.
        String key = MD5Utils.strToMd5By16("getCsContact");
        String retJson = CacheDiskStaticUtils.getString(key);
        // On a cache hit the callback runs at once with code 0, "Success" and the cached contact,
        // with no network call, and lifecycleOwner is not used. An entry that is empty, fails to
        // parse or parses to null falls through to a fresh request.
        if (!TextUtils.isEmpty(retJson)) {
            try {
                CsContact csContact = GsonUtils.fromJson(retJson, CsContact.class);
                if (csContact != null) {
                    Log.i(TAG, "getCsContact from local cache");
                    if (callback != null) {
                        callback.onResult(0, "Success", csContact);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Takes no parameters and sends no identity, so it works while logged out.
        Observable<AppServerBaseApiRet<CsContact>> observable = getApiService().getCsContact();
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, Object obj) {
                AppServerBaseApiRet<CsContact> apiRet = (AppServerBaseApiRet<CsContact>) obj;
                // A missing envelope is reported as -1 with the transport message and nothing is
                // cached.
                if (apiRet == null) {
                    if (callback != null) {
                        callback.onResult(-1, msg, null);
                    }
                    return;
                }
                // A reply without data is passed on with the server's code and message and is not
                // cached, so the next call asks the server again.
                if (apiRet.data == null) {
                    if (callback != null) {
                        callback.onResult(apiRet.code, apiRet.message, null);
                    }
                    return;
                }
                // Any reply that has data is cached for a day, whatever its code.
                String json = GsonUtils.toJson(apiRet.data);
                CacheDiskStaticUtils.put(key, json, CacheConstants.DAY);
                if (callback != null) {
                    callback.onResult(apiRet.code, apiRet.message, apiRet.data);
                }
            }
        });
    }
}

/*
 * Calls the property endpoints for the current user, tagging each request with x-uid and x-token
 * headers read from a shared UserApi. Each method converts the server envelope into a plain
 * callback value, the count or a success flag. When the request itself fails, the callback gets
 * code -1 and the transport error message.
 */
package com.valtaza.usersys.lib.property;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.property.bean.PropertyCount;
import com.valtaza.usersys.lib.user.UserApi;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.Request;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

@Keep
public class PropertyApi extends AppServerBaseApi<IPropertyService> {


    /**
     * Supplies the uid and token for the headers. PropertyApi keeps no login state of its own, so
     * a login or logout through this UserApi changes the identity it sends.
     */
    private UserApi userApi;

    public PropertyApi(String baseUrl, UserApi userApi) {
        super(baseUrl);
        this.userApi = userApi;
    }

    @Override
    public void onCreateRequestBuilder(@NonNull Request.Builder builder) {
        // With no logged-in user, these headers carry uid 0 and an empty token.
        builder.addHeader("x-uid", String.valueOf(userApi.getUid()));
        builder.addHeader("x-token", userApi.getToken());
    }

    @Override
    public IPropertyService createApiService() {
        return initRetrofit(baseUrl).create(IPropertyService.class);
    }

    /**
     * 获取用户道具数量
     */
    public void getPropertyCount(LifecycleOwner lifecycleOwner, final INewReqRetCallback<Integer> callback) {
        Observable<AppServerBaseApiRet<PropertyCount>> observable = getApiService().getPropertyCount();
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<PropertyCount> apiRet = (AppServerBaseApiRet<PropertyCount>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        // count is a primitive int that is boxed here. A reply without data gives
                        // null rather than 0, so callers can tell a missing payload from a zero
                        // balance.
                        callback.onResult(apiRet.code, apiRet.message, apiRet.data != null ? apiRet.data.count : null);
                    } else {
                        callback.onResult(-1, errMsg, null);
                    }
                }
            }
        });
    }

    /**
     * 更新道具数量
     */
    public void consumePropertyCount(LifecycleOwner lifecycleOwner, int consumeCount, final INewReqRetCallback<Boolean> callback) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        // The amount is sent as a decimal string, so 3 becomes consumeCount=3.
        bodyBuilder.add("consumeCount", String.valueOf(consumeCount));
        Observable<AppServerBaseApiRet<Void>> observable = getApiService().consumePropertyCount(bodyBuilder.build());
        BaseApi.handleObservable(lifecycleOwner, observable, new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuccess, String errMsg, Object obj) {
                AppServerBaseApiRet<Void> apiRet = (AppServerBaseApiRet<Void>) obj;
                if (callback != null) {
                    if (isSuccess) {
                        // The flag is true only when the server code is 0. A nonzero code still
                        // forwards its code and message to the caller.
                        callback.onResult(apiRet.code, apiRet.message, apiRet.code == 0);
                    } else {
                        callback.onResult(-1, errMsg, false);
                    }
                }
            }
        });
    }

}

/*
 * Sends an order-creation request to the app server and passes the outcome to a caller callback.
 * addOrder writes the goods list as JSON into a form body with payment and app fields, posts it
 * through the Retrofit service, then maps the reply. A failure gives code -1 with the error
 * message and no data; a success passes the server's code, message and data.
 * onCreateRequestBuilder adds uid and token headers taken from the UserApi given at construction.
 */
package com.valtaza.usersys.lib.order;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.usersys.lib.order.bean.OrderGoodsInfo;
import com.valtaza.usersys.lib.order.bean.OrderInfo;
import com.valtaza.usersys.lib.user.UserApi;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.AppUtil;

@Keep
public class OrderApi extends AppServerBaseApi<OrderService> {

    /**
     * Source of the uid and token headers, read each time onCreateRequestBuilder runs.
     */
    private UserApi userApi;

    public OrderApi(String baseUrl, UserApi userApi) {
        super(baseUrl);
        this.userApi = userApi;
    }

    public void addOrder(LifecycleOwner lifecycleOwner, @NonNull List<OrderGoodsInfo> orderGoodsInfoList,
                         @Nullable PayType payType, INewReqRetCallback<OrderInfo> resultCallback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("goods_list", GsonUtils.toJson(orderGoodsInfoList));
        // A null pay type falls back to ALIPAY, so pay_way is then sent as "2".
        if (payType == null) {
            payType = PayType.ALIPAY;
        }
        builder.add("pay_way", String.valueOf(payType.getValue()));
        // Fixed value that does not depend on payType.
        builder.add("pay_channel", "2");
        builder.add("app_channel", AppUtil.getChannel(Utils.getApp()));
        builder.add("app_name", AppUtils.getAppName());
        RequestBody body = builder.build();

        BaseApi.handleObservable(lifecycleOwner, getApiService().addOrder(body), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuc, String errMsg, Object retObj) {
                AppServerBaseApiRet<OrderInfo> ret = (AppServerBaseApiRet<OrderInfo>) retObj;
                // With a null callback the reply is dropped.
                if (resultCallback != null) {
                    if (!isSuc) {
                        // On failure ret is not read, and the caller gets -1, errMsg and null
                        // data.
                        resultCallback.onResult(-1, errMsg, null);
                    } else {
                        resultCallback.onResult(ret.code, ret.message, ret.data);
                    }
                }
            }
        });
    }

    @Override
    public OrderService createApiService() {
        return initRetrofit(baseUrl).create(OrderService.class);
    }

    @Override
    public void onCreateRequestBuilder(@NonNull Request.Builder builder) {
        // The uid is sent as its decimal string, and both values are read when the request is
        // built.
        builder.addHeader("x-uid", String.valueOf(userApi.getUid()));
        builder.addHeader("x-token", userApi.getToken());
    }
}

/*
 * Retrofit interface with one POST endpoint that takes a form body and returns a wrapped
 * OrderInfo.
 */
package com.valtaza.usersys.lib.order;

import com.valtaza.usersys.lib.order.bean.OrderInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.POST;

import stark.common.basic.appserver.AppServerBaseApiRet;

public interface OrderService {

    @POST("order/addOrder")
    Observable<AppServerBaseApiRet<OrderInfo>> addOrder(@retrofit2.http.Body RequestBody requestBody);
}

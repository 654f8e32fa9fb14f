/*
 * Retrofit declarations for reading and consuming the user's property count, each returning the
 * server's result envelope.
 */
package com.valtaza.usersys.lib.property;

import androidx.annotation.Keep;

import com.valtaza.usersys.lib.property.bean.PropertyCount;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface IPropertyService {

    @GET("userProperty/getPropertyCount")
    Observable<AppServerBaseApiRet<PropertyCount>> getPropertyCount();

    /**
     * Takes a prebuilt body; PropertyApi fills in the consumeCount form field.
     */
    @POST("userProperty/consumePropertyCount")
    Observable<AppServerBaseApiRet<Void>> consumePropertyCount(@Body RequestBody requestBody);

}

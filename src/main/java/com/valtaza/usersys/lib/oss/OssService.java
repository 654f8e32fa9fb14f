/*
 * Retrofit interface for two POST endpoints with no body, returning bucket details and temporary
 * credentials, each wrapped in the server's result type.
 */
package com.valtaza.usersys.lib.oss;

import androidx.annotation.Keep;

import com.valtaza.usersys.lib.oss.bean.BucketInfo;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface OssService {

    @POST("sts/getBucketInfo")
    Observable<AppServerBaseApiRet<BucketInfo>> getBucketInfo();

    @POST("sts/getStsToken")
    Observable<AppServerBaseApiRet<StsInfo>> getStsToken();
}

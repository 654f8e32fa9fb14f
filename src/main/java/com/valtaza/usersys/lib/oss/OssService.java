package com.valtaza.usersys.lib.oss;

import androidx.annotation.Keep;

import com.valtaza.usersys.lib.oss.bean.BucketInfo;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import io.reactivex.Observable;

import retrofit2.http.o;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface OssService {

    /**
     * Neither call sends a body. Both answer in the server's code, message and data wrapper.
     */
    @o("sts/getBucketInfo")
    Observable<AppServerBaseApiRet<BucketInfo>> getBucketInfo();

    @o("sts/getStsToken")
    Observable<AppServerBaseApiRet<StsInfo>> getStsToken();
}

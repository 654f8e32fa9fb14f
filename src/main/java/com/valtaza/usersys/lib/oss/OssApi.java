/*
 * Asks the app server for OSS bucket details and for temporary credentials, and turns each reply
 * into an INewReqRetCallback call. Both methods map replies the same way. A failed request gives
 * code -1, the error message and null data. A completed one passes through the server's code,
 * message and data, and that data may itself be null.
 */
package com.valtaza.usersys.lib.oss;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valtaza.usersys.lib.oss.bean.BucketInfo;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

//oss api
@Keep
public class OssApi extends AppServerBaseApi<OssService> {

    public OssApi(String baseUrl) {
        super(baseUrl);
    }

    /**
     * The callback has no null check, so it must not be null.
     */
    public void getBucketInfo(@NonNull INewReqRetCallback<BucketInfo> resultCallback) {
        // No lifecycle owner is passed to handleObservable here.
        BaseApi.handleObservable(null, getApiService().getBucketInfo(), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuc, String errMsg, Object retObj) {
                AppServerBaseApiRet<BucketInfo> ret = (AppServerBaseApiRet<BucketInfo>) retObj;
                if (!isSuc) {
                    resultCallback.onResult(-1, errMsg, null);
                } else {
                    resultCallback.onResult(ret.code, ret.message, ret.data);
                }
            }
        });
    }

    /**
     * ObaCreator's credential provider waits on this callback, so it is invoked on both the
     * failure and the success path.
     */
    public void getStsToken(@NonNull INewReqRetCallback<StsInfo> resultCallback) {
        BaseApi.handleObservable(null, getApiService().getStsToken(), new BaseApi.IObserverCallback() {
            @Override
            public void onResult(boolean isSuc, String errMsg, Object retObj) {
                AppServerBaseApiRet<StsInfo> ret = (AppServerBaseApiRet<StsInfo>) retObj;
                if (!isSuc) {
                    resultCallback.onResult(-1, errMsg, null);
                } else {
                    resultCallback.onResult(ret.code, ret.message, ret.data);
                }
            }
        });
    }

    @NonNull
    @Override
    public OssService createApiService() {
        // Builds the Retrofit service against the base URL given at construction.
        return initRetrofit(baseUrl).create(OssService.class);
    }
}

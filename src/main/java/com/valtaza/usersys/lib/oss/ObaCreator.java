/*
 * Builds one OssBucketAccessor on first use and caches it. getOssBucketAccessor fetches bucket
 * info from the server, creates an OSSClient for the returned endpoint, stores the accessor and
 * hands it to the consumer; later calls get the cached one at once. The client's credential
 * provider asks the server for a token and blocks until the callback fires. It then builds a
 * federation token from the last StsInfo it received. mStsInfo is shared across refreshes, so a
 * refresh that returns no data reuses the previous credentials.
 */
package com.valtaza.usersys.lib.oss;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.usersys.lib.oss.bean.BucketInfo;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import java.util.concurrent.CountDownLatch;

import stark.common.basic.retrofit.INewReqRetCallback;

//OSS BucketAccessor Creator
@Keep
public class ObaCreator {

    /**
     * Used for both the bucket-info request and the token requests.
     */
    private OssApi mOssApi;
    /**
     * Last non-null token data; it is only replaced when a refresh returns data.
     */
    private StsInfo mStsInfo;
    /**
     * Set only after a successful fetch, so a failed fetch leaves it null and the next call tries
     * again.
     */
    private OssBucketAccessor mAccessor;

    public ObaCreator(@NonNull OssApi ossApi) {
        mOssApi = ossApi;
    }

    private OSSClient createClient(@NonNull String endpoint) {
        Context context = Utils.getApp();
        OSSCredentialProvider credentialProvider = createOSSCredentialProvider();
        ClientConfiguration conf = ClientConfiguration.getDefaultConf();
        // The user agent mark reads package/version, for example "pkg.name/1.0".
        conf.setUserAgentMark(context.getPackageName() + "/" + AppUtils.getAppVersionName());
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * The SDK calls this provider whenever it needs credentials.
     */
    private OSSCredentialProvider createOSSCredentialProvider() {
        // Blocks the calling thread until the token request answers. An interrupt ends the wait
        // with a ClientException and keeps the thread's interrupt flag.
        return new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                // A count of one, released by the callback whatever the reply, so await returns
                // after any answer.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                mOssApi.getStsToken(new INewReqRetCallback<StsInfo>() {
                    @Override
                    public void onResult(int code, String msg, @Nullable StsInfo data) {
                        // Null data keeps the older mStsInfo; before the first success it stays
                        // null.
                        if (data != null) {
                            mStsInfo = data;
                        }
                        // Must run on every path, or await would block the thread forever.
                        countDownLatch.countDown();
                    }
                });
                try {
                    //同步请求服务端
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new ClientException(e);
                }
                // Returns null only if no token data has ever arrived.
                if (mStsInfo != null) {
                    return new OSSFederationToken(mStsInfo.AccessKeyId, mStsInfo.AccessKeySecret, mStsInfo.SecurityToken, mStsInfo.Expiration);
                } else {
                    return null;
                }
            }
        };
    }

    public void getOssBucketAccessor(@NonNull AccessorConsumer consumer) {
        // The cached path calls the consumer synchronously, with no request.
        if (mAccessor != null) {
            consumer.accept(mAccessor);
            return;
        }
        mOssApi.getBucketInfo(new INewReqRetCallback<BucketInfo>() {
            @Override
            public void onResult(int code, String msg, @Nullable BucketInfo data) {
                // The code and msg are dropped, so the consumer only sees null on failure.
                if (data != null) {
                    OSSClient client = createClient(data.endPoint);
                    OssBucketAccessor accessor = new OssBucketAccessor(client, data.bucketName, data.bucketDomain);
                    mAccessor = accessor;
                    consumer.accept(accessor);
                } else {
                    consumer.accept(null);
                }
            }
        });
    }

    // Receives the created accessor, or null when the bucket info could not be fetched
    public interface AccessorConsumer {
        void accept(@Nullable OssBucketAccessor accessor);
    }
}

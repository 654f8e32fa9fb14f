/*
 * Wraps an OSSClient bound to one bucket to upload, delete and check objects and to build their
 * URLs. The public upload overloads wrap a byte array, string or Uri in a PutObjectRequest for
 * this bucket. They route it to one of two private paths: asyncUpload reports progress, success
 * with the object key, or failure through an optional ObaCallback, while upload blocks and returns
 * whether the server answered HTTP 200. getUrl and getObjKeyFromUrl convert between object keys
 * and URLs, and getUrl can swap the host for the bucket domain.
 */
package com.valtaza.usersys.lib.oss;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.HttpURLConnection;

@Keep
public class OssBucketAccessor {

    private static final String TAG = OssBucketAccessor.class.getSimpleName();
    private OSSClient ossClient;
    private String bucketName;
    /**
     * Optional host put in place of the SDK host in getUrl; null or empty keeps the SDK URL.
     */
    private String bucketDomain;

    public OssBucketAccessor(OSSClient client, String bucketName, String bucketDomain) {
        ossClient = client;
        this.bucketName = bucketName;
        this.bucketDomain = bucketDomain;
    }

    /**
     * Progress and completion both reach the optional ObaCallback; with a null callback the upload
     * still runs.
     */
    private void asyncUpload(@NonNull PutObjectRequest request, final ObaCallback obaCallback) {
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                if (obaCallback != null) {
                    // Exceptions thrown by the callback are printed and not passed back into the
                    // SDK's progress call.
                    try {
                        int progress;
                        if (currentSize < totalSize) {
                            // A float percentage, truncated: 250 of 1000 bytes gives 25.
                            progress = (int) (currentSize * 1.0f / totalSize * 100);
                        } else {
                            // Done or overshooting counts as 100; a total of 0 also lands here
                            // because 0 < 0 is false, so there is no division by zero.
                            progress = 100;
                        }
                        obaCallback.onProgress(progress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (obaCallback != null) {
                    // Reports the key taken from the request, not from the result.
                    obaCallback.onSuccess(request.getObjectKey());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (obaCallback != null) {
                    // The client and service exceptions are discarded, so the caller only learns
                    // that it failed.
                    obaCallback.onFail();
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the put finishes; any exception or non-200 status gives
     * false.
     */
    private boolean upload(@NonNull PutObjectRequest request) {
        boolean result = false;
        try {
            OSSResult ret = ossClient.putObject(request);
            // A null result counts as failure.
            result = ret != null && ret.getStatusCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Asynchronous; on success the callback receives the deleted object's key.
     */
    public void delete(@NonNull String objectKey, final ObaCallback obaCallback) {
        DeleteObjectRequest req = new DeleteObjectRequest(bucketName, objectKey);
        ossClient.asyncDeleteObject(req, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                if (obaCallback != null) {
                    obaCallback.onSuccess(request.getObjectKey());
                }
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (obaCallback != null) {
                    obaCallback.onFail();
                }
            }
        });
    }

    /**
     * Any exception gives false, so false can mean either absent or check failed.
     */
    public boolean doesObjectExist(String objectKey) {
        try {
            return ossClient.doesObjectExist(bucketName, objectKey);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getBucketDomain() {
        return bucketDomain;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjKeyFromUrl(String url) {
        String objKey = Uri.parse(url).getPath();
        if (objKey != null && objKey.startsWith("/")) {
            objKey = objKey.substring(1);
        }
        return objKey;
    }

    public OSSClient getOssClient() {
        return ossClient;
    }

    public String getUrl(String objectKey) {
        // The public object URL is built on the SDK's endpoint host.
        String url = ossClient.presignPublicObjectURL(bucketName, objectKey);
        Log.i(TAG, "getUrl: url = " + url);
        if (TextUtils.isEmpty(bucketDomain)) {
            return url;
        }
        String targetHost = Uri.parse(url).getHost();
        url = url.replace(targetHost, bucketDomain);
        return url;
    }

    /**
     * The async overloads differ only in payload type, and each targets this bucket.
     */
    public void asyncUpload(@NonNull String objectKey, @NonNull byte[] data, ObaCallback obaCallback) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, data);
        asyncUpload(request, obaCallback);
    }

    /**
     * The blocking overloads return the same result as the private upload.
     */
    public boolean upload(@NonNull String objectKey, @NonNull byte[] data) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, data);
        return upload(request);
    }

    public void asyncUpload(@NonNull String objectKey, @NonNull String data, ObaCallback obaCallback) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, data);
        asyncUpload(request, obaCallback);
    }

    public boolean upload(@NonNull String objectKey, @NonNull String data) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, data);
        return upload(request);
    }

    public void asyncUpload(@NonNull String objectKey, @NonNull Uri data, ObaCallback obaCallback) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, data);
        asyncUpload(request, obaCallback);
    }

    public boolean upload(@NonNull String objectKey, @NonNull Uri data) {
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, data);
        return upload(request);
    }
}

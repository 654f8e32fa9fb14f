/*
 * Holds one shared instance that builds the body-segmentation service against the image-classify
 * base URL; callers cast getApiService to BodySegService.
 */
package stark.common.apis.baidu;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

/**
 * Baidu Cloud (百度云), Human Body Segmentation (人体分割).
 */
public class BodySegApi extends BaseApiSub {
    public static BodySegApi instance=new BodySegApi();
    
    @NonNull
    @Override
    public Object createApiService() {
        return initRetrofit("https://aip.baidubce.com/rest/2.0/image-classify/").b(BodySegService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}

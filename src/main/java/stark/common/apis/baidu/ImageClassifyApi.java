/*
 * Holds one shared instance that builds the image-classify service against its base URL; the
 * animal, car and plant callbacks cast getApiService to ImageClassifyService.
 */
package stark.common.apis.baidu;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

import stark.common.basic.retrofit.BaseApiSub;

/**
 * Baidu Cloud (百度云). image classifier (图像识别).
 */
public class ImageClassifyApi extends BaseApiSub {
    public static ImageClassifyApi instance=new ImageClassifyApi();
    @NonNull
    @Override
    public Object createApiService() {
        return initRetrofit("https://aip.baidubce.com/rest/2.0/image-classify/").b(ImageClassifyService.class);
    }

    @Override
    public OkHttpClient setClient() {
        return null;
    }
}

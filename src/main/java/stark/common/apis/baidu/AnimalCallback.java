/*
 * Second stage of animal recognition: receives the access-token result and, if a token arrived,
 * posts the image to the animal classify endpoint. A null or empty token ends the chain, passing
 * the token step's flag and message to the caller's callback with null data. Otherwise the
 * response is mapped to the final result by AnimalObserver under the given lifecycle owner.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import okhttp3.FormBody;

import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.BaseApi;

public class AnimalCallback implements ResultCallback {
    public final ResultCallback callback;
    public final LifecycleOwner owner;
    public final String image;

    public AnimalCallback(ImageClassifyHelper imageClassifyHelper, ResultCallback callback, LifecycleOwner owner, String image) {
        this.callback = callback;
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onResult(boolean success, String msg, @Nullable Object obj) {
        // obj is cast to String, so the token step must deliver a String or null.
        String token = (String) obj;
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onResult(success, msg, null);
            }
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            // The image is either a remote url or base64 data.
            if (image.startsWith("http")) {
                builder.add("url", image);
            } else {
                builder.add("image", image);
            }
            builder.add("baike_num", String.valueOf(1));
            // The service comes from the shared ImageClassifyApi instance and is cast before use.
            BaseApi.handleObservable(owner,
                ((ImageClassifyService) ImageClassifyApi.instance.getApiService()).recognizeAnimal(token, builder.build()),
                new AnimalObserver(callback));
        }
    }
}

/*
 * Receives the token result for body segmentation and, when a token is present, posts the image
 * with type foreground to the segmentation service. A null or empty token is forwarded as the
 * final result with null data. Unlike the classify callbacks, the image always goes under the
 * image field, with no url branch.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.user.FormBodyUtil;

import okhttp3.FormBody;

import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.BaseApi;

public class BodySegCallback implements ResultCallback {
    public final ResultCallback callback;
    public final LifecycleOwner owner;
    public final String image;

    public BodySegCallback(BodySegHelper bodySegHelper, ResultCallback callback, LifecycleOwner owner, String image) {
        this.callback = callback;
        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onResult(boolean success, String msg, @Nullable Object obj) {
        String token = (String) obj;
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onResult(success, msg, null);
            }
        } else {
            FormBody.Builder builder = FormBodyUtil.newBuilder("image", image, "type", "foreground");
            // BodySegObserver maps the response to the caller's callback.
            BaseApi.handleObservable(owner,
                ((BodySegService) BodySegApi.instance.getApiService()).segment(token, builder.build()),
                new BodySegObserver(callback));
        }
    }
}

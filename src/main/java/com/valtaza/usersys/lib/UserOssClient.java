package com.valtaza.usersys.lib;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.user.UserApi;
import com.valtaza.usersys.lib.user.bean.User;

import java.io.ByteArrayOutputStream;

/**
 * Uploads the user's head picture to the bucket and points the user's head_url at it. Results are
 * reported on the main thread.
 */
@Keep
public class UserOssClient {

    private final ObaCreator mObaCreator;
    private final UserApi mUserApi;

    public UserOssClient(ObaCreator obaCreator, UserApi userApi) {
        mObaCreator = obaCreator;
        mUserApi = userApi;
    }

    /**
     * On success the new object's key is reported and the previous head object is deleted. If the
     * server refuses the new head_url, the new object is deleted and onFail is reported.
     */
    public void asyncUploadUserHead(@NonNull Bitmap bitmap, @NonNull ObaCallback callback) {
        User user = mUserApi.getUser();
        if (user == null) {
            callback.onFail();
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        String objKey = "userHead/" + user.getId() + "/" + System.currentTimeMillis() + ".jpg";
        mObaCreator.getOssBucketAccessor(accessor -> {
            if (accessor == null) {
                callback.onFail();
                return;
            }
            accessor.asyncUpload(objKey, bos.toByteArray(), new ObaCallback() {
                @Override
                public void onFail() {
                    ThreadUtils.runOnUiThread(callback::onFail);
                }

                @Override
                public void onProgress(int progress) {
                    ThreadUtils.runOnUiThread(() -> callback.onProgress(progress));
                }

                @Override
                public void onSuccess(String key) {
                    String oldUrl = user.head_url;
                    User newUser = user.copy();
                    newUser.head_url = accessor.getUrl(key);
                    ThreadUtils.runOnUiThread(() -> mUserApi.updateUserInfo(null, newUser, (code, msg, ok) -> {
                        if (ok == null || !ok) {
                            accessor.delete(key, null);
                            callback.onFail();
                        } else {
                            if (!TextUtils.isEmpty(oldUrl)) {
                                accessor.delete(accessor.getObjKeyFromUrl(oldUrl), null);
                            }
                            callback.onSuccess(key);
                        }
                    }));
                }
            });
        });
    }
}

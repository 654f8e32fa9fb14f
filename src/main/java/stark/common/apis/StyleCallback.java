/*
 * Serves two roles, chosen by constructor. For image styling, it forwards a bitmap or base64
 * result, together with the owner and style type, to VisionAiApi's style handlers. For OSS, it
 * completes a request that reports a Boolean outcome for an uploaded object, and tidies the
 * bucket: on failure it deletes the new object, and on success it deletes the object behind the
 * previous url, if one was given, then reports the new key. The Object fields are cast to
 * role-specific types, so each method only works on an instance built by its role's constructor.
 */
package stark.common.apis;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.UserOssClient;
import com.valtaza.usersys.lib.oss.ObaCallback;

import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.StkApiReqUtil;

public final class StyleCallback implements StkApiReqUtil.Bmp2Base64StrCallback,
    StkApiReqUtil.Uri2BmpCallback, INewReqRetCallback {
    public final Object target;
    // owner | object key
    public final Object subject;
    // style | old url to remove
    public final Object input;
    // result callback | upload callback
    public final Object callback;

    @Override
    public void onResult(int code, String msg, Object obj) {
        // The fields are reread under their upload-role types; on an instance built for styling
        // these casts throw ClassCastException.
        UserOssClient.UploadCallback target = (UserOssClient.UploadCallback) this.target;
        String objKey = (String) subject;
        String uri = (String) input;
        ObaCallback callback = (ObaCallback) this.callback;
        Boolean ok = (Boolean) obj;
        // obj is unboxed here, so the request must report a non-null Boolean; null would throw
        // NullPointerException.
        if (!ok) {
            // On failure, the object just stored under the new key is deleted before the upload
            // callback is told; the ObaCallback gets nothing on this path.
            target.this$0.mAccessor.delete(objKey, null);
            target.onFail();
        } else {
            // On success, the old object's key is derived from its url and that object is deleted.
            // A null or empty url skips the delete, as for a first upload. The new key then goes
            // to onSuccess.
            if (!TextUtils.isEmpty(uri)) {
                target.this$0.mAccessor.delete(target.this$0.mAccessor.getObjKeyFromUrl(uri), null);
            }
            if (callback != null) {
                callback.onSuccess(objKey);
            }
        }
    }

    public StyleCallback(UserOssClient.UploadCallback target, String objKey, String uri, ObaCallback callback) {
        this.target = target;
        this.subject = objKey;
        this.input = uri;
        this.callback = callback;
    }

    public StyleCallback(VisionAiApi target, LifecycleOwner owner, ImgStyleType style,
                         ResultCallback callback, int kind) {
        this.target = target;
        this.subject = owner;
        this.input = style;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        VisionAiApi.handleImgStyleBitmap((VisionAiApi) target, (LifecycleOwner) subject, (ImgStyleType) input,
            (ResultCallback) callback, bitmap);
    }

    @Override
    public void onResult(String s) {
        VisionAiApi.handleImgStyleBase64((VisionAiApi) target, (LifecycleOwner) subject, (ImgStyleType) input,
            (ResultCallback) callback, s);
    }
}

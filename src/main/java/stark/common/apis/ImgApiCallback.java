/*
 * One callback class serves two unrelated roles, and the constructor picks the role: an OSS upload
 * step, or a step in an ImgApi pipeline. The upload constructor fixes kind to 6 and stores the
 * upload callback, object key and byte buffer in the generic target, extra and callback fields,
 * which onAccessorReady reads back under those casts. The ImgApi constructor stores the api,
 * lifecycle owner and result callback, and the onResult overloads route by kind to ImgApi's static
 * handlers. Because the Object fields hold different types per role, calling a method meant for
 * the other role throws ClassCastException.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.UserOssClient;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.oss.OssBucketAccessor;

import java.io.ByteArrayOutputStream;

import stark.common.base.ResultCallback;
import stark.common.basic.utils.StkApiReqUtil;

public final class ImgApiCallback implements StkApiReqUtil.Uri2BmpCallback,
    StkApiReqUtil.Bmp2Base64StrCallback, UserOssClient.AccessorCallback {
    // Selects the ImgApi step to run; 6 marks an OSS upload.
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object callback;

    @Override
    public void onAccessorReady(OssBucketAccessor accessor) {
        // With a null accessor nothing is uploaded; the upload callback, if present, only gets
        // onFail.
        if (accessor == null) {
            ObaCallback oc = (ObaCallback) target;
            if (oc != null) {
                oc.onFail();
            }
        } else {
            // Uploads the buffer under the object key; toByteArray copies the contents at this
            // moment, so bytes written to the stream afterwards are not sent.
            accessor.asyncUpload((String) extra, ((ByteArrayOutputStream) callback).toByteArray(),
                (ObaCallback) target);
        }
    }

    public ImgApiCallback(ObaCallback uploadCallback, String objKey, ByteArrayOutputStream bytes) {
        this.kind = 6;
        this.target = uploadCallback;
        this.extra = objKey;
        this.callback = bytes;
    }

    public ImgApiCallback(ImgApi target, LifecycleOwner extra, ResultCallback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        // Kinds 0 and 1 have dedicated bitmap handlers, and every other kind goes to
        // handleBitmapOther. Java matches the explicit cases even though the default label comes
        // first, so kind 1 reaches handleBitmapKind1.
        switch (kind) {
            default:
                ImgApi.handleBitmapOther((ImgApi) target, (LifecycleOwner) extra, (ResultCallback) callback, bitmap);
                break;
            case 0:
                ImgApi.handleBitmapKind0((ImgApi) target, (LifecycleOwner) extra, (ResultCallback) callback, bitmap);
                break;
            case 1:
                ImgApi.handleBitmapKind1((ImgApi) target, (LifecycleOwner) extra, (ResultCallback) callback, bitmap);
                break;
        }
    }

    @Override
    public void onResult(String s) {
        // Kinds 2 and 3 have dedicated base64 handlers, and all others go to handleBase64Other.
        // For example, kind 0 receiving a string takes the Other path.
        switch (kind) {
            default:
                ImgApi.handleBase64Other((ImgApi) target, (LifecycleOwner) extra, (ResultCallback) callback, s);
                break;
            case 2:
                ImgApi.handleBase64Kind2((ImgApi) target, (LifecycleOwner) extra, (ResultCallback) callback, s);
                break;
            case 3:
                ImgApi.handleBase64Kind3((ImgApi) target, (LifecycleOwner) extra, (ResultCallback) callback, s);
                break;
        }
    }
}

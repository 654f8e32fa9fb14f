/*
 * Routes the two StkApiReqUtil conversion results into VisionAiApi's static handlers, choosing the
 * handler by the kind given at construction. Each instance carries the api, lifecycle owner and
 * result callback, which every handler receives along with the bitmap or base64 string. Bitmap
 * results have cases for kinds 0, 1, 5 and 7, and string results for 2, 3, 4 and 6. Any other kind
 * falls back to the Other handler for that result type.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.base.ResultCallback;
import stark.common.basic.utils.StkApiReqUtil;

public final class VisionAiCallback implements StkApiReqUtil.Uri2BmpCallback, StkApiReqUtil.Bmp2Base64StrCallback {
    // Selects the VisionAiApi step to run.
    public final int kind;
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final ResultCallback callback;

    public VisionAiCallback(VisionAiApi api, LifecycleOwner owner, ResultCallback callback,
                            int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.api = api;
                this.owner = owner;
                this.callback = callback;
                break;
        }
    }

    @Override
    public void onResult(Bitmap bitmap) {
        // For example, kind 5 calls handleBitmapKind5, while kind 2 has no bitmap case here and
        // reaches handleBitmapOther.
        switch (kind) {
            default:
                VisionAiApi.handleBitmapOther(api, owner, callback, bitmap);
                break;
            case 0:
                VisionAiApi.handleBitmapKind0(api, owner, callback, bitmap);
                break;
            case 1:
                VisionAiApi.handleBitmapKind1(api, owner, callback, bitmap);
                break;
            case 5:
                VisionAiApi.handleBitmapKind5(api, owner, callback, bitmap);
                break;
            case 7:
                VisionAiApi.handleBitmapKind7(api, owner, callback, bitmap);
                break;
        }
    }

    @Override
    public void onResult(String s) {
        switch (kind) {
            default:
                VisionAiApi.handleBase64Other(api, owner, callback, s);
                break;
            case 2:
                VisionAiApi.handleBase64Kind2(api, owner, callback, s);
                break;
            case 3:
                VisionAiApi.handleBase64Kind3(api, owner, callback, s);
                break;
            case 4:
                VisionAiApi.handleBase64Kind4(api, owner, callback, s);
                break;
            // This is the last label, so the missing break changes nothing.
            case 6:
                VisionAiApi.handleBase64Kind6(api, owner, callback, s);
        }
    }
}

/*
 * Carries an integer mode alongside the api, lifecycle owner and result callback, and passes all
 * of them with each converted bitmap or base64 string to VisionAiApi's mode-aware handlers. No
 * branch is chosen here; the mode is forwarded as is.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.base.ResultCallback;
import stark.common.basic.utils.StkApiReqUtil;

public final class VisionAiTypedCallback implements StkApiReqUtil.Uri2BmpCallback,
    StkApiReqUtil.Bmp2Base64StrCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final int mode;
    public final ResultCallback callback;

    public VisionAiTypedCallback(VisionAiApi api, LifecycleOwner owner, int mode,
                                 ResultCallback callback, int kind) {
        this.api = api;
        this.owner = owner;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onResult(Bitmap bitmap) {
        VisionAiApi.handleModeBitmap(api, owner, mode, callback, bitmap);
    }

    @Override
    public void onResult(String s) {
        VisionAiApi.handleModeBase64(api, owner, mode, callback, s);
    }
}

/*
 * Adapts the bitmap-ready and base64-ready conversion callbacks to VisionAiApi's emotion-edit
 * handlers. The constructor captures the api, lifecycle owner, emotion type and result callback
 * once. Whichever onResult overload fires then forwards them unchanged, with the new value, to the
 * matching static handler.
 */
package stark.common.apis;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.StkApiReqUtil;

public final class EmotionEditCallback implements StkApiReqUtil.Bmp2Base64StrCallback,
    StkApiReqUtil.Uri2BmpCallback {
    public final VisionAiApi api;
    public final LifecycleOwner owner;
    public final EmotionEditType emotionType;
    public final ResultCallback callback;

    public EmotionEditCallback(VisionAiApi api, LifecycleOwner owner, EmotionEditType emotionType,
                               ResultCallback callback, int kind) {
        this.api = api;
        this.owner = owner;
        this.emotionType = emotionType;
        this.callback = callback;
    }

    /**
     * Java picks the overload by argument type, so a Bitmap result always reaches the bitmap
     * handler and a String result the base64 handler.
     */
    @Override
    public void onResult(Bitmap bitmap) {
        VisionAiApi.handleEmotionEditBitmap(api, owner, emotionType, callback, bitmap);
    }

    @Override
    public void onResult(String s) {
        VisionAiApi.handleEmotionEditBase64(api, owner, emotionType, callback, s);
    }
}

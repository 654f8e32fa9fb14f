/*
 * A single adapter that implements five unrelated callback interfaces. Each method casts target to
 * the type it expects, so an instance works only for the callbacks that match the object it was
 * built with. kind matters only in onBitmapReady: 3 adds an optional watermark for
 * PicPreviewActivity, and any other value sends the bitmap to the OCR crop screen. The other
 * methods pass results to a pay task, a PrintWriter or a weather request callback, or open the
 * recognition result screen for the first picked file.
 */
package flc.ast.factory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.c0_2;
import com.otaliastudios.cameraview.BitmapCallback;
import com.valtaza.apkextract.lib.model.SerializablePrinter;
import com.valtaza.camera.kit.base.CameraEventRouter;
import com.valtaza.camera.kit.databinding.ActivityCkPicPreviewBinding;
import com.valtaza.camera.kit.filter.PicPreviewActivity;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.RecognizeResultActivity;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mediaselect.SelectResultCallback;
import payment.LoadingCallback;
import stark.common.apis.base.Weather;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeather;
import weather.ReqCallback;

public final class DelegateCallback implements LoadingCallback, SelectResultCallback, SerializablePrinter, BitmapCallback, ReqCallback {
    /**
     * Chooses the onBitmapReady branch; the other methods ignore it.
     */
    public final int kind;
    /**
     * The object the callbacks act on. Its runtime type must match the method being called, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public DelegateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // payment.LoadingCallback
    public final void dismissLoading2() {
        ((PayTask) this.target).dismissLoading();
    }

    public final void printSerializable(Serializable serializable) {
        ((PrintWriter) this.target).println(serializable);
    }

    @Override // com.otaliastudios.cameraview.BitmapCallback
    public final void onBitmapReady(Bitmap bitmap) {
        switch (this.kind) {
            case 3:
                Bitmap watermark = PicPreviewActivity.watermarkBitmap;
                PicPreviewActivity picPreviewActivity = (PicPreviewActivity) this.target;
                // With no watermark the photo becomes the result unchanged.
                if (watermark == null) {
                    ((ActivityCkPicPreviewBinding) picPreviewActivity.mDataBinding).a.setImageBitmap(bitmap);
                    picPreviewActivity.mRetBitmap = bitmap;
                    return;
                }
                // Canvas can only draw into a mutable bitmap, so the watermark is drawn on a
                // mutable copy and the incoming bitmap stays untouched.
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(copy);
                float width = copy.getWidth();
                float leftRate = PicPreviewActivity.watermarkLeftRate;
                float height = copy.getHeight();
                float topRate = PicPreviewActivity.watermarkTopRate;
                // The rates are fractions of the photo size. On a 1000x800 photo with left rate
                // 0.1 and top rate 0.25, the watermark's top-left corner lands at (100, 200).
                canvas.drawBitmap(PicPreviewActivity.watermarkBitmap, width * leftRate, height * topRate, null);
                ((ActivityCkPicPreviewBinding) picPreviewActivity.mDataBinding).a.setImageBitmap(copy);
                picPreviewActivity.mRetBitmap = copy;
                return;
            default:
                // For any kind other than 3, target must be a CameraEventRouter whose host is an
                // ImgOcrTakePicActivity; the crop screen starts from that host with this bitmap.
                ImgOcrCropActivity.start((ImgOcrTakePicActivity) ((CameraEventRouter) this.target).host, bitmap);
                return;
        }
    }

    @Override // stark.common.basic.retrofit.IReqRetCallback
    public final void onResult(boolean success, String msg, Object data) {
        StkWeather stkWeather = (StkWeather) data;
        // Converts by writing StkWeather to JSON and reading it back as Weather, so only fields
        // with matching JSON names carry over. Null data stays null.
        Weather weather = stkWeather != null ? (Weather) GsonUtils.fromJson(GsonUtils.toJson(stkWeather), Weather.class) : null;
        IReqRetCallback reqCallback = (ReqCallback) this.target;
        // With no target the result is dropped.
        if (reqCallback != null) {
            reqCallback.onResult(success, msg, weather);
        }
    }

    @Override // mediaselect.SelectResultCallback
    public final void onResult(Object result) {
        List list = (List) result;
        ArrayList paths = new ArrayList();
        for (SelectMediaEntity entity : (List<SelectMediaEntity>) list) {
            paths.add(entity.getTargetPath());
        }
        Context context = ((PickPhotoCallback) this.target).activity.mContext;
        // Only the first selected path is used. When c0_2.f(path) is true the result screen gets
        // null instead of a decoded bitmap.
        String path = (String) paths.get(0);
        RecognizeResultActivity.start(context, c0_2.f(path) ? null : BitmapFactory.decodeFile(path));
    }
}

/*
 * CameraView listener that routes each camera event according to kind. Kinds 0 and 1 forward every
 * event to two different BaseCameraViewActivity classes. Kind 2 works on CameraActivity directly:
 * it toggles views while recording and passes picture and video results to preview activities
 * through static fields. Any other kind falls back to the library's default handling, except
 * camera-open, which goes to ImgOcrTakePicActivity, and picture-taken, which decodes a bitmap
 * through a DelegateCallback. Because the host is cast on each event, its concrete class must
 * match kind, or a ClassCastException is thrown.
 */
package com.valtaza.camera.kit.base;

import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.filter.PicPreviewActivity;
import com.valtaza.camera.kit.filter.VideoPreviewActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Camera listener that forwards events to the host activity selected by {@code kind}.
 */
public final class CameraEventRouter extends CameraListener {
    /**
     * Cast to the class that kind selects each time an event arrives.
     */
    public final BaseNoModelActivity host;
    public final int kind;

    /**
     * Arguments are (host, kind), while CameraSizeFilter takes (value, kind).
     */
    public CameraEventRouter(BaseNoModelActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onCameraClosed() {
        // Kind 2 clears CameraActivity's stored camera options. Kinds 3 and up fall through to the
        // library default.
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onCameraClosed();
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onCameraClosed();
                return;
            case 2:
                ((CameraActivity) this.host).mCameraOptions = null;
                return;
            default:
                super.onCameraClosed();
                return;
        }
    }

    @Override
    public void onCameraError(CameraException cameraException) {
        // Kind 2 handles an error the same way as a close, by clearing the stored options.
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onCameraError(cameraException);
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onCameraError(cameraException);
                return;
            case 2:
                ((CameraActivity) this.host).mCameraOptions = null;
                return;
            default:
                super.onCameraError(cameraException);
                return;
        }
    }

    @Override
    public final void onCameraOpened(CameraOptions cameraOptions) {
        // There is no super fallback here, so any kind above 2 requires the host to be an
        // ImgOcrTakePicActivity.
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onCameraOpened(cameraOptions);
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onCameraOpened(cameraOptions);
                return;
            case 2:
                ((CameraActivity) this.host).updateOnCameraOpened(cameraOptions);
                return;
            default:
                ((ImgOcrTakePicActivity) this.host).updateOnCameraOpened(cameraOptions);
                return;
        }
    }

    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onPictureTaken(pictureResult);
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onPictureTaken(pictureResult);
                return;
            case 2:
                CameraActivity cameraActivity = (CameraActivity) this.host;
                // The watermark data is captured only when the overlay is showing.
                if (((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView.getVisibility() == View.VISIBLE) {
                    // The watermark position is stored as a fraction of the preview container's
                    // size. For example, a left of 270 in a container 1080 wide gives 0.25, a rate
                    // that does not depend on picture resolution.
                    float left = (float) ((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView.getLeft() / ((ActivityCkCameraBinding) cameraActivity.mDataBinding).previewContainer.getWidth();
                    float top = (float) ((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView.getTop() / ((ActivityCkCameraBinding) cameraActivity.mDataBinding).previewContainer.getHeight();
                    PicPreviewActivity.watermarkLeftRate = left;
                    PicPreviewActivity.watermarkTopRate = top;
                    // Renders the overlay view itself into a bitmap. When the overlay is hidden,
                    // none of the three static watermark fields is written here.
                    PicPreviewActivity.watermarkBitmap = ImageUtils.view2Bitmap(((ActivityCkCameraBinding) cameraActivity.mDataBinding).watermarkView);
                }
                // The result is handed over through a static field rather than the intent, and the
                // preview activity is then started.
                PicPreviewActivity.sPicResult = pictureResult;
                cameraActivity.startActivity(PicPreviewActivity.class);
                return;
            default:
                // Decodes the picture into a bitmap asynchronously. The callback is bound to this
                // router rather than to the host.
                pictureResult.toBitmap(new flc.ast.factory.DelegateCallback(this, 4));
                return;
        }
    }

    @Override
    public void onVideoRecordingEnd() {
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onVideoRecordingEnd();
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onVideoRecordingEnd();
                return;
            case 2:
                // Restores the idle controls when recording ends: the shot icon changes, the menu
                // is shown, the timer view is hidden, and the timer is stopped.
                CameraActivity cameraActivity = (CameraActivity) this.host;
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).shotLayout.ivShot.setImageResource(2131231306);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).menuLayout.menuContainer.setVisibility(View.VISIBLE);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).recordTimeView.setVisibility(View.GONE);
                cameraActivity.stopRecordTime();
                return;
            default:
                super.onVideoRecordingEnd();
                return;
        }
    }

    @Override
    public void onVideoRecordingStart() {
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onVideoRecordingStart();
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onVideoRecordingStart();
                return;
            case 2:
                // Switches to recording controls. INVISIBLE keeps the menu's layout space, while
                // the option panel is removed with GONE.
                CameraActivity cameraActivity = (CameraActivity) this.host;
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).shotLayout.ivShot.setImageResource(2131231307);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).menuLayout.menuContainer.setVisibility(View.INVISIBLE);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).recordTimeView.setVisibility(View.VISIBLE);
                ((ActivityCkCameraBinding) cameraActivity.mDataBinding).optionPanel.setVisibility(View.GONE);
                cameraActivity.startRecordTime();
                return;
            default:
                super.onVideoRecordingStart();
                return;
        }
    }

    @Override
    public void onVideoTaken(VideoResult videoResult) {
        switch (this.kind) {
            case 0:
                ((BaseCameraViewActivity) this.host).onVideoTaken(videoResult);
                return;
            case 1:
                ((flc.ast.factory.BaseCameraViewActivity) this.host).onVideoTaken(videoResult);
                return;
            case 2:
                CameraActivity cameraActivity = (CameraActivity) this.host;
                // Uses the same static-field handoff as pictures, here with VideoPreviewActivity.
                VideoPreviewActivity.sVideoResult = videoResult;
                cameraActivity.startActivity(VideoPreviewActivity.class);
                return;
            default:
                super.onVideoTaken(videoResult);
                return;
        }
    }
}

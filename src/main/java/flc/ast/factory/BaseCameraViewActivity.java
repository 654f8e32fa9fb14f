/*
 * Base screen for a CameraView camera. A subclass supplies the view through getCameraView, and
 * initView stores it, asks for camera permission (plus audio permission when the view records
 * audio) and sets the view up. The view follows the activity lifecycle, and its picture size is
 * limited to sizes exactly as wide as the screen whose area fits the screen. Every camera event is
 * passed to an overridable method of the same name, and takePic starts a preview snapshot whose
 * result arrives in onPictureTaken.
 */
package flc.ast.factory;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 拍照界面实现，可支持相机全屏尺度铺满。
 *
 * @param <DB> DataBinding
 */
public abstract class BaseCameraViewActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    protected CameraView mCameraView;
    /**
     * Options of the open camera. onCameraOpened sets them and a close or error resets them to
     * null, so null means this class has no open camera recorded.
     */
    protected CameraOptions mCameraOptions;

    /**
     * True only when the size's width equals width exactly; the height plays no part.
     */
    public static boolean isWidthMatch(int width, Size size) {
        return matchesWidth(width, size);
    }

    /**
     * Called from initView before any other setup. It must return the view from the subclass
     * layout, because every other member uses it.
     */
    @NonNull
    public abstract CameraView getCameraView();

    private String[] getPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // If we want to record videos, we should also ask for audio permission.
        Audio audio = mCameraView.getAudio();
        // Audio permission is requested only when the view is set to record audio.
        if (audio != null && audio != Audio.OFF) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        return permissions.toArray(new String[permissions.size()]);
    }

    private void initCameraView() {
        mCameraView.setLifecycleOwner(this);
        // 相机权限由本类统一申请，不让CameraView自行申请
        mCameraView.setRequestPermissions(false);

        // 设置分辨率约束，填充满相机尺寸
        int width = DensityUtil.getWith(this);
        int height = DensityUtil.getHeight(this);
        // Keeps sizes whose pixel count is at most the screen's, for example 2,527,200 on a
        // 1080x2340 screen.
        SizeSelector matchWidthNearlyFullscreen = SizeSelectors.maxArea(width * height);
        // Keeps only sizes exactly as wide as the screen.
        SizeSelector matchWidthSilar = SizeSelectors.withFilter(size -> isWidthMatch(width, size));
        // A size must pass both selectors, so on that screen 1080x1920 passes while 1440x1080
        // fails the width test.
        mCameraView.setPictureSize(SizeSelectors.and(matchWidthNearlyFullscreen, matchWidthSilar));
        // Each callback goes to the activity method of the same name, so subclasses override those
        // methods instead of adding their own listener.
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                BaseCameraViewActivity.this.onCameraOpened(options);
            }

            @Override
            public void onCameraClosed() {
                BaseCameraViewActivity.this.onCameraClosed();
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                BaseCameraViewActivity.this.onCameraError(exception);
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                BaseCameraViewActivity.this.onPictureTaken(result);
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                BaseCameraViewActivity.this.onVideoTaken(result);
            }

            @Override
            public void onVideoRecordingStart() {
                BaseCameraViewActivity.this.onVideoRecordingStart();
            }

            @Override
            public void onVideoRecordingEnd() {
                BaseCameraViewActivity.this.onVideoRecordingEnd();
            }
        });
    }

    private static boolean matchesWidth(int width, Size size) {
        return size.getWidth() == width;
    }

    private void reqPermissions() {
        // Nothing to do once granted: the view opens when the screen resumes after the request.
        StkPermissionHelper.permission(getPermissions()).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
            }
        }).request();
    }

    @Override
    public void initView() {
        // Order matters: getPermissions and initCameraView both read mCameraView, so it must be
        // set first.
        mCameraView = getCameraView();
        reqPermissions();
        initCameraView();
    }

    /**
     * 相机关闭时清空配置项
     */
    public void onCameraClosed() {
        mCameraOptions = null;
    }

    /**
     * 打开相机出错时，清空配置项。
     *
     * @param exception 相机错误异常
     */
    public void onCameraError(@NonNull CameraException exception) {
        mCameraOptions = null;
    }

    /**
     * 相机已成功打开，保存配置项。
     *
     * @param options 相机配置项。
     */
    public void onCameraOpened(@NonNull CameraOptions options) {
        mCameraOptions = options;
    }

    /**
     * 拍照的监听
     *
     * @param result 拍照成功返回的结果
     */
    public void onPictureTaken(@NonNull PictureResult result) {
    }

    /**
     * 拍照
     */
    public void takePic() {
        // Works only in PICTURE mode. A press while a picture is still being taken is ignored, so
        // rapid taps give one result.
        if (mCameraView.getMode() == Mode.PICTURE) {
            if (mCameraView.isTakingPicture()) return;
            // Takes a snapshot of the preview; the listener delivers the result to onPictureTaken.
            mCameraView.takePictureSnapshot();
        }
    }

    /**
     * Empty hooks for subclasses, called by the listener registered in initCameraView.
     */
    public void onVideoRecordingEnd() {
    }

    public void onVideoRecordingStart() {
    }

    /**
     * 拍视频的监听
     *
     * @param result 拍视频成功返回的结果
     */
    public void onVideoTaken(@NonNull VideoResult result) {
    }
}

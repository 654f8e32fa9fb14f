/*
 * Takes one photo per reference frame passed to start and crops each photo to the frame's
 * on-screen area. start puts the frames and callback in static fields; initView reads them to set
 * the number of shots and show the first frame, and onDestroy clears them. A shutter press runs
 * through takePic and the base snapshot to onPictureTaken, which plays the shutter sound and turns
 * the result into a bitmap. Confirming crops that bitmap and adds it to mRetBmpList, then either
 * shows the next frame or gives the whole list to the callback and finishes.
 */
package flc.ast.factory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaActionSound;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;

import flc.ast.R;
import flc.ast.databinding.ActivityIdCameraBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 证件拍照的Activity
 */
public class IdCameraActivity extends BaseCameraViewActivity<ActivityIdCameraBinding> {

    /**
     * The uncropped photo waiting to be confirmed or retaken. It is set through setCurBmp and
     * cleared by clickErr, and cropCurBmp reads it.
     */
    private Bitmap mCurBmp;
    /**
     * Cropped shots in frame order; the list size is the index of the next reference frame.
     */
    private List<Bitmap> mRetBmpList = new ArrayList<>();
    /**
     * Static so start can pass data before the activity exists. Static fields outlive the
     * instance, so onDestroy clears them.
     */
    private static ArrayList<Drawable> sReferDrawableList;
    private static ResultCallback sCallback;
    /**
     * Number of frames to shoot; 0 when no frames were passed.
     */
    private int mNeedTakeCount = 0;
    private MediaActionSound mSound;

    /**
     * Drops the pending photo and switches the UI from the result view back to the live camera.
     * clickRight also calls it to prepare the next shot.
     */
    private void clickErr() {
        mCurBmp = null;
        mDataBinding.ivFlash.setVisibility(View.VISIBLE);
        mDataBinding.ivPreview.setVisibility(View.GONE);
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlResult.setVisibility(View.GONE);
        mDataBinding.rlCamera.setVisibility(View.VISIBLE);
    }

    private void clickFlash() {
        Flash flash = mDataBinding.cameraView.getFlash();
        if (flash == Flash.OFF) {
            mDataBinding.cameraView.setFlash(Flash.TORCH);
            mDataBinding.ivFlash.setImageResource(R.drawable.ic_flash_on);
        } else {
            mDataBinding.cameraView.setFlash(Flash.OFF);
            mDataBinding.ivFlash.setImageResource(R.drawable.ic_flash_off);
        }
    }

    private void clickRight() {
        Bitmap bmp = cropCurBmp();
        // Example with two frames: the first confirm makes the size 1, which is not 2, so frame 1
        // is shown next. The second confirm reaches 2, sends both crops and finishes.
        mRetBmpList.add(bmp);
        int curTakeCount = mRetBmpList.size();
        if (curTakeCount == mNeedTakeCount) {
            if (sCallback != null) {
                sCallback.onResult(mRetBmpList);
            }
            finish();
        } else {
            clickErr();
            // curTakeCount is the index of the next frame; after the first of two shots it is 1,
            // the second frame.
            updateReferView(sReferDrawableList.get(curTakeCount));
        }
    }

    /**
     * 根据参考框裁剪当前图片
     */
    private Bitmap cropCurBmp() {
        // 参考框的位置坐标
        int[] guideViewPos = new int[2];
        // 预览图的位置坐标
        int[] frameViewPos = new int[2];

        // 取两者在窗口中的坐标，以计算参考框相对预览图的位置
        mDataBinding.ivReference.getLocationInWindow(guideViewPos);
        mDataBinding.ivPreview.getLocationInWindow(frameViewPos);

        // Scales view offsets to bitmap pixels by the bitmap-to-preview ratio, and 1f forces float
        // division, which would otherwise round down to 0. Example: a frame 100 px right of the
        // preview, on a 1000 px wide preview over a 2000 px bitmap, gives cropX = 100/1000*2000 =
        // 200.
        int cropX = (int) ((guideViewPos[0] - frameViewPos[0]) * 1f / mDataBinding.ivPreview.getWidth() * mCurBmp.getWidth());
        int cropY = (int) ((guideViewPos[1] - frameViewPos[1]) * 1f / mDataBinding.ivPreview.getHeight() * mCurBmp.getHeight());

        // The frame width is scaled the same way: 500 px on a 1000 px preview over a 2000 px
        // bitmap gives 1000.
        int cropWidth = (int) (mDataBinding.ivReference.getWidth() * 1f / mDataBinding.ivPreview.getWidth() * mCurBmp.getWidth());
        // 越界判断
        if (cropX + cropWidth > mCurBmp.getWidth()) {
            // Clamps the crop inside the bitmap: cropX 1200 with width 1000 on a 2000 px bitmap
            // shrinks the width to 800.
            cropWidth = mCurBmp.getWidth() - cropX;
        }
        int cropHeight = (int) (mDataBinding.ivReference.getHeight() * 1f / mDataBinding.ivPreview.getHeight() * mCurBmp.getHeight());
        // 越界判断
        if (cropY + cropHeight > mCurBmp.getHeight()) {
            cropHeight = mCurBmp.getHeight() - cropY;
        }

        // The final true lets ImageUtils recycle mCurBmp after clipping, so the uncropped bitmap
        // can't be used afterwards.
        return ImageUtils.clip(mCurBmp, cropX, cropY, cropWidth, cropHeight, true);
    }

    /**
     * Static setter for mCurBmp, the bitmap that cropCurBmp later crops.
     */
    public static void setCurBmp(IdCameraActivity activity, Bitmap bmp) {
        activity.mCurBmp = bmp;
    }

    private void handlePicResult(@NonNull PictureResult result) {
        // Asks for the bitmap at the picture's full reported size; CameraView delivers it later to
        // BitmapReadyCallback.
        result.toBitmap(result.getSize().getWidth(), result.getSize().getHeight(), new BitmapReadyCallback(this));
    }

    private void initBottomView() {
        mDataBinding.ivFinish.setOnClickListener(this);
        mDataBinding.ivShutter.setOnClickListener(this);
        mDataBinding.ivAlbum.setOnClickListener(this);
        mDataBinding.ivErr.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);
    }

    /**
     * The frames and callback travel in static fields and only the title travels in the intent, so
     * the screen needs this method rather than a plain intent. A second call replaces both.
     */
    public static void start(Context context, String title, ArrayList<Drawable> referDrawableList, ResultCallback callback) {
        sReferDrawableList = referDrawableList;
        sCallback = callback;
        Intent appIntent = IntentUtil.getIntent(context, IdCameraActivity.class);
        appIntent.putExtra("title", title);
        context.startActivity(appIntent);
    }

    /**
     * A null drawable hides the whole reference area; initView passes null when no frames were
     * given.
     */
    private void updateReferView(Drawable drawable) {
        if (drawable == null) {
            mDataBinding.llReference.setVisibility(View.GONE);
            return;
        }
        mDataBinding.llReference.setVisibility(View.VISIBLE);
        mDataBinding.ivReference.setImageDrawable(drawable);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_id_camera;
    }

    @NonNull
    @Override
    public CameraView getCameraView() {
        return mDataBinding.cameraView;
    }

    @Override
    public void initData() {
        mSound = new MediaActionSound();
    }

    @Override
    public void initView() {
        // Must run first: it sets mCameraView, which takePic reads, and registers the listener
        // that sends onPictureTaken here.
        super.initView();
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        String title = getIntent().getStringExtra("title");
        mDataBinding.tvCameraTitle.setText(title);
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);

        mDataBinding.ivFlash.setOnClickListener(this);
        // The base takePic does nothing outside PICTURE mode.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setFlash(Flash.OFF);

        // A null or empty list leaves mNeedTakeCount at 0 and hides the frame.
        if (sReferDrawableList != null && sReferDrawableList.size() != 0) {
            mNeedTakeCount = sReferDrawableList.size();
            updateReferView(sReferDrawableList.get(0));
        } else {
            mNeedTakeCount = 0;
            updateReferView(null);
        }
        initBottomView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the caller's list, so each start call needs a fresh list.
        if (sReferDrawableList != null) {
            sReferDrawableList.clear();
            sReferDrawableList = null;
        }
        sCallback = null;
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        // mSound is created in initData and released in onDestroy.
        mSound.play(MediaActionSound.SHUTTER_CLICK);
        handlePicResult(result);
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view == mDataBinding.ivShutter) {
            takePic();
        } else if (view == mDataBinding.ivFinish) {
            finish();
        } else if (view == mDataBinding.ivErr) {
            clickErr();
        } else if (view == mDataBinding.ivRight) {
            clickRight();
        } else if (view == mDataBinding.ivFlash) {
            clickFlash();
        } else if (view == mDataBinding.ivAlbum) {
            // A title equal to text_rec_title picks a single photo for recognition; any other
            // title opens the photo selection screen.
            if (getString(R.string.text_rec_title).equals(mDataBinding.tvCameraTitle.getText().toString())) {
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.pick_photo_permission_tip))
                        .callback(new PickPhotoCallback(this))
                        .request();
            } else { //证件拍摄的查看结果
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.pick_photo_permission_tip))
                        .callback(new SelectPhotoCallback(this))
                        .request();
            }
        }
    }

    @Override
    public void takePic() {
        // Stops shooting once every frame has a cropped image. With no frames mNeedTakeCount is 0,
        // so each press only shows the toast.
        int size = mRetBmpList.size();
        if (size >= mNeedTakeCount) {
            ToastUtils.showShort(R.string.take_enough_tip);
            return;
        }

        super.takePic();
    }
}

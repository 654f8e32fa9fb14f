/*
 * Fills the ID camera's review state when the camera hands back a bitmap. It stores the bitmap on
 * the activity, shows it in the preview and swaps which parts of the layout are visible.
 */
package flc.ast.factory;

import android.graphics.Bitmap;
import android.view.View;

import com.otaliastudios.cameraview.BitmapCallback;

import flc.ast.databinding.ActivityIdCameraBinding;

/**
 * Puts a taken picture up for review in the ID camera: the inverse of its clickErr.
 */
public final class BitmapReadyCallback implements BitmapCallback {
    /**
     * This is the activity whose bitmap and bound views are updated.
     */
    private final IdCameraActivity activity;

    public BitmapReadyCallback(IdCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // A null bitmap is dropped before anything is stored, so the screen stays in camera mode.
        if (bitmap == null) return;
        // The bitmap is stored through IdCameraActivity's static setter before any view is
        // touched.
        IdCameraActivity.setCurBmp(activity, bitmap);
        ActivityIdCameraBinding binding = activity.mDataBinding;
        binding.ivPreview.setImageBitmap(bitmap);
        // The flash control and title bar are hidden and the preview and result area are shown;
        // hiding rlCamera last completes the switch to review.
        binding.ivFlash.setVisibility(View.GONE);
        binding.ivPreview.setVisibility(View.VISIBLE);
        binding.rlTitle.setVisibility(View.GONE);
        binding.rlResult.setVisibility(View.VISIBLE);
        binding.rlCamera.setVisibility(View.GONE);
    }
}

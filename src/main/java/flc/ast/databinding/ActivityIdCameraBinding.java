/*
 * Holds the ID-camera screen's views as public final fields: a CameraView, the image views around
 * it, the reference and result layouts, and two titles. A subclass finds each view and passes it
 * to the constructor, which forwards the binding component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.otaliastudios.cameraview.CameraView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityIdCameraBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivAlbum;
    public final ImageView ivFinish;
    public final ImageView ivErr;
    public final ImageView ivFlash;
    public final ImageView ivPreview;
    public final ImageView ivReference;
    public final ImageView ivRight;
    public final ImageView ivShutter;
    public final StkLinearLayout llReference;
    public final StkRelativeLayout rlResult;
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout rlCamera;
    public final StkRelativeLayout rlTitle;
    public final TextView tvCameraTitle;
    public final TextView tvTitle;

    /**
     * Eight ImageViews follow cameraView and four StkRelativeLayouts follow llReference, so a
     * swapped argument in either run compiles and puts the wrong view in a field; event1Container
     * sits second in the layout run.
     */
    protected ActivityIdCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView cameraView,
            ImageView ivAlbum,
            ImageView ivFinish,
            ImageView ivErr,
            ImageView ivFlash,
            ImageView ivPreview,
            ImageView ivReference,
            ImageView ivRight,
            ImageView ivShutter,
            StkLinearLayout llReference,
            StkRelativeLayout rlResult,
            StkRelativeLayout event1Container,
            StkRelativeLayout rlCamera,
            StkRelativeLayout rlTitle,
            TextView tvCameraTitle,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivAlbum = ivAlbum;
        this.ivFinish = ivFinish;
        this.ivErr = ivErr;
        this.ivFlash = ivFlash;
        this.ivPreview = ivPreview;
        this.ivReference = ivReference;
        this.ivRight = ivRight;
        this.ivShutter = ivShutter;
        this.llReference = llReference;
        this.rlResult = rlResult;
        this.event1Container = event1Container;
        this.rlCamera = rlCamera;
        this.rlTitle = rlTitle;
        this.tvCameraTitle = tvCameraTitle;
        this.tvTitle = tvTitle;
    }
}

/*
 * Holds the recognition-result screen's views: the back, copy, takePhotoIv and transferClickCb
 * image views and the result text. Each one is stored once from constructor arguments that a
 * subclass supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecognizeResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final ImageView takePhotoIv;
    public final ImageView transferClickCb;
    public final TextView tvResult;

    /**
     * All four ImageView arguments share a type, so their order is checked only by reading it
     * against the field list.
     */
    protected ActivityRecognizeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivCopy,
            ImageView takePhotoIv,
            ImageView transferClickCb,
            TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.takePhotoIv = takePhotoIv;
        this.transferClickCb = transferClickCb;
        this.tvResult = tvResult;
    }
}

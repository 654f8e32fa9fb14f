/*
 * Holds the picture-edit screen's views: the CorpToView cropView, back, left and right image
 * views, an event1Container and an add button. Each one is stored once from constructor arguments
 * that a subclass supplies.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import flc.ast.view.CorpToView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
    public final CorpToView cropView;
    public final ImageView ivBack;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final StkRelativeLayout event1Container;
    public final StkTextView tvAdd;

    /**
     * ivLeft and ivRight are both ImageViews after ivBack, so the compiler does not check their
     * order.
     */
    protected ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CorpToView cropView,
            ImageView ivBack,
            ImageView ivLeft,
            ImageView ivRight,
            StkRelativeLayout event1Container,
            StkTextView tvAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.ivBack = ivBack;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.event1Container = event1Container;
        this.tvAdd = tvAdd;
    }
}

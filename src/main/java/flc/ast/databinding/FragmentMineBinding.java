/*
 * Holds the views of a "mine" fragment: an event container, five image entries (about, feedback,
 * policy, setting and user deal) and two LinearLayouts, llTop and llUser. All are final references
 * handed in once by FragmentMineBindingImpl.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
    public final StkRelativeLayout event5Container;
    public final ImageView ivAbout;
    public final ImageView ivFeedback;
    public final ImageView ivPolicy;
    public final ImageView ivSetting;
    public final ImageView ivUserDeal;
    public final LinearLayout llTop;
    public final LinearLayout llUser;

    /**
     * The argument order must match the slot order 1 to 8 that FragmentMineBindingImpl passes.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkRelativeLayout event5Container,
            ImageView ivAbout,
            ImageView ivFeedback,
            ImageView ivPolicy,
            ImageView ivSetting,
            ImageView ivUserDeal,
            LinearLayout llTop,
            LinearLayout llUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.ivAbout = ivAbout;
        this.ivFeedback = ivFeedback;
        this.ivPolicy = ivPolicy;
        this.ivSetting = ivSetting;
        this.ivUserDeal = ivUserDeal;
        this.llTop = llTop;
        this.llUser = llUser;
    }
}

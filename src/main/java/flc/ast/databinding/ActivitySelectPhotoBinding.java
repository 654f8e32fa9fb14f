/*
 * Holds typed references to the views of a photo-picking screen: a back button, a bottom bar, two
 * recycler lists, a print action and an empty-state text. The fields are final and set once
 * through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llBottom;
    /**
     * rvSelected and rvList are separate recycler views, so a caller fills them with separate
     * adapters.
     */
    public final StkRecycleView rvSelected;
    public final StkRecycleView rvList;
    public final StkTextView printNowTv;
    /**
     * tvEmpty is a plain reference; any showing or hiding of it against the lists is left to the
     * caller.
     */
    public final StkTextView tvEmpty;

    /**
     * The arguments arrive in the same order as the fields are declared.
     */
    protected ActivitySelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            LinearLayout llBottom,
            StkRecycleView rvSelected,
            StkRecycleView rvList,
            StkTextView printNowTv,
            StkTextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.rvSelected = rvSelected;
        this.rvList = rvList;
        this.printNowTv = printNowTv;
        this.tvEmpty = tvEmpty;
    }
}

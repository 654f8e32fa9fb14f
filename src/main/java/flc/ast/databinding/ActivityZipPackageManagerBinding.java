/*
 * Holds the views of a zip-package list screen: back and manage buttons, a bottom bar with delete,
 * select-all and share texts, the recycler list and an empty-state text. All are final references
 * handed in once by a concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityZipPackageManagerBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivManager;
    /**
     * llBottom is a separate LinearLayout from the three action texts, so a caller can show or
     * hide the whole bar in one step.
     */
    public final LinearLayout llBottom;
    public final StkRecycleView rvList;
    public final TextView tvDelete;
    public final TextView tvEmpty;
    public final TextView tvSelAll;
    public final TextView tvShare;

    /**
     * The view arguments follow the field order, from ivBack through tvShare.
     */
    protected ActivityZipPackageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivManager,
            LinearLayout llBottom,
            StkRecycleView rvList,
            TextView tvDelete,
            TextView tvEmpty,
            TextView tvSelAll,
            TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivManager = ivManager;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvDelete = tvDelete;
        this.tvEmpty = tvEmpty;
        this.tvSelAll = tvSelAll;
        this.tvShare = tvShare;
    }
}

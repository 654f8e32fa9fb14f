/*
 * Holds typed references to one screen's views: back and manager icons, a bottom bar with share
 * and delete labels, a container, a list, an empty-state label and a title. A subclass supplies
 * every view through the constructor, which first hands the component, root and local field count
 * to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityApkManagerBinding extends ViewDataBinding {
    /**
     * Every field is final and marked non-null, so callers can use them directly once construction
     * finishes.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivManager;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and it goes straight
     * to ViewDataBinding. The views must arrive in exactly this parameter order.
     */
    public ActivityApkManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivManager, LinearLayout llBottom, StkRelativeLayout event1Container,
        StkRecycleView rvList, TextView tvDelete, TextView tvEmpty, TextView tvShare, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivManager = ivManager;
        this.llBottom = llBottom;
        this.event1Container = event1Container;
        this.rvList = rvList;
        this.tvDelete = tvDelete;
        this.tvEmpty = tvEmpty;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

}

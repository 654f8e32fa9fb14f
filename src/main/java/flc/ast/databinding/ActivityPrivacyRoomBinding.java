/*
 * Holds the privacy-room screen's views: add, back and manage buttons, a manager bar, two lists
 * for the content and the folder tabs, and delete, no-data, select and share texts. A subclass
 * finds each view and passes it to the constructor, which stores it in a public final field after
 * ViewDataBinding is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPrivacyRoomBinding extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivManager;
    public final LinearLayout llManager;
    public final StkRecycleView rvContent;
    public final StkRecycleView rvFolderTab;
    public final TextView tvDelete;
    public final TextView tvNoData;
    public final TextView tvSelect;
    public final TextView tvShare;

    /**
     * Three ImageViews, two StkRecycleViews and four TextViews come in runs, so an argument
     * swapped within a run compiles and wires the wrong view.
     */
    protected ActivityPrivacyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAdd,
            ImageView ivBack,
            ImageView ivManager,
            LinearLayout llManager,
            StkRecycleView rvContent,
            StkRecycleView rvFolderTab,
            TextView tvDelete,
            TextView tvNoData,
            TextView tvSelect,
            TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivManager = ivManager;
        this.llManager = llManager;
        this.rvContent = rvContent;
        this.rvFolderTab = rvFolderTab;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
        this.tvSelect = tvSelect;
        this.tvShare = tvShare;
    }
}

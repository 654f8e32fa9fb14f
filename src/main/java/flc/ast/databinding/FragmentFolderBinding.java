/*
 * Holds the views of a folder screen: two event containers, a lock container, a circular progress
 * view, the folder list, a top bar and three size texts. All are final references set once by a
 * concrete binding. The size texts and progressView are separate views, so a caller updates each
 * one itself.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.CircleBarView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentFolderBinding extends ViewDataBinding {
    public final StkRelativeLayout event1Container;
    public final StkRelativeLayout event5Container;
    /**
     * ivLock is typed as a StkLinearLayout, not an ImageView, so callers treat it as a container.
     */
    public final StkLinearLayout ivLock;
    /**
     * The usage figures are drawn by progressView, which is a CircleBarView.
     */
    public final CircleBarView progressView;
    public final StkRecycleView rvFolder;
    public final LinearLayout topBar;
    /**
     * tvTotalSize, tvUsedSize and tvUsedSizeProgress are three separate texts, and none is derived
     * from another here.
     */
    public final TextView tvTotalSize;
    public final TextView tvUsedSize;
    public final TextView tvUsedSizeProgress;

    /**
     * The nine views are stored in the order they are received.
     */
    protected FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkRelativeLayout event1Container,
            StkRelativeLayout event5Container,
            StkLinearLayout ivLock,
            CircleBarView progressView,
            StkRecycleView rvFolder,
            LinearLayout topBar,
            TextView tvTotalSize,
            TextView tvUsedSize,
            TextView tvUsedSizeProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivLock = ivLock;
        this.progressView = progressView;
        this.rvFolder = rvFolder;
        this.topBar = topBar;
        this.tvTotalSize = tvTotalSize;
        this.tvUsedSize = tvUsedSize;
        this.tvUsedSizeProgress = tvUsedSizeProgress;
    }
}

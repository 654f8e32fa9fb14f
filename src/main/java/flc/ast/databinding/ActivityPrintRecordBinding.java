/*
 * Holds the print-record screen's views: back and manage buttons, an event1Container, the record
 * list and the tvEmpty text. Each one is stored once from constructor arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPrintRecordBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivManager;
    public final StkRelativeLayout event1Container;
    public final StkRecycleView rvRecordList;
    public final TextView tvEmpty;

    /**
     * ivBack and ivManager are both ImageViews, so passing them in the wrong order compiles but
     * swaps the two fields.
     */
    protected ActivityPrintRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivManager,
            StkRelativeLayout event1Container,
            StkRecycleView rvRecordList,
            TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivManager = ivManager;
        this.event1Container = event1Container;
        this.rvRecordList = rvRecordList;
        this.tvEmpty = tvEmpty;
    }
}

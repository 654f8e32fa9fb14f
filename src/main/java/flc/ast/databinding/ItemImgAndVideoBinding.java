/*
 * Holds the three views of an image-and-video item: a selection image, a nested recycler list and
 * a name text. These final references are set once by the concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ItemImgAndVideoBinding extends ViewDataBinding {
    public final ImageView ivImgSel;
    /**
     * rvItem is a recycler view inside a list item, so each item holds its own nested list.
     */
    public final StkRecycleView rvItem;
    public final TextView tvItemName;

    protected ItemImgAndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImgSel,
            StkRecycleView rvItem,
            TextView tvItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImgSel = ivImgSel;
        this.rvItem = rvItem;
        this.tvItemName = tvItemName;
    }
}

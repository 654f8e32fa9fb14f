/*
 * Holds the views of a record list item: a cover image, a rounded default image, a selection image
 * and texts for info and name. All are final references set once by the concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;

public abstract class ItemRvRecordStyleBinding extends ViewDataBinding {
    /**
     * ivCover and ivDefault are two separate image views, so a caller chooses which one to show.
     */
    public final ImageView ivCover;
    public final RoundImageView ivDefault;
    public final ImageView ivSelector;
    public final TextView tvInfo;
    public final TextView tvName;

    protected ItemRvRecordStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover,
            RoundImageView ivDefault,
            ImageView ivSelector,
            TextView tvInfo,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivDefault = ivDefault;
        this.ivSelector = ivSelector;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }
}

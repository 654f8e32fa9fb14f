/*
 * Holds the views of an app list item: a rounded icon, a selection image and texts for app name,
 * package name and size. All are final references set once by the concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;

public abstract class ItemRvAppStyleBinding extends ViewDataBinding {
    public final RoundImageView ivAppIcon;
    public final ImageView ivSelect;
    public final TextView tvAppName;
    public final TextView tvPkgName;
    public final TextView tvSize;

    /**
     * The five views are stored in the order received.
     */
    protected ItemRvAppStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView ivAppIcon,
            ImageView ivSelect,
            TextView tvAppName,
            TextView tvPkgName,
            TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppIcon = ivAppIcon;
        this.ivSelect = ivSelect;
        this.tvAppName = tvAppName;
        this.tvPkgName = tvPkgName;
        this.tvSize = tvSize;
    }
}

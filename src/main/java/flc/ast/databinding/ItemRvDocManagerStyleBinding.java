/*
 * Holds the views of a document-manager list item: an icon, a selection image and texts for the
 * description and name. All are final references set once by the concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvDocManagerStyleBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final ImageView ivSelect;
    public final TextView tvDescribe;
    public final TextView tvName;

    /**
     * The arguments follow the field order exactly.
     */
    protected ItemRvDocManagerStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon,
            ImageView ivSelect,
            TextView tvDescribe,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
    }
}

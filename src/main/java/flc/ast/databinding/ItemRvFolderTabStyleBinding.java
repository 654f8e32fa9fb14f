/*
 * Declares the view fields of a folder tab item, an ImageView indicator and a TextView name, both
 * set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFolderTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIndicator;
    @NonNull
    public final TextView tvTabName;

    public ItemRvFolderTabStyleBinding(DataBindingComponent bindingComponent, View root
        , ImageView ivIndicator
        , TextView tvTabName
    ) {
        // The 0 is the count of observable fields the base class tracks, so no field change here
        // triggers a rebind.
        super((Object) bindingComponent, root, 0);
        this.ivIndicator = ivIndicator;
        this.tvTabName = tvTabName;
    }
}

/*
 * Declares the single ImageView field of a picture child item, set in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPicChildStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPicture;

    public ItemRvPicChildStyleBinding(DataBindingComponent bindingComponent, View root
        , ImageView ivPicture
    ) {
        // No observable fields are tracked, as the 0 count shows.
        super((Object) bindingComponent, root, 0);
        this.ivPicture = ivPicture;
    }
}

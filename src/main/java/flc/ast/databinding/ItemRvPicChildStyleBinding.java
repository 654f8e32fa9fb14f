package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPicChildStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    public ItemRvPicChildStyleBinding(DataBindingComponent bindingComponent, View root
        , ImageView imageView
    ) {
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
    }
}

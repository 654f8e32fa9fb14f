package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFolderTabStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ItemRvFolderTabStyleBinding(DataBindingComponent bindingComponent, View root
        , ImageView imageView
        , TextView textView
    ) {
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}

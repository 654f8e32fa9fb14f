/*
 * Holds the two images of a photo list item, the photo and its selection mark, as final references
 * set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvPhotoStyleBinding extends ViewDataBinding {
    public final ImageView ivPhoto;
    public final ImageView ivSelect;

    protected ItemRvPhotoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPhoto,
            ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivSelect = ivSelect;
    }
}

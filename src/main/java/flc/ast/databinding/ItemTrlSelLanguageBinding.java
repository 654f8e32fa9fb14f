/*
 * Holds the two views of a language-selection item, a selected mark and a language text, as final
 * references set once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTrlSelLanguageBinding extends ViewDataBinding {
    public final ImageView ivSelected;
    public final TextView tvLanguage;

    protected ItemTrlSelLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelected,
            TextView tvLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelected = ivSelected;
        this.tvLanguage = tvLanguage;
    }
}

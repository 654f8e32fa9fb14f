/*
 * Holds the views of an audio-choice list item: a selection image and texts for the name and
 * duration. These final references are supplied once by a concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvChooseAudioStyleBinding extends ViewDataBinding {
    public final ImageView ivSelect;
    public final TextView tvName;
    public final TextView tvDuration;

    protected ItemRvChooseAudioStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelect,
            TextView tvName,
            TextView tvDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.tvDuration = tvDuration;
    }
}

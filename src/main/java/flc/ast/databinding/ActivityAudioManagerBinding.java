/*
 * Holds the audio-manager screen's views as public final fields. A subclass looks the views up and
 * passes them to the constructor, which hands the binding component, root and local field count to
 * ViewDataBinding and stores each view once. Unlike the document and picture-video manager
 * bindings, it has no event1Container field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAudioManagerBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivManager;
    public final LinearLayout llBottom;
    public final StkRecycleView rvList;
    public final StkTextView tvAdd;
    public final TextView tvDelete;
    public final TextView tvEmpty;
    public final TextView tvSelAll;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Arguments are positional and five of them are TextViews, so swapping two of those compiles
     * but wires the wrong view to a field.
     */
    protected ActivityAudioManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivManager,
            LinearLayout llBottom,
            StkRecycleView rvList,
            StkTextView tvAdd,
            TextView tvDelete,
            TextView tvEmpty,
            TextView tvSelAll,
            TextView tvShare,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivManager = ivManager;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvAdd = tvAdd;
        this.tvDelete = tvDelete;
        this.tvEmpty = tvEmpty;
        this.tvSelAll = tvSelAll;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }
}

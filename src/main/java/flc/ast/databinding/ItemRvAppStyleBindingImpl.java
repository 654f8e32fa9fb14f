package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

/**
 * Item binding with no variables. Its state is one dirty bit.
 */
public class ItemRvAppStyleBindingImpl extends ItemRvAppStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // This id is also index 1 in ItemRvDocManagerStyleBindingImpl. Each class keeps its own
        // map.
        viewIndexes.put(2131362299, 1);
        viewIndexes.put(2131363503, 2);
        viewIndexes.put(2131363504, 3);
        viewIndexes.put(2131362303, 4);
        viewIndexes.put(2131363534, 5);
        viewIndexes.put(2131364339, 6);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only value ever written besides 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true even for ids this binding does not know.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemRvAppStyleBindingImpl(DataBindingComponent bindingComponent,
            View root, RoundImageView appIcon, ImageView ivAppSelect,
            TextView tvAppName, TextView tvAppSize, TextView tvAppTime) {
        // The RoundImageView icon goes first, then the select image and the three text views, by
        // position.
        super(bindingComponent, root, appIcon, ivAppSelect, tvAppName, tvAppSize, tvAppTime);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

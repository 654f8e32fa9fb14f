/*
 * Gives its base class a RoundImageView, an ImageView and three TextViews taken from a mapBindings
 * array; dirtyFlags alone carries the state between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

public class ItemRvAppStyleBindingImpl extends ItemRvAppStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Six keys map to slots 1 to 6.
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
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so the answer is false for any input.
        return false;
    }

    public ItemRvAppStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 7 is one more than the top slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private ItemRvAppStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Type order rules the arguments: slot 1 as the RoundImageView, slot 4 as the ImageView,
        // then TextViews from slots 2, 3 and 5.
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]);
        // This must follow mapBindings, which the this(...) call guarantees by running it in the
        // public constructor first.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

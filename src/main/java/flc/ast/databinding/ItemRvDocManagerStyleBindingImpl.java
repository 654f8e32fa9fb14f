/*
 * Passes two ImageViews and two TextViews of one layout to the base binding and tracks a single
 * dirty bit; no expressions are evaluated.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvDocManagerStyleBindingImpl extends ItemRvDocManagerStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Four keys map to slots 1 to 4; three of these keys also appear in
        // ItemRvChooseAudioStyleBindingImpl with different slots.
        viewIndexes.put(2131362299, 1);
        viewIndexes.put(2131363508, 2);
        viewIndexes.put(2131363539, 3);
        viewIndexes.put(2131362323, 4);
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
        // Every id is accepted without storing a value.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemRvDocManagerStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private ItemRvDocManagerStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView order reverses the slots: slot 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);
        // Clear the tag, register this binding on root, then request the first pass, in that
        // order.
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

/*
 * Binds five TextViews of a dialog layout to fields of the base class and keeps one dirty bit that
 * tells the framework whether a binding pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogClassifyStyleBindingImpl extends DialogClassifyStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Each entry routes one key to a slot between 1 and 5 in the array that mapBindings fills.
        viewIndexes.put(2131363516, 1);
        viewIndexes.put(2131363548, 2);
        viewIndexes.put(2131363466, 3);
        viewIndexes.put(2131363482, 4);
        viewIndexes.put(2131364341, 5);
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
        // Reads under the same lock that invalidateAll and executeBindings use when they write
        // dirtyFlags, so the answer reflects the latest write.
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
        return false;
    }

    public DialogClassifyStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 plus the five indexes from viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private DialogClassifyStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All five arguments are TextViews, so the slot order alone decides which field gets which
        // view: slot 5 is the second argument and slot 2 the third.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]);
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

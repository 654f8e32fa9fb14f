/*
 * Finds the three views for DialogInputPwdStyleBinding through viewIndexes and passes them to its
 * constructor; binding passes only clear dirtyFlags, because there are no expressions to evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.PassWordLayout;

public class DialogInputPwdStyleBindingImpl extends DialogInputPwdStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slot numbers do not follow the field order: slot 2 becomes passWordLayout, slot 3
        // firstText and slot 1 tvTip.
        viewIndexes.put(2131363490, 1);
        viewIndexes.put(2131363174, 2);
        viewIndexes.put(2131363485, 3);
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
        // Stores nothing and reports every variable id as accepted.
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DialogInputPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private DialogInputPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No 0 is passed here because the base constructor supplies it to ViewDataBinding itself.
        super(bindingComponent, root
            , (PassWordLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]);
        // The tag is cleared, then setRootTag ties root to this binding, then invalidateAll queues
        // the first pass.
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

/*
 * Wires a dialog layout's ImageViews, EditTexts and a TextView into its binding base class without
 * any expressions. The public constructor builds the slot array from viewIndexes, the private one
 * casts the entries to their view types, and dirtyFlags follows calls to invalidateAll and
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogModifyPwdStyleBindingImpl extends DialogModifyPwdStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The same keys appear in DialogSetPwdStyleBindingImpl but under different slot numbers,
        // so slot numbers cannot be copied between the two classes.
        viewIndexes.put(2131363507, 1);
        viewIndexes.put(2131363522, 2);
        viewIndexes.put(2131362278, 3);
        viewIndexes.put(2131362069, 4);
        viewIndexes.put(2131363532, 5);
        viewIndexes.put(2131362077, 6);
        viewIndexes.put(2131362074, 7);
        viewIndexes.put(2131362281, 8);
        viewIndexes.put(2131362279, 9);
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
        return false;
    }

    public DialogModifyPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 10, so index 9, the largest in viewIndexes, is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private DialogModifyPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in type order: three ImageViews from slots 9, 3 and 8, three EditTexts from
        // slots 4, 7 and 6, then the TextView from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[2]);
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

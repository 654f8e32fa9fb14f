/*
 * Casts the views of a dialog layout out of a mapBindings array and passes them to the base
 * binding; executeBindings has nothing to evaluate, so it only clears dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogSetPwdStyleBindingImpl extends DialogSetPwdStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Nine keys map to slots 1 to 9; a view's slot is the value paired with its key in this
        // list.
        viewIndexes.put(2131363532, 1);
        viewIndexes.put(2131362077, 2);
        viewIndexes.put(2131362074, 3);
        viewIndexes.put(2131363507, 4);
        viewIndexes.put(2131363522, 5);
        viewIndexes.put(2131362278, 6);
        viewIndexes.put(2131362069, 7);
        viewIndexes.put(2131362281, 8);
        viewIndexes.put(2131362279, 9);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Raises the flag to 1 under the lock; executeBindings lowers it under the same lock.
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

    public DialogSetPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private DialogSetPwdStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the view whose key is paired with slot 7 reaches the base as the first
        // EditText, and the view in slot 5 becomes the TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[5]);
        // These three steps run after mapBindings, which the public constructor calls before
        // delegating here.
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

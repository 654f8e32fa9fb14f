/*
 * Resolves an ImageView and two TextViews by id and hands them to its base binding; binding passes
 * change no view and only reset dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemRvChooseAudioStyleBindingImpl extends ItemRvChooseAudioStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Maps three keys to slots 1 to 3, matching the array length of 4 passed to mapBindings.
        viewIndexes.put(2131363508, 1);
        viewIndexes.put(2131363539, 2);
        viewIndexes.put(2131362323, 3);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        // Locked on this, like every access to dirtyFlags in the class, so writes made from
        // different threads are seen in order.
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
        // A false result tells the framework that no rebind is needed.
        return false;
    }

    public ItemRvChooseAudioStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private ItemRvChooseAudioStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView comes from slot 3 and goes first; slots 1 and 2 follow as TextViews.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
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

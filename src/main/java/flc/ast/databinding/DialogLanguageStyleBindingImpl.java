/*
 * Resolves three views by id with mapBindings, hands them to DialogLanguageStyleBinding, and
 * tracks pending binding passes in dirtyFlags; no data is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DialogLanguageStyleBindingImpl extends DialogLanguageStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Three keys fill slots 1 to 3; slot 0 is left to mapBindings.
        viewIndexes.put(2131362274, 1);
        viewIndexes.put(2131363260, 2);
        viewIndexes.put(2131363258, 3);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Asks the framework to schedule executeBindings; calling this again before that pass runs
        // only sets the same flag again.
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
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    public DialogLanguageStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private DialogLanguageStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as languageList and slot 2 as moreList, the reverse of their order in
        // viewIndexes.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]);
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

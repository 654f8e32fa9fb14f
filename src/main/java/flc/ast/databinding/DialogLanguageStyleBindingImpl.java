package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no variables. Its only state is the dirty flag.
 */
public class DialogLanguageStyleBindingImpl extends DialogLanguageStyleBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // This id also appears in two other bindings at index 1. Each class maps it on its own.
        viewIndexes.put(2131362274, 1);
        viewIndexes.put(2131363260, 2);
        viewIndexes.put(2131363258, 3);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any call marks the whole binding dirty. There are no finer bits.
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
        // Returns false for every id because no field is ever registered.
        return false;
    }

    public DialogLanguageStyleBindingImpl(DataBindingComponent bindingComponent,
            View root, ImageView ivLanguageClose, RecyclerView rvLanguageList,
            RecyclerView rvLanguageMore) {
        // Forwarded in the base constructor's order: close icon, first list, then the second list.
        super(bindingComponent, root, ivLanguageClose, rvLanguageList, rvLanguageMore);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

/*
 * Binds five id-mapped views of one layout (two image views, a StkRelativeLayout, a recycler and a
 * text view) into its base binding and tracks a single pending-rebind flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPrintRecordBindingImpl extends ActivityPrintRecordBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5, in the same order the private constructor passes them on.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131362304, 2);
        sViewsWithIds.put(2131363232, 3);
        sViewsWithIds.put(2131363254, 4);
        sViewsWithIds.put(2131363511, 5);
    }

    public ActivityPrintRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is five ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPrintRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (StkRelativeLayout) bindings[3]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[5]);
        // Clears the plain tag on the root, then setRootTag stores this binding on it so lookups
        // from the root view return this object.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame, so several calls before then lead to one run.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state that hasPendingBindings reports; nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

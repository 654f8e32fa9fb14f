/*
 * Binds five id-mapped views of one layout (three image views, a recycler and a text view) into
 * its base binding and tracks one pending-rebind flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityDocPrintBindingImpl extends ActivityDocPrintBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5; slot 0 of the mapped array is the root view.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131363254, 2);
        sViewsWithIds.put(2131363511, 3);
        sViewsWithIds.put(2131363499, 4);
        sViewsWithIds.put(2131362316, 5);
    }

    public ActivityDocPrintBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityDocPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base class parameters: the recycler from slot 2 comes third, after the
        // image views from slots 1 and 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (StkRecycleView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings once all fields are set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns false because no observable fields are registered (the base was given a count of
        // 0), so no field change triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

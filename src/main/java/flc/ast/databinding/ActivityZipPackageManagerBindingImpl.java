/*
 * Exposes nine views of one layout as typed fields; nothing is computed from data, so a binding
 * pass only resets dirtyFlags. Views are found once in the public constructor through viewIndexes
 * and handed, reordered, to the base constructor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityZipPackageManagerBindingImpl extends ActivityZipPackageManagerBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Keys map to slots 1 through 9, and the slot numbers follow the order of these puts, not
        // the order of the base constructor's parameters.
        viewIndexes.put(2131362274, 1);
        viewIndexes.put(2131363541, 2);
        viewIndexes.put(2131362304, 3);
        viewIndexes.put(2131363254, 4);
        viewIndexes.put(2131363511, 5);
        viewIndexes.put(2131363049, 6);
        viewIndexes.put(2131363529, 7);
        viewIndexes.put(2131363478, 8);
        viewIndexes.put(2131363533, 9);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the views stale; requestRebind then schedules executeBindings, which
            // sets the flag back to 0.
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

    public ActivityZipPackageManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 10 covers index 9, the highest slot in viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private ActivityZipPackageManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are shuffled to match the base parameters; for example, slot 6 becomes the
        // LinearLayout and slot 4 the StkRecycleView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]);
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

/*
 * Collects nine views of a fragment layout, including StkRelativeLayout, StkLinearLayout,
 * CircleBarView and StkRecycleView instances, and gives them to the base binding. No values are
 * bound: dirtyFlags goes to 1 on invalidateAll and back to 0 when executeBindings runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.CircleBarView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentFolderBindingImpl extends FragmentFolderBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 9; each key keeps its own slot no matter the order of the
        // puts.
        viewIndexes.put(2131363048, 1);
        viewIndexes.put(2131363232, 2);
        viewIndexes.put(2131361967, 3);
        viewIndexes.put(2131363543, 4);
        viewIndexes.put(2131363542, 5);
        viewIndexes.put(2131363544, 6);
        viewIndexes.put(2131363254, 7);
        viewIndexes.put(2131363055, 8);
        viewIndexes.put(2131363233, 9);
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
        // A nonzero dirtyFlags means invalidateAll ran after the last executeBindings.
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

    public FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 10 gives room for slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    private FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order differs from the slot order: slot 2 comes first, slot 1 is the
        // LinearLayout in sixth place, and the three TextViews come from slots 5, 4 and 6.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[2]
            , (StkRelativeLayout) bindings[9]
            , (StkLinearLayout) bindings[8]
            , (CircleBarView) bindings[3]
            , (StkRecycleView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]);
        root.setTag(null);
        // Lets the binding be found from the root view later; invalidateAll then queues the first
        // binding pass.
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

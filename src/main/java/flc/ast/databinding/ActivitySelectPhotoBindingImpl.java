/*
 * Binds six id-mapped views of one layout (an image view, a LinearLayout, two StkRecycleViews and
 * two StkTextViews) into its base binding and keeps one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;
import yzmy.sjdy.nuom.R;

public class ActivitySelectPhotoBindingImpl extends ActivitySelectPhotoBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6; slot 0 of the array is the root.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131363254, 2);
        sViewsWithIds.put(2131363511, 3);
        sViewsWithIds.put(2131363049, 4);
        sViewsWithIds.put(2131363250, 5);
        sViewsWithIds.put(R.id.printNowTv, 6);
    }

    public ActivitySelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivitySelectPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler from slot 5 is passed before the one from slot 2, and the StkTextView from
        // slot 6 before the one from slot 3. The base class's fields depend on this order, and
        // swapped indices would still cast without error.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (StkRecycleView) bindings[2]
            , (StkTextView) bindings[6]
            , (StkTextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Left for last so the rebind it schedules finds every view field already set.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // Shares the lock with invalidateAll and hasPendingBindings, so the reset and a new dirty
        // mark do not interleave mid-write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

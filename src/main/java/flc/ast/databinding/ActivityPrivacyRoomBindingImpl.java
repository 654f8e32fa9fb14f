/*
 * Binds ten id-mapped views of one layout, including two StkRecycleViews and three image views,
 * into its base binding. Construction maps the ids into an 11-slot array, passes the views on in
 * parameter order, attaches the binding to the root and marks it dirty. executeBindings later
 * resets the mark without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import yzmy.sjdy.nuom.R;

public class ActivityPrivacyRoomBindingImpl extends ActivityPrivacyRoomBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10; slot 0 is kept for the root view.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131362304, 2);
        sViewsWithIds.put(2131363257, 3);
        sViewsWithIds.put(2131363254, 4);
        sViewsWithIds.put(2131363511, 5);
        sViewsWithIds.put(2131362271, 6);
        sViewsWithIds.put(2131363049, 7);
        sViewsWithIds.put(R.id.tvSelect, 8);
        sViewsWithIds.put(2131363478, 9);
        sViewsWithIds.put(2131363533, 10);
    }

    public ActivityPrivacyRoomBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPrivacyRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two recyclers arrive from slots 4 and 3 in that order. Swapping these indices would
        // swap the base class's recycler fields without any error, since both casts succeed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (StkRecycleView) bindings[4]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1L marks the whole binding dirty; there is no finer-grained bit.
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
        // Returns false, since with no observed fields there is no change to react to.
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

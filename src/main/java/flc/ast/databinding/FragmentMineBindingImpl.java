/*
 * Binds the "mine" layout without expressions or variables: eight views are found once by id and
 * cast into the base fields. The one dirty bit is set by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    /**
     * This maps each view id to a slot from 1 to 8, and the private constructor reads those same
     * slots back.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.event5Container, 1);
        sViewsWithIds.put(R.id.ivAbout, 2);
        sViewsWithIds.put(R.id.ivFeedback, 3);
        sViewsWithIds.put(R.id.ivPolicy, 4);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.ivUserDeal, 6);
        sViewsWithIds.put(R.id.llTop, 7);
        sViewsWithIds.put(R.id.llUser, 8);
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 9-slot array, indices 0 to 8, and only slots 1 to 8 are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow field order; a slot holding a view of another type throws a
        // ClassCastException here, at construction.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]);
        // The tag is cleared, then setRootTag attaches this binding to root so it can be looked up
        // from the view.
        root.setTag(null);
        setRootTag(root);
        // The constructor ends by flagging everything dirty and requesting a rebind, which
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the sole flag bit, since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from invalidateAll until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so this pass just clears the flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * mDirtyFlags is guarded by synchronized(this) in every method that touches it.
     */
    public long mDirtyFlags;
}

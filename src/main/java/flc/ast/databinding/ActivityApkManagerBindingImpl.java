/*
 * Binds one screen's views by id so callers reach them as fields; there are no variables or
 * expressions to evaluate. The static table maps nine view ids to array slots, mapBindings fills
 * the array from the root, and the private constructor hands the slots to the base class.
 * mDirtyFlags, guarded by the object's lock, links invalidateAll to executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;
import yzmy.sjdy.nuom.R;

public class ActivityApkManagerBindingImpl extends ActivityApkManagerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices start at 1 because slot 0 of the mapped array holds the root view.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363541, 2);
        sViewsWithIds.put(R.id.ivManager, 3);
        sViewsWithIds.put(2131363232, 4);
        sViewsWithIds.put(2131363254, 5);
        sViewsWithIds.put(2131363511, 6);
        sViewsWithIds.put(2131363049, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
    }

    public ActivityApkManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 10 is the nine mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityApkManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so slot 7, the LinearLayout, is the
        // third view passed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (StkRelativeLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        synchronized(this) {
            // Only clears the flag, since no variables or observed fields leave any view value to
            // write.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * This binding has no variables. Only the dirty-flag bookkeeping below exists, and executeBindings
 * writes nothing to any view.
 */
public class ActivityApkManagerBindingImpl extends ActivityApkManagerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are view ids and values are binding indices, numbered from 1. A repeated id would
        // overwrite the earlier index.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131363541, 2);
        sViewsWithIds.put(2131362304, 3);
        sViewsWithIds.put(2131363232, 4);
        sViewsWithIds.put(2131363254, 5);
        sViewsWithIds.put(2131363511, 6);
        sViewsWithIds.put(2131363049, 7);
        sViewsWithIds.put(2131363478, 8);
        sViewsWithIds.put(2131363533, 9);
    }

    public ActivityApkManagerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImageView,
            ImageView secondImageView, LinearLayout linearLayout, StkRelativeLayout relativeLayout,
            StkRecycleView recycleView, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(bindingComponent, root, firstImageView, secondImageView, linearLayout, relativeLayout, recycleView,
                firstTextView, secondTextView, thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        // 0x1 is the only flag ever set. It is written under the lock, and requestRebind runs
        // after the lock is released.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

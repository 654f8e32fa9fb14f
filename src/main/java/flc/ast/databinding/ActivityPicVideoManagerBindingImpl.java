package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no variables. The overrides only set, test and clear the dirty flag, and
 * executeBindings never touches the views.
 */
public class ActivityPicVideoManagerBindingImpl extends ActivityPicVideoManagerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // View id to binding index, 1 through 11. Each id appears once, and put on an existing id
        // replaces its index.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131363541, 2);
        sViewsWithIds.put(2131362304, 3);
        sViewsWithIds.put(2131363472, 4);
        sViewsWithIds.put(2131363232, 5);
        sViewsWithIds.put(2131363254, 6);
        sViewsWithIds.put(2131363511, 7);
        sViewsWithIds.put(2131363049, 8);
        sViewsWithIds.put(2131363529, 9);
        sViewsWithIds.put(2131363478, 10);
        sViewsWithIds.put(2131363533, 11);
    }

    public ActivityPicVideoManagerBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView firstImageView, ImageView secondImageView, LinearLayout linearLayout,
            StkRelativeLayout relativeLayout, StkRecycleView recycleView, StkTextView stkTextView,
            TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
            TextView fifthTextView) {
        super(bindingComponent, root, firstImageView, secondImageView, linearLayout, relativeLayout, recycleView,
                stkTextView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used. It is written under the lock, and requestRebind runs after the
            // lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Uses the same lock as the writers, so a flag set or cleared on another thread is seen.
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
        // No observable fields, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Zero means no rebind is pending. invalidateAll only ever stores 0x1 here.
     */
    public long mDirtyFlags;
}

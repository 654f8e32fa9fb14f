/*
 * Binds one layout's eleven id-mapped views, from image views and a recycler to several text
 * views, into the fields of its base binding. Construction maps the ids, passes the views on, tags
 * the root and schedules a first rebind. After that the dirty flag only records whether that
 * rebind is still pending.
 */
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

public class ActivityDocManagerBindingImpl extends ActivityDocManagerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a distinct slot from 1 to 11. An id absent from the inflated layout leaves
        // its slot null, and the cast below passes that null on.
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

    public ActivityDocManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at index 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityDocManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[8]
            , (StkRelativeLayout) bindings[5]
            , (StkRecycleView) bindings[6]
            , (StkTextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[2]);
        // Clears the root's ordinary tag before setRootTag stores this binding on the root, so the
        // binding can later be looked up from the view.
        root.setTag(null);
        setRootTag(root);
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
        // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings use, so the
        // 64-bit read cannot be torn by a concurrent write.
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

/*
 * Binds eleven id-mapped views of one layout into its base binding: two image views, a
 * LinearLayout, a StkRelativeLayout, a recycler, a StkTextView and five text views. After
 * construction it only exposes those views; the dirty flag marks a rebind that writes nothing.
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

public class ActivityPicVideoManagerBindingImpl extends ActivityPicVideoManagerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 11 in table order; a view missing from the layout leaves its slot
        // null rather than failing.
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

    public ActivityPicVideoManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: eleven ids and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ActivityPicVideoManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast checks the found view's type. If the view under one of these ids has another
        // class, construction fails here with ClassCastException.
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
        root.setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the first rebind is scheduled only for a fully built binding.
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
        // No observed fields exist, so a field change never marks anything dirty.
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

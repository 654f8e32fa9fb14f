/*
 * Binds six id-mapped views of one layout, among them a CorpToView from the flc.ast.view package,
 * into its base binding, and keeps one dirty flag for the pending rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.CorpToView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers 1 to 6 are the indices the private constructor reads.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131363472, 2);
        sViewsWithIds.put(2131363232, 3);
        sViewsWithIds.put(2131362003, 4);
        sViewsWithIds.put(2131362302, 5);
        sViewsWithIds.put(2131362321, 6);
    }

    public ActivityPicEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityPicEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CorpToView from slot 4 comes first and the StkTextView from slot 2 comes last,
        // matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (CorpToView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (StkRelativeLayout) bindings[3]
            , (StkTextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        // Calling invalidateAll at the end of construction marks the binding dirty, so
        // hasPendingBindings returns true until the scheduled executeBindings runs.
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
        // Resetting to 0 is the whole rebind; there are no bound expressions whose results would
        // need writing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

/*
 * Binds the home layout without expressions or variables: nine views are found once by id and cast
 * into the base fields, and the dirty-flag cycle has a single bit that is set on invalidation and
 * cleared by a binding pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * This maps each view id to a slot number from 1 to 9, and the constructor reads the views
     * back from those same slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.event5Container, 1);
        sViewsWithIds.put(R.id.ivBusiness, 2);
        sViewsWithIds.put(R.id.ivDocPrint, 3);
        sViewsWithIds.put(R.id.ivDrive, 4);
        sViewsWithIds.put(R.id.ivIdPrint, 5);
        sViewsWithIds.put(R.id.ivNetworkPrint, 6);
        sViewsWithIds.put(R.id.ivPhotoPrint, 7);
        sViewsWithIds.put(R.id.ivRecord, 8);
        sViewsWithIds.put(R.id.llTop, 9);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 10-slot array covers indices 0 to 9, and only slots 1 to 9 are filled from
        // sViewsWithIds and used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects, so changing a view's type in the layout
        // without updating the cast here fails at runtime with a ClassCastException.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]);
        // The root tag is cleared before setRootTag attaches this binding to root.
        root.setTag(null);
        setRootTag(root);
        // Marking everything dirty at the end of construction schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists only while the flag is set, that is, from invalidateAll until
            // the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns true, but nothing is kept, since the layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A binding pass only resets the flag, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

    /**
     * mDirtyFlags is accessed only under the instance lock.
     */
    public long mDirtyFlags;
}

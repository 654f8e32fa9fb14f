/*
 * Binds the settings layout without expressions or variables: the views are found once by id, and
 * the dirty-flag cycle only marks the binding and then clears it again.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * This maps each view id to its slot in the array that mapBindings returns; the slot numbers
     * here must match the indices read in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSwitch, 2);
        sViewsWithIds.put(R.id.llUserCenter, 3);
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 4-slot array, putting each view whose id appears in
        // sViewsWithIds at its mapped index, so slots 1 to 3 hold the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]);
        // The root tag is cleared first, and setRootTag then tags root with this binding so the
        // binding can be found from the view later.
        root.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty and asking for a rebind, so a first
        // binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag bit used, since the layout has no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags, which makes
        // hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads and writes of mDirtyFlags happen inside synchronized(this) blocks.
     */
    public long mDirtyFlags;
}

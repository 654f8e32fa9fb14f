/*
 * Gives one screen's ten id-mapped views to its base binding and keeps a single dirty flag, set by
 * invalidateAll and cleared by executeBindings. No variables or observed fields are bound, so a
 * rebind changes no view.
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
import yzmy.sjdy.nuom.R;

public class ActivityAudioManagerBindingImpl extends ActivityAudioManagerBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 are filled from these ids; slot 0 is left for the root view.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(2131363541, 2);
        sViewsWithIds.put(R.id.ivManager, 3);
        sViewsWithIds.put(R.id.tvAdd, 4);
        sViewsWithIds.put(2131363254, 5);
        sViewsWithIds.put(2131363511, 6);
        sViewsWithIds.put(2131363049, 7);
        sViewsWithIds.put(R.id.tvSelAll, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
        sViewsWithIds.put(R.id.tvShare, 10);
    }

    public ActivityAudioManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is ten mapped ids plus the root slot; the private constructor reads index 10, so a
        // smaller length would throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityAudioManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The StkTextView from slot 4 is cast here; if the view with that id has another type, the
        // cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (StkRecycleView) bindings[5]
            , (StkTextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once the views and root tag are in place, so the first
        // scheduled executeBindings sees a complete binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than calling it, so repeated
        // invalidations before the next frame lead to a single run.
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

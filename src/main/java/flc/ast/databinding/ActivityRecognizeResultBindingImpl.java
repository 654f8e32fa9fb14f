/*
 * Binds five id-mapped views of one layout (four image views and a text view) into its base
 * binding, and keeps one flag for whether a rebind is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ActivityRecognizeResultBindingImpl extends ActivityRecognizeResultBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5, read back by the private constructor.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131362282, 2);
        sViewsWithIds.put(2131363525, 3);
        sViewsWithIds.put(2131362317, 4);
        sViewsWithIds.put(2131362329, 5);
    }

    public ActivityRecognizeResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 6 covers slots 0 to 5, with the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRecognizeResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view from slot 3 is passed last, after the image views from slots 1, 2, 4 and
        // 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Written under the object's lock so hasPendingBindings on another thread never reads
            // the 64-bit value half-updated.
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
            // Only clears the flag; there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

/*
 * Finds the three id-mapped views of one layout and passes them to its base class, which holds
 * them as final fields. Binding state is reduced to one dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.hjq.bar.TitleBar;

public class ActivityPrintWebBindingImpl extends ActivityPrintWebBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three ids in slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(2131363405, 1);
        sViewsWithIds.put(2131364370, 2);
        sViewsWithIds.put(2131361930, 3);
    }

    public ActivityPrintWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityPrintWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No field count is passed here because the base constructor supplies 0 itself; the button
        // from slot 3 goes first.
        super(bindingComponent, root
            , (Button) bindings[3]
            , (TitleBar) bindings[1]
            , (WebView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which only clears that
        // mark.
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
            // Nonzero means invalidateAll has run since the last executeBindings.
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

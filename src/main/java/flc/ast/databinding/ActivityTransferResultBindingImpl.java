/*
 * Holds five views of one layout in typed fields without evaluating any binding expressions. The
 * public constructor looks the views up through viewIndexes, the private one casts them and passes
 * them to the base class, and dirtyFlags records whether a queued binding pass is still
 * outstanding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTransferResultBindingImpl extends ActivityTransferResultBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Sends each key to a slot from 1 to 5 of the array that mapBindings returns; no key maps
        // to slot 0.
        viewIndexes.put(2131362274, 1);
        viewIndexes.put(2131362282, 2);
        viewIndexes.put(2131363232, 3);
        viewIndexes.put(2131363526, 4);
        viewIndexes.put(2131363525, 5);
    }
    public long dirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActivityTransferResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one more than the largest index, 5, so every mapped slot fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private ActivityTransferResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (StkRelativeLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]);
        // This runs after mapBindings has read the view tags, so clearing the tag here cannot
        // break the lookup.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

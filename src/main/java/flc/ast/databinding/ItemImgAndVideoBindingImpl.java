/*
 * Supplies the base binding with an ImageView, a StkRecycleView and a TextView found in one
 * layout, with no data expressions to run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ItemImgAndVideoBindingImpl extends ItemImgAndVideoBinding {
    // Maps layout view ids to their binding indexes
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Keys go to slots 1, 2 and 3 of a four-element array.
        viewIndexes.put(2131363493, 1);
        viewIndexes.put(2131362301, 2);
        viewIndexes.put(2131363253, 3);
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

    public ItemImgAndVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 plus the three mapped indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private ItemImgAndVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the ImageView, slot 3 the StkRecycleView and slot 1 the TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[1]);
        // The root's tag is reset after mapBindings has consumed it, and setRootTag records this
        // binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag; no view property is written.
            dirtyFlags = 0L;
        }
    }
}

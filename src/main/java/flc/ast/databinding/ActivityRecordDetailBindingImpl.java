/*
 * Binds five id-mapped views of one layout (four image views and a PDFViewPager) into its base
 * binding, and keeps a single dirty flag for the pending rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import es.voghdev.pdfviewpager.library.PDFViewPager;

public class ActivityRecordDetailBindingImpl extends ActivityRecordDetailBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 5; slot 0 is the root.
        sViewsWithIds.put(2131362274, 1);
        sViewsWithIds.put(2131362300, 2);
        sViewsWithIds.put(2131363179, 3);
        sViewsWithIds.put(2131362316, 4);
        sViewsWithIds.put(2131362284, 5);
    }

    public ActivityRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The PDFViewPager sits in slot 3 but is the last view passed, because the order is the
        // base constructor's.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (PDFViewPager) bindings[3]);
        root.setTag(null);
        // Attaches this binding to the root view after its plain tag is cleared, so the binding
        // can be recovered from that view.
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
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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

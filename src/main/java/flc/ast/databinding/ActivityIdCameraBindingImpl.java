package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding with no variables for a layout holding a CameraView plus image views, layouts and text
 * views. Only the dirty flag is managed.
 */
public class ActivityIdCameraBindingImpl extends ActivityIdCameraBinding  {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sixteen view ids, each mapped to its own binding index from 1 to 16. A duplicate id
        // would replace the earlier index and leave one index unmapped.
        sViewsWithIds.put(2131362277, 1);
        sViewsWithIds.put(2131363541, 2);
        sViewsWithIds.put(2131363232, 3);
        sViewsWithIds.put(2131361944, 4);
        sViewsWithIds.put(2131362311, 5);
        sViewsWithIds.put(2131363056, 6);
        sViewsWithIds.put(2131363524, 7);
        sViewsWithIds.put(2131362320, 8);
        sViewsWithIds.put(2131363235, 9);
        sViewsWithIds.put(2131362272, 10);
        sViewsWithIds.put(2131362290, 11);
        sViewsWithIds.put(2131362326, 12);
        sViewsWithIds.put(2131363231, 13);
        sViewsWithIds.put(2131362288, 14);
        sViewsWithIds.put(2131362321, 15);
        sViewsWithIds.put(yzmy.sjdy.nuom.R.id.rlShot, 16);
    }

    public ActivityIdCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityIdCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CameraView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (StkLinearLayout) bindings[6]
            , (StkRelativeLayout) bindings[9]
            , (StkRelativeLayout) bindings[3]
            , (StkRelativeLayout) bindings[16]
            , (StkRelativeLayout) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The flag is set inside the lock, but requestRebind is called outside it, so the
            // rebind request does not hold this object's monitor.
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
        // No fields are observed, so changes reported here never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // After this hasPendingBindings returns false until invalidateAll or a direct write sets
        // mDirtyFlags again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}

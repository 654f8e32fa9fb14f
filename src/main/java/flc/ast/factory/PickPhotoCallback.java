package flc.ast.factory;

import android.content.Intent;

import com.valtaza.picselect.activity.PictureSelectActivity;

import java.lang.ref.WeakReference;

import picker.PickerLauncher;
import pickeroptions.PickerOptions;
import pickerrequest.PickerRequest;
import stark.common.basic.utils.StkPermissionHelper;

public final class PickPhotoCallback extends StkPermissionHelper.ACallback {
    public final IdCameraActivity activity;

    public PickPhotoCallback(IdCameraActivity idCameraActivity) {
        this.activity = idCameraActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        IdCameraActivity idCameraActivity = this.activity;
        PickerLauncher launcher = new PickerLauncher();
        // The launcher holds the activity only weakly.
        launcher.activityRef = new WeakReference<>(idCameraActivity);
        new WeakReference<>(null);
        PickerRequest request = launcher.build();
        PickerOptions options = (PickerOptions) request.options;
        options.selectCount = 1;
        // Kind 0 routes the selection to DelegateCallback.onResult, which reaches the activity
        // back through this object.
        DelegateCallback delegateCallback = new DelegateCallback(this, 0);
        ((PickerOptions) request.options).resultCallback = delegateCallback;
        PickerLauncher host = (PickerLauncher) request.launcher;
        host.getActivity().startActivity(new Intent(host.getActivity(), PictureSelectActivity.class));
    }
}

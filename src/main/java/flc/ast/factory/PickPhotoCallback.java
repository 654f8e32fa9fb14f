/*
 * Permission callback for the album button on the recognition screen. Once access is granted it
 * opens the picture selector for a single image, then decodes the first picked file and sends it
 * to the recognition result screen. The launcher holds the activity only through a weak reference,
 * and the result callback is stored in the request options before the selector starts.
 */
package flc.ast.factory;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.RecognizeResultActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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
        // With a weak reference the launcher does not by itself keep the activity alive.
        launcher.activityRef = new WeakReference<>(idCameraActivity);
        new WeakReference<>(null);
        PickerRequest request = launcher.build();
        PickerOptions options = (PickerOptions) request.options;
        // Only one image can be selected, so only the first path is used below.
        options.selectCount = 1;
        ((PickerOptions) request.options).resultCallback = result -> {
            List<String> paths = new ArrayList<>();
            for (SelectMediaEntity entity : (List<SelectMediaEntity>) result) {
                paths.add(entity.getTargetPath());
            }
            String path = paths.get(0);
            // An empty path gives the result screen null instead of a decoded bitmap.
            RecognizeResultActivity.start(idCameraActivity.mContext, StringUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path));
        };
        PickerLauncher host = (PickerLauncher) request.launcher;
        host.getActivity().startActivity(new Intent(host.getActivity(), PictureSelectActivity.class));
    }
}

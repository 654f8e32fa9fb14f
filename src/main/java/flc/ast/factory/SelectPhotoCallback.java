/*
 * Permission callback for IdCameraActivity's album button when the title differs from
 * text_rec_title; once permission is granted it opens SelectPhotoActivity from that activity.
 */
package flc.ast.factory;

import flc.ast.activity.SelectPhotoActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelectPhotoCallback extends StkPermissionHelper.ACallback {
    public final IdCameraActivity activity;

    public SelectPhotoCallback(IdCameraActivity idCameraActivity) {
        this.activity = idCameraActivity;
    }

    @Override // stark.common.basic.utils.StkPermissionHelper.ACallback
    public final void onGranted() {
        this.activity.startActivity(SelectPhotoActivity.class);
    }
}

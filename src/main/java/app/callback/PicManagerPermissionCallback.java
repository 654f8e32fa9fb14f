/*
 * When permission is granted, opens PicVideoManagerActivity from the privacy room's context with
 * false and true; this class handles only the granted case.
 */
package app.callback;

import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PicManagerPermissionCallback extends StkPermissionHelper.ACallback {
    public final PrivacyRoomActivity activity;

    public PicManagerPermissionCallback(PrivacyRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PicVideoManagerActivity.start(this.activity.mContext, false, true);
    }
}

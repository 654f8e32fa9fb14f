/*
 * When the permission request succeeds, starts DocManagerActivity from the privacy room's context
 * with true; this class handles only the granted case.
 */
package app.callback;

import flc.ast.activity.DocManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class DocManagerPermissionCallback extends StkPermissionHelper.ACallback {
    public final PrivacyRoomActivity activity;

    public DocManagerPermissionCallback(PrivacyRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        DocManagerActivity.start(this.activity.mContext, true);
    }
}

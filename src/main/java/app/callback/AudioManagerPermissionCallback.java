/*
 * Once StkPermissionHelper reports the requested permission granted, opens AudioManagerActivity
 * from the privacy room's context, passing true; this class handles only the granted case.
 */
package app.callback;

import flc.ast.activity.AudioManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class AudioManagerPermissionCallback extends StkPermissionHelper.ACallback {
    public final PrivacyRoomActivity activity;

    public AudioManagerPermissionCallback(PrivacyRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        AudioManagerActivity.start(this.activity.mContext, true);
    }
}

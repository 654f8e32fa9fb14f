/*
 * Permission callback for the folder screen: once the permission helper reports the request
 * granted, it opens the audio manager screen from the stored fragment's context, passing false.
 */
package app.callback;

import flc.ast.activity.AudioManagerActivity;
import flc.ast.fragment.FolderFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FolderAudioCallback extends StkPermissionHelper.ACallback {
  public final FolderFragment fragment;

  public FolderAudioCallback(FolderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    AudioManagerActivity.start(fragment.mContext, false);
  }
}

/*
 * Waits for StkPermissionHelper to report the permission granted, then opens the picture and video
 * manager using the stored fragment's context.
 */
package app.callback;

import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.fragment.FolderFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FolderVideoManagerCallback extends StkPermissionHelper.ACallback {
  /**
   * Read only in onGranted, to get the launch context.
   */
  public final FolderFragment fragment;

  public FolderVideoManagerCallback(FolderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    // Same launch as FolderPicVideoCallback except the first flag is true.
    PicVideoManagerActivity.start(fragment.getContext(), true, false);
  }
}

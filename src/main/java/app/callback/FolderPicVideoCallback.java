/*
 * Permission callback for the folder screen: on a grant it opens the picture and video manager,
 * taking the context from the fragment's getContext() and passing false for both flags.
 */
package app.callback;

import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.fragment.FolderFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FolderPicVideoCallback extends StkPermissionHelper.ACallback {
  public final FolderFragment fragment;

  public FolderPicVideoCallback(FolderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    PicVideoManagerActivity.start(fragment.getContext(), false, false);
  }
}

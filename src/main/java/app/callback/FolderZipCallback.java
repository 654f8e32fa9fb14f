/*
 * Permission callback for the folder screen: when the permission helper reports a grant, it asks
 * the stored fragment to start the zip package manager activity.
 */
package app.callback;

import flc.ast.activity.ZipPackageManagerActivity;
import flc.ast.fragment.FolderFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FolderZipCallback extends StkPermissionHelper.ACallback {
  public final FolderFragment fragment;

  public FolderZipCallback(FolderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    fragment.startActivity(ZipPackageManagerActivity.class);
  }
}

/*
 * Permission callback for the folder screen: when the permission helper reports a grant, it opens
 * the document manager screen from the stored fragment's context, passing false.
 */
package app.callback;

import flc.ast.activity.DocManagerActivity;
import flc.ast.fragment.FolderFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FolderDocCallback extends StkPermissionHelper.ACallback {
  public final FolderFragment fragment;

  public FolderDocCallback(FolderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    DocManagerActivity.start(fragment.mContext, false);
  }
}

/*
 * Permission callback for the home screen: when the permission helper reports a grant, it asks the
 * stored fragment to start the photo selection activity.
 */
package app.callback;

import flc.ast.activity.SelectPhotoActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeSelectPhotoCallback extends StkPermissionHelper.ACallback {
  public final HomeFragment fragment;

  public HomeSelectPhotoCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    fragment.startActivity(SelectPhotoActivity.class);
  }
}

/*
 * Permission callback for the home screen: once permission is granted it starts the capture
 * through IdCameraFactory.takeIdDrive, passing a result listener that holds this callback so the
 * later pay step can reach the fragment.
 */
package app.callback;

import flc.ast.factory.IdCameraFactory;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class IdDrivePermissionCallback extends StkPermissionHelper.ACallback {
  public final HomeFragment fragment;

  public IdDrivePermissionCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    IdCameraFactory.takeIdDrive(
        fragment.mContext,
        new IdDriveResultListener(this));
  }
}

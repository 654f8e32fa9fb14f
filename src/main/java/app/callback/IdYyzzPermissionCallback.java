/*
 * Permission callback for the home screen: once permission is granted it starts the
 * IdCameraFactory.takeIdYyzz capture, passing a result listener that holds this callback so later
 * steps can reach the fragment.
 */
package app.callback;

import flc.ast.factory.IdCameraFactory;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class IdYyzzPermissionCallback extends StkPermissionHelper.ACallback {
  public final HomeFragment fragment;

  public IdYyzzPermissionCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    IdCameraFactory.takeIdYyzz(
        fragment.mContext,
        new IdYyzzResultListener(this));
  }
}

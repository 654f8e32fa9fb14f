/*
 * Permission callback for the home screen: once permission is granted it starts the ID-card
 * capture through IdCameraFactory, passing a result listener that holds this callback so later
 * steps can reach the fragment.
 */
package app.callback;

import flc.ast.factory.IdCameraFactory;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class IdCardPermissionCallback extends StkPermissionHelper.ACallback {
  public final HomeFragment fragment;

  public IdCardPermissionCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    IdCameraFactory.takeIdCard(
        fragment.mContext,
        new IdCardResultListener(this));
  }
}

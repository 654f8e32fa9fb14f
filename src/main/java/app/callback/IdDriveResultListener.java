/*
 * Takes the photos from the takeIdDrive capture and does not save them here; it starts a pay event
 * on the fragment's activity, and the pay callback keeps the photo list until payment succeeds.
 */
package app.callback;

import flc.ast.factory.PhotoResultListener;

import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class IdDriveResultListener implements PhotoResultListener {
  public final IdDrivePermissionCallback permissionCallback;

  public IdDriveResultListener(IdDrivePermissionCallback permissionCallback) {
    this.permissionCallback = permissionCallback;
  }

  @Override
  public void onResult(List results) {
    UserSysEventProxy.getInstance().payEvent(
        permissionCallback.fragment.getActivity(),
        new IdDrivePayCallback(this, results));
  }
}

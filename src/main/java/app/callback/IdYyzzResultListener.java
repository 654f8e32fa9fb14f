/*
 * Takes the photos from the takeIdYyzz capture and does not save them here; it starts a pay event
 * on the fragment's activity, and the pay callback keeps the list until payment succeeds.
 */
package app.callback;

import flc.ast.factory.PhotoResultListener;

import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class IdYyzzResultListener implements PhotoResultListener {
  public final IdYyzzPermissionCallback permissionCallback;

  public IdYyzzResultListener(IdYyzzPermissionCallback permissionCallback) {
    this.permissionCallback = permissionCallback;
  }

  @Override
  public void onResult(List results) {
    UserSysEventProxy.getInstance().payEvent(
        permissionCallback.fragment.getActivity(),
        new IdYyzzPayCallback(this, results));
  }
}

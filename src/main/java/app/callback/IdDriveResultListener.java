package app.callback;

import flc.ast.factory.PhotoResultListener;

import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class IdDriveResultListener implements PhotoResultListener {
  public final IdDrivePermissionCallback outer;

  public IdDriveResultListener(IdDrivePermissionCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onResult(List results) {
    // Each camera result raises a pay event; the photos are saved only in
    // IdDrivePayCallback.onPayOk.
    UserSysEventProxy.getInstance().payEvent(
        outer.fragment.getActivity(),
        new IdDrivePayCallback(this, results));
  }
}

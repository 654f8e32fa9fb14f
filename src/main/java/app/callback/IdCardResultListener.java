package app.callback;

import flc.ast.factory.PhotoResultListener;

import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class IdCardResultListener implements PhotoResultListener {
  public final IdCardPermissionCallback outer;

  public IdCardResultListener(IdCardPermissionCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onResult(List results) {
    // Each camera result raises a pay event; the photos are saved only in
    // IdCardPayCallback.onPayOk.
    UserSysEventProxy.getInstance().payEvent(
        outer.fragment.getActivity(),
        new IdCardPayCallback(this, results));
  }
}

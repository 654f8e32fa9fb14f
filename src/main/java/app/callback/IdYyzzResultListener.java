package app.callback;

import flc.ast.factory.PhotoResultListener;

import java.util.List;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class IdYyzzResultListener implements PhotoResultListener {
  public final IdYyzzPermissionCallback outer;

  public IdYyzzResultListener(IdYyzzPermissionCallback outer) {
    this.outer = outer;
  }

  @Override
  public void onResult(List results) {
    // Each camera result raises a pay event; the photos are saved only in
    // IdYyzzPayCallback.onPayOk.
    UserSysEventProxy.getInstance().payEvent(
        outer.fragment.getActivity(),
        new IdYyzzPayCallback(this, results));
  }
}

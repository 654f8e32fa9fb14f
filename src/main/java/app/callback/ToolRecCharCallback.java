/*
 * Permission callback for the tool screen: once permission is granted it starts the
 * IdCameraFactory.takeRecChar capture, handing it an AdCallbackAdapter built from this callback
 * and the value 29.
 */
package app.callback;

import app.ads.AdCallbackAdapter;
import flc.ast.factory.IdCameraFactory;
import flc.ast.fragment.ToolFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class ToolRecCharCallback extends StkPermissionHelper.ACallback {
  public final ToolFragment fragment;

  public ToolRecCharCallback(ToolFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    IdCameraFactory.takeRecChar(
        fragment.mContext,
        new AdCallbackAdapter(this, 29));
  }
}

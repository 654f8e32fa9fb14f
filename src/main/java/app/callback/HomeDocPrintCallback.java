/*
 * Permission callback for the home screen: when the permission helper reports a grant, it asks the
 * stored fragment to start the document print activity.
 */
package app.callback;

import flc.ast.activity.DocPrintActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeDocPrintCallback extends StkPermissionHelper.ACallback {
  public final HomeFragment fragment;

  public HomeDocPrintCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    fragment.startActivity(DocPrintActivity.class);
  }
}

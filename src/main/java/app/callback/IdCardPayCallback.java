/*
 * Last step of the ID-card capture chain: once the pay event reports success, it saves the two
 * captured bitmaps to the photo album as PNG and passes their file paths to the home fragment. It
 * reaches that fragment through the result listener's permission callback, the same objects that
 * created it, so the chain runs permission, then capture, then payment, then saving.
 */
package app.callback;

import android.graphics.Bitmap;

import flc.ast.fragment.HomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class IdCardPayCallback implements IUserSysEvent.IPayEventCallback {
  public final IdCardResultListener resultListener;
  public final List results;

  public IdCardPayCallback(IdCardResultListener resultListener, List results) {
    this.resultListener = resultListener;
    this.results = results;
  }

  @Override
  public void onPayOk(boolean vip) {
    // Photos are saved only when the list is not empty. The vip flag is not read.
    if (!com.blankj.utilcode.util.CollectionUtils.isEmpty(results)) {
      Bitmap bitmap = (Bitmap) results.get(0);
      File frontFile = com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
      File backFile = com.blankj.utilcode.util.ImageUtils.save2Album((Bitmap) results.get(1), Bitmap.CompressFormat.PNG);
      // The path list keeps capture order: index 0 holds the path saved from results.get(0) and
      // index 1 the path from results.get(1).
      ArrayList<String> paths = new ArrayList<>();
      paths.add(frontFile.getPath());
      paths.add(backFile.getPath());
      HomeFragment.handleIdPhotos(resultListener.permissionCallback.fragment, paths);
    }
  }
}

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
    List results = this.results;
    // Photos are saved only when j_2.P returns false for the list. The vip flag is not read.
    if (!com.blankj.utilcode.util.j_2.P(results)) {
      // The list needs at least two Bitmaps; item 0 becomes the first path and item 1 the second.
      Bitmap bitmap = (Bitmap) results.get(0);
      Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
      File backFile = com.blankj.utilcode.util.j_2.X(bitmap);
      File frontFile = com.blankj.utilcode.util.j_2.X((Bitmap) results.get(1));
      ArrayList<String> paths = new ArrayList<>();
      paths.add(backFile.getPath());
      paths.add(frontFile.getPath());
      HomeFragment.handleIdPhotos(resultListener.outer.fragment, paths);
    }
  }
}

package app.callback;

import android.graphics.Bitmap;

import flc.ast.fragment.HomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class IdYyzzPayCallback implements IUserSysEvent.IPayEventCallback {
  public final IdYyzzResultListener resultListener;
  public final List results;

  public IdYyzzPayCallback(IdYyzzResultListener resultListener, List results) {
    this.resultListener = resultListener;
    this.results = results;
  }

  @Override
  public void onPayOk(boolean vip) {
    // An empty list saves nothing. The licence has one side, so item 0 is the first path and an
    // item 1, where the camera gives one, the second.
    if (com.blankj.utilcode.util.CollectionUtils.isEmpty(results)) {
      return;
    }
    Bitmap bitmap = (Bitmap) results.get(0);
    File frontFile = com.blankj.utilcode.util.ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
    File backFile = results.size() > 1 ? com.blankj.utilcode.util.ImageUtils.save2Album((Bitmap) results.get(1), Bitmap.CompressFormat.PNG) : null;
    ArrayList<String> paths = new ArrayList<>();
    paths.add(frontFile.getPath());
    if (backFile != null) {
      paths.add(backFile.getPath());
    }
    HomeFragment.handleIdPhotos(resultListener.permissionCallback.fragment, paths);
  }
}

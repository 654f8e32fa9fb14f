package flc.ast.factory;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Receives the captured bitmaps in the same order as the reference drawables.
 */
public interface BitmapListCallback {
    void onResult(List<Bitmap> bmpList);
}

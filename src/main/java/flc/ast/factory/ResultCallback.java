/*
 * Receives IdCameraActivity's cropped bitmaps, one per reference frame, in shooting order.
 */
package flc.ast.factory;

import android.graphics.Bitmap;

import java.util.List;

public interface ResultCallback {
    void onResult(List<Bitmap> bitmapList);
}

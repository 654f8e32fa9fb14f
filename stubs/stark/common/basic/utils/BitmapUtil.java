/*
 * Stand-in for the stark framework's BitmapUtil: frees a bitmap that may be null or freed already.
 */
package stark.common.basic.utils;

import android.graphics.Bitmap;

/**
 * Calling recycle twice on one bitmap is harmless.
 */
public class BitmapUtil {

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }
}

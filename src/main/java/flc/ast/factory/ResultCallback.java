package flc.ast.factory;

import java.util.List;

/**
 * Receives one cropped bitmap per reference frame, in shooting order, once all shots are
 * confirmed.
 */
public interface ResultCallback {
    void onResult(List bitmapList);
}

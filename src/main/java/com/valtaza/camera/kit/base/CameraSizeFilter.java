/*
 * Camera size filter that decides whether to accept a candidate size by passing value and the size
 * to a static check chosen by kind. Kinds 0 and 2 call the acceptsSize methods of two activity
 * classes, kind 1 calls isWidthMatch, and any other kind uses ImgOcrTakePicActivity.
 */
package com.valtaza.camera.kit.base;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

/**
 * Size filter that delegates to the camera activity selected by {@code kind}.
 */
public final class CameraSizeFilter implements SizeSelectors.Filter {
    public final int kind;
    /**
     * Passed unchanged to the selected check with each candidate size.
     */
    public final int value;

    /**
     * Arguments are (value, kind), with kind second as in CameraEventRouter.
     */
    public CameraSizeFilter(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean accepts(Size size) {
        switch (this.kind) {
            case 0:
                return BaseCameraViewActivity.acceptsSize(this.value, size);
            case 1:
                return flc.ast.factory.BaseCameraViewActivity.isWidthMatch(this.value, size);
            case 2:
                return CameraActivity.acceptsSize(this.value, size);
            default:
                return ImgOcrTakePicActivity.acceptsSize(this.value, size);
        }
    }
}

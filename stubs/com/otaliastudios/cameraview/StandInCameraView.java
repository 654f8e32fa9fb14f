/*
 * Stand-in for the camera device: a cameraview CameraView that, where no camera opens (as under Robolectric),
 * takes a snapshot by reading the image file that the system property "camera.picture" names, and hands it
 * to the listeners as the device's picture.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.nio.file.Files;

public class StandInCameraView extends CameraView {

    public StandInCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void takePictureSnapshot() {
        String path = System.getProperty("camera.picture");
        // An opened camera, or no file named by the property, goes through the library's own
        // snapshot path.
        if (isOpened() || path == null) {
            super.takePictureSnapshot();
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        PictureResult.Stub stub = new PictureResult.Stub();
        try {
            stub.data = Files.readAllBytes(new File(path).toPath());
        } catch (Exception e) {
            return;
        }
        stub.isSnapshot = true;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.facing = getFacing();
        // The picture is always reported as JPEG, whatever the named file holds.
        stub.format = PictureFormat.JPEG;
        mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}

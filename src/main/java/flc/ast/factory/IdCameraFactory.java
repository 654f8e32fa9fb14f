/*
 * Entry points that each build a list of reference-frame drawables and a title, then open
 * IdCameraActivity through takePic. The list size sets how many photos are taken, and the list
 * order sets the order of the frames. Each call builds a fresh list because IdCameraActivity
 * clears the list it receives when it is destroyed. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package flc.ast.factory;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import flc.ast.R;

import java.util.ArrayList;

@Keep
public class IdCameraFactory {
    /**
     * Same frames and title as takeIdDrive.
     */
    public static void takeIdBank(Context context, ResultCallback callback) {
        takeIdDrive(context, callback);
    }

    /**
     * Same frame and title as takeIdDriveOne.
     */
    public static void takeIdBankOne(Context context, ResultCallback callback) {
        takeIdDriveOne(context, callback);
    }

    /**
     * Two shots, front frame first and back second; the callback gets the crops in that order.
     */
    public static void takeIdCard(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_id_front));
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_id_back));
        takePic(context, "身份证打印", drawableList, callback);
    }

    public static void takeIdCardN(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_id_back));
        takePic(context, "身份证反面打印", drawableList, callback);
    }

    public static void takeIdCardP(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_id_front));
        takePic(context, "身份证正面打印", drawableList, callback);
    }

    public static void takeIdDrive(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_frame_drive);
        drawableList.add(drawable);
        // The same drawable is added twice, so two shots use one frame shape.
        drawableList.add(drawable);
        takePic(context, "驾驶证打印", drawableList, callback);
    }

    public static void takeIdDriveOne(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_drive));
        // One drive frame with an empty title.
        takePic(context, "", drawableList, callback);
    }

    public static void takeIdYyzz(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_business));
        takePic(context, "营业执照打印", drawableList, callback);
    }

    /**
     * Shared launcher for every method above; callback gets one cropped bitmap per drawable.
     */
    public static void takePic(Context context, String title, ArrayList<Drawable> drawableDatas, ResultCallback callback) {
        IdCameraActivity.start(context, title, drawableDatas, callback);
    }

    public static void takeRecChar(Context context, ResultCallback callback) {
        ArrayList<Drawable> drawableList = new ArrayList<>();
        drawableList.add(context.getResources().getDrawable(R.drawable.ic_frame_text));
        takePic(context, "文字识别", drawableList, callback);
    }
}

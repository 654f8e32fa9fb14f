/*
 * Stand-in for the stark framework's IntentUtil: intents to start a screen, pick a file, open a
 * file and share files (through the app's file provider).
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class IntentUtil {

    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Opens the system file picker; the chosen file comes back to onActivityResult(reqCode). */
    public static void getFile(Activity activity, int reqCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), reqCode);
    }

    public static void openDoc(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri(path), mime(path, "*/*"));
        start(context, intent);
    }

    public static void shareAudio(Context context, String path) {
        share(context, path, "audio/*");
    }

    public static void shareFile(Context context, String path) {
        share(context, path, mime(path, "*/*"));
    }

    public static void shareImagesPath(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String p : paths) uris.add(uri(p));
        start(context, new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
    }

    private static void share(Context context, String path, String type) {
        start(context, new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri(path)));
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static Uri uri(String path) {
        return path.startsWith("content:") ? Uri.parse(path) : UriUtils.file2Uri(new File(path));
    }

    private static String mime(String path, String def) {
        String m = URLConnection.guessContentTypeFromName(path);
        return m == null ? def : m;
    }
}

/*
 * Stand-in for the stark framework's FileUtil: a new, unused file path in a folder of the app's
 * files directory.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Counts the millisecond timestamp up until a name is free, creating the folder first.
 */
public class FileUtil {

    /** dir: folder under the app's (external, else internal) files dir; ext: e.g. ".jpg". */
    public static String generateFilePath(String dir, String ext) {
        File base = Utils.getApp().getExternalFilesDir(null);
        if (base == null) base = Utils.getApp().getFilesDir();
        File folder = new File(base, dir);
        folder.mkdirs();
        File f;
        long t = System.currentTimeMillis();
        do {
            f = new File(folder, (t++) + ext);
        } while (f.exists());
        return f.getAbsolutePath();
    }
}

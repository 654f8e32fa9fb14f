/*
 * Stand-in for the stark framework's MediaLoader: the files that the device's shared storage holds
 * (hidden ones left out), known by the MIME type of their extension, newest files first.
 */
package stark.common.basic.media;

import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /**
     * The files whose MIME type is in the list. An entry "application/EXT" also matches the files
     * with the extension EXT (so "application/doc" finds Word files).
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        for (File f : files(f -> mimeTypes.contains(mime(f))
                || mimeTypes.contains("application/" + FileUtils.getFileExtension(f).toLowerCase()))) {
            list.add(new MediaInfo(f.getName(), f.getPath(), Uri.fromFile(f).toString()));
        }
        return list;
    }

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (File f : files(f -> mime(f).startsWith("audio/"))) list.add(new AudioBean(f.getName(), f.getPath()));
        return list;
    }

    /** The storage's files that pass the filter, newest first. */
    public static List<File> files(FileFilter filter) {
        return FileUtils.listFilesInDirWithFilter(Environment.getExternalStorageDirectory(),
                f -> f.isFile() && !f.getPath().contains("/.") && filter.accept(f), true,
                (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
    }

    /** The MIME type of the file's extension, "" when unknown. */
    public static String mime(File f) {
        String m = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(f).toLowerCase());
        return m == null ? "" : m;
    }
}

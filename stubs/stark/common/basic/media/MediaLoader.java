/*
 * Stand-in for the stark framework's MediaLoader: MediaStore queries through the app context,
 * newest files first.
 */
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA};

    /**
     * The files whose MIME type is in the list. An entry "application/EXT" also matches the MIME type
     * of the extension EXT (so "application/doc" finds Word files).
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<String> args = new ArrayList<>();
        for (String m : mimeTypes) {
            args.add(m);
            String real = MimeTypeMap.getSingleton().getMimeTypeFromExtension(m.substring(m.indexOf('/') + 1));
            if (real != null && !args.contains(real)) args.add(real);
        }
        Uri table = MediaStore.Files.getContentUri("external");
        String sel = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", Collections.nCopies(args.size(), "?")) + ")";
        List<MediaInfo> list = new ArrayList<>();
        try (Cursor c = query(table, sel, args.toArray(new String[0]))) {
            while (c != null && c.moveToNext()) {
                list.add(new MediaInfo(c.getString(1), c.getString(2), ContentUris.withAppendedId(table, c.getLong(0)).toString()));
            }
        }
        return list;
    }

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        try (Cursor c = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)) {
            while (c != null && c.moveToNext()) {
                list.add(new AudioBean(c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    private static Cursor query(Uri uri, String selection, String[] args) {
        return Utils.getApp().getContentResolver().query(uri, COLUMNS, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }
}

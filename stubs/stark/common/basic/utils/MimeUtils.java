/*
 * Stand-in for the stark framework's MimeUtils: tells image, video and audio apart by a MIME type
 * or by a file path's extension.
 */
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;

/**
 * Input with no extension after its last slash counts as a MIME type itself; null or an unknown
 * extension gives false.
 */
public class MimeUtils {

    public static boolean isImgMimeType(String s) {
        return mime(s).startsWith("image/");
    }

    public static boolean isVideoMimeType(String s) {
        return mime(s).startsWith("video/");
    }

    public static boolean isAudioMimeType(String s) {
        return mime(s).startsWith("audio/");
    }

    private static String mime(String s) {
        if (s == null) return "";
        int dot = s.lastIndexOf('.');
        if (dot < 0 || dot < s.lastIndexOf('/')) return s;
        String ext = s.substring(dot + 1).toLowerCase();
        String m = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (m == null) m = URLConnection.guessContentTypeFromName(s);
        return m == null ? "" : m;
    }
}

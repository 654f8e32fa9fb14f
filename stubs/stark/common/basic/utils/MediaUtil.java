/*
 * Stand-in for the stark framework's MediaUtil: the play time of a media file.
 */
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;

/**
 * Any read or parse failure gives 0, and the retriever is always released.
 */
public class MediaUtil {

    /** The duration in ms, 0 if the file can't be read. */
    public static long getDuration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}

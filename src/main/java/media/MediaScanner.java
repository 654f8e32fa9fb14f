/*
 * Lists the device's media files of one kind by asking MediaLoader for every file whose MIME type
 * starts with the video or image prefix, and wraps each path in a SelectMediaEntity.
 */
package media;

import android.content.Context;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;

import stark.common.basic.media.MediaLoader;

public class MediaScanner {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * The device's videos (TYPE_VIDEO) or images (TYPE_IMAGE), newest first.
     */
    public static ArrayList<SelectMediaEntity> loadMedia(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        // Any type other than TYPE_VIDEO, an unknown value included, selects images.
        for (File f : MediaLoader.files(f -> MediaLoader.mime(f).startsWith(type == TYPE_VIDEO ? "video/" : "image/"))) {
            list.add(new SelectMediaEntity(f.getPath()));
        }
        return list;
    }
}

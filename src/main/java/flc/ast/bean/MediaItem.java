/*
 * Mutable pairing of a media file path with its selection flag.
 */
package flc.ast.bean;

public class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}

/*
 * Pairs an owner object with an int code, both fixed at construction, for AlbumAdapter to read.
 */
package listener;

/**
 * Tells AlbumAdapter which screen owns it: type 10 is PicVideoManagerActivity, any other type
 * PrivacyRoomActivity.
 */
public class AlbumListener {
    /**
     * target has the plain type Object, so a reader casts it according to type.
     */
    public final Object target;
    public final int type;

    public AlbumListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}

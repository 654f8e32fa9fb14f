/*
 * Stand-in for the stark framework's MediaInfo: one file that MediaLoader found on the storage.
 */
package stark.common.basic.media;

import stark.common.basic.bean.SelBean;

public class MediaInfo extends SelBean {
    private final String name;
    private final String path;
    private final String uri;

    public MediaInfo(String name, String path, String uri) {
        this.name = name;
        this.path = path;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** The uri of the file, as a string. */
    public String getUri() {
        return uri;
    }
}

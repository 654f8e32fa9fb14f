/*
 * Stand-in for the stark framework's AudioBean: one audio file that MediaLoader found.
 */
package stark.common.basic.media.bean;

import stark.common.basic.bean.SelBean;

public class AudioBean extends SelBean {
    private final String name;
    private final String path;

    public AudioBean(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}

/*
 * Stand-in for the maker's picture picker library (picselect, not served): one picture or video
 * on the device, with its pick mark.
 */
package com.valtaza.picselect.entity;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {

    private final String path;
    private boolean checked;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The file the picked media is read from.
     */
    public String getTargetPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds one file path, fixed at construction, on top of whatever SelBean carries.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A selectable file of the privacy folder.
 */
public class FileBean extends SelBean {
    private final String filePath;

    public FileBean(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

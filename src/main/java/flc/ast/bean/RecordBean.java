package flc.ast.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class RecordBean extends SelBean {
    private String path;
    private String createDate;

    public RecordBean(String path, String createDate) {
        this.path = path;
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPath() {
        return path;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

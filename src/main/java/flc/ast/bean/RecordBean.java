/*
 * Describes one record by its path and creation date, with selection state inherited from SelBean.
 * equals and hashCode use only these two strings.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.Objects;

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

    /** Kept records come back as deserialized copies: one record is one path made at one time. */
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(o instanceof RecordBean)) return false;
        RecordBean other = (RecordBean) o;
        return Objects.equals(path, other.path) && Objects.equals(createDate, other.createDate);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal records hash alike.
        // Changing either field after the record is in a HashSet leaves it in the wrong bucket.
        return Objects.hash(path, createDate);
    }
}

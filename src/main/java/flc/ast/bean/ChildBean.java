/*
 * Immutable pair of a photo's path and its index, both fixed at construction.
 */
package flc.ast.bean;

/**
 * A picked photo: its path and its position in the photo grid.
 */
public class ChildBean {
    private final String path;
    private final int index;

    public ChildBean(String path, int index) {
        this.path = path;
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }
}

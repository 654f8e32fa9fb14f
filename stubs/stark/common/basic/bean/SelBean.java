/*
 * Stand-in for the stark framework's SelBean: a bean that a list can mark as selected.
 */
package stark.common.basic.bean;

public class SelBean extends BaseBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

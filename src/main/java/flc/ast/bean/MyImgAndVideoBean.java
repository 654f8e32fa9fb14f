/*
 * Groups media items under one date string, with a selection flag for the whole group. The list is
 * held by reference, so changes made through getList() or to the list passed in show up in the
 * bean and for anyone else holding that list.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.BaseBean;

public class MyImgAndVideoBean extends BaseBean {
    private String date;
    private List<MediaItem> list;
    private boolean isSelect;

    public MyImgAndVideoBean(String date, List<MediaItem> list, boolean isSelect) {
        this.date = date;
        this.list = list;
        this.isSelect = isSelect;
    }

    public String getDate() {
        return date;
    }

    public List<MediaItem> getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<MediaItem> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

package com.valtaza.usersys.lib.goods.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * A VIP product on sale; the price is in cents.
 */
@Keep
public class GoodsBean extends BaseBean {
    public int id;
    public String name;
    public String desc;
    public String tag;
    public int price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTag() {
        return tag;
    }

    public int getPrice() {
        return price;
    }
}

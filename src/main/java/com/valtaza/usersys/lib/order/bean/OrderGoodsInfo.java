/*
 * One goods line; addOrder sends a list of these as JSON in the goods_list field.
 */
package com.valtaza.usersys.lib.order.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class OrderGoodsInfo extends BaseBean {
    public int id;
    public int amount;
    public int total;
    public int price;
}

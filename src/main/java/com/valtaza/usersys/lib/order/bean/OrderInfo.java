/*
 * Fields read from an order-creation reply: an order number and two strings.
 */
package com.valtaza.usersys.lib.order.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class OrderInfo extends BaseBean {
    public String orderno;
    public String orderStr;
    public String referUrl;
}

/*
 * Payment methods and the integer codes sent as pay_way: WECHAT is 1 and ALIPAY is 2.
 */
package com.valtaza.usersys.lib.order;

import androidx.annotation.Keep;

@Keep
public enum PayType {
    WECHAT(1),
    ALIPAY(2);

    private int value;

    PayType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

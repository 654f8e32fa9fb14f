package com.valtaza.usersys.lib.user.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

/**
 * The user's VIP state as the server sends it.
 */
@Keep
public class VipInfo extends BaseBean {
    public boolean is_vip;
    public String expire_time;

    public String getExpire_time() {
        return expire_time;
    }
}

package com.valtaza.usersys.lib.user.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class ThirdLoginRet extends BaseBean {
    public boolean needBindPhone;
    public User user;
}

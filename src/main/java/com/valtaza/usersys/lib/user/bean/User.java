package com.valtaza.usersys.lib.user.bean;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.bean.BaseBean;

/**
 * The signed-in user as the server sends it (Gson field names).
 */
@Keep
public class User extends BaseBean {
    public int id;
    public String token;
    public String nickname;
    public int gender;
    public String head_url;
    public String phone;
    public VipInfo vip_info;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public VipInfo getVipInfo() {
        return vip_info;
    }

    public boolean isVip() {
        return vip_info != null && vip_info.is_vip;
    }

    public User copy() {
        return GsonUtils.fromJson(GsonUtils.toJson(this), User.class);
    }
}

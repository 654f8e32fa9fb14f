/*
 * Data bean for expiring access credentials: key id, key secret, security token and expiration.
 */
package com.valtaza.usersys.lib.oss.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class StsInfo extends BaseBean {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
}

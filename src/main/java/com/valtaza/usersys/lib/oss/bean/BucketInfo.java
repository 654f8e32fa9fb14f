/*
 * Data bean holding a storage bucket's name, endpoint and domain.
 */
package com.valtaza.usersys.lib.oss.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class BucketInfo extends BaseBean {

    public String bucketName;
    public String endPoint;
    public String bucketDomain;

}

/*
 * Payload of the property-count reply, holding the number PropertyApi returns.
 */
package com.valtaza.usersys.lib.property.bean;

import androidx.annotation.Keep;

import stark.common.basic.bean.BaseBean;

@Keep
public class PropertyCount extends BaseBean {
    public int count;
}

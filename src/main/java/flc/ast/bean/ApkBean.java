/*
 * Selectable list entry that adds a package name to SelBean.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class ApkBean extends SelBean {
    public String pkgName;
}

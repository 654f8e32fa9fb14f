/*
 * Stand-in for XPopup's OnConfirmListener (XPopup is not served by the registries).
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}

/*
 * Stand-in for XPopup's BasePopupView: here a popup shown as a plain Android dialog.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;

public class BasePopupView {
    private final Dialog dialog;

    /**
     * XPopup's popup is a FrameLayout built from a Context; this one only wraps a given Dialog.
     */
    public BasePopupView(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the popup; does nothing if it is already showing. */
    public BasePopupView show() {
        if (!dialog.isShowing()) dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

/*
 * Routes a click to one of two static handlers of the picture-choice dialog, chosen by the index
 * fixed when the listener is built.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.view.View;

public final class SelPicClickListener implements View.OnClickListener {
    public final int index;
    public final UserSelPicDialog dialog;

    public SelPicClickListener(UserSelPicDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs the picture-picking handler; any other value, such as the 1 the dialog
        // passes for its cancel text, runs the cancel handler.
        switch (this.index) {
            case 0:
                UserSelPicDialog.onClickSelPic(this.dialog, view);
                return;
            default:
                UserSelPicDialog.onClickCancel(this.dialog, view);
                return;
        }
    }
}

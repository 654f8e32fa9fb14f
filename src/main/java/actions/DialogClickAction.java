package actions;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import flc.ast.dialog.InputPwdDialog;

/**
 * Click of a dialog view. Kind 4: InputPwdDialog's "forgot password" text; kind 6: PassWordLayout,
 * which takes the focus and asks for the keyboard; any other kind closes the target dialog.
 */
public class DialogClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public DialogClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            InputPwdDialog dialog = (InputPwdDialog) target;
            dialog.dismiss();
            if (InputPwdDialog.getListener(dialog) != null) {
                InputPwdDialog.getListener(dialog).onForgetPwd();
            }
        } else if (kind == 6) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            ((Dialog) target).dismiss();
        }
    }
}

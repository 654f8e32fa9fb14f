/*
 * Ties the soft keyboard to the password layout's focus through the system InputMethodManager.
 */
package password;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import flc.ast.view.PassWordLayout;

/**
 * Shows the soft keyboard while PassWordLayout has the focus and hides it when the focus leaves.
 */
public class PassFocusListener implements View.OnFocusChangeListener {
    private final PassWordLayout layout;

    public PassFocusListener(PassWordLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            imm.showSoftInput(layout, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding needs the layout's window token, which exists only while the layout is
            // attached to a window.
            imm.hideSoftInputFromWindow(layout.getWindowToken(), 0);
        }
    }
}

/*
 * Routes soft-keyboard commits and deletions into PassWordLayout, one digit at a time.
 */
package password;

import android.view.inputmethod.BaseInputConnection;

import flc.ast.view.PassWordLayout;

/**
 * Takes the soft keyboard's digits and deletions for PassWordLayout.
 */
public class PassInputConnection extends BaseInputConnection {
    private final PassWordLayout layout;

    public PassInputConnection(PassWordLayout layout, boolean fullEditor) {
        super(layout, fullEditor);
        this.layout = layout;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Non-digit characters are dropped, so a commit of "1a2" enters 1 and then 2.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                layout.inputText(String.valueOf(text.charAt(i)));
            }
        }
        // Returns true to report the commit as handled, even when no digit was entered.
        return true;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // One delete request removes a single digit whatever beforeLength is, and afterLength is
        // ignored.
        if (beforeLength > 0) {
            PassKeyListener.deleteLast(layout);
        }
        return true;
    }
}

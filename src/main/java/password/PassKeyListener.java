/*
 * Handles hardware keys for PassWordLayout. Its static deleteLast, which PassInputConnection also
 * uses, works directly on the layout's passList, inputIndex and child boxes.
 */
package password;

import android.view.KeyEvent;
import android.view.View;

import flc.ast.view.PassWordLayout;

/**
 * Digit keys go into the layout; the delete key takes the last digit out.
 */
public class PassKeyListener implements View.OnKeyListener {
    private final PassWordLayout layout;

    public PassKeyListener(PassWordLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-down keeps one press from entering a digit twice, because the key-up
        // event arrives as well.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7.
            layout.inputText(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast(layout);
            return true;
        }
        return false;
    }

    /**
     * Removes the last digit, empties its box and makes it the current one again.
     */
    public static void deleteLast(PassWordLayout layout) {
        if (layout.passList.isEmpty()) return;
        layout.passList.remove(layout.passList.size() - 1);
        // inputIndex becomes the remaining digit count; with three digits left it is 3, which is
        // the box just emptied.
        layout.inputIndex = layout.passList.size();
        // The box after it loses its current mark; getChildAt returns null past the last child,
        // hence the check.
        PassBox next = (PassBox) layout.getChildAt(layout.inputIndex + 1);
        if (next != null) {
            next.updateInputState(false);
        }
        layout.setBoxText(layout.inputIndex, "", false);
        PassBox box = (PassBox) layout.getChildAt(layout.inputIndex);
        if (box != null) {
            box.markAsCurrent();
        }
        if (layout.listener != null) {
            // After a deletion the listener always gets updatePasswordStyle and never finishInput.
            layout.listener.updatePasswordStyle(layout.getPassString());
        }
    }
}

/*
 * Stand-in for the stark framework's StkTextWatcher: a TextWatcher where only afterTextChanged
 * needs writing.
 */
package stark.common.basic.view;

import android.text.TextWatcher;

/**
 * Subclasses supply afterTextChanged; the other two methods do nothing.
 */
public abstract class StkTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

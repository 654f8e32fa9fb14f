/*
 * A single-method callback that receives one LanCode value.
 */
package listeners;

import stark.common.other.LanCode;

/**
 * Told the language picked in LanguageDialog; the dialog is already dismissed.
 */
public interface OnLanguageSelectListener {
    void onSelect(LanCode lanCode);
}

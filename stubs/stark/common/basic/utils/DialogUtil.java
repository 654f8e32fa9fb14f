/*
 * Stand-in for the stark framework's DialogUtil: a confirm popup (title, text, cancel and confirm
 * buttons) that is built and shown at once; confirm calls the listener.
 */
package stark.common.basic.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds a platform AlertDialog; a null confirmText shows the system OK label, and cancel only
 * closes the dialog.
 */
public class DialogUtil {

    public static BasePopupView asConfirm(Context context, String title, String content, OnConfirmListener listener) {
        return asConfirm(context, title, content, null, listener);
    }

    public static BasePopupView asConfirm(Context context, String title, String content, String confirmText,
                                          OnConfirmListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(confirmText == null ? context.getString(android.R.string.ok) : confirmText, (d, w) -> {
                    if (listener != null) listener.onConfirm();
                }).create();
        return new BasePopupView(dialog).show();
    }
}

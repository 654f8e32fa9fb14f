/*
 * Stand-in for the stark framework's GeneralEvtDialog: a message dialog with a title, a text, a
 * right button that closes it and, unless noLeftBtn, a left cancel button.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.AlertDialog;

public class GeneralEvtDialog extends AlertDialog {

    private GeneralEvtDialog(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String title, content, rightBtnText;
        private boolean noLeftBtn;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder noLeftBtn(boolean noLeftBtn) {
            this.noLeftBtn = noLeftBtn;
            return this;
        }

        public Builder rightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public GeneralEvtDialog build() {
            GeneralEvtDialog dialog = new GeneralEvtDialog(activity);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setButton(BUTTON_POSITIVE, rightBtnText == null ? activity.getString(android.R.string.ok) : rightBtnText,
                    (d, w) -> {});
            if (!noLeftBtn) dialog.setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> {});
            return dialog;
        }
    }
}

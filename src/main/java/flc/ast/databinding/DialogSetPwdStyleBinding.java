/*
 * Holds the views of a set-password dialog: three image buttons, three EditText inputs for answer,
 * password and confirmation, and a question text. Each is a final reference the concrete binding
 * supplies once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSetPwdStyleBinding extends ViewDataBinding {
    public final ImageView btnCancel;
    public final ImageView btnChangeQuestion;
    public final ImageView btnConfirm;
    public final EditText etAnswer;
    public final EditText etConfirmPassword;
    public final EditText etPassword;
    public final TextView tvQuestion;

    /**
     * The argument order matches DialogModifyPwdStyleBinding exactly, view for view.
     */
    protected DialogSetPwdStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnCancel,
            ImageView btnChangeQuestion,
            ImageView btnConfirm,
            EditText etAnswer,
            EditText etConfirmPassword,
            EditText etPassword,
            TextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnChangeQuestion = btnChangeQuestion;
        this.btnConfirm = btnConfirm;
        this.etAnswer = etAnswer;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.tvQuestion = tvQuestion;
    }
}

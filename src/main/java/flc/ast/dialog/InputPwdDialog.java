/*
 * Asks for the password in a dialog and checks it against the value stored under the key password
 * with SPUtil. A finished entry that matches closes the dialog and calls onPwdRight on the
 * listener; a mismatch keeps the dialog open with a red error tip so the user can try again.
 */
package flc.ast.dialog;

import actions.DialogClickAction;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import listeners.OnPwdInputListener;

import password.PwdChangeListener;

import flc.ast.R;
import flc.ast.databinding.DialogInputPwdStyleBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.SPUtil;

public class InputPwdDialog extends BaseSmartDialog<DialogInputPwdStyleBinding> {

    private OnPwdInputListener listener;

    public InputPwdDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Gives code outside the class the private listener, which is null until setListener is
     * called.
     */
    public static OnPwdInputListener getListener(InputPwdDialog dialog) {
        return dialog.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_pwd_style;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initView(View view) {
        mDataBinding.firstText.setOnClickListener(new DialogClickAction(this, 4));
        mDataBinding.passWordLayout.setPwdChangeListener(new PwdChangeListener() {
            @Override
            public void updatePasswordStyle(String text) {
                // The tip and input colours change only when the entered text is not exactly 6
                // characters long.
                if (text.length() != 6) {
                    mDataBinding.tvTip.setTextColor(Color.parseColor("#ffffff"));
                    mDataBinding.passWordLayout.setmTxtInputColor(Color.parseColor("#5D56E8"));
                    mDataBinding.tvTip.setText(R.string.pwd_length_tip);
                }
            }

            @Override
            public void finishInput(String text) {
                // The stored password opens the room; any other shows the error in the tip.
                if (text.equals(SPUtil.getString(getContext(), "password", ""))) {
                    // The dialog closes before onPwdRight runs, so the listener acts with it
                    // already dismissed.
                    dismiss();
                    if (listener != null) {
                        listener.onPwdRight();
                    }
                } else {
                    // Only the tip changes; the dialog stays open, and updatePasswordStyle resets
                    // the tip colour and text once the entered length is no longer 6.
                    mDataBinding.tvTip.setTextColor(Color.parseColor("#FF4D4F"));
                    mDataBinding.tvTip.setText(R.string.pwd_error);
                }
            }
        });
    }

    public void setListener(OnPwdInputListener listener) {
        this.listener = listener;
    }
}

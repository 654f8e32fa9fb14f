package flc.ast.dialog;

import actions.DialogClickAction;

import app.ads.AdCallbackAdapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import listeners.OnPwdInputListener;

import flc.ast.R;
import flc.ast.databinding.DialogInputPwdStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class InputPwdDialog extends BaseSmartDialog<DialogInputPwdStyleBinding> {

    private OnPwdInputListener listener;

    public InputPwdDialog(@NonNull Context context) {
        super(context);
    }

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
        mDataBinding.passWordLayout.setPwdChangeListener(new AdCallbackAdapter(this, 28));
    }

    public void setListener(OnPwdInputListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows a dialog prefilled with the current user's nickname. On confirm it checks the trimmed
 * input and passes a changed name to the registered listener; the dialog itself does not save the
 * name. Cancel only dismisses. The static onClick methods let outside code trigger the private
 * click handlers.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersysui.lib.databinding.DialogUsuModifyNicknameBinding;

import stark.common.basic.base.BaseSmartDialog;

import yzmy.sjdy.nuom.R;

public class UserCenterModifyNickDialog extends BaseSmartDialog<DialogUsuModifyNicknameBinding> {

    /**
     * Optional; when it is null, a changed nickname is dropped once the dialog closes.
     */
    private ModifyNickListener listener;

    public UserCenterModifyNickDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_usu_modify_nickname;
    }

    private void clickConfirm(View view) {
        handleClickConfirm();
    }

    private void clickCancel(View view) {
        dismiss();
    }

    private void handleClickConfirm() {
        boolean nameChanged = true;
        String nickName = mDataBinding.etNickname.getText().toString().trim();
        // Empty or whitespace-only input shows a toast, refocuses the field and keeps the dialog
        // open.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort(R.string.please_input_value);
            mDataBinding.etNickname.requestFocus();
            return;
        }
        String oldNickName = UserModule.userManager().getUser().nickname;
        // The == test catches the same object, and the null check keeps equals from being called
        // on a missing stored name. For example, stored "Ann" and input "  Ann " trimmed to "Ann"
        // count as unchanged, so the dialog just closes.
        if (oldNickName == nickName || (oldNickName != null && oldNickName.equals(nickName))) {
            nameChanged = false;
        }
        if (!nameChanged) {
            dismiss();
            return;
        }
        // Dismiss runs before the callback, so the listener is invoked after the dialog has begun
        // closing.
        dismiss();
        if (listener != null) {
            listener.onModifyNick(nickName);
        }
    }

    @Override
    public void initView(View root) {
        mDataBinding.tvCancel.setOnClickListener(this::clickCancel);
        mDataBinding.tvConfirm.setOnClickListener(this::clickConfirm);
        mDataBinding.etNickname.setText(UserModule.userManager().getUser().nickname);
    }

    public void setListener(ModifyNickListener listener) {
        this.listener = listener;
    }

    public static void onClickConfirm(UserCenterModifyNickDialog dialog, View view) {
        dialog.clickConfirm(view);
    }

    public static void onClickCancel(UserCenterModifyNickDialog dialog, View view) {
        dialog.clickCancel(view);
    }

    public interface ModifyNickListener {
        void onModifyNick(String nickName);
    }
}

/*
 * Changes the signed-in user's phone number using the phone and code from the inherited fields,
 * then requests fresh user info once the change succeeds.
 */
package com.valtaza.usersysui.lib.base;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;

import stark.common.basic.retrofit.INewReqRetCallback;

import yzmy.sjdy.nuom.R;

public abstract class BaseModifyPhoneFragment<DB extends ViewDataBinding> extends BasePhoneCodeFragment<DB> {

    @Override
    public void handleClickDoAction() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        showDialog(getString(R.string.handling));
        UserModule.userApi().modifyPhone(this, phone, code, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int code, String msg, @Nullable Boolean modified) {
                // On success the loading dialog is left showing and a user-info request follows,
                // handled by UserInfoCallback. On failure the dialog closes and msg is shown.
                if (modified) {
                    UserModule.userApi().getUserInfo(BaseModifyPhoneFragment.this, new UserInfoCallback(BaseModifyPhoneFragment.this));
                } else {
                    dismissDialog();
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}

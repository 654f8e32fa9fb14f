/*
 * Supplies the account-deletion layout to a generic base fragment. onCreate sets up the host
 * activity's status bar and returns the layout id. Each getter hands over one view from the
 * generated binding: title bar, tip text, code input, send-code text and the delete control.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment;
import com.valtaza.usersysui.lib.databinding.FragmentUsuDelAccountBinding;

import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

public class UserDelAccountFragment extends BaseUserDelAccountFragment<FragmentUsuDelAccountBinding> {
    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_del_account;
    }

    @Override
    public View getBackView() {
        return mDataBinding.usuTitle.back;
    }

    @Override
    public TextView getTitleView() {
        return mDataBinding.usuTitle.tvTitle;
    }

    @Override
    public TextView getTipView() {
        return mDataBinding.tvTip;
    }

    @Override
    public @NonNull
    View getDelAccountView() {
        // The layout's generic doActionView is what the base class receives as the delete control.
        return mDataBinding.doActionView;
    }

    @Override
    public @NonNull
    EditText getCodeEditText() {
        return mDataBinding.etCode;
    }

    @Override
    public @NonNull
    TextView getSendCodeView() {
        return mDataBinding.tvGetCode;
    }
}

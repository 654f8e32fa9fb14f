/*
 * Phone-number login screen. It gives BasePhoneLoginFragment its layout id and exposes that
 * layout's phone, code, get-code, action and agreement checkbox views through the getter
 * overrides.
 */
package com.valtaza.usersysui.lib.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valtaza.usersysui.lib.base.BasePhoneLoginFragment;
import com.valtaza.usersysui.lib.databinding.FragmentUsuPhoneLoginBinding;

import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

/**
 * 手机登陆界面
 */
public class PhoneLoginFragment extends BasePhoneLoginFragment<FragmentUsuPhoneLoginBinding> {

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_phone_login;
    }

    @Override
    public EditText getPhoneView() {
        return mDataBinding.etPhone;
    }

    @Override
    public EditText getCodeView() {
        return mDataBinding.etCode;
    }

    @Override
    public TextView getGetCodeView() {
        return mDataBinding.tvGetCode;
    }

    @Override
    public View getBackView() {
        // Unlike BindPhoneFragment, this screen returns null for the back view.
        return null;
    }

    @Override
    public View getDoActionView() {
        return mDataBinding.doActionView;
    }

    @Override
    public CheckBox getAgreeCheckBox() {
        // Unlike BindPhoneFragment, this screen supplies an agreement checkbox.
        return mDataBinding.cbAgree;
    }
}

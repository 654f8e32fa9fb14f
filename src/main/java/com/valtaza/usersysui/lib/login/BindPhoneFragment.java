/*
 * Gives BaseBindPhoneFragment its layout id and exposes the layout's phone field, code field,
 * get-code text, back view and action view through the getter overrides.
 */
package com.valtaza.usersysui.lib.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment;
import com.valtaza.usersysui.lib.databinding.FragmentUsuBindPhoneBinding;

import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

public class BindPhoneFragment extends BaseBindPhoneFragment<FragmentUsuBindPhoneBinding> {

    @Override
    public int onCreate() {
        // The status bar is made transparent and its text colour set before the layout id is
        // returned; both calls use getActivity().
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_bind_phone;
    }

    @Override
    public EditText getPhoneView() {
        // Each getter reads mDataBinding, so it returns a view from the layout whose id onCreate
        // returns.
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
        return mDataBinding.backView;
    }

    @Override
    public View getDoActionView() {
        return mDataBinding.doActionView;
    }
}

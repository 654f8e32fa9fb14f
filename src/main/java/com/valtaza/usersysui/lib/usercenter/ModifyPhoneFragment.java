/*
 * Binds the phone-change layout to a generic base fragment. onCreate sets up the host activity's
 * status bar and returns the layout id. Each getter hands over one view from the generated
 * binding: back button, phone field, code field, send-code text and confirm view. The base class
 * can then work with these views without knowing the layout.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.databinding.FragmentUsuModifyPhoneBinding;

import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

public class ModifyPhoneFragment extends BaseModifyPhoneFragment<FragmentUsuModifyPhoneBinding> {
    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_modify_phone;
    }

    @Override
    public View getBackView() {
        return mDataBinding.backView;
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
    public View getDoActionView() {
        return mDataBinding.doActionView;
    }
}

/*
 * Third-party login screen. It gives BaseThirdLoginFragment its layout id and exposes the WeChat
 * login, phone login and agreement checkbox views. It also supplies the phone-login and bind-phone
 * fragments, each chosen by the template type read from UserSysEventProxy. Every type takes the
 * default branch, so these are always PhoneLoginFragment and BindPhoneFragment.
 */
package com.valtaza.usersysui.lib.login;

import android.view.View;
import android.widget.CheckBox;

import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment;
import com.valtaza.usersysui.lib.base.BasePhoneLoginFragment;
import com.valtaza.usersysui.lib.base.BaseThirdLoginFragment;
import com.valtaza.usersysui.lib.base.UsuTemplateType;
import com.valtaza.usersysui.lib.databinding.FragmentUsuThirdLoginBinding;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

/**
 * 第三方登录
 */
public class ThirdLoginFragment extends BaseThirdLoginFragment<FragmentUsuThirdLoginBinding> {

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_third_login;
    }

    @Override
    public View getWechatLoginView() {
        return mDataBinding.wechatLoginView;
    }

    @Override
    public View getPhoneLoginView() {
        return mDataBinding.phoneLoginView;
    }

    @Override
    public CheckBox getAgreeCheckBox() {
        return mDataBinding.cbAgree;
    }

    @Override
    public BasePhoneLoginFragment getPhoneLoginFragment() {
        // The type is read from the proxy on each call, and each call returns a new fragment
        // instance.
        UsuTemplateType type = UsuTemplateType.getTemplateType(
                UserSysEventProxy.getInstance().getUsuTemplateType());
        switch (type) {
            default:
                return new PhoneLoginFragment();
        }
    }

    @Override
    public BaseBindPhoneFragment getBindPhoneFragment() {
        // Uses the same lookup as getPhoneLoginFragment and ends in a new BindPhoneFragment for
        // every type.
        UsuTemplateType type = UsuTemplateType.getTemplateType(
                UserSysEventProxy.getInstance().getUsuTemplateType());
        switch (type) {
            default:
                return new BindPhoneFragment();
        }
    }
}

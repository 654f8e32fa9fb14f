/*
 * Entry login screen offering WeChat and phone login, with an agreement checkbox that must be
 * ticked before WeChat login starts. Both paths swap the host activity's fragmentContainer to a
 * fragment supplied by the subclass. Phone login goes straight to the phone-login fragment. WeChat
 * login asks ThirdLoginProxy for a result and then either finishes the activity or hands the
 * returned profile to the bind-phone fragment.
 */
package com.valtaza.usersysui.lib.base;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FragmentUtils;

import java.util.Map;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.thirdlogin.IThirdLoginProxy;
import stark.common.basic.event.thirdlogin.ThirdLoginProxy;
import stark.common.basic.event.thirdlogin.ThirdPlatformType;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkSpanUtil;

import yzmy.sjdy.nuom.R;

@Keep
public abstract class BaseThirdLoginFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    private CheckBox mCbAgree;

    /**
     * 获取微信登录view
     */
    public abstract View getWechatLoginView();

    /**
     * 获取手机登录view
     */
    public abstract View getPhoneLoginView();

    /**
     * 获取是否勾选协定的 checkbox ui
     */
    public abstract CheckBox getAgreeCheckBox();


    /**
     * Subclasses return the concrete fragments to show, and each returned fragment is placed into
     * the container as is.
     */
    public abstract BasePhoneLoginFragment getPhoneLoginFragment();

    public abstract BaseBindPhoneFragment getBindPhoneFragment();

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        View wechatLoginView = getWechatLoginView();
        if (wechatLoginView != null) {
            wechatLoginView.setOnClickListener(this::handleWechatLoginClick);
        }

        View phoneLoginView = getPhoneLoginView();
        if (phoneLoginView != null) {
            phoneLoginView.setOnClickListener(this::handlePhoneLoginClick);
        }

        // Unlike on the phone-login screen, the checkbox getter here is abstract. A null return
        // still skips both the agreement text and the check.
        mCbAgree = getAgreeCheckBox();
        if (mCbAgree != null) {
            handleAgreeText(mCbAgree);
        }
    }

    private void goFragment(Fragment frag) {
        // The final true asks FragmentUtils to add the replacement to the back stack, so the back
        // view on the next screen returns here.
        FragmentUtils.replace(getActivity().getSupportFragmentManager(),
            frag, R.id.fragmentContainer, true);
    }

    /**
     * Sets up the same links as BasePhoneLoginFragment: the privacy and terms phrases take the
     * checkbox's text color and open asset pages, and LinkMovementMethod lets the spans take taps.
     */
    private void handleAgreeText(CheckBox cb) {
        String agreeStr = getString(R.string.usu_login_agree_privacy);
        SpannableString ss = new SpannableString(agreeStr);
        int color = cb.getCurrentTextColor();
        StkSpanUtil.highLightText(ss, ResUtil.getStr(R.string.usu_privacy),
            color, false, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    BaseWebviewActivity.openAssetPrivacy(getContext());
                }
            });
        StkSpanUtil.highLightText(ss, ResUtil.getStr(R.string.usu_user_term),
            color, false, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View v) {
                    BaseWebviewActivity.openAssetTerms(getContext());
                }
            });
        cb.setText(ss);
        cb.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void handleClickWechatLogin() {
        if (mCbAgree != null && !mCbAgree.isChecked()) {
            ToastUtils.showShort(R.string.usu_agree_privacy_first);
            return;
        }

        showDialog(getString(R.string.usu_logining));
        // The dialog shown above is closed first on both failure and success.
        ThirdLoginProxy.getInstance().login(getActivity(), ThirdPlatformType.WECHAT, new IThirdLoginProxy.ILoginCallback() {
            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(boolean isNew, Map<String, Object> thirdInfoMap) {
                dismissDialog();
                // When isNew is true, the profile map is set on the bind fragment before it is
                // shown, because BaseBindPhoneFragment reads its entries when the user submits.
                // Otherwise login is complete and the activity finishes with RESULT_OK.
                if (isNew) {
                    BaseBindPhoneFragment bindPhoneFragment = getBindPhoneFragment();
                    bindPhoneFragment.setThirdInfoMap(thirdInfoMap);
                    goFragment(bindPhoneFragment);
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }

    public void handleClickPhoneLogin() {
        goFragment(getPhoneLoginFragment());
    }

    private void handleWechatLoginClick(View v) {
        handleClickWechatLogin();
    }

    private void handlePhoneLoginClick(View v) {
        handleClickPhoneLogin();
    }
}

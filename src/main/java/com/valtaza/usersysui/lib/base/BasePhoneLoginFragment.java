/*
 * Logs in or registers with a phone number and SMS code, optionally gated by an agreement checkbox
 * whose label links to the privacy policy and user terms. On success the host activity finishes
 * with RESULT_OK.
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
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.ResUtil;
import stark.common.basic.utils.StkSpanUtil;

import yzmy.sjdy.nuom.R;

@Keep
public abstract class BasePhoneLoginFragment<DB extends ViewDataBinding> extends BasePhoneCodeFragment<DB> {
    private CheckBox mCbAgree;

    /**
     * Returns null by default, which turns off the agreement check. Subclasses override it to
     * supply their checkbox.
     */
    public CheckBox getAgreeCheckBox() {
        return null;
    }

    /**
     * Highlights the privacy and terms phrases inside the agreement text in the checkbox's own
     * text color, and makes each phrase open its asset page.
     */
    private void handleAgreeText() {
        String agreeStr = getString(R.string.usu_login_agree_privacy);
        SpannableString ss = new SpannableString(agreeStr);
        int color = mCbAgree.getCurrentTextColor();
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
        mCbAgree.setText(ss);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mCbAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void handleClickDoAction() {
        // With no checkbox, login goes ahead. With an unchecked one, it stops after showing a tip.
        if (mCbAgree != null && !mCbAgree.isChecked()) {
            ToastUtils.showShort(R.string.usu_agree_privacy_first);
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        showDialog(getString(R.string.usu_logining));
        UserModule.userApi().registerLoginByCode(this, phone, code, new INewReqRetCallback<User>() {
            @Override
            public void onResult(int code, String msg, @Nullable User user) {
                dismissDialog();
                // A null user means the request failed, so msg is shown and the screen stays.
                if (user == null) {
                    ToastUtils.showShort(msg);
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        });
    }



    @Override
    public void initView() {
        // Runs first so the phone and code fields and their listeners exist before the checkbox is
        // set up.
        super.initView();

        mCbAgree = getAgreeCheckBox();
        if (mCbAgree != null) {
            handleAgreeText();
        }
    }
}

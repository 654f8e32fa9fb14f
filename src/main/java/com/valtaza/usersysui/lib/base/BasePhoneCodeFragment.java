/*
 * Shared base for screens that take a phone number and an SMS verification code. initView pulls
 * the views from the abstract getters, wires text watchers and click listeners, and keeps the
 * action view disabled until the input looks valid. Tapping the get-code view requests a code and
 * starts a countdown that blocks new requests, and tapping the action view calls the subclass's
 * handleClickDoAction. One Handler drives the countdown through count and taskCountDown, and
 * onDestroyView cancels it.
 */
package com.valtaza.usersysui.lib.base;

import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.view.StkTextWatcher;

import yzmy.sjdy.nuom.R;

public abstract class BasePhoneCodeFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    /**
     * Public so subclasses can read the typed values. Both are null until initView runs.
     */
    public EditText mEtPhone;
    public EditText mEtCode;

    private TextView mTvGetCode;
    private View mViewDoAction;

    private static final int INIT_COUNT_VALUE = 60;
    /**
     * Seconds left before another code can be requested. It is reset to 60 each time a code is
     * sent.
     */
    private int count = INIT_COUNT_VALUE;
    private Handler mHandler = new Handler();
    /**
     * Runs once per second and decrements first, so the run posted right after sending shows 59.
     * When count reaches 0, about 59 seconds later, the view is re-enabled with no number.
     */
    private Runnable taskCountDown = new Runnable() {

        @Override
        public void run() {
            count--;
            if (count <= 0) {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText(getString(R.string.usu_get_again_fmt, ""));
            } else {
                mTvGetCode.setText(getString(R.string.usu_get_again_fmt, String.valueOf(count)));
                mHandler.postDelayed(this, 1000);
            }
        }
    };


    public abstract EditText getPhoneView();

    public abstract EditText getCodeView();

    public abstract TextView getGetCodeView();

    public abstract View getDoActionView();

    public abstract View getBackView();


    public abstract void handleClickDoAction();


    private void handleClickGetCode() {
        String phone = mEtPhone.getText().toString().trim();
        // Accepts exactly 11 digits starting with 1, e.g. 13812345678. Anything else shows a tip
        // and focuses the phone field without sending a request.
        if (RegexUtils.isMatch("^[1]\\d{10}$", phone)) {
            showDialog(null);
            UserModule.userApi().getVerifyCode(this, phone, new INewReqRetCallback<Boolean>() {
                @Override
                public void onResult(int code, String msg, @Nullable Boolean sent) {
                    dismissDialog();
                    if (sent != null && sent) {
                        count = INIT_COUNT_VALUE;
                        mTvGetCode.setEnabled(false);
                        // The get-code view stays disabled until the countdown ends, so a new
                        // request cannot restart it early.
                        mHandler.post(taskCountDown);
                    } else {
                        ToastUtils.showShort(msg);
                    }
                }
            });
        } else {
            ToastUtils.showShort(R.string.usu_input_right_phone_tip);
            mEtPhone.requestFocus();
        }
    }

    private void handleTextChanged() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        // Uses the same phone check plus at least 4 code characters: a code of 123 keeps the
        // action disabled, and 1234 enables it.
        boolean canDo = RegexUtils.isMatch("^[1]\\d{10}$", phone) && code.length() >= 4;
        if (mViewDoAction != null) {
            mViewDoAction.setEnabled(canDo);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mEtPhone = getPhoneView();
        mEtCode = getCodeView();
        mTvGetCode = getGetCodeView();

        StkTextWatcher textWatcher = new StkTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                handleTextChanged();
            }
        };
        mEtPhone.addTextChangedListener(textWatcher);
        mEtCode.addTextChangedListener(textWatcher);


        View backView = getBackView();
        if (backView != null) {
            backView.setOnClickListener(this::handleBackClick);
        }
        if (mTvGetCode != null) {
            mTvGetCode.setOnClickListener(this::handleGetCodeClick);
        }
        mViewDoAction = getDoActionView();
        if (mViewDoAction != null) {
            mViewDoAction.setOnClickListener(this::handleDoActionClick);
            // Starts disabled because the watchers only fire on later edits.
            mViewDoAction.setEnabled(false);
        }
    }

    @Override
    public boolean loadingDialogCancelable() {
        return false;
    }


    private void handleBackClick(View v) {
        getActivity().onBackPressed();
    }

    private void handleGetCodeClick(View v) {
        handleClickGetCode();
    }

    private void handleDoActionClick(View v) {
        handleClickDoAction();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending tick so the countdown stops once the view is gone.
        mHandler.removeCallbacks(taskCountDown);
    }
}

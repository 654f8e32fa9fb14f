/*
 * Deletes the current account after a code check. handleClickSendCode requests a verification code
 * for the phone stored on the current user, and handleClickDelAccount sends that phone with the
 * typed code to checkVerifyCode before calling delAccount. initView creates the countdown that
 * keeps the send button disabled between requests and enables the delete button only once at least
 * four characters are typed. Both handlers ignore taps that FastClickUtil reports as too fast and
 * keep a progress dialog up while their requests run.
 */
package com.valtaza.usersysui.lib.base;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.CountDownTimer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StringUtil;
import stark.common.basic.utils.ViewUtil;
import stark.common.basic.view.StkTextWatcher;

import yzmy.sjdy.nuom.R;

@Keep
public abstract class BaseUserDelAccountFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    private TextView mTvSendCode;
    private EditText mEtCode;
    private View mViewDelAccount;
    /**
     * Created by initCountDownTimer at the start of initView, before the send button can be
     * clicked to restart it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void initData() {

    }

    private void initCountDownTimer() {
        mCountDownTimer = new CountDownTimer(60);
        // The listener shows the remaining count on the send button as, for example, "42s", and at
        // the end re-enables the button and restores its label; reading mTvSendCode here works
        // because the timer runs only after a restart, by which time initView has assigned it.
        mCountDownTimer.setListener(new CountDownTimer.IListener() {
            @Override
            public void onEnd() {
                mTvSendCode.setEnabled(true);
                mTvSendCode.setText(R.string.usu_send_code);
            }

            @Override
            public void onUpdateTime(int seconds) {
                ViewUtil.setViewText(mTvSendCode, seconds + "s");
            }
        });
    }

    @Override
    public void initView() {
        initCountDownTimer();

        ViewUtil.setViewClickListener(getBackView(), v -> getActivity().onBackPressed());

        ViewUtil.setViewText(getTitleView(), getString(R.string.usu_del_account));

        // The tip names the current user's phone in masked form.
        String phone = UserModule.userManager().getUser().phone;
        ViewUtil.setViewText(getTipView(), getString(R.string.usu_unregister_tip_fmt, StringUtil.hidePhoneMiddleNum(phone)));

        mEtCode = getCodeEditText();
        // The watcher uses mViewDelAccount, assigned a few lines below, which works because it
        // fires only on later edits. The trimmed length decides: " 123 " gives 3 and keeps delete
        // disabled, while "1234" enables it.
        mEtCode.addTextChangedListener(new StkTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() >= 4) {
                    mViewDelAccount.setEnabled(true);
                } else {
                    mViewDelAccount.setEnabled(false);
                }
            }
        });
        mTvSendCode = getSendCodeView();
        // Send starts enabled and delete starts disabled until a long enough code is typed.
        mTvSendCode.setEnabled(true);
        ViewUtil.setViewClickListener(mTvSendCode, v -> handleClickSendCode());

        mViewDelAccount = getDelAccountView();
        mViewDelAccount.setEnabled(false);
        ViewUtil.setViewClickListener(mViewDelAccount, v -> handleClickDelAccount());
    }

    public void handleClickDelAccount() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The phone is read from the current user again at click time, and the trimmed code is
        // what gets checked.
        String phone = UserModule.userManager().getUser().phone;
        String code = mEtCode.getText().toString().trim();
        // The dialog stays up across both requests and is dismissed in whichever callback ends the
        // flow.
        showDialog(getString(R.string.handling));
        UserModule.userApi().checkVerifyCode(this, phone, code, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int responseCode, String responseMsg, @Nullable Boolean rspObj) {
                // Only a true response deletes the account on the server (which also logs out)
                // and closes the screen. A null or false response of either step shows the server
                // message and keeps the user on this screen.
                if (rspObj != null && rspObj) {
                    UserModule.userApi().delAccount(BaseUserDelAccountFragment.this, (code, msg, deleted) -> {
                        dismissDialog();
                        if (deleted != null && deleted) {
                            getActivity().finish();
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    });
                } else {
                    dismissDialog();
                    ToastUtils.showShort(responseMsg);
                }
            }
        });
    }

    public void handleClickSendCode() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        showDialog(null);
        String phone = UserModule.userManager().getUser().phone;
        UserModule.userApi().getVerifyCode(this, phone, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int responseCode, String responseMsg, @Nullable Boolean rspObj) {
                dismissDialog();
                if (rspObj != null && rspObj) {
                    // Only an accepted request restarts the countdown and disables the button
                    // until onEnd; a failure leaves it enabled for a retry.
                    mCountDownTimer.restart();
                    mTvSendCode.setEnabled(false);
                } else {
                    ToastUtils.showShort(responseMsg);
                }
            }
        });
    }

    public abstract TextView getTitleView();

    public abstract TextView getTipView();

    public abstract View getBackView();

    @NonNull
    public abstract EditText getCodeEditText();

    @NonNull
    public abstract TextView getSendCodeView();

    @NonNull
    public abstract View getDelAccountView();

}

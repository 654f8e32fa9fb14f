/*
 * Completes a third-party login by binding a phone number. The profile given to setThirdInfoMap is
 * sent along with the phone and code from the inherited fields, and on success the host activity
 * finishes with RESULT_OK.
 */
package com.valtaza.usersysui.lib.base;

import android.app.Activity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import java.util.Map;

import stark.common.basic.event.thirdlogin.ThirdPlatformType;
import stark.common.basic.retrofit.INewReqRetCallback;

import yzmy.sjdy.nuom.R;

@Keep
public abstract class BaseBindPhoneFragment<DB extends ViewDataBinding> extends BasePhoneCodeFragment<DB> {

    /**
     * Profile returned by the third-party login. BaseThirdLoginFragment sets it before showing
     * this fragment, and handleClickDoAction reads it.
     */
    private Map<String, Object> mThirdInfoMap;

    @Override
    public void handleClickDoAction() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();

        // The keys must match what the login callback put in the map, and a value of another type
        // makes its cast throw.
        String uid = (String) mThirdInfoMap.get("uid");
        String nickName = (String) mThirdInfoMap.get("nickName");
        String headUrl = (String) mThirdInfoMap.get("headUrl");
        ThirdPlatformType platType = (ThirdPlatformType) mThirdInfoMap.get("thirdPlatformType");

        showDialog(getString(R.string.handling));
        UserModule.userApi().thirdLoginBindPhone(this, uid, nickName, headUrl, platType, phone, code,
            new INewReqRetCallback<User>() {
                @Override
                public void onResult(int code, String msg, @Nullable User user) {
                    dismissDialog();
                    // A null user is the failure case: the server message is shown and the screen
                    // stays open.
                    if (user == null) {
                        ToastUtils.showShort(msg);
                    } else {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            });
    }


    public void setThirdInfoMap(Map<String, Object> thirdInfoMap) {
        mThirdInfoMap = thirdInfoMap;
    }
}

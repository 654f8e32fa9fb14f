package com.valtaza.usersysui.lib.base;

import androidx.annotation.Nullable;

import com.valtaza.usersys.lib.user.bean.User;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * After the phone number was changed: once the user info is read again, the dialog closes and
 * the page goes back.
 */
public class UserInfoCallback implements INewReqRetCallback<User> {

    private final BaseModifyPhoneFragment<?> mFragment;

    public UserInfoCallback(BaseModifyPhoneFragment<?> fragment) {
        mFragment = fragment;
    }

    @Override
    public void onResult(int code, String msg, @Nullable User user) {
        mFragment.dismissDialog();
        mFragment.getActivity().onBackPressed();
    }
}

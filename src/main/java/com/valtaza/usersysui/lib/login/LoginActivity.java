/*
 * Login screen that picks its content fragment from the template type. It shows the third-party
 * login fragment when ThirdLoginProxy reports third-party login support, and the phone login
 * fragment otherwise. A deprecated static starter launches this Activity from an Activity or
 * Fragment, for a result when a request code is given.
 */
package com.valtaza.usersysui.lib.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtaza.usersysui.lib.base.BaseUsuTypeActivity;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import stark.common.basic.event.thirdlogin.ThirdLoginProxy;
import stark.common.basic.utils.IntentUtil;

/**
 * 登录页面
 */
public class LoginActivity extends BaseUsuTypeActivity {

    /**
     * 跳转到此页面，requestCode不为空时以startActivityForResult方式启动。
     */
    @Deprecated
    public static void startForRet(@NonNull Object activityOrFragment, @Nullable Integer requestCode) {
        boolean isActivity = activityOrFragment instanceof Activity;
        // Anything other than an Activity or a Fragment is rejected before an Intent is built.
        if (!isActivity && !(activityOrFragment instanceof Fragment)) {
            throw new IllegalArgumentException("startForRet: the param activityOrFragment must be activity or fragment");
        }

        Activity act = null;
        Fragment frag = null;
        Context cxt;
        Intent intent;

        if (isActivity) {
            act = (Activity) activityOrFragment;
            cxt = act;
        } else {
            frag = (Fragment) activityOrFragment;
            // For a Fragment, the Intent's context is whatever getContext() returns at this
            // moment.
            cxt = frag.getContext();
        }
        intent = IntentUtil.getIntent(cxt, LoginActivity.class);

        // A null request code means a plain start. Otherwise the result returns to whichever
        // Activity or Fragment started it.
        if (requestCode == null) {
            if (act != null) {
                act.startActivity(intent);
            } else {
                frag.startActivity(intent);
            }
        } else {
            if (act != null) {
                act.startActivityForResult(intent, requestCode);
            } else {
                frag.startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public Fragment getContentFragmentByType(UsuTemplateType type) {
        boolean supportThirdLogin = ThirdLoginProxy.getInstance().supportThirdLogin();
        // Every template type takes the default branch, so the type does not affect the choice;
        // only third-party login support does.
        switch (type) {
            default:
                if (supportThirdLogin) {
                    return new ThirdLoginFragment();
                } else {
                    return new PhoneLoginFragment();
                }
        }
    }
}

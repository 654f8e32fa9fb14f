/*
 * Opens the user center screen and picks its content fragment from the template type the base
 * activity passes in; every type currently yields the same fragment.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valtaza.usersysui.lib.base.BaseUsuTypeActivity;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import stark.common.basic.utils.IntentUtil;

public class UserCenterActivity extends BaseUsuTypeActivity {
    /**
     * Builds the intent for this class with IntentUtil and starts it from the caller's context.
     */
    public static void start(Context context) {
        context.startActivity(IntentUtil.getIntent(context, UserCenterActivity.class));
    }

    @Override
    public Fragment getContentFragmentByType(UsuTemplateType usuTemplateType) {
        Fragment fragment = null;
        // TYPE_0 shares the default branch, so any enum constant produces a new UserCenterFragment
        // and the result is never null.
        switch (usuTemplateType) {
            case TYPE_0:
            default:
                fragment = new UserCenterFragment();
                break;
        }
        return fragment;
    }
}

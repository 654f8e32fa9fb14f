/*
 * Activity hosting the membership purchase screen: start launches it through an intent from
 * IntentUtil, and getContentFragmentByType returns a new VipCenterFragment for TYPE_0 and for
 * every other template type.
 */
package com.valtaza.usersysui.lib.vip;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valtaza.usersysui.lib.base.BaseUsuTypeActivity;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

import stark.common.basic.utils.IntentUtil;

public class VipCenterActivity extends BaseUsuTypeActivity {

    public static void start(Context context) {
        Intent intent = IntentUtil.getIntent(context, VipCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Fragment getContentFragmentByType(UsuTemplateType templateType) {
        switch (templateType) {
            case TYPE_0:
                return new VipCenterFragment();
            default:
                return new VipCenterFragment();
        }
    }
}

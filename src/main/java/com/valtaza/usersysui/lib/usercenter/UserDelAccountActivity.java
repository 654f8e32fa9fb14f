/*
 * Hosts the account-deletion screen and returns UserDelAccountFragment for every template type,
 * since TYPE_0 shares the default branch.
 */
package com.valtaza.usersysui.lib.usercenter;

import androidx.fragment.app.Fragment;

import com.valtaza.usersysui.lib.base.BaseUsuTypeActivity;
import com.valtaza.usersysui.lib.base.UsuTemplateType;

public class UserDelAccountActivity extends BaseUsuTypeActivity {
    @Override
    public Fragment getContentFragmentByType(UsuTemplateType usuTemplateType) {
        Fragment fragment = null;
        // A new fragment is created on each call; nothing is cached.
        switch (usuTemplateType) {
            case TYPE_0:
            default:
                fragment = new UserDelAccountFragment();
                break;
        }
        return fragment;
    }
}

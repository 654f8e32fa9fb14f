/*
 * Hosts the user-system screens: it inflates activity_usu_base_type and, in initView, asks the
 * subclass for the content fragment that matches the template type configured in
 * UserSysEventProxy, then adds it to R.id.fragmentContainer, the container BaseUserCenterFragment
 * later replaces into.
 */
package com.valtaza.usersysui.lib.base;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.usersysui.lib.databinding.ActivityUsuBaseTypeBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.usersys.UserSysEventProxy;

import yzmy.sjdy.nuom.R;

public abstract class BaseUsuTypeActivity extends BaseNoModelActivity<ActivityUsuBaseTypeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_usu_base_type;
    }

    @Override
    public void initView() {
        UsuTemplateType templateType = UsuTemplateType.getTemplateType(UserSysEventProxy.getInstance().getUsuTemplateType());
        Fragment frm = getContentFragmentByType(templateType);
        FragmentUtils.add(getSupportFragmentManager(), frm, R.id.fragmentContainer);
    }

    public abstract Fragment getContentFragmentByType(UsuTemplateType templateType);

    @Override
    public void initData() {

    }

}

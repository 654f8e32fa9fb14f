package com.valtaza.usersysui.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.usersysui.lib.databinding.ActivityUsuBaseTypeBinding;
import com.valtaza.usersysui.lib.databinding.DialogUsuModifyNicknameBinding;
import com.valtaza.usersysui.lib.databinding.DialogUsuSelPicBinding;
import com.valtaza.usersysui.lib.databinding.DialogUsuUserCenterMoreBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuBindPhoneBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuDelAccountBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuModifyPhoneBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuPhoneLoginBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuThirdLoginBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuUserCenterBinding;
import com.valtaza.usersysui.lib.databinding.FragmentUsuVipCenterBinding;

import yzmy.sjdy.nuom.R;

/**
 * Resolves the bindings of the user system's layouts. A layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {R.layout.activity_usu_base_type, R.layout.dialog_usu_modify_nickname,
            R.layout.dialog_usu_sel_pic, R.layout.dialog_usu_user_center_more, R.layout.fragment_usu_bind_phone,
            R.layout.fragment_usu_del_account, R.layout.fragment_usu_modify_phone, R.layout.fragment_usu_phone_login,
            R.layout.fragment_usu_third_login, R.layout.fragment_usu_user_center, R.layout.fragment_usu_vip_center};
    private static final String[] NAMES = {"activity_usu_base_type", "dialog_usu_modify_nickname", "dialog_usu_sel_pic",
            "dialog_usu_user_center_more", "fragment_usu_bind_phone", "fragment_usu_del_account",
            "fragment_usu_modify_phone", "fragment_usu_phone_login", "fragment_usu_third_login",
            "fragment_usu_user_center", "fragment_usu_vip_center"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == 0 || !(tag instanceof String) || getLayoutId((String) tag) != layoutId) return null;
        if (layoutId == R.layout.activity_usu_base_type) return new ActivityUsuBaseTypeBinding(component, view);
        if (layoutId == R.layout.dialog_usu_modify_nickname) return new DialogUsuModifyNicknameBinding(component, view);
        if (layoutId == R.layout.dialog_usu_sel_pic) return new DialogUsuSelPicBinding(component, view);
        if (layoutId == R.layout.dialog_usu_user_center_more) return new DialogUsuUserCenterMoreBinding(component, view);
        if (layoutId == R.layout.fragment_usu_bind_phone) return new FragmentUsuBindPhoneBinding(component, view);
        if (layoutId == R.layout.fragment_usu_del_account) return new FragmentUsuDelAccountBinding(component, view);
        if (layoutId == R.layout.fragment_usu_modify_phone) return new FragmentUsuModifyPhoneBinding(component, view);
        if (layoutId == R.layout.fragment_usu_phone_login) return new FragmentUsuPhoneLoginBinding(component, view);
        if (layoutId == R.layout.fragment_usu_third_login) return new FragmentUsuThirdLoginBinding(component, view);
        if (layoutId == R.layout.fragment_usu_user_center) return new FragmentUsuUserCenterBinding(component, view);
        return new FragmentUsuVipCenterBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < NAMES.length; i++) {
            if (("layout/" + NAMES[i] + "_0").equals(tag)) return LAYOUTS[i];
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

package com.valtaza.usersysui.lib.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment;
import com.valtaza.usersysui.lib.base.UsuTemplateType;
import com.valtaza.usersysui.lib.databinding.FragmentUsuUserCenterBinding;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

/**
 * User-center page that hands the base fragment the views it fills and wires: profile, VIP, phone,
 * nickname, logout and more.
 */
public class UserCenterFragment extends BaseUserCenterFragment<FragmentUsuUserCenterBinding> {
    @Override
    public int onCreate() {
        // Uses setStatusBarTranslate rather than the setStatusTransparent call on the phone
        // screen, together with dark status text.
        StatusBarUtils.setStatusBarTranslate(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_user_center;
    }

    @Override
    public View getBackView() {
        // Back and title views come from a nested binding one level below the root binding.
        return mDataBinding.b.a;
    }

    @Override
    public TextView getTitleView() {
        return mDataBinding.b.b;
    }

    @Override
    public View getContactUsView() {
        return mDataBinding.a;
    }

    @Override
    public ImageView getHeadView() {
        return mDataBinding.c;
    }

    @Override
    public View getLogoutContainer() {
        return mDataBinding.d;
    }

    @Override
    public View getLoginView() {
        return mDataBinding.h;
    }

    @Override
    public View getMoreContainer() {
        return mDataBinding.e;
    }

    @Override
    public View getNickNameItemContainer() {
        return mDataBinding.f;
    }

    @Override
    public TextView getNickNameView() {
        return mDataBinding.j;
    }

    @Override
    public View getPhoneItemContainer() {
        return mDataBinding.g;
    }

    @Override
    public TextView getPhoneView() {
        return mDataBinding.k;
    }

    @Override
    public View getLogoutView() {
        return mDataBinding.i;
    }

    @Override
    public TextView getUserIdView() {
        return mDataBinding.l;
    }

    @Override
    public TextView getVipInfoView() {
        return mDataBinding.m;
    }

    @Override
    public View getVipCenterItemContainer() {
        return mDataBinding.n;
    }

    @Override
    public BaseModifyPhoneFragment getModifyPhoneFragment() {
        Fragment fragment = null;
        // The template type is read from the shared UserSysEventProxy setting, not passed in by
        // the hosting activity.
        UsuTemplateType type = UsuTemplateType.getTemplateType(UserSysEventProxy.getInstance().getUsuTemplateType());
        // All types fall through to ModifyPhoneFragment, so the cast below always succeeds and
        // never yields null.
        switch (type) {
            case TYPE_0:
            default:
                fragment = new ModifyPhoneFragment();
                break;
        }
        return (BaseModifyPhoneFragment) fragment;
    }
}

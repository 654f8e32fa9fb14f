/*
 * Supplies the user center layout to a generic base fragment. onCreate sets up the host activity's
 * status bar and returns the layout id. Each getter returns one view from the generated binding,
 * covering the title bar, avatar, login and logout areas, and the nickname, phone, user id and VIP
 * rows. getModifyPhoneFragment chooses the phone-change screen from the template type held by the
 * shared UserSysEventProxy singleton, so both screens follow the same template setting.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment;
import com.valtaza.usersysui.lib.base.UsuTemplateType;
import com.valtaza.usersysui.lib.databinding.FragmentUsuUserCenterBinding;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

public class UserCenterFragment extends BaseUserCenterFragment<FragmentUsuUserCenterBinding> {
    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_user_center;
    }

    @Override
    public View getBackView() {
        // back and tvTitle live in the included title bar binding, not in the root layout.
        return mDataBinding.usuTitle.back;
    }

    @Override
    public TextView getTitleView() {
        return mDataBinding.usuTitle.tvTitle;
    }

    @Override
    public View getContactUsView() {
        return mDataBinding.contactUs;
    }

    @Override
    public ImageView getHeadView() {
        return mDataBinding.ivHead;
    }

    @Override
    public View getLogoutContainer() {
        // logoutContainer, loginView and logoutView are separate views; nothing in this class
        // toggles which of them is shown.
        return mDataBinding.logoutContainer;
    }

    @Override
    public View getLoginView() {
        return mDataBinding.loginView;
    }

    @Override
    public View getMoreContainer() {
        return mDataBinding.moreContainer;
    }

    @Override
    public View getNickNameItemContainer() {
        return mDataBinding.nickNameContainer;
    }

    @Override
    public TextView getNickNameView() {
        return mDataBinding.tvNickName;
    }

    @Override
    public View getPhoneItemContainer() {
        return mDataBinding.phoneContainer;
    }

    @Override
    public TextView getPhoneView() {
        return mDataBinding.tvPhone;
    }

    @Override
    public View getLogoutView() {
        return mDataBinding.logoutView;
    }

    @Override
    public TextView getUserIdView() {
        return mDataBinding.tvUserId;
    }

    @Override
    public TextView getVipInfoView() {
        return mDataBinding.tvVipInfo;
    }

    @Override
    public View getVipCenterItemContainer() {
        return mDataBinding.vipCenterContainer;
    }

    @Override
    public BaseModifyPhoneFragment getModifyPhoneFragment() {
        BaseModifyPhoneFragment fragment = null;
        // The stored template value is converted to a UsuTemplateType before the switch, so the
        // switch always works on an enum constant.
        UsuTemplateType type = UsuTemplateType.getTemplateType(UserSysEventProxy.getInstance().getUsuTemplateType());
        // All types fall through to ModifyPhoneFragment, so this never returns null.
        switch (type) {
            case TYPE_0:
            default:
                fragment = new ModifyPhoneFragment();
                break;
        }
        return fragment;
    }
}

/*
 * Shows the personal page. initView enables the user row only when the user system is supported,
 * shows the settings icon only when MorePrefUtil.showPersonalRecommend allows it, and points the
 * icons at onClick. onClick ignores taps that FastClickUtil flags as too quick. It then opens the
 * about, feedback, privacy, terms or settings screen by view id, and hands any other id to the
 * base class.
 */
package flc.ast.fragment;

import android.view.View;

import com.valtaza.more.MorePrefUtil;
import com.valtaza.more.about.DefAboutActivity;

import flc.ast.activity.SettingActivity;
import flc.ast.databinding.FragmentMineBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

/**
 * 我的
 */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // When the user system is unsupported, the row is disabled and its tap handler below does
        // not fire.
        mDataBinding.llUser.setEnabled(UserSysEventProxy.getInstance().supportUserSys());
        // This row uses its own method reference, so its taps bypass onClick and the fast-click
        // check.
        mDataBinding.llUser.setOnClickListener(this::goUserCenter);

        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.ivSetting.setOnClickListener(this);
        // Hiding uses GONE, so the icon also gives up its layout space.
        if (MorePrefUtil.showPersonalRecommend()) {
            mDataBinding.ivSetting.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivSetting.setVisibility(View.GONE);
        }
        mDataBinding.ivPolicy.setOnClickListener(this);

        mDataBinding.ivFeedback.setOnClickListener(this);
        mDataBinding.ivUserDeal.setOnClickListener(this);
        mDataBinding.ivPolicy.setOnClickListener(this);
        mDataBinding.ivAbout.setOnClickListener(this);
    }

    private void goUserCenter(View view) {
        UserSysEventProxy.getInstance().goUserCenter(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any screen opens, so one burst of taps opens at
        // most one screen.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ivAbout:
                startActivity(DefAboutActivity.class);
                break;
            case R.id.ivFeedback:
                BaseWebviewActivity.openFeedback(mContext);
                break;
            case R.id.ivPolicy:
                BaseWebviewActivity.openAssetPrivacy(mContext);
                break;
            case R.id.ivSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ivUserDeal:
                BaseWebviewActivity.openAssetTerms(mContext);
                break;
            // Any id without its own case falls through to the base class handler.
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * @return 页面类型
     */
    @Override
    public int getPageType() {
        // Page type 4 for this screen.
        return 4;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }
}

/*
 * Settings screen with a personal-recommendation switch, a back button and a user-center row shown
 * only when the user system is supported; isOpened, the stored preference and the switch's
 * selected state are kept in step.
 */
package flc.ast.activity;

import android.view.View;

import com.valtaza.more.MoreUiUtil;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySettingBinding;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;

import yzmy.sjdy.nuom.R;

public class SettingActivity extends BaseAc<ActivitySettingBinding> {

    /**
     * Read once in initView, then flipped on every switch tap.
     */
    private boolean isOpened;

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        isOpened = MoreUiUtil.isPersonalRecommendOpened();
        mDataBinding.ivSwitch.setSelected(isOpened);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        // GONE, not INVISIBLE, so the row takes no space when unsupported.
        mDataBinding.llUserCenter.setVisibility(UserSysEventProxy.getInstance().supportUserSys() ? View.VISIBLE : View.GONE);
        mDataBinding.llUserCenter.setOnClickListener(v -> {
            UserSysEventProxy.getInstance().goUserCenter(this);
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                // Other clicks, the switch included, go to the base class.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSwitch) {
            // Each tap flips the field, stored preference and icon together.
            if (isOpened) {
                isOpened = false;
                MoreUiUtil.setPersonalRecommendOpened(false);
                mDataBinding.ivSwitch.setSelected(false);
            } else {
                isOpened = true;
                MoreUiUtil.setPersonalRecommendOpened(true);
                mDataBinding.ivSwitch.setSelected(true);
            }
        }
    }

    @Override
    public void initData() {

    }
}

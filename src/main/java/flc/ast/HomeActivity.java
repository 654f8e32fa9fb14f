/*
 * Hosts the main screen as four tabs inside the container flFragment, each tab pairing a fragment
 * class with an icon view id. The base class receives these pairs from getFragmentViewBinders and
 * the container id from getFragmentContainerId. onFragmentViewClick handles taps on the icon
 * views. It resets all four icons, selects the tapped one and sets the status-bar text color flag
 * for that tab.
 */
package flc.ast;

import android.view.View;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FolderFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.ToolFragment;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

public class HomeActivity extends BaseTabFragmentHomeActivity<ActivityHomeBinding> {

    @Override
    public List<FragmentViewBinder> getFragmentViewBinders() {
        // Each entry ties a fragment to its icon id. The same four ids are reset in clearFragment
        // and matched in onFragmentViewClick, so a new tab must be added in all three places.
        List<FragmentViewBinder> v = new ArrayList<>();
        v.add(new FragmentViewBinder(HomeFragment.class, R.id.ivHome));
        v.add(new FragmentViewBinder(FolderFragment.class, R.id.ivFolder));
        v.add(new FragmentViewBinder(ToolFragment.class, R.id.ivTool));
        v.add(new FragmentViewBinder(MineFragment.class, R.id.ivMine));
        return v;
    }

    /**
     * Clearing all four icons before one is selected leaves at most one icon selected.
     */
    private void clearFragment() {
        mDataBinding.ivHome.setSelected(false);
        mDataBinding.ivFolder.setSelected(false);
        mDataBinding.ivTool.setSelected(false);
        mDataBinding.ivMine.setSelected(false);
    }

    @Override
    public int onCreate() {
        EventStatProxy.getInstance().statLaunch(this);
        return R.layout.activity_home;
    }

    @Override
    public void onHandleStatusBar() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);
    }

    @Override
    public int getPageType() { return 0; }

    @Override
    public int getFragmentContainerId() {
        return R.id.flFragment;
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.llHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onFragmentViewClick(View view) {
        // For example, tapping tool while home is shown deselects home, selects tool and sets the
        // flag to false. An id matching no case leaves all icons deselected and the status bar
        // unchanged.
        clearFragment();
        switch (view.getId()) {
            case R.id.ivFolder:
                StatusBarUtils.setSystemStatusTextColor(true, this);
                mDataBinding.ivFolder.setSelected(true);
                break;
            case R.id.ivHome:
                StatusBarUtils.setSystemStatusTextColor(true, this);
                mDataBinding.ivHome.setSelected(true);
                break;
            case R.id.ivMine:
                StatusBarUtils.setSystemStatusTextColor(true, this);
                mDataBinding.ivMine.setSelected(true);
                break;
            case R.id.ivTool:
                StatusBarUtils.setSystemStatusTextColor(false, this);
                mDataBinding.ivTool.setSelected(true);
                break;
        }
    }
}

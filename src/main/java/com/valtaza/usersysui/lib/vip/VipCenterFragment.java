/*
 * Concrete membership screen built on FragmentUsuVipCenterBinding. Each abstract getter of the
 * base fragment returns a view from the binding. onCreate adjusts the status bar through
 * StatusBarUtils before returning the layout id. initView runs the base wiring and then fills a
 * two-column privilege grid from the UsuVipPrivilege string array, hiding the privilege container
 * when that array has no entries. Goods appear in a horizontal list of VipCenterGoodsAdapter rows.
 */
package com.valtaza.usersysui.lib.vip;

import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.usersysui.lib.databinding.FragmentUsuVipCenterBinding;

import java.util.Arrays;
import java.util.Collections;

import stark.common.basic.utils.StatusBarUtils;

import yzmy.sjdy.nuom.R;

public class VipCenterFragment extends BaseVipCenterFragment<FragmentUsuVipCenterBinding> {

    private void initPrivilege() {
        String[] privileges = getResources().getStringArray(R.array.UsuVipPrivilege);
        boolean valid = true;
        // A missing or empty privilege array hides the whole privilege section instead of showing
        // an empty grid.
        if (privileges == null || privileges.length == 0) {
            valid = false;
        }
        if (!valid) {
            mDataBinding.privilegeContainer.setVisibility(View.GONE);
        } else {
            // Two columns, so privilege entries fill left to right in pairs; five strings give
            // three rows, the last with one cell.
            GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
            mDataBinding.rvPrivilege.setLayoutManager(glm);
            VipCenterPrivilegeAdapter adapter = new VipCenterPrivilegeAdapter(2);
            adapter.setNewInstance(privileges == null || privileges.length == 0 ? Collections.emptyList() : Arrays.asList(privileges));
            mDataBinding.rvPrivilege.setAdapter(adapter);
        }
    }

    @Override
    public CheckBox getAlipayCheckBox() {
        return mDataBinding.cbAlipay;
    }

    @Override
    public View getAlipayCheckBoxContainer() {
        return mDataBinding.alipayContainer;
    }

    @Override
    public View getBackView() {
        return mDataBinding.titleBar.back;
    }

    @Override
    public View getBuyKnownView() {
        return mDataBinding.tvBuyKnown;
    }

    @Override
    public BaseGoodsAdapter getGoodsAdapter() {
        // Returns a new adapter on every call; the base fragment calls it once in initView and
        // keeps the result in its own field.
        return new VipCenterGoodsAdapter(1);
    }

    @Override
    public RecyclerView getGoodsRecycleView() {
        // This getter configures the list as a side effect. Each call adds one more item
        // decoration, which widens the gaps, so it relies on the base fragment calling it exactly
        // once.
        LinearLayoutManager lLayoutManager = new LinearLayoutManager(getContext());
        lLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvGoods.setLayoutManager(lLayoutManager);
        mDataBinding.rvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each goods item gets a right-hand gap of SizeUtils.dp2px(10) and no other offset.
                outRect.set(0, 0, SizeUtils.dp2px(10), 0);
            }
        });
        return mDataBinding.rvGoods;
    }

    @Override
    public ImageView getHeadView() {
        return mDataBinding.ivHead;
    }

    @Override
    public TextView getPayView() {
        return mDataBinding.tvPay;
    }

    @Override
    public TextView getPhoneView() {
        return mDataBinding.tvPhone;
    }

    @Override
    public TextView getTitleView() {
        return mDataBinding.titleBar.tvTitle;
    }

    @Override
    public TextView getTopRightView() {
        return mDataBinding.titleBar.tvRight;
    }

    @Override
    public TextView getValidEndDateView() {
        return mDataBinding.tvValidEndDate;
    }

    @Override
    public CheckBox getWechatCheckBox() {
        return mDataBinding.cbWechat;
    }

    @Override
    public View getWechatCheckBoxContainer() {
        return mDataBinding.wechatContainer;
    }

    @Override
    public void initView() {
        // The base wiring runs first, which binds the header, goods list, payment boxes and pay
        // button; initPrivilege then touches only the privilege views.
        super.initView();
        initPrivilege();
    }

    @Override
    public int onCreate() {
        // The returned id is the layout this fragment inflates; the status bar calls come first
        // because they act on the host activity.
        StatusBarUtils.setStatusBarTranslate(getActivity());
        StatusBarUtils.setSystemStatusTextColor(true, getActivity());
        return R.layout.fragment_usu_vip_center;
    }
}

/*
 * Binds the VIP-centre layout. Thirteen ids map to slots 1 to 13, and the private constructor
 * casts each slot of the 14-slot array into a field, from the two payment boxes and their
 * containers to the goods and privilege lists. Slot 8 is an included title bar wrapped in a
 * LayoutUsuTitleBarBinding, whose back, tvRight and tvTitle views are reached through titleBar.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuVipCenterBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.alipayContainer, 1);
        sViewsWithIds.put(R.id.cbAlipay, 2);
        sViewsWithIds.put(R.id.cbWechat, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.privilegeContainer, 5);
        sViewsWithIds.put(R.id.rvGoods, 6);
        sViewsWithIds.put(R.id.rvPrivilege, 7);
        // The id is usuTitleBar but the field it fills is titleBar; code looking for the title bar
        // must use the field name.
        sViewsWithIds.put(R.id.usuTitleBar, 8);
        sViewsWithIds.put(R.id.tvBuyKnown, 9);
        sViewsWithIds.put(R.id.tvPay, 10);
        sViewsWithIds.put(R.id.tvPhone, 11);
        sViewsWithIds.put(R.id.tvValidEndDate, 12);
        sViewsWithIds.put(R.id.wechatContainer, 13);
    }
    public final View alipayContainer;
    public final CheckBox cbAlipay;
    public final CheckBox cbWechat;
    public final ImageView ivHead;
    public final View privilegeContainer;
    public final RecyclerView rvGoods;
    public final RecyclerView rvPrivilege;
    public final LayoutUsuTitleBarBinding titleBar;
    public final View tvBuyKnown;
    public final TextView tvPay;
    public final TextView tvPhone;
    public final TextView tvValidEndDate;
    public final View wechatContainer;

    public FragmentUsuVipCenterBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, 0 to 13, just cover wechatContainer at slot 13; an id added at slot 14
        // needs this number raised to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentUsuVipCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        alipayContainer = (View) bindings[1];
        cbAlipay = (CheckBox) bindings[2];
        cbWechat = (CheckBox) bindings[3];
        ivHead = (ImageView) bindings[4];
        privilegeContainer = (View) bindings[5];
        rvGoods = (RecyclerView) bindings[6];
        rvPrivilege = (RecyclerView) bindings[7];
        titleBar = new LayoutUsuTitleBarBinding(bindingComponent, (View) bindings[8]);
        // tvBuyKnown is kept as a plain View, so only View methods are reachable without a cast.
        tvBuyKnown = (View) bindings[9];
        tvPay = (TextView) bindings[10];
        tvPhone = (TextView) bindings[11];
        tvValidEndDate = (TextView) bindings[12];
        wechatContainer = (View) bindings[13];
    }
}

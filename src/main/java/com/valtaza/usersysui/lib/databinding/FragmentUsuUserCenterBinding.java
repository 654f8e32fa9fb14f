package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuUserCenterBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contactUs, 1);
        sViewsWithIds.put(R.id.usuTitle, 2);
        sViewsWithIds.put(R.id.ivHead, 3);
        sViewsWithIds.put(R.id.logoutContainer, 4);
        sViewsWithIds.put(R.id.moreContainer, 5);
        sViewsWithIds.put(R.id.nickNameContainer, 6);
        sViewsWithIds.put(R.id.phoneContainer, 7);
        sViewsWithIds.put(R.id.loginView, 8);
        sViewsWithIds.put(R.id.logoutView, 9);
        sViewsWithIds.put(R.id.tvNickName, 10);
        sViewsWithIds.put(R.id.tvPhone, 11);
        sViewsWithIds.put(R.id.tvUserId, 12);
        sViewsWithIds.put(R.id.tvVipInfo, 13);
        sViewsWithIds.put(R.id.vipCenterContainer, 14);
    }
    public final View a;
    public final LayoutUsuTitleBinding b;
    public final ImageView c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final View n;

    public FragmentUsuUserCenterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentUsuUserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        a = (View) bindings[1];
        b = new LayoutUsuTitleBinding(bindingComponent, (View) bindings[2]);
        c = (ImageView) bindings[3];
        d = (View) bindings[4];
        e = (View) bindings[5];
        f = (View) bindings[6];
        g = (View) bindings[7];
        h = (View) bindings[8];
        i = (View) bindings[9];
        j = (TextView) bindings[10];
        k = (TextView) bindings[11];
        l = (TextView) bindings[12];
        m = (TextView) bindings[13];
        n = (View) bindings[14];
    }
}

/*
 * Binds the user-centre layout. Fourteen view ids map to slots 1 to 14, mapBindings fills a
 * 15-slot array from the view tree, and the private constructor casts each slot into a field. Slot
 * 2, usuTitle, is an included title layout that gets its own LayoutUsuTitleBinding built over that
 * view, so its back view and title are reached through usuTitle and not through this class's
 * table.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuUserCenterBinding extends UsuBinding {
    /**
     * Slot numbers must line up with the casts in the private constructor; moving an id to another
     * slot without changing the matching cast gives the wrong view, or a ClassCastException when
     * the types differ.
     */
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
    public final View contactUs;
    public final LayoutUsuTitleBinding usuTitle;
    public final ImageView ivHead;
    public final View logoutContainer;
    public final View moreContainer;
    public final View nickNameContainer;
    public final View phoneContainer;
    public final View loginView;
    public final View logoutView;
    public final TextView tvNickName;
    public final TextView tvPhone;
    public final TextView tvUserId;
    public final TextView tvVipInfo;
    public final View vipCenterContainer;

    public FragmentUsuUserCenterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs as a constructor argument, so the tree is walked before UsuBinding's
        // constructor clears and replaces the root's tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentUsuUserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        contactUs = (View) bindings[1];
        // The nested binding runs its own mapBindings over the included view, and UsuBinding then
        // tags that view with the nested binding.
        usuTitle = new LayoutUsuTitleBinding(bindingComponent, (View) bindings[2]);
        ivHead = (ImageView) bindings[3];
        logoutContainer = (View) bindings[4];
        moreContainer = (View) bindings[5];
        nickNameContainer = (View) bindings[6];
        phoneContainer = (View) bindings[7];
        loginView = (View) bindings[8];
        logoutView = (View) bindings[9];
        tvNickName = (TextView) bindings[10];
        tvPhone = (TextView) bindings[11];
        tvUserId = (TextView) bindings[12];
        tvVipInfo = (TextView) bindings[13];
        vipCenterContainer = (View) bindings[14];
    }
}

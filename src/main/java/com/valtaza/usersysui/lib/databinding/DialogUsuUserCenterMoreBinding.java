package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class DialogUsuUserCenterMoreBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDelAccount, 1);
    }
    public final View tvDelAccount;

    public DialogUsuUserCenterMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogUsuUserCenterMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvDelAccount = (View) bindings[1];
    }
}

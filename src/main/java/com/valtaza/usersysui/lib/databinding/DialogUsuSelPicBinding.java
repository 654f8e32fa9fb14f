package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class DialogUsuSelPicBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvPickPhoto, 2);
        sViewsWithIds.put(R.id.tvTakePhoto, 3);
    }
    public final View tvCancel;
    public final View tvPickPhoto;
    public final View tvTakePhoto;

    public DialogUsuSelPicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogUsuSelPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvCancel = (View) bindings[1];
        tvPickPhoto = (View) bindings[2];
        tvTakePhoto = (View) bindings[3];
    }
}

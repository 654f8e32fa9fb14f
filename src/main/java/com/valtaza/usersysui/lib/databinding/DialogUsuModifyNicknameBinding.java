package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class DialogUsuModifyNicknameBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etNickname, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
    }
    public final EditText etNickname;
    public final View tvCancel;
    public final View tvConfirm;

    public DialogUsuModifyNicknameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogUsuModifyNicknameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        etNickname = (EditText) bindings[1];
        tvCancel = (View) bindings[2];
        tvConfirm = (View) bindings[3];
    }
}

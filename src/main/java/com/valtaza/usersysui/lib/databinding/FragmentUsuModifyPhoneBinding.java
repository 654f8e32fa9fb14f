package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuModifyPhoneBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.backView, 3);
        sViewsWithIds.put(R.id.tvGetCode, 4);
        sViewsWithIds.put(R.id.doActionView, 5);
    }
    public final EditText etCode;
    public final EditText etPhone;
    public final View backView;
    public final TextView tvGetCode;
    public final View doActionView;

    public FragmentUsuModifyPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentUsuModifyPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        etCode = (EditText) bindings[1];
        etPhone = (EditText) bindings[2];
        backView = (View) bindings[3];
        tvGetCode = (TextView) bindings[4];
        doActionView = (View) bindings[5];
    }
}

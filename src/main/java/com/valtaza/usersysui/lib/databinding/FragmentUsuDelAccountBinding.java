package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuDelAccountBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etCode, 1);
        sViewsWithIds.put(R.id.usuTitle, 2);
        sViewsWithIds.put(R.id.doActionView, 3);
        sViewsWithIds.put(R.id.tvGetCode, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
    }
    public final EditText etCode;
    public final LayoutUsuTitleBinding usuTitle;
    public final View doActionView;
    public final TextView tvGetCode;
    public final TextView tvTip;

    public FragmentUsuDelAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentUsuDelAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        etCode = (EditText) bindings[1];
        usuTitle = new LayoutUsuTitleBinding(bindingComponent, (View) bindings[2]);
        doActionView = (View) bindings[3];
        tvGetCode = (TextView) bindings[4];
        tvTip = (TextView) bindings[5];
    }
}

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
    public final EditText a;
    public final LayoutUsuTitleBinding b;
    public final View c;
    public final TextView d;
    public final TextView e;

    public FragmentUsuDelAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentUsuDelAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        a = (EditText) bindings[1];
        b = new LayoutUsuTitleBinding(bindingComponent, (View) bindings[2]);
        c = (View) bindings[3];
        d = (TextView) bindings[4];
        e = (TextView) bindings[5];
    }
}

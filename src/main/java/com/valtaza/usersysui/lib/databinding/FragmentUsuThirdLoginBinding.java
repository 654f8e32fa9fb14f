/*
 * Binds the third-party login layout. The static table puts the agree box and the two login entry
 * views in slots 1 to 3, and the private constructor casts those slots into final fields once
 * mapBindings has filled them.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuThirdLoginBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cbAgree, 1);
        sViewsWithIds.put(R.id.phoneLoginView, 2);
        sViewsWithIds.put(R.id.wechatLoginView, 3);
    }
    public final CheckBox cbAgree;
    public final View phoneLoginView;
    public final View wechatLoginView;

    public FragmentUsuThirdLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3, cover the table's highest slot, 3; slot 0 goes unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentUsuThirdLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        cbAgree = (CheckBox) bindings[1];
        phoneLoginView = (View) bindings[2];
        wechatLoginView = (View) bindings[3];
    }
}

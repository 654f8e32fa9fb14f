/*
 * Binds a title bar with a back view, a right-hand text and a title, in slots 1 to 3;
 * FragmentUsuVipCenterBinding builds one over its included title bar.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class LayoutUsuTitleBarBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tvRight, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }
    public final View back;
    public final TextView tvRight;
    public final TextView tvTitle;

    public LayoutUsuTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // The view passed in is the included layout's root, so mapBindings searches only that
        // subtree; four slots cover the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutUsuTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (View) bindings[1];
        tvRight = (TextView) bindings[2];
        tvTitle = (TextView) bindings[3];
    }
}

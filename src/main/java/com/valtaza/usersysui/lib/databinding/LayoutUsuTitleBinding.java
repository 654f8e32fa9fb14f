/*
 * Binds a title layout with just a back view and a title, in slots 1 and 2;
 * FragmentUsuUserCenterBinding builds one over its included usuTitle view.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class LayoutUsuTitleBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }
    public final View back;
    public final TextView tvTitle;

    public LayoutUsuTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 to 2, and the search covers only the subtree under the view passed in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutUsuTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (View) bindings[1];
        tvTitle = (TextView) bindings[2];
    }
}

/*
 * Binds the phone-login layout. A static table maps five view ids to slots 1 to 5, and the public
 * constructor has mapBindings fill an array from the view tree. The private constructor then casts
 * each slot into a final field, while UsuBinding supplies the do-nothing binding steps and tags
 * the root.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import yzmy.sjdy.nuom.R;

public class FragmentUsuPhoneLoginBinding extends UsuBinding {
    static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cbAgree, 1);
        sViewsWithIds.put(R.id.doActionView, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.tvGetCode, 5);
    }
    public final CheckBox cbAgree;
    public final View doActionView;
    public final EditText etCode;
    public final EditText etPhone;
    public final TextView tvGetCode;

    public FragmentUsuPhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 gives slots 0 to 5, so tvGetCode at slot 5 is the highest that fits; slot 0 is
        // never read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentUsuPhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        cbAgree = (CheckBox) bindings[1];
        doActionView = (View) bindings[2];
        etCode = (EditText) bindings[3];
        etPhone = (EditText) bindings[4];
        tvGetCode = (TextView) bindings[5];
    }
}

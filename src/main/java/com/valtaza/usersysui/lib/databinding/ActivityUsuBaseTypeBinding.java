package com.valtaza.usersysui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityUsuBaseTypeBinding extends UsuBinding {

    public ActivityUsuBaseTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Gives the user-system bindings one constructor that tags the root view with the binding, and
 * stubs every binding step so that none of them does anything.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the user system's bindings: their layouts have no variables, so a rebind has nothing to write.
 */
public abstract class UsuBinding extends ViewDataBinding {
    protected UsuBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means no observable is ever watched, so onFieldChange is never given
        // anything to report.
        super(bindingComponent, root, 0);
        // The root's old tag is dropped first; setRootTag then records this binding on the root so
        // the view leads back to it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

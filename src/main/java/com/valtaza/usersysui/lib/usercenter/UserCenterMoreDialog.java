/*
 * Shows a bottom-anchored options sheet for the user center that closes when touched outside. Its
 * one wired action deletes the account: it closes the sheet and opens the account-deletion
 * activity.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.valtaza.usersysui.lib.databinding.DialogUsuUserCenterMoreBinding;

import stark.common.basic.base.BaseSmartDialog;

import yzmy.sjdy.nuom.R;

public class UserCenterMoreDialog extends BaseSmartDialog<DialogUsuUserCenterMoreBinding> {
    public UserCenterMoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_usu_user_center_more;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View root) {
        // Only the delete-account text gets a listener here; no other view in the layout gets a
        // click handler from this class.
        mDataBinding.tvDelAccount.setOnClickListener(this::deleteAccount);
    }

    /**
     * Dismisses first, then starts UserDelAccountActivity.
     */
    private void deleteAccount(View view) {
        dismiss();
        // Started from the top alive activity, falling back to the application context.
        ActivityUtils.startActivity(UserDelAccountActivity.class);
    }

    /**
     * Static accessor so code outside the class can run the private delete handler on a given
     * dialog.
     */
    public static void onClickDelAccount(UserCenterMoreDialog dialog, View view) {
        dialog.deleteAccount(view);
    }
}

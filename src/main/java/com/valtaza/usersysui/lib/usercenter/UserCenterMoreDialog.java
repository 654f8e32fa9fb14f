package com.valtaza.usersysui.lib.usercenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.s0;
import com.blankj.utilcode.util.v0;
import com.blankj.utilcode.util.w0;
import com.chad.library.adapter.base.module.b;
import com.valtaza.usersysui.lib.databinding.DialogUsuUserCenterMoreBinding;

import java.util.Iterator;

import stark.common.basic.base.BaseSmartDialog;

import yzmy.sjdy.nuom.R;

/**
 * Bottom sheet with extra account actions; a tap outside dismisses it.
 */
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
        mDataBinding.a.setOnClickListener(new b(this));
    }

    /**
     * Dismisses first, then starts UserDelAccountActivity, looked up by class name in this app's
     * own package.
     */
    private void deleteAccount(View view) {
        dismiss();
        // Use the first alive activity, falling back to the application context.
        ContextWrapper context = null;
        v0 lifecycle = v0.g;
        if (!lifecycle.f) {
            Iterator<Activity> iterator = lifecycle.c().iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // The first activity that passes w0.f is used; the rest are not checked.
                if (w0.f(activity)) {
                    context = activity;
                    break;
                }
            }
        }
        if (context == null) {
            context = s0.a();
        }
        com.blankj.utilcode.util.a.a(context, null, context.getPackageName(), UserDelAccountActivity.class.getName(),
                null);
    }

    public static void onClickDelAccount(UserCenterMoreDialog dialog, View view) {
        dialog.deleteAccount(view);
    }
}

/*
 * Shows a bottom-anchored dialog offering to pick a photo, take a photo or cancel. Each choice
 * dismisses first, and the two photo actions then call the registered listener. Pick and cancel
 * clicks go through SelPicClickListener and the static onClick methods, while take-photo is bound
 * directly to the private handler.
 */
package com.valtaza.usersysui.lib.usercenter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.valtaza.usersysui.lib.databinding.DialogUsuSelPicBinding;

import stark.common.basic.base.BaseSmartDialog;

import yzmy.sjdy.nuom.R;

public class UserSelPicDialog extends BaseSmartDialog<DialogUsuSelPicBinding> {

    /**
     * Optional; with no listener set, both photo choices only close the dialog.
     */
    private SelPicListener listener;

    public UserSelPicDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_usu_sel_pic;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    private void selPic(View view) {
        // Dismissing before the callback means the dialog is already closing when the listener
        // runs.
        dismiss();
        if (listener != null) {
            listener.onSelPic();
        }
    }

    private void takePic(View view) {
        dismiss();
        if (listener != null) {
            listener.onTakePic();
        }
    }

    private void cancel(View view) {
        dismiss();
    }

    @Override
    public void initView(View root) {
        // Index 0 routes to selPic and index 1 to cancel through SelPicClickListener.
        mDataBinding.tvPickPhoto.setOnClickListener(new SelPicClickListener(this,0));
        mDataBinding.tvTakePhoto.setOnClickListener(this::takePic);
        mDataBinding.tvCancel.setOnClickListener(new SelPicClickListener(this,1));
    }

    public void setListener(SelPicListener listener) {
        this.listener = listener;
    }

    public static void onClickSelPic(UserSelPicDialog dialog, View view) {
        dialog.selPic(view);
    }

    public static void onClickTakePic(UserSelPicDialog dialog, View view) {
        dialog.takePic(view);
    }

    public static void onClickCancel(UserSelPicDialog dialog, View view) {
        dialog.cancel(view);
    }

    public interface SelPicListener {
        void onSelPic();

        void onTakePic();
    }
}

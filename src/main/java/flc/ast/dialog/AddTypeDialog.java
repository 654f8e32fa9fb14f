/*
 * Offers four content categories in a dialog anchored to the bottom of the screen and cancelled by
 * touching outside it. Each category click closes the dialog first and then, if a listener is set,
 * calls the matching static entry method on PrivacyRoomActivity with that listener; the cancel
 * option only closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import listeners.OnTypeActionListener;

import flc.ast.R;
import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.databinding.DialogClassifyStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class AddTypeDialog extends BaseSmartDialog<DialogClassifyStyleBinding> implements View.OnClickListener {

    /**
     * Must be a PrivacyRoomActivity when set, because every category branch casts it to that
     * class; when null, a choice only dismisses the dialog.
     */
    private OnTypeActionListener listener;

    public AddTypeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_classify_style;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvPicture.setOnClickListener(this);
        mDataBinding.tvAudio.setOnClickListener(this);
        mDataBinding.tvDoc.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A view id outside the five cases falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.tvVideo:
                // Dismissing first means the dialog is already closed when the PrivacyRoomActivity
                // method runs.
                dismiss();
                if (listener != null) {
                    PrivacyRoomActivity.doEnterVideo((PrivacyRoomActivity) listener);
                }
                break;
            case R.id.tvPicture:
                dismiss();
                if (listener != null) {
                    PrivacyRoomActivity.doEnterPic((PrivacyRoomActivity) listener);
                }
                break;
            case R.id.tvAudio:
                dismiss();
                if (listener != null) {
                    PrivacyRoomActivity.doEnterAudio((PrivacyRoomActivity) listener);
                }
                break;
            case R.id.tvDoc:
                dismiss();
                if (listener != null) {
                    PrivacyRoomActivity.doEnterDoc((PrivacyRoomActivity) listener);
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public void setListener(OnTypeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}

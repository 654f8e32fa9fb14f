/*
 * Changes the stored password after checking the security answer. The question saved under problem
 * is shown, and the button for changing it is made invisible. On confirm, the answer is checked
 * first, then that all fields are filled, then that both passwords match; only after all three
 * pass are password, problem and answer written with SPUtil and the dialog closed.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;


import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogModifyPwdStyleBinding;

import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseEventDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class ModifyPwdDialog extends BaseEventDialog<DialogModifyPwdStyleBinding> implements View.OnClickListener {

    private List<String> questions;

    public ModifyPwdDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_modify_pwd_style;
    }

    @Override
    public void initContentView(View view) {
        mContentDataBinding.tvQuestion.setText(SPUtil.getString(getContext(),"problem",""));
        // INVISIBLE hides the button but keeps its space in the layout.
        mContentDataBinding.btnChangeQuestion.setVisibility(View.INVISIBLE);
        mContentDataBinding.tvQuestion.setSelected(true);
        mContentDataBinding.btnConfirm.setOnClickListener(this);
        mContentDataBinding.btnChangeQuestion.setOnClickListener(this);
        mContentDataBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped before any case runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivChangeQuestion:
                mContentDataBinding.tvQuestion.setText(questions.get(new Random().nextInt(4)));
                break;
            case R.id.ivChildEdit:
                dismiss();
                break;
            case R.id.ivConfirm:
                // Runs before the empty-field check, so a wrong answer is reported even with blank
                // password fields; the typed answer is trimmed, so blue with a trailing space
                // matches a stored blue.
                if (!mContentDataBinding.etAnswer.getText().toString().trim().equals(SPUtil.getString(getContext(),"answer",""))) {
                    ToastUtils.showShort(R.string.pwd_answer_wrong);
                    return;
                }
                if (TextUtils.isEmpty(mContentDataBinding.etPassword.getText().toString().trim()) || TextUtils.isEmpty(mContentDataBinding.etConfirmPassword.getText().toString().trim()) || TextUtils.isEmpty(mContentDataBinding.etAnswer.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.fill_all_tip);
                    return;
                }
                if (!mContentDataBinding.etPassword.getText().toString().trim().equals(mContentDataBinding.etConfirmPassword.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.pwd_not_same);
                    return;
                }
                // All values are saved trimmed, and problem is rewritten with the text of
                // tvQuestion, which initContentView filled from the stored value.
                SPUtil.putString(getContext(),"password", mContentDataBinding.etPassword.getText().toString().trim());
                SPUtil.putString(getContext(),"problem", mContentDataBinding.tvQuestion.getText().toString().trim());
                SPUtil.putString(getContext(),"answer", mContentDataBinding.etAnswer.getText().toString().trim());
                ToastUtils.showShort(R.string.pwd_modify_success);
                dismiss();
                break;
        }
    }
}

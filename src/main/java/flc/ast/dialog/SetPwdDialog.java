/*
 * Sets the first password together with a security question and answer. The four question strings
 * are loaded into questions when the content view is built, and the first is shown. On confirm,
 * the fields must be filled and both passwords must match; then password, problem and answer are
 * written with SPUtil under the keys InputPwdDialog and ModifyPwdDialog read, and the dialog
 * closes.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;


import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.databinding.DialogSetPwdStyleBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.base.BaseEventDialog;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

public class SetPwdDialog extends BaseEventDialog<DialogSetPwdStyleBinding> implements View.OnClickListener {

    /**
     * Holds exactly four entries after initContentView; the random pick in onClick assumes indexes
     * 0 to 3.
     */
    private List<String> questions;

    public SetPwdDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_set_pwd_style;
    }

    /**
     * Appends rather than replaces, so it must run once on a fresh list or the count would pass
     * four.
     */
    private void getQues() {
        questions.add(getContext().getString(R.string.question_1));
        questions.add(getContext().getString(R.string.question_2));
        questions.add(getContext().getString(R.string.question_3));
        questions.add(getContext().getString(R.string.question_4));
    }

    @Override
    public void initContentView(View view) {
        // The list is created here, before getQues adds to it and before index 0 is read.
        questions = new ArrayList<>();
        getQues();
        mContentDataBinding.tvQuestion.setText(questions.get(0));
        mContentDataBinding.tvQuestion.setSelected(true);
        mContentDataBinding.btnConfirm.setOnClickListener(this);
        mContentDataBinding.btnChangeQuestion.setOnClickListener(this);
        mContentDataBinding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivChangeQuestion:
                // nextInt(4) yields 0 to 3, so the pick may repeat the question already shown.
                mContentDataBinding.tvQuestion.setText(questions.get(new Random().nextInt(4)));
                break;
            case R.id.ivChildEdit:
                dismiss();
                break;
            case R.id.ivConfirm:
                if (TextUtils.isEmpty(mContentDataBinding.etPassword.getText().toString().trim()) || TextUtils.isEmpty(mContentDataBinding.etConfirmPassword.getText().toString().trim()) || TextUtils.isEmpty(mContentDataBinding.etAnswer.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.fill_all_tip);
                    return;
                }
                // Both entries are trimmed first, so 1234 followed by a space matches 1234.
                if (!mContentDataBinding.etPassword.getText().toString().trim().equals(mContentDataBinding.etConfirmPassword.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.pwd_not_same);
                    return;
                }
                if (TextUtils.isEmpty(mContentDataBinding.etAnswer.getText().toString().trim())) {
                    ToastUtils.showShort(R.string.answer_empty_tip);
                    return;
                }
                SPUtil.putString(getContext(),"password", mContentDataBinding.etPassword.getText().toString().trim());
                // Stores the question text as displayed, which ModifyPwdDialog later shows from
                // problem.
                SPUtil.putString(getContext(),"problem", mContentDataBinding.tvQuestion.getText().toString().trim());
                SPUtil.putString(getContext(),"answer", mContentDataBinding.etAnswer.getText().toString().trim());
                ToastUtils.showShort(R.string.pwd_set_success);
                dismiss();
                break;
            default:
                break;
        }

    }
}

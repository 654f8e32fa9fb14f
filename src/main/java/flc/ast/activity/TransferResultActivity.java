package flc.ast.activity;

import app.ads.AdCallbackAdapter;

import ad.callback.AdCallbackDispatcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.X_2;
import com.blankj.utilcode.util.j_2;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTransferResultBinding;
import flc.ast.dialog.LanguageDialog;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.other.LanCode;

public class TransferResultActivity extends BaseAc<ActivityTransferResultBinding> {
    private String mTransferContent;
    private LanCode mCurSelLanCode;//当前选择的语言

    // Entry points for the callback classes, which cannot reach the private members directly
    public static void setCurSelLanCode(TransferResultActivity activity, LanCode lanCode) {
        activity.mCurSelLanCode = lanCode;
    }

    public static void callTranslate(TransferResultActivity activity) {
        activity.translate();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_transfer_result;
    }
    
    @Override
    public void initView() {
        getStartEvent1(mDataBinding.c);
        
        // The key must stay "content" to match start().
        mTransferContent = getIntent().getStringExtra("content");
        
        mDataBinding.a.setOnClickListener(this);
        mDataBinding.b.setOnClickListener(this);
        mDataBinding.d.setMovementMethod(new ScrollingMovementMethod());
        mDataBinding.e.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
        // English is the default target, set before the first translate() call. Otherwise that
        // call would return without doing anything.
        mCurSelLanCode = LanCode.EN;
        translate();
    }
    
    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (view.getId() == R.id.ivChangeLanguageCbContainer) { //选择语言
            showLanguageDialog();
        } else if (view.getId() == R.id.ivCopy) {  //复制结果
            // Blank text only shows a hint. Otherwise the trimmed text is copied.
            if (TextUtils.isEmpty(mDataBinding.e.getText().toString().trim())) {
                X_2.a(R.string.recognize_no_text);
            } else {
                j_2.k(mDataBinding.e.getText().toString().trim());
                X_2.a(R.string.copied);
            }
        } else {
            super.onClick(view);
        }
    }
    
    private void showLanguageDialog() {
        LanguageDialog dialog = new LanguageDialog(mContext);
        // The dialog opens with the current selection marked.
        dialog.mCurSelLanCode = mCurSelLanCode;
        dialog.setListener(new AdCallbackAdapter(this, 13));
        dialog.show();
    }
    
    public static void start(Context context, String resultText) {
        Intent intent = IntentUtil.getIntent(context, TransferResultActivity.class);
        intent.putExtra("content", resultText);
        context.startActivity(intent);
    }
    
    /**
     * Does nothing when there is no content or no target language. Otherwise it translates from
     * LanCode.AUTO into the selected language while the dialog is shown.
     */
    private void translate() {
        if (TextUtils.isEmpty(mTransferContent) || mCurSelLanCode == null) {
            return;
        }
        showDialog(getString(R.string.translating));
        AdCallbackDispatcher.getInstance().translateText(this, mTransferContent, LanCode.AUTO,
                mCurSelLanCode, new AdCallbackDispatcher(this, 13));
    }
}

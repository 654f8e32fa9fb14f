/*
 * Translates text passed in as the "content" extra and shows the result, detecting the source
 * language and starting with English as the target. Choosing a language in LanguageDialog stores
 * it in mCurSelLanCode, updates tvLanguage and translates again. translateText first looks in a
 * SharedPreferences cache keyed by an MD5 of the text and both languages, and calls
 * BdTranslateApiHelper only on a miss, storing successful answers so the same text and pair need
 * no new request. The copy button puts the trimmed result on the clipboard.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTransferResultBinding;
import flc.ast.dialog.LanguageDialog;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MD5Utils;
import stark.common.other.LanCode;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

public class TransferResultActivity extends BaseAc<ActivityTransferResultBinding> {
    /**
     * Null when the intent carries no "content" extra, in which case translate does nothing.
     */
    private String mTransferContent;
    /**
     * Null until initData sets it; translate returns early while it is null.
     */
    private LanCode mCurSelLanCode;//当前选择的语言

    /**
     * Static bridges used by the language dialog's listener to store the choice and translate
     * again.
     */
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
        getStartEvent1(mDataBinding.event1Container);
        
        mTransferContent = getIntent().getStringExtra("content");
        
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.tvResult.setMovementMethod(new ScrollingMovementMethod());
        mDataBinding.tvLanguage.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
        // English is the first target; the source is always LanCode.AUTO.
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
            // Trimmed before the check, so a result of only whitespace counts as nothing to copy.
            if (TextUtils.isEmpty(mDataBinding.tvResult.getText().toString().trim())) {
                ToastUtils.showShort(R.string.recognize_no_text);
            } else {
                ClipboardUtils.copyText(mDataBinding.tvResult.getText().toString().trim());
                ToastUtils.showShort(R.string.copied);
            }
        } else {
            super.onClick(view);
        }
    }
    
    private void showLanguageDialog() {
        LanguageDialog dialog = new LanguageDialog(mContext);
        // The current choice is written straight into the dialog's field before it is shown.
        dialog.mCurSelLanCode = mCurSelLanCode;
        // The new code is stored before callTranslate runs, so the request uses the new target.
        dialog.setListener(lanCode -> {
            setCurSelLanCode(this, lanCode);
            mDataBinding.tvLanguage.setText(lanCode.getName());
            callTranslate(this);
        });
        dialog.show();
    }
    
    public static void start(Context context, String resultText) {
        Intent intent = IntentUtil.getIntent(context, TransferResultActivity.class);
        intent.putExtra("content", resultText);
        context.startActivity(intent);
    }
    
    private void translate() {
        // With no text or no target, no dialog is shown and no request is made.
        if (TextUtils.isEmpty(mTransferContent) || mCurSelLanCode == null) {
            return;
        }
        showDialog(getString(R.string.translating));
        translateText(this, mTransferContent, LanCode.AUTO,
                mCurSelLanCode, (success, msg, translateRet) -> {
                    // The dialog is closed before either outcome. A null result shows msg instead
                    // of updating the text.
                    dismissDialog();
                    if (translateRet != null) {
                        mDataBinding.tvResult.setText(translateRet.getResult());
                    } else {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    private static void translateText(LifecycleOwner lifecycleOwner, String text, LanCode source, LanCode dest,
                                      IReqRetCallback<TranslateRet> reqCallback) {
        // The cache key combines the text with both language names. For text "hi" and codes named
        // A and B, the hashed string is "translate:hi-A-B".
        String key = MD5Utils.strToMd5By32("translate:" + text + "-" + source.name() + "-" + dest.name());
        // A key that was never stored reads back empty, which counts as a miss.
        String cache = SPUtils.getInstance().getString(key);
        if (!TextUtils.isEmpty(cache)) {
            // A hit answers at once, before translateText returns, and always reports success with
            // the message "success".
            reqCallback.onResult(true, "success", GsonUtils.fromJson(cache, TranslateRet.class));
            return;
        }
        // On a miss, a successful answer is kept under the key before it goes on to the caller.
        new BdTranslateApiHelper().translate(lifecycleOwner, text, source, dest, (success, msg, translateRet) -> {
            // Failures and null results are not cached, so a later call with the same key asks
            // again.
            if (success && translateRet != null) {
                SPUtils.getInstance().put(key, GsonUtils.toJson(translateRet));
            }
            reqCallback.onResult(success, msg, translateRet);
        });
    }
}

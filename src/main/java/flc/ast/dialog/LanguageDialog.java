package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dispatch.CallbackDispatcher;

import com.valtaza.translator.util.LanguageListProvider;

import listeners.OnLanguageSelectListener;

import flc.ast.R;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.databinding.DialogLanguageStyleBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.other.LanCode;

import items.ItemClickCallback;

import actions.DialogClickAction;

public class LanguageDialog extends BaseSmartDialog<DialogLanguageStyleBinding> {

    public LanCode mCurSelLanCode;

    private OnLanguageSelectListener listener;

    public LanguageDialog(@NonNull Context context) {
        super(context);
    }

    public static OnLanguageSelectListener getListener(LanguageDialog dialog) {
        return dialog.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_language_style;
    }


    @Override
    public void initView(View view) {
        LinearLayoutManager moreListManager = new LinearLayoutManager(getContext());
        mDataBinding.moreList.setLayoutManager(moreListManager);
        final LanguageAdapter moreAdapter = new LanguageAdapter();
        moreAdapter.setOnItemClickListener(new ItemClickCallback(11, this, moreAdapter));
        moreAdapter.setNewInstance(LanguageListProvider.getMoreLanCodes());
        // Refresh only when the selected language actually changes
        if (mCurSelLanCode != moreAdapter.selLanCode) {
            moreAdapter.selLanCode = mCurSelLanCode;
            moreAdapter.notifyDataSetChanged();
        }
        mDataBinding.moreList.setAdapter(moreAdapter);

        LinearLayoutManager languageListManager = new LinearLayoutManager(getContext());
        mDataBinding.languageList.setLayoutManager(languageListManager);
        final LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.setOnItemClickListener(new CallbackDispatcher(12, this, languageAdapter));
        if (mCurSelLanCode != languageAdapter.selLanCode) {
            languageAdapter.selLanCode = mCurSelLanCode;
            languageAdapter.notifyDataSetChanged();
        }
        languageAdapter.setNewInstance(LanguageListProvider.getLanCodes());
        mDataBinding.languageList.setAdapter(languageAdapter);

        mDataBinding.flagImage.setOnClickListener(new DialogClickAction(this, 5));
    }

    public void setListener(OnLanguageSelectListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows two lists of language codes, one from getMoreLanCodes and one from getLanCodes, each
 * backed by its own LanguageAdapter. mCurSelLanCode is copied into both adapters when initView
 * runs, so it must be set before then to be highlighted. A click on either list adds that language
 * through LanguageListProvider, saves the provider's list as JSON under lanCodeList in the LanCode
 * store, highlights it in the clicked list and, with a listener set, closes the dialog and reports
 * it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.translator.util.LanguageListProvider;

import listeners.OnLanguageSelectListener;

import flc.ast.R;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.databinding.DialogLanguageStyleBinding;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.other.LanCode;

public class LanguageDialog extends BaseSmartDialog<DialogLanguageStyleBinding> {

    /**
     * Within this class it is read only in initView; assigning it later does not change either
     * list's highlight.
     */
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
        // The lambda captures moreAdapter so selectLanguage updates the list that was clicked; the
        // other list keeps its highlight.
        moreAdapter.setOnItemClickListener((adapter, v, position) -> selectLanguage(moreAdapter, position));
        moreAdapter.setNewInstance(LanguageListProvider.getMoreLanCodes());
        // Refresh only when the selected language actually changes
        if (mCurSelLanCode != moreAdapter.selectedLanguage) {
            moreAdapter.selectedLanguage = mCurSelLanCode;
            moreAdapter.notifyDataSetChanged();
        }
        mDataBinding.moreList.setAdapter(moreAdapter);

        LinearLayoutManager languageListManager = new LinearLayoutManager(getContext());
        mDataBinding.languageList.setLayoutManager(languageListManager);
        final LanguageAdapter languageAdapter = new LanguageAdapter();
        languageAdapter.setOnItemClickListener((adapter, v, position) -> selectLanguage(languageAdapter, position));
        // Unlike the list above, this selection is applied before setNewInstance loads the items.
        if (mCurSelLanCode != languageAdapter.selectedLanguage) {
            languageAdapter.selectedLanguage = mCurSelLanCode;
            languageAdapter.notifyDataSetChanged();
        }
        languageAdapter.setNewInstance(LanguageListProvider.getLanCodes());
        mDataBinding.languageList.setAdapter(languageAdapter);

        mDataBinding.ivBack.setOnClickListener(v -> dismiss());
    }

    public void setListener(OnLanguageSelectListener listener) {
        this.listener = listener;
    }

    private void selectLanguage(LanguageAdapter adapter, int position) {
        LanCode data = adapter.getItem(position);
        LanguageListProvider.addLanCode(data);
        // The list is persisted only when it is non-empty.
        if (LanguageListProvider.lanCodeList != null && LanguageListProvider.lanCodeList.size() != 0) {
            // The whole list is serialised each time, replacing the previous value under
            // lanCodeList.
            String json = GsonUtils.toJson(LanguageListProvider.lanCodeList);
            SPUtils.getInstance("LanCode").put("lanCodeList", json);
        }
        // LanCode values are compared by reference, so an equal but separate instance still
        // refreshes the list.
        if (data != adapter.selectedLanguage) {
            adapter.selectedLanguage = data;
            adapter.notifyDataSetChanged();
        }
        // Without a listener, the click only updates the selection. With one, the dialog
        // closes and the listener takes the new language.
        if (listener != null) {
            dismiss();
            listener.onSelect(data);
        }
    }
}

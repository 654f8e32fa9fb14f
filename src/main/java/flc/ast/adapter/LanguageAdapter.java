/*
 * Lists LanCode names and shows a check only on the entry equal to selectedLanguage.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemTrlSelLanguageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.other.LanCode;

public class LanguageAdapter extends BaseDBRVAdapter<LanCode, ItemTrlSelLanguageBinding> {
    
    /**
     * When null, no row shows the check.
     */
    public LanCode selectedLanguage;

    public LanguageAdapter() {
        super(R.layout.item_trl_sel_language, 0);
    }

    
    @Override
    public final void convert(BaseDataBindingHolder holder, LanCode lanCode) {
        super.convert(holder, lanCode);
        ItemTrlSelLanguageBinding binding = (ItemTrlSelLanguageBinding) holder.getDataBinding();
        binding.tvLanguage.setText(lanCode.getName());
        // Uses equals, so a different LanCode instance that compares equal is still marked.
        if (selectedLanguage != null && selectedLanguage.equals(lanCode)) {
            binding.ivSelected.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check's space so names stay aligned.
            binding.ivSelected.setVisibility(View.INVISIBLE);
        }
    }
}

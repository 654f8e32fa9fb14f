/*
 * Binds a strip of tab names, styling the row at selectedPosition as active and every other row as
 * inactive. Both branches set each property, so recycled views never keep the other state's
 * colour, size or indicator.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvFolderTabStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FolderTabAdapter extends BaseDBRVAdapter<String, ItemRvFolderTabStyleBinding> {

    /**
     * Defaults to 0, so the first tab starts active; the owner must refresh after changing it.
     */
    public int selectedPosition;

    public FolderTabAdapter() {
        super(R.layout.item_rv_folder_tab_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, String folderName) {
        super.convert(holder, folderName);
        ItemRvFolderTabStyleBinding binding = (ItemRvFolderTabStyleBinding) holder.getDataBinding();
        if (selectedPosition == holder.getAdapterPosition()) {
            binding.tvTabName.setTextColor(Color.parseColor("#7959F8"));
            binding.ivIndicator.setVisibility(View.VISIBLE);
            // The active tab is 18 and inactive tabs 15, in the TextView's default unit.
            binding.tvTabName.setTextSize(18);
            // Typeface is only set on API 26 and up, so on older devices the active tab keeps
            // whatever weight the view already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tvTabName.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            binding.tvTabName.setTextColor(Color.parseColor("#ffffff"));
            // INVISIBLE keeps the indicator's space so tabs do not shift when the selection moves.
            binding.ivIndicator.setVisibility(View.INVISIBLE);
            binding.tvTabName.setTextSize(15);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.tvTabName.setTypeface(Typeface.DEFAULT);
            }
        }
        binding.tvTabName.setText(folderName);
    }
}

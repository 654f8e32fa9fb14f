package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvFolderStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FolderAdapter extends BaseDBRVAdapter<String, ItemRvFolderStyleBinding> {

    /**
     * Icons are picked by adapter position, so the list must hold no more than six folders. A
     * seventh row would index past the array and throw.
     */
    public final int[] folderIcons = {
            2131231021,
            2131231011,
            2131231053,
            2131231051,
            2131231036,
            2131231048
    };

    public FolderAdapter() {
        super(R.layout.item_rv_folder_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, String folderName) {
        super.convert(holder, folderName);
        ItemRvFolderStyleBinding binding = (ItemRvFolderStyleBinding) holder.getDataBinding();
        int position=holder.getAdapterPosition();
        binding.ivFolderIcon.setImageResource(folderIcons[position]);
        binding.tvFolderName.setText(folderName);
    }
}

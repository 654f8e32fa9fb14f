/*
 * Binds folder names, choosing each row's icon from folderIcons by the row's adapter position.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvFolderStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FolderAdapter extends BaseDBRVAdapter<String, ItemRvFolderStyleBinding> {

    /**
     * Indexed by row position, so the data order must match this icon order, and the data may hold
     * at most six names.
     */
    public final int[] folderIcons = {
            R.drawable.ic_folder_pic,
            R.drawable.ic_folder_video,
            R.drawable.ic_folder_audio,
            R.drawable.ic_folder_apk,
            R.drawable.ic_folder_doc,
            R.drawable.ic_file_zip
    };

    public FolderAdapter() {
        super(R.layout.item_rv_folder_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, String folderName) {
        super.convert(holder, folderName);
        ItemRvFolderStyleBinding binding = (ItemRvFolderStyleBinding) holder.getDataBinding();
        // The adapter position is the index into folderIcons.
        int position=holder.getAdapterPosition();
        binding.ivFolderIcon.setImageResource(folderIcons[position]);
        binding.tvFolderName.setText(folderName);
    }
}

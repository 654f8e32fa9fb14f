/*
 * Binds media entities as photo cells: Glide loads each path into the image, and the tick mirrors
 * the entity's checked flag.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.databinding.ItemRvPhotoStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PictureAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemRvPhotoStyleBinding> {
    public PictureAdapter() {
        super(R.layout.item_rv_photo_style, 0);
    }

    
    @Override
    public final void convert(BaseDataBindingHolder holder, SelectMediaEntity localMedia) {
        super.convert(holder, localMedia);
        ItemRvPhotoStyleBinding binding = (ItemRvPhotoStyleBinding) holder.getDataBinding();
        Glide.with(getContext()).load(localMedia.getPath()).into(binding.ivPhoto);
        // The tick changes only after the owner flips isChecked and refreshes the row.
        binding.ivSelect.setSelected(localMedia.isChecked());
    }
}

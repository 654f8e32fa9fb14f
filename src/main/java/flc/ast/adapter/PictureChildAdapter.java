/*
 * Binds ChildBean items to picture cells, loading each one's path with Glide.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvPicChildStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PictureChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvPicChildStyleBinding> {

    public PictureChildAdapter() {
        super(R.layout.item_rv_pic_child_style, 0);
    }

    @Override
    public final void convert(BaseDataBindingHolder holder, ChildBean childBean) {
        super.convert(holder, childBean);
        ItemRvPicChildStyleBinding binding = (ItemRvPicChildStyleBinding) holder.getDataBinding();
        // Glide is tied to the adapter's context, and the load runs again on every bind of a
        // recycled view.
        Glide.with(getContext()).load(childBean.getPath()).into(binding.ivPicture);
    }
}

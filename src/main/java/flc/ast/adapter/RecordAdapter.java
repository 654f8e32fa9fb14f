/*
 * Binds print records to rows of a data-binding list. Each row shows a selection marker only in
 * manager mode, then either an image cover or a default icon, and finally the file name, creation
 * date and size.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.RecordBean;
import flc.ast.databinding.ItemRvRecordStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

import yzmy.sjdy.nuom.R;

/**
 * Print record rows: an image path gets a cover loaded by Glide, and any other path (a PDF) shows
 * the default image.
 */
public class RecordAdapter extends BaseDBRVAdapter<RecordBean, ItemRvRecordStyleBinding> {
    /**
     * Read on every bind by convert. Rows already on screen keep their old marker visibility until
     * they are bound again after this changes.
     */
    public boolean isManager;

    public RecordAdapter() {
        super(R.layout.item_rv_record_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvRecordStyleBinding> holder, RecordBean item) {
        super.convert(holder, item);
        ItemRvRecordStyleBinding dataBinding = holder.getDataBinding();
        // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
        // when manager mode is toggled.
        dataBinding.ivSelector.setVisibility(isManager ? View.VISIBLE : View.INVISIBLE);
        dataBinding.ivSelector.setSelected(item.isSelected());

        // Both branches set both views' visibility because rows are recycled. Dropping either call
        // would leave a previous item's cover or icon showing.
        if (MimeUtils.isImgMimeType(item.getPath())) {
            dataBinding.ivDefault.setVisibility(View.GONE);
            dataBinding.ivCover.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivCover);
        } else {
            dataBinding.ivDefault.setVisibility(View.VISIBLE);
            dataBinding.ivCover.setVisibility(View.GONE);
        }
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        // Joins the creation date and the size text for the path with two spaces.
        dataBinding.tvInfo.setText(item.getCreateDate() + "  " + FileUtils.getSize(item.getPath()));
    }
}

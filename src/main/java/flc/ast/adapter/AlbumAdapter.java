/*
 * Lists date groups of media, and each group row binds a fresh inner grid adapter over its items.
 * A tap on an item opens the file or, in manage mode, toggles it, after which the group's flag,
 * the owning screen's selected-path list and its select-all state are all recomputed from the item
 * flags. The owner is reached through listener, whose type decides which screen class target is
 * cast to.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.bean.MediaItem;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ItemImgAndVideoBinding;

import java.util.List;

import listener.AlbumListener;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.IntentUtil;

/**
 * Date groups of pictures or videos, each with a grid of its items. In manage mode a tap on an item
 * toggles it; otherwise it opens the file.
 */
public class AlbumAdapter extends BaseDBRVAdapter<MyImgAndVideoBean, ItemImgAndVideoBinding> {

    /**
     * Read on every bind and copied into each inner adapter, so a change shows only after the rows
     * are bound again.
     */
    public boolean manageMode;
    /**
     * Must be set before any tap in manage mode; type 10 means PicVideoManagerActivity, any other
     * value PrivacyRoomActivity.
     */
    public AlbumListener listener;

    public AlbumAdapter() {
        super(R.layout.item_img_and_video, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemImgAndVideoBinding> holder, MyImgAndVideoBean bean) {
        super.convert(holder, bean);
        ItemImgAndVideoBinding binding = holder.getDataBinding();
        binding.tvItemName.setText(bean.getDate());
        binding.ivImgSel.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        binding.ivImgSel.setImageResource(bean.isSelect() ? R.drawable.libat : R.drawable.libv);
        // A new grid adapter per bind carries this row's manageMode and items, and the click
        // lambda closes over this row's bean and binding.
        ImgAndVideoItemAdapter adapter = new ImgAndVideoItemAdapter();
        adapter.manageMode = manageMode;
        binding.rvItem.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvItem.setAdapter(adapter);
        adapter.setList(bean.getList());
        adapter.setOnItemClickListener((a, v, position) -> onItemClick(adapter, bean, binding, position));
    }

    private void onItemClick(ImgAndVideoItemAdapter adapter, MyImgAndVideoBean bean, ItemImgAndVideoBinding binding, int position) {
        if (!manageMode) {
            // Outside manage mode the tap only opens the item's path; no flag changes.
            IntentUtil.openDoc(getContext(), adapter.getItem(position).path);
            return;
        }
        adapter.getItem(position).selected = !adapter.getItem(position).selected;
        adapter.notifyItemChanged(position);
        // The group flag ends true only when all of its items are selected.
        bean.setSelect(true);
        binding.ivImgSel.setImageResource(R.drawable.libat);
        // The loop has no break, so a group of three items with two selected still ends with the
        // flag false and the unselected mark.
        for (MediaItem mediaItem : bean.getList()) {
            if (!mediaItem.selected) {
                bean.setSelect(false);
                binding.ivImgSel.setImageResource(R.drawable.libv);
            }
        }
        // The owner's selected list is rebuilt from every group, so it mirrors the item flags.
        // Select-all stays on "select" while any group is not fully selected.
        boolean picVideo = listener.type == 10;
        List<String> selList = picVideo ? PicVideoManagerActivity.getSelList((PicVideoManagerActivity) listener.target)
                : PrivacyRoomActivity.getSelList((PrivacyRoomActivity) listener.target);
        selList.clear();
        boolean hasNoSelect = false;
        // Example: two groups, the first with both items selected and the second with one of two;
        // selList ends with three paths and hasNoSelect is true. With no groups hasNoSelect stays
        // false.
        for (MyImgAndVideoBean group : getData()) {
            if (!group.isSelect()) {
                hasNoSelect = true;
            }
            for (MediaItem mediaItem : group.getList()) {
                if (mediaItem.selected) {
                    selList.add(mediaItem.path);
                }
            }
        }
        if (picVideo) {
            PicVideoManagerActivity activity = (PicVideoManagerActivity) listener.target;
            PicVideoManagerActivity.setClickAll(activity, hasNoSelect);
            // Select-all shows as selected only when every group's flag is true.
            activity.mDataBinding.tvSelAll.setSelected(!hasNoSelect);
        } else {
            PrivacyRoomActivity activity = (PrivacyRoomActivity) listener.target;
            PrivacyRoomActivity.setClickAll(activity, hasNoSelect);
            activity.mDataBinding.tvSelect.setSelected(!hasNoSelect);
        }
    }
}

/*
 * Shows one date group's media as a grid. A single provider loads each thumbnail from its path,
 * shows the select mark only in manage mode, and hands videos to ItemLengthCallback for the length
 * label.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MediaItem;

import java.util.List;

import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

import yzmy.sjdy.nuom.R;

/**
 * The pictures or videos of one date group; the select mark shows only in manage mode and videos
 * show their length.
 */
public class ImgAndVideoItemAdapter extends BaseProviderMultiAdapter<MediaItem> {
    /**
     * Set by AlbumAdapter before the list is set and read in convert, so it affects only rows
     * bound afterwards.
     */
    public boolean manageMode;

    public ImgAndVideoItemAdapter() {
        addItemProvider(new ItemProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends MediaItem> data, int position) {
        // Every item gets type 0, the only provider's type, so every row uses the same layout.
        return 0;
    }

    public class ItemProvider extends BaseItemProvider<MediaItem> {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MediaItem item) {
            Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivIAVIItemImg));
            holder.setGone(R.id.ivIAVIItemSel, !manageMode);
            holder.setImageResource(R.id.ivIAVIItemSel, item.selected ? R.drawable.libat : R.drawable.libv);
            boolean video = MimeUtils.isVideoMimeType(item.path);
            // Non-video items hide the length label, so a recycled row never shows a video's
            // length for a picture.
            holder.setGone(R.id.tvIAVIItemLength, !video);
            if (video) {
                RxUtil.create(new ItemLengthCallback(this, item, holder));
            }
        }
    }
}

/*
 * Binds MediaInfo rows with name and a line of modified time plus size, and gives one row, chosen
 * by selectedPosition, a highlighted background.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvDocStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class DocAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvDocStyleBinding> {

    /**
     * Compared to each holder's adapter position; the default 0 highlights the first row, and the
     * owner must refresh after changing it.
     */
    public int selectedPosition;

    public DocAdapter() {
        super(R.layout.item_rv_doc_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, MediaInfo mediaInfo) {
        super.convert(holder, mediaInfo);
        ItemRvDocStyleBinding binding = (ItemRvDocStyleBinding) holder.getDataBinding();
        if (selectedPosition == holder.getAdapterPosition()) {
            binding.llContainer.setBackgroundResource(R.drawable.bg_doc_selected);
        } else {
            // Resource 0 clears the background so a recycled view does not keep the highlight.
            binding.llContainer.setBackgroundResource(0);
        }
        binding.tvName.setText(mediaInfo.getName());
        // The "mm:ss" pattern keeps only the minute and second of the modified time, then two
        // spaces, then the size string.
        String describe = TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "mm:ss")
                + "  " + FileUtils.getSize(mediaInfo.getPath());
        binding.tvDescribe.setText(describe);
    }
}

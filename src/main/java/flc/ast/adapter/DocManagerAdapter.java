/*
 * Binds MediaInfo rows showing name, modified time with size, a selection tick shown only when
 * manageMode is true, and an icon chosen from the path's extension. The owner flips manageMode and
 * each item's selected flag, then refreshes the list.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemRvDocManagerStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.MediaInfo;

public class DocManagerAdapter extends BaseDBRVAdapter<MediaInfo, ItemRvDocManagerStyleBinding> {

    public boolean manageMode;

    public DocManagerAdapter() {
        super(R.layout.item_rv_doc_manager_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, MediaInfo mediaInfo) {
        super.convert(holder, mediaInfo);
        ItemRvDocManagerStyleBinding binding = (ItemRvDocManagerStyleBinding) holder.getDataBinding();
        binding.tvName.setText(mediaInfo.getName());
        // The pattern gives year-month-day and hour:minute, followed by two spaces and the size.
        String describe = TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy-MM-dd HH:mm")
                + "  " + FileUtils.getSize(mediaInfo.getPath());
        binding.tvDescribe.setText(describe);
        binding.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        binding.ivSelect.setSelected(mediaInfo.isSelected());
        // The extension runs from the last dot to the end, dot included; a path with no dot gives
        // "" and the other icon. For "/sd/a.tar.gz" it is ".gz", and for "/sd/my.dir/file" it is
        // ".dir/file", both falling to the other icon.
        int dotIndex = mediaInfo.getPath().lastIndexOf(".");
        String filType = dotIndex >= 0 ? mediaInfo.getPath().substring(dotIndex) : "";
        int res;
        // Matching is exact: only pdf and txt accept both lower and upper case, so ".DOCX" or
        // ".ZIP" gets the other icon.
        if (filType.equals(".pdf") || filType.equals(".PDF")) {
            res = R.drawable.ic_file_pdf;
        } else if (filType.equals(".ppt") || filType.equals(".pptx")) {
            res = R.drawable.ic_file_ppt;
        } else if (filType.equals(".txt") || filType.equals(".TXT")) {
            res = R.drawable.ic_file_txt;
        } else if (filType.equals(".doc") || filType.equals(".docx")) {
            res = R.drawable.ic_file_doc;
        } else if (filType.equals(".xls") || filType.equals(".xlsx")) {
            res = R.drawable.ic_file_xls;
        } else if (filType.equals(".doc") || filType.equals(".docx")) {
            res = R.drawable.ic_file_doc;
        } else if (filType.equals(".zip") || filType.equals(".rar")) {
            res = R.drawable.ic_file_zip;
        } else {
            res = R.drawable.ic_file_other;
        }
        binding.ivIcon.setImageResource(res);
    }
}

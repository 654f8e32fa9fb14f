/*
 * Binds FileBean document rows with the same row layout as the MediaInfo manager list: name,
 * modified time with size, a manage-mode tick, and an icon chosen from the path's extension. The
 * owner flips manageMode and each bean's selected flag, then refreshes.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ItemRvDocManagerStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PrivacyDocAdapter extends BaseDBRVAdapter<FileBean, ItemRvDocManagerStyleBinding> {

    public boolean manageMode;

    public PrivacyDocAdapter() {
        super(R.layout.item_rv_doc_manager_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, FileBean fileBean) {
        super.convert(holder, fileBean);
        ItemRvDocManagerStyleBinding binding = (ItemRvDocManagerStyleBinding) holder.getDataBinding();
        // The name is taken from the path, not stored on the bean.
        binding.tvName.setText(FileUtils.getFileName(fileBean.getFilePath()));
        // The pattern gives year-month-day and hour:minute, then two spaces and the size.
        String describe = TimeUtils.millis2String(FileUtils.getFileLastModified(fileBean.getFilePath()), "yyyy-MM-dd HH:mm")
                + "  " + FileUtils.getSize(fileBean.getFilePath());
        binding.tvDescribe.setText(describe);
        binding.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        binding.ivSelect.setSelected(fileBean.isSelected());
        // Everything from the last dot in the path, dot included, is the extension; with no dot it
        // is "", which gives the other icon, and "/x/b.tar.gz" yields ".gz".
        int dotIndex = fileBean.getFilePath().lastIndexOf(".");
        String filType = dotIndex >= 0 ? fileBean.getFilePath().substring(dotIndex) : "";
        int res;
        // Only pdf and txt are matched in both cases; ".XLSX" or ".RAR" falls through to the other
        // icon.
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

/*
 * Binds FileBean audio rows with file name and duration, plus a tick shown only in manage mode and
 * reflecting the bean's selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ItemRvChooseAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class PrivacyAudioAdapter extends BaseDBRVAdapter<FileBean,ItemRvChooseAudioStyleBinding> {

    public boolean manageMode;

    public PrivacyAudioAdapter() {
        super(R.layout.item_rv_choose_audio_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, FileBean audioBean) {
        super.convert(holder, audioBean);
        ItemRvChooseAudioStyleBinding binding = (ItemRvChooseAudioStyleBinding) holder.getDataBinding();
        binding.tvName.setText(FileUtils.getFileName(audioBean.getFilePath()));
        // The duration is read from the file on every bind and formatted as minutes:seconds.
        String describe = TimeUtil.getMmss(MediaUtil.getDuration(audioBean.getFilePath()));
        binding.tvDuration.setText(describe);
        // GONE hides the tick and its space; the owner must refresh after flipping manageMode.
        binding.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        binding.ivSelect.setSelected(audioBean.isSelected());
    }
}

/*
 * Binds AudioBean items to list rows showing name and duration, with a selection marker visible
 * only when manageMode is true.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvChooseAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import yzmy.sjdy.nuom.R;

public class AudioAdapter extends BaseDBRVAdapter<AudioBean, ItemRvChooseAudioStyleBinding> {
    /**
     * Read only in convert, so a change shows on a row only once that row is bound again.
     */
    public boolean manageMode;

    public AudioAdapter() {
        super(R.layout.item_rv_choose_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAudioStyleBinding> holder, AudioBean item) {
        super.convert(holder, item);
        ItemRvChooseAudioStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        dataBinding.tvDuration.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));

        dataBinding.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        // Selection state is applied even while hidden, so it is already correct once manage mode
        // shows the marker.
        dataBinding.ivSelect.setSelected(item.isSelected());
    }
}

/*
 * Looks up a media file's duration and shows it as minutes and seconds in a list row. doBackground
 * reads the duration of the item's path and emits the formatted text, and accept writes an emitted
 * string into the row's length label.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.reactivex.rxjava3.core.ObservableEmitter;

import flc.ast.bean.MediaItem;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import yzmy.sjdy.nuom.R;

public class ItemLengthCallback implements RxUtil.Callback<String> {
    public final MediaItem bean;
    public final BaseViewHolder holder;

    public ItemLengthCallback(ImgAndVideoItemAdapter.ItemProvider listener, MediaItem bean, BaseViewHolder holder) {
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        long time = MediaUtil.getDuration(bean.path);
        emitter.onNext(TimeUtil.getMmss(time));
    }

    @Override
    public void accept(String s) {
        holder.setText(R.id.tvIAVIItemLength, s);
    }
}

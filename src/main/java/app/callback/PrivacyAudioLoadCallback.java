/*
 * Fills the privacy room's content list with audio files. doBackground keeps the given files whose
 * path has an audio MIME type, wraps each in a FileBean, and emits the list. accept receives that
 * list, shows either the list or the no-data text, and feeds the audio adapter.
 */
package app.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.bean.FileBean;
import flc.ast.databinding.ActivityPrivacyRoomBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public final class PrivacyAudioLoadCallback implements RxUtil.Callback {
    public final PrivacyRoomActivity activity;
    public final List files;

    public PrivacyAudioLoadCallback(PrivacyRoomActivity activity, List list) {
        this.activity = activity;
        this.files = list;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        boolean isEmpty = CollectionUtils.isEmpty(list);
        PrivacyRoomActivity activity = this.activity;
        // The doc and album callbacks set their own adapters on this same RecyclerView, so the
        // layout manager and audio adapter are set again on every non-empty load.
        if (!isEmpty) {
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setVisibility(0);
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setLayoutManager(new LinearLayoutManager(activity.mContext));
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setAdapter(PrivacyRoomActivity.getAudioAdapter(activity));
            PrivacyRoomActivity.getAudioAdapter(activity).setList(list);
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).tvNoData.setVisibility(8);
            return;
        }
        // An empty result still goes to the adapter, so rows from an earlier load are replaced
        // before the list is hidden.
        PrivacyRoomActivity.getAudioAdapter(activity).setList(list);
        ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setVisibility(8);
        ((ActivityPrivacyRoomBinding) activity.mDataBinding).tvNoData.setVisibility(0);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList beans = new ArrayList();
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // Kept or dropped by path alone; for example, a.mp3 is kept and a.jpg is dropped.
            if (MimeUtils.isAudioMimeType(file.getPath())) {
                beans.add(new FileBean(file.getPath()));
            }
        }
        emitter.onNext(beans);
    }
}

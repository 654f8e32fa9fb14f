/*
 * Fills the privacy room's content list with either videos or images, chosen by isVideo.
 * doBackground keeps matching paths from the given files and emits them through
 * CommonUtils.convertPaths. accept receives that value, shows either the list or the no-data text,
 * and feeds the album adapter.
 */
package app.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.databinding.ActivityPrivacyRoomBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

import util.CommonUtils;

public final class PrivacyImageLoadCallback implements RxUtil.Callback {
    public final PrivacyRoomActivity activity;
    public final List files;
    /**
     * True keeps only video paths and false keeps only image paths; one load never mixes the two.
     */
    public final boolean isVideo;

    public PrivacyImageLoadCallback(PrivacyRoomActivity activity, List list, boolean isVideo) {
        this.activity = activity;
        this.files = list;
        this.isVideo = isVideo;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        boolean isEmpty = CollectionUtils.isEmpty(list);
        PrivacyRoomActivity activity = this.activity;
        // The audio and doc callbacks set their own adapters on this same RecyclerView, so the
        // layout manager and album adapter are set again on every non-empty load.
        if (!isEmpty) {
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setVisibility(0);
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setLayoutManager(new LinearLayoutManager(activity.mContext));
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setAdapter(PrivacyRoomActivity.getAlbumAdapter(activity));
            PrivacyRoomActivity.getAlbumAdapter(activity).setList(list);
            ((ActivityPrivacyRoomBinding) activity.mDataBinding).tvNoData.setVisibility(8);
            return;
        }
        // An empty result still goes to the adapter, so rows from an earlier load are replaced
        // before the list is hidden.
        PrivacyRoomActivity.getAlbumAdapter(activity).setList(list);
        ((ActivityPrivacyRoomBinding) activity.mDataBinding).rvContent.setVisibility(8);
        ((ActivityPrivacyRoomBinding) activity.mDataBinding).tvNoData.setVisibility(0);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList paths = new ArrayList();
        Iterator it = this.files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // With isVideo true, a.mp4 is kept and b.jpg dropped; with false the outcome is
            // reversed.
            if (this.isVideo) {
                if (MimeUtils.isVideoMimeType(file.getPath())) {
                    paths.add(file.getPath());
                }
            } else if (MimeUtils.isImgMimeType(file.getPath())) {
                paths.add(file.getPath());
            }
        }
        // This is the same conversion PicVideoLoadCallback uses, so the album adapter gets the
        // same kind of value on both screens.
        emitter.onNext(CommonUtils.convertPaths(paths));
    }
}

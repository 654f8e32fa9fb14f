/*
 * Scans the device for videos or images, chosen by the activity's isVideoType flag, and shows the
 * result in PicVideoManagerActivity's album list. doBackground turns MediaScanner entries into
 * bare paths and emits CommonUtils.convertPaths of them. accept receives that value, toggles the
 * empty text against the list, hands the value to the album adapter, and closes the loading
 * dialog.
 */
package app.callback;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.databinding.ActivityPicVideoManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.MediaScanner;

import stark.common.basic.utils.RxUtil;

import util.CommonUtils;

public final class PicVideoLoadCallback implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public PicVideoLoadCallback(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        boolean isEmpty = CollectionUtils.isEmpty(list);
        PicVideoManagerActivity activity = this.activity;
        if (!isEmpty) {
            ((ActivityPicVideoManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(8);
            ((ActivityPicVideoManagerBinding) activity.mDataBinding).rvAlbumList.setVisibility(0);
        } else {
            ((ActivityPicVideoManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(0);
            ((ActivityPicVideoManagerBinding) activity.mDataBinding).rvAlbumList.setVisibility(8);
        }
        // The result goes to the adapter on both branches, so an empty one empties the list.
        PicVideoManagerActivity.getAlbumAdapter(activity).setList(list);
        // The dialog is closed last, after both the views and the adapter are updated.
        activity.dismissDialog(500L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList mediaList;
        PicVideoManagerActivity activity = this.activity;
        // The flag is read when the task runs, so the scan follows the activity's mode at that
        // moment.
        if (PicVideoManagerActivity.isVideoType(activity)) {
            mediaList = MediaScanner.loadMedia(activity.mContext, MediaScanner.TYPE_VIDEO);
        } else {
            mediaList = MediaScanner.loadMedia(activity.mContext, MediaScanner.TYPE_IMAGE);
        }
        // Only each scanned entry's path is kept before the paths go through convertPaths.
        ArrayList paths = new ArrayList();
        Iterator it = mediaList.iterator();
        while (it.hasNext()) {
            paths.add(((SelectMediaEntity) it.next()).getPath());
        }
        emitter.onNext(CommonUtils.convertPaths(paths));
    }
}

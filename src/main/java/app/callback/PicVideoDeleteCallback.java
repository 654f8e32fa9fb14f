/*
 * Deletes the selected media of PicVideoManagerActivity through RxUtil, then refreshes the screen.
 * doBackground removes each selected path through the content resolver and emits an empty string
 * that only signals completion. accept then schedules a PicVideoRefreshTask.
 */
package app.callback;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.activity.PicVideoRefreshTask;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PicVideoDeleteCallback implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public PicVideoDeleteCallback(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // Posted one second later on the calling thread's looper; new Handler() requires that
        // thread to have one.
        new Handler().postDelayed(new PicVideoRefreshTask(activity), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The selection is read again on every pass, so it must not change while the loop runs.
        for (int i = 0; i < PicVideoManagerActivity.getSelList(this.activity).size(); i++) {
            this.activity.mContext.getContentResolver().delete(UriUtils.file2Uri(FileUtils.getFileByPath(PicVideoManagerActivity.getSelList(this.activity).get(i))), null, null);
        }
        emitter.onNext("");
    }
}

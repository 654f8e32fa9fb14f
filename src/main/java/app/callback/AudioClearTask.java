/*
 * Deletes the selected audio files through the content resolver and then reloads the list.
 * doBackground passes each selected path's file URI to delete and emits an empty string. accept
 * ignores that value and schedules the refresh.
 */
package app.callback;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.AudioManagerActivity;
import flc.ast.activity.AudioRefreshTask;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AudioClearTask implements RxUtil.Callback {
    public final AudioManagerActivity activity;

    public AudioClearTask(AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        AudioManagerActivity activity = this.activity;
        // The size is read on every pass, so the selection list must not change while this loop
        // runs.
        for (int i = 0; i < AudioManagerActivity.getSelAudioList(activity).size(); i++) {
            String path = (String) AudioManagerActivity.getSelAudioList(activity).get(i);
            // The null selection and arguments leave the URI alone to pick what is deleted.
            activity.mContext.getContentResolver().delete(UriUtils.file2Uri(FileUtils.getFileByPath(path)), null, null);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(Object result) {
        // Waits 1000 ms before running AudioRefreshTask, which reloads the list.
        new Handler().postDelayed(new AudioRefreshTask(activity), 1000L);
    }
}

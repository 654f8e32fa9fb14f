/*
 * Deletes the selected documents through the content resolver and then reloads the list.
 * doBackground passes each selected path's file URI to delete and emits an empty string. accept
 * ignores that value and schedules the refresh.
 */
package app.callback;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.DocManagerActivity;
import flc.ast.activity.DocRefreshTask;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DocClearTask implements RxUtil.Callback {
    public final DocManagerActivity activity;

    public DocClearTask(DocManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        DocManagerActivity activity = this.activity;
        // The size is read on every pass, so the selection must not change during the loop.
        for (int i = 0; i < DocManagerActivity.getSelDocList(activity).size(); i++) {
            String path = (String) DocManagerActivity.getSelDocList(activity).get(i);
            // The null selection and arguments leave the URI alone to choose what is deleted.
            activity.mContext.getContentResolver().delete(UriUtils.file2Uri(FileUtils.getFileByPath(path)), null, null);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(Object result) {
        // Waits 1000 ms before running DocRefreshTask, which reloads the list.
        new Handler().postDelayed(new DocRefreshTask(activity), 1000L);
    }
}

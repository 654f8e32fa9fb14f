/*
 * Deletes the zip package screen's selected files through the content resolver and then reloads
 * the list. doBackground takes the paths from getSelDocList, deletes each file URI and emits an
 * empty string. accept ignores that value and schedules the refresh.
 */
package app.callback;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;

import flc.ast.activity.ZipPackageManagerActivity;
import flc.ast.activity.ZipRefreshTask;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ZipPackageCleaner implements RxUtil.Callback {
    public final ZipPackageManagerActivity activity;

    public ZipPackageCleaner(ZipPackageManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        ZipPackageManagerActivity activity = this.activity;
        // The size is read on every pass, so the selection must not change during the loop.
        for (int i = 0; i < ZipPackageManagerActivity.getSelDocList(activity).size(); i++) {
            String path = (String) ZipPackageManagerActivity.getSelDocList(activity).get(i);
            // The null selection and arguments leave the URI alone to choose what is deleted.
            activity.mContext.getContentResolver().delete(UriUtils.file2Uri(FileUtils.getFileByPath(path)), null, null);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(Object result) {
        // Waits 1000 ms before running ZipRefreshTask, which reloads the list.
        new Handler().postDelayed(new ZipRefreshTask(activity), 1000L);
    }
}

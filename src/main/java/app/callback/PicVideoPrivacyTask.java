/*
 * Runs through RxUtil: doBackground does the copying and emits Boolean.TRUE once the loop ends,
 * and accept ignores that value and calls onBackPressed.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.PicVideoManagerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Copies every selected path into "/privacyFolder/" of the app's files, then leaves the screen
 * once all are done.
 */
public final class PicVideoPrivacyTask implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public PicVideoPrivacyTask(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        this.activity.onBackPressed();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (String path : (List<String>) PicVideoManagerActivity.getSelList(this.activity)) {
            // Each target keeps only the file name, so /a/x.jpg and /b/x.jpg both map to
            // privacyFolder/x.jpg. The result of copy is not used, so accept runs even if a copy
            // fails.
            FileUtils.copy(path, PathUtils.getInternalAppFilesPath() + "/privacyFolder/" + FileUtils.getFileName(path));
        }
        emitter.onNext(Boolean.TRUE);
    }
}

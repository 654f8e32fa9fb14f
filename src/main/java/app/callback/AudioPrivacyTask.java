/*
 * Copies the selected audio files into the app's private folder and then leaves the screen.
 * doBackground copies every selected path and emits TRUE. accept ignores that value and calls
 * onBackPressed.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.AudioManagerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

public final class AudioPrivacyTask implements RxUtil.Callback {
    public final AudioManagerActivity activity;

    public AudioPrivacyTask(AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        AudioManagerActivity activity = this.activity;
        // Copies each selected path into "/privacyFolder/" of the app's files, under the name
        // of the source file.
        Iterator it = AudioManagerActivity.getSelAudioList(activity).iterator();
        while (it.hasNext()) {
            String path = (String) it.next();
            // Two sources with the same file name map to the same destination path.
            FileUtils.copy(path, PathUtils.getInternalAppFilesPath() + "/privacyFolder/" + FileUtils.getFileName(path));
        }
        emitter.onNext(Boolean.TRUE);
    }

    @Override
    public void accept(Object result) {
        // Reached only after every copy in doBackground has been attempted.
        this.activity.onBackPressed();
    }
}

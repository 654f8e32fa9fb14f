package app.callback;

import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.t_2;

import flc.ast.activity.PicVideoManagerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Runs l_2.a on every selected path with a target under "/privacyFolder/", then leaves the screen
 * once all are done.
 */
public final class FileRestoreCallback implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public FileRestoreCallback(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        Boolean bool = (Boolean) o;
        this.activity.onBackPressed();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (String str : (List<String>) PicVideoManagerActivity.getSelectedPaths(this.activity)) {
            l_2.a(str, t_2.b() + "/privacyFolder/" + l_2.m(str));
        }
        // One TRUE is emitted only after the whole loop. accept uses it only as a signal to go
        // back.
        emitter.onNext(Boolean.TRUE);
    }
}

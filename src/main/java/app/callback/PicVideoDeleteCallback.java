package app.callback;

import android.os.Handler;

import app.callbacks.DelayedRunnable;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.l_2;

import flc.ast.activity.PicVideoManagerActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes every selected item through the content resolver in the background, then posts a delayed
 * follow-up.
 */
public final class PicVideoDeleteCallback implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public PicVideoDeleteCallback(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        String uri = (String) o;
        new Handler().postDelayed(new DelayedRunnable(this, 9), 1000L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The selected list is read again on each pass, so its size must not change while this
        // runs.
        for (int i = 0; i < PicVideoManagerActivity.getSelectedPaths(this.activity).size(); i++) {
            this.activity.mContext.getContentResolver().delete(j_2.o(l_2.j((String) PicVideoManagerActivity.getSelectedPaths(this.activity).get(i))), null, null);
        }
        // The emitted string carries no data. accept only schedules the follow-up after 1000 ms.
        emitter.onNext("");
    }
}

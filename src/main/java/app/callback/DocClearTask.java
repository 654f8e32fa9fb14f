package app.callback;

import android.os.Handler;

import app.callbacks.DelayedRunnable;

import flc.ast.activity.DocManagerActivity;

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
        // Deletes each selected document through the content resolver. The list is read again on
        // every pass.
        for (int i = 0; i < DocManagerActivity.getSelDocList(activity).size(); i++) {
            activity.mContext.getContentResolver().delete(com.blankj.utilcode.util.j_2.o(com.blankj.utilcode.util.l_2.j((String) DocManagerActivity.getSelDocList(activity).get(i))), null, null);
        }
        // The empty string serves only as a completion signal.
        emitter.onNext("");
    }

    @Override
    public void accept(Object result) {
        // Waits 1000 ms before running DelayedRunnable with code 8.
        new Handler().postDelayed(new DelayedRunnable(this, 8), 1000L);
    }
}

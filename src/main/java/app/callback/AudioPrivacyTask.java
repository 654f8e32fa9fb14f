package app.callback;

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
        // For each selected path, calls l_2.a with the path and a target under "/privacyFolder/"
        // named by l_2.m(path).
        Iterator it = AudioManagerActivity.getSelAudioList(activity).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            com.blankj.utilcode.util.l_2.a(str, com.blankj.utilcode.util.t_2.b() + "/privacyFolder/" + com.blankj.utilcode.util.l_2.m(str));
        }
        emitter.onNext(Boolean.TRUE);
    }

    @Override
    public void accept(Object result) {
        // Leaves the screen once every selected entry has been processed.
        this.activity.onBackPressed();
    }
}

/*
 * Loads audio with MediaLoader.loadAudio and shows the result. doBackground emits the loaded list.
 * accept switches between the list and the empty view, hands the list to the adapter if one
 * exists, and dismisses the dialog after 500 ms.
 */
package app.callback;

import flc.ast.activity.AudioManagerActivity;
import flc.ast.R;
import flc.ast.databinding.ActivityAudioManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class AudioListLoader implements RxUtil.Callback {
    public final AudioManagerActivity activity;

    public AudioListLoader(AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadAudio());
    }

    @Override
    public void accept(Object result) {
        // The emitted value must be a List or null, or this cast fails.
        List list = (List) result;
        AudioManagerActivity activity = this.activity;
        // A null or empty result hides the list and shows the empty view with string resource
        // R.string.no_audio.
        if (list == null || list.size() == 0) {
            ((ActivityAudioManagerBinding) activity.mDataBinding).rvList.setVisibility(8);
            ((ActivityAudioManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(0);
            ((ActivityAudioManagerBinding) activity.mDataBinding).tvEmpty.setText(R.string.no_audio);
        } else {
            ((ActivityAudioManagerBinding) activity.mDataBinding).rvList.setVisibility(0);
            ((ActivityAudioManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(8);
        }
        // The adapter gets the result on both branches, a null or empty list included, but only
        // once it exists.
        if (AudioManagerActivity.getAudioAdapter(activity) != null) {
            AudioManagerActivity.getAudioAdapter(activity).setNewInstance(list);
        }
        // The dialog is dismissed whatever the result.
        activity.dismissDialog(500L);
    }
}

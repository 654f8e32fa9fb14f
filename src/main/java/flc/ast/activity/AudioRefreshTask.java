/*
 * Runnable that, when run, calls the held activity's dismissDialog, then its static
 * callCancelManager and callGetData helpers, in that order.
 */
package flc.ast.activity;

public class AudioRefreshTask implements Runnable {

    public final AudioManagerActivity activity;

    public AudioRefreshTask(AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        AudioManagerActivity.callCancelManager(activity);
        AudioManagerActivity.callGetData(activity);
    }
}

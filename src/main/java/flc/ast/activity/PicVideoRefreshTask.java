/*
 * Runnable that, when run, calls the held activity's dismissDialog, then the static
 * runCancelManager and runGetData helpers, in that order.
 */
package flc.ast.activity;

public class PicVideoRefreshTask implements Runnable {

    public final PicVideoManagerActivity activity;

    public PicVideoRefreshTask(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        PicVideoManagerActivity.runCancelManager(activity);
        PicVideoManagerActivity.runGetData(activity);
    }
}

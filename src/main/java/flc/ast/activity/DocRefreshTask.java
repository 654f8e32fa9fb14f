/*
 * Runnable that calls the held activity's dismissDialog, then the static callCancelManager and
 * callGetData helpers, in that order.
 */
package flc.ast.activity;

public class DocRefreshTask implements Runnable {

    public final DocManagerActivity activity;

    public DocRefreshTask(DocManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        DocManagerActivity.callCancelManager(activity);
        DocManagerActivity.callGetData(activity);
    }
}

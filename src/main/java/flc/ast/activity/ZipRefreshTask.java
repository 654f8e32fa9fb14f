/*
 * Runnable that, when run, calls the held activity's dismissDialog, then the static
 * doCancelManager and doGetData helpers, in that order.
 */
package flc.ast.activity;

public class ZipRefreshTask implements Runnable {

    public final ZipPackageManagerActivity activity;

    public ZipRefreshTask(ZipPackageManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        ZipPackageManagerActivity.doCancelManager(activity);
        ZipPackageManagerActivity.doGetData(activity);
    }
}

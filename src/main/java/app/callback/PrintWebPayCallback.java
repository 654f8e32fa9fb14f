/*
 * Links the user-system pay event to PrintWebActivity, forwarding the outcome to the activity's
 * runClickPrint.
 */
package app.callback;

import flc.ast.activity.PrintWebActivity;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * 支付回调。
 */
public final class PrintWebPayCallback implements IUserSysEvent.IPayEventCallback {
    public final PrintWebActivity activity;

    public PrintWebPayCallback(PrintWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Prints only when paid.
     */
    @Override
    public final void onPayOk(boolean paid) {
        // A false result ends here, with no message and no retry.
        if (paid) PrintWebActivity.runClickPrint(this.activity);
    }
}

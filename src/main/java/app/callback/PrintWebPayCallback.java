package app.callback;

import flc.ast.activity.PrintWebActivity;

import stark.common.basic.event.usersys.IUserSysEvent;

/**
 * 支付回调。
 */
public final class PrintWebPayCallback implements IUserSysEvent.IPayEventCallback {
    /**
     * Payment callback that hands completion back to the print web activity.
     */
    public final PrintWebActivity activity;

    public PrintWebPayCallback(PrintWebActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls handlePayOk on every call, whatever the paid flag says.
     */
    @Override
    public final void onPayOk(boolean paid) {
        PrintWebActivity.handlePayOk(this.activity);
    }
}

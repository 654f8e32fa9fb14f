/*
 * Handles the print button in DocPrintActivity. With a selected document uri it raises a pay event
 * whose outcome goes to DocPrintPayCallback; otherwise it only shows the select-document toast.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.DocPrintActivity;

import stark.common.basic.event.usersys.UserSysEventProxy;

public final class DocPrintClickListener implements View.OnClickListener {
    public final DocPrintActivity activity;

    public DocPrintClickListener(DocPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DocPrintActivity activity = this.activity;
        // DocLoadCallback sets this uri to the first document once the list loads.
        if (!TextUtils.isEmpty(DocPrintActivity.getSelUri(activity))) {
            UserSysEventProxy.getInstance().payEvent(activity, new DocPrintPayCallback(this));
        } else {
            ToastUtils.showShort(R.string.select_doc_first);
        }
    }
}

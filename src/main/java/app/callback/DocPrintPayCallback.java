/*
 * Handles the payment result that gates document printing. On success it takes the item at the
 * adapter's selectedPosition in DocPrintActivity, reached through the wrapped listener's activity
 * field. It then stores a record of that item's file path and sends the item to Printer.printDoc.
 */
package app.callback;

import android.net.Uri;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.print.lib.Printer;

import flc.ast.activity.DocPrintActivity;
import flc.ast.bean.RecordBean;
import flc.ast.manager.RecordManager;

import stark.common.basic.event.usersys.IUserSysEvent;

public final class DocPrintPayCallback implements IUserSysEvent.IPayEventCallback {
    /**
     * Supplies the activity whose adapter holds the selected document.
     */
    public final DocPrintClickListener listener;

    public DocPrintPayCallback(DocPrintClickListener docPrintClickListener) {
        this.listener = docPrintClickListener;
    }

    /**
     * When paid, the document path is recorded with today's date as yyyy/MM/dd and then printed.
     * Both lookups use selectedPosition, so it must stay the same between them.
     */
    @Override
    public final void onPayOk(boolean paid) {
        // A false result does nothing.
        if (!paid) return;
        DocPrintClickListener docPrintClickListener = this.listener;
        // The item's URI string is parsed once and reused for both the record path and the print
        // call.
        Uri uri = Uri.parse(DocPrintActivity.getDocAdapter(docPrintClickListener.activity).getItem(DocPrintActivity.getDocAdapter(docPrintClickListener.activity).selectedPosition).getUri());
        RecordManager.getInstance().add(new RecordBean(UriUtils.uri2File(uri).getPath(), TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")));
        // The print job is named after the item's getName value.
        Printer.printDoc(docPrintClickListener.activity, DocPrintActivity.getDocAdapter(docPrintClickListener.activity).getItem(DocPrintActivity.getDocAdapter(docPrintClickListener.activity).selectedPosition).getName(), uri);
    }
}

/*
 * Stand-in for the maker's print library (com.valtaza.print.lib): hands a document to Android's
 * PrintManager. A PDF is copied as it is; an image is printed as a one-page PDF. Where no print service
 * runs, StandInPrintService takes the job.
 */
package com.valtaza.print.lib;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.valtaza.pdf.lib.model.PdfUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Collections;

public class Printer {

    /** ctx must be an Activity (PrintManager prints only from one). */
    public static void printDoc(Context ctx, String jobName, Uri docUri) {
        String type = ctx.getContentResolver().getType(docUri);
        if (type == null) type = URLConnection.guessContentTypeFromName(docUri.getPath());
        boolean isImg = type != null && type.startsWith("image/");
        PrintManager printManager = (PrintManager) ctx.getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter adapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(jobName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try (InputStream in = ctx.getContentResolver().openInputStream(docUri);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    if (isImg) {
                        PdfUtil.writePdf(Collections.singletonList(in), out);
                    } else {
                        byte[] buf = new byte[8192];
                        for (int len; (len = in.read(buf)) > 0; ) out.write(buf, 0, len);
                    }
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        };
        if (printManager.print(jobName, adapter, null) == null) StandInPrintService.print(ctx, jobName, adapter);
    }
}

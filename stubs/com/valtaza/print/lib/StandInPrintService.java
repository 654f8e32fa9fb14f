/*
 * Stand-in for a print service, where none runs (as under Robolectric): lays out and writes each job's
 * document as a printer would get it, into the folder that the system property "printer.out" names
 * (default: the app's cache folder "printed"), as <time>_<job name>.pdf.
 */
package com.valtaza.print.lib;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;

public class StandInPrintService {

    /** A job that can't be laid out or written leaves no file. */
    public static void print(Context ctx, String jobName, PrintDocumentAdapter adapter) {
        File dir = new File(System.getProperty("printer.out", new File(ctx.getCacheDir(), "printed").getPath()));
        File file = new File(dir, System.currentTimeMillis() + "_" + jobName.replace('/', '_') + (jobName.endsWith(".pdf") ? "" : ".pdf"));
        PrintAttributes attrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("300", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        boolean[] ok = new boolean[1];
        dir.mkdirs();
        adapter.onStart();
        adapter.onLayout(null, attrs, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                ok[0] = true;
            }
        }, new Bundle());
        if (ok[0]) {
            ok[0] = false;
            try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, pfd, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                ok[0] = true;
                            }
                        });
            } catch (Exception e) {
                ok[0] = false;
            }
        }
        adapter.onFinish();
        if (!ok[0]) file.delete();
    }
}

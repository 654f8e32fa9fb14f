/*
 * Stand-in for the maker's PDF library (com.valtaza.pdf.lib): builds a PDF from images with the served
 * pdfbox-android package, one A4 page per image, the image scaled to fit and centred.
 */
package com.valtaza.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.PathUtils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfUtil {

    /**
     * Writes the images, in list order, into one PDF in the app's files folder. onStart runs at
     * once, onEnd on the main thread when the file is written (or failed).
     */
    public static void img2Pdf(List<String> imgPaths, IPdfCreateListener listener) {
        listener.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(PathUtils.getInternalAppFilesPath(), "pdf");
            File pdf = new File(dir, "print_" + System.currentTimeMillis() + ".pdf");
            List<InputStream> ins = new ArrayList<>();
            boolean ok;
            dir.mkdirs();
            try (OutputStream out = new FileOutputStream(pdf)) {
                for (String path : imgPaths) ins.add(new FileInputStream(path));
                writePdf(ins, out);
                ok = true;
            } catch (Exception e) {
                ok = false;
                pdf.delete();
            } finally {
                for (InputStream in : ins) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            boolean success = ok;
            main.post(() -> listener.onEnd(success, success ? pdf.getPath() : null));
        }).start();
    }

    /** Writes a PDF with one A4 page per image stream to out; throws if an image can't be read. */
    public static void writePdf(List<InputStream> images, OutputStream out) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (InputStream in : images) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                if (bmp == null) throw new IOException("not an image");
                PDImageXObject img = JPEGFactory.createFromImage(doc, bmp);
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                // 36 pt margins on each side of the 595 x 842 pt page.
                float w = img.getWidth(), h = img.getHeight(), s = Math.min(523f / w, 770f / h);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.drawImage(img, (595 - w * s) / 2, (842 - h * s) / 2, w * s, h * s);
                }
            }
            doc.save(out);
        }
    }
}

/*
 * Stand-in for the maker's PDF library (com.valtaza.pdf.lib): builds a PDF from images with a small
 * writer of its own, one A4 page per image (JPEG/DCT), the image scaled to fit and centred.
 */
package com.valtaza.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int n = images.size();
        int[] off = new int[3 + 3 * n];
        StringBuilder kids = new StringBuilder();
        put(b, "%PDF-1.4\n");
        for (int i = 0; i < n; i++) {
            Bitmap bmp = BitmapFactory.decodeStream(images.get(i));
            if (bmp == null) throw new IOException("not an image");
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpg);
            int w = bmp.getWidth(), h = bmp.getHeight();
            bmp.recycle();
            // A4 is 595 x 842 pt; 36 pt margins on each side.
            float s = Math.min(523f / w, 770f / h), dw = w * s, dh = h * s;
            int p = 3 + 3 * i;
            kids.append(p).append(" 0 R ");
            off[p] = b.size();
            put(b, p + " 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</XObject<</Im " + (p + 1)
                    + " 0 R>>>>/Contents " + (p + 2) + " 0 R>>endobj\n");
            off[p + 1] = b.size();
            put(b, (p + 1) + " 0 obj<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpg.size() + ">>stream\n");
            jpg.writeTo(b);
            put(b, "\nendstream endobj\n");
            String c = String.format(Locale.US, "q %.2f 0 0 %.2f %.2f %.2f cm /Im Do Q", dw, dh, (595 - dw) / 2, (842 - dh) / 2);
            off[p + 2] = b.size();
            put(b, (p + 2) + " 0 obj<</Length " + c.length() + ">>stream\n" + c + "\nendstream endobj\n");
        }
        off[1] = b.size();
        put(b, "1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n");
        off[2] = b.size();
        put(b, "2 0 obj<</Type/Pages/Kids[" + kids + "]/Count " + n + ">>endobj\n");
        int xref = b.size();
        StringBuilder t = new StringBuilder("xref\n0 " + off.length + "\n0000000000 65535 f \n");
        for (int i = 1; i < off.length; i++) t.append(String.format(Locale.US, "%010d 00000 n \n", off[i]));
        t.append("trailer<</Size ").append(off.length).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        put(b, t.toString());
        b.writeTo(out);
    }

    private static void put(ByteArrayOutputStream b, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        b.write(bytes, 0, bytes.length);
    }
}

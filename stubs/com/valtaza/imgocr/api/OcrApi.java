/*
 * Stand-in for the imgocr library's OCR API: recognises the picture's text with Debian's tesseract
 * (`tesseract IMG stdout -l eng+chi_sim`), run as a process. Call it off the main thread.
 */
package com.valtaza.imgocr.api;

import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OcrApi {
    private final Config config;

    public OcrApi(Config config) {
        this.config = config;
    }

    /**
     * @return one word entry per non-blank line of text, top to bottom
     */
    public List<OcrRetBean.Word> recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File img = File.createTempFile("ocr", ".png");
        try {
            try (OutputStream out = new FileOutputStream(img)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("picture not saved");
            }
            Process process = new ProcessBuilder("tesseract", img.getAbsolutePath(), "stdout", "-l", "eng+chi_sim")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<OcrRetBean.Word> words = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty()) words.add(new OcrRetBean.Word(line.trim()));
                }
            }
            int code = process.waitFor();
            if (code != 0) throw new IOException("tesseract exited with " + code);
            return words;
        } finally {
            img.delete();
        }
    }
}

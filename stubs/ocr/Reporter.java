/*
 * Stand-in for the imgocr library's entry holder: keeps the OcrApi that the app sets up before recognising.
 */
package ocr;

import com.valtaza.imgocr.api.OcrApi;

public class Reporter {
    public static OcrApi ocrApi;
}

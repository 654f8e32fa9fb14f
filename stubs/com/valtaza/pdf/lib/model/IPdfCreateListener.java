/*
 * Stand-in for the maker's PDF library (com.valtaza.pdf.lib): the listener of PdfUtil.img2Pdf.
 */
package com.valtaza.pdf.lib.model;

public interface IPdfCreateListener {
    void onStart();

    /** pdfPath is null when no PDF could be written. */
    void onEnd(boolean success, String pdfPath);
}

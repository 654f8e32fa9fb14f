/*
 * Stand-in for the imgocr library's config holder (the app builds it with a config type and hands it to OcrApi).
 */
package com.valtaza.imgocr.api;

public class Config {
    public final int type;

    public Config(int type) {
        this.type = type;
    }
}

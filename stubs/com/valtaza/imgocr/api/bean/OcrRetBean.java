/*
 * Stand-in for the imgocr library's result bean: the recognised lines, or the message of a failure.
 */
package com.valtaza.imgocr.api.bean;

import java.util.List;

public class OcrRetBean {
    public String msg;
    public List<Word> words;

    public OcrRetBean(String msg, List<Word> words) {
        this.msg = msg;
        this.words = words;
    }

    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}

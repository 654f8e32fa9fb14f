/*
 * Stand-in for the imgocr library's result listener: a null list means failure, msg tells why.
 */
package com.valtaza.imgocr.api;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

public interface OcrResultListener {
    void onResult(String msg, List<OcrRetBean.Word> list);
}

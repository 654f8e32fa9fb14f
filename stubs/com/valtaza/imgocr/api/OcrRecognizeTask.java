/*
 * Stand-in for the imgocr library's recognise task: RxUtil runs doBackground off the main thread and
 * accept on it; the listener hears the result unless the owner is gone.
 */
package com.valtaza.imgocr.api;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class OcrRecognizeTask implements RxUtil.Callback<OcrRetBean> {
    private final OcrApi api;
    private final Bitmap bitmap;
    private final LifecycleOwner owner;
    private final OcrResultListener listener;

    public OcrRecognizeTask(OcrApi api, Bitmap bitmap, LifecycleOwner owner, OcrResultListener listener) {
        this.api = api;
        this.bitmap = bitmap;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void doBackground(ObservableEmitter<OcrRetBean> emitter) {
        if (bitmap == null) {
            emitter.onNext(new OcrRetBean("no picture to recognise", null));
            return;
        }
        try {
            emitter.onNext(new OcrRetBean("success", api.recognize(bitmap)));
        } catch (Exception e) {
            emitter.onNext(new OcrRetBean("recognition failed: " + e.getMessage(), null));
        }
    }

    @Override
    public void accept(OcrRetBean ret) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        listener.onResult(ret.msg, ret.words);
    }
}

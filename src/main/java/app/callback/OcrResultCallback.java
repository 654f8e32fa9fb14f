/*
 * Receives the OCR outcome for RecognizeResultActivity, writes the recognized words into the
 * result text view, and closes the progress dialog with a done toast.
 */
package app.callback;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.OcrResultListener;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import flc.ast.R;
import flc.ast.activity.RecognizeResultActivity;
import flc.ast.databinding.ActivityRecognizeResultBinding;

import java.util.List;

public final class OcrResultCallback implements OcrResultListener {
    public final RecognizeResultActivity activity;

    public OcrResultCallback(RecognizeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String message, List list) {
        RecognizeResultActivity recognizeResultActivity = this.activity;
        // A destroyed activity gets nothing, so no view, dialog or toast is touched after
        // teardown.
        if (recognizeResultActivity.isDestroyed()) {
            return;
        }
        // A null list means failure: the dialog goes, message is shown and no text is set.
        if (list == null) {
            recognizeResultActivity.dismissDialog();
            ToastUtils.showShort(message);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Newlines go between words but not after the last one, so ab and cd give ab\ncd. An empty
        // list gives an empty text and still shows the done toast.
        for (int i = 0; i < list.size(); i++) {
            sb.append(((OcrRetBean.Word) list.get(i)).getWords());
            if (i != list.size() - 1) {
                sb.append("\n");
            }
        }
        String text = sb.toString();
        ((ActivityRecognizeResultBinding) recognizeResultActivity.mDataBinding).tvResult.setText(text);
        recognizeResultActivity.dismissDialog();
        ToastUtils.showShort(R.string.rec_done);
    }
}

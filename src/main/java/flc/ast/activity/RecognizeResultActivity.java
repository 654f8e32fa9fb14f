/*
 * Runs text recognition on a photo handed over through the static sShotBitmap field and shows the
 * text, which the user can copy, replace by taking a new photo, or send on to translation. start
 * or setShotBitmap store the bitmap before recognition reads it. initView builds an OcrApi into
 * the shared Reporter.ocrApi field, and getImgRecResult asserts that field before it starts an
 * OcrRecognizeTask through RxUtil with an OcrResultCallback built on this activity. A new camera
 * shot replaces the bitmap and reruns recognition on the same screen.
 */
package flc.ast.activity;

import com.valtaza.imgocr.api.Config;

import app.callback.OcrResultCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.OcrApi;
import com.valtaza.imgocr.api.OcrRecognizeTask;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityRecognizeResultBinding;
import flc.ast.factory.IdCameraFactory;

import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

import ocr.Reporter;

public class RecognizeResultActivity extends BaseAc<ActivityRecognizeResultBinding> {
    /**
     * Held statically, so every instance reads whichever bitmap was stored last, as it stands when
     * getImgRecResult runs.
     */
    private static Bitmap  sShotBitmap; //拍照界面传过来的图片

    /**
     * Static bridges that let callbacks and other classes reach the private transferResult and
     * getImgRecResult.
     */
    public static void callTransferResult(RecognizeResultActivity activity, boolean isPdf) {
        activity.transferResult(isPdf);
    }

    public static void callGetImgRecResult(RecognizeResultActivity activity) {
        activity.getImgRecResult();
    }

    public static void setShotBitmap(Bitmap shotBitmap) {
        sShotBitmap = shotBitmap;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_recognize_result;
    }

    @Override
    public void initView() {
        AssertUtil.assertForEmpty("YOUR_APP_KEY", "The param appKey can not be empty.");
        AssertUtil.assertForEmpty("YOUR_APP_SECRET", "The param appSecret can not be empty.");
        Config config = new Config(21);
        // getImgRecResult asserts that this shared field is non-null, so it must be set before any
        // recognition starts.
        Reporter.ocrApi = new OcrApi(config);

        // Lets a long result scroll inside tvResult instead of being cut off.
        mDataBinding.tvResult.setMovementMethod(new ScrollingMovementMethod());

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.takePhotoIv.setOnClickListener(this);
        mDataBinding.transferClickCb.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getImgRecResult();
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (view.getId() == R.id.ivCopy) {
            // The check trims, so whitespace-only text counts as empty; the copy itself takes the
            // untrimmed text.
            if (!TextUtils.isEmpty(mDataBinding.tvResult.getText().toString().trim())) {
                ClipboardUtils.copyText(mDataBinding.tvResult.getText().toString());
                ToastUtils.showShort(R.string.copied);
            } else {
                ToastUtils.showShort(R.string.recognize_no_text);
            }
        } else if (view.getId() == R.id.takePhotoIv) {
            // The camera callback replaces the static bitmap first, so the rerun recognizes the
            // new shot and not the old one.
            IdCameraFactory.takeRecChar(mContext, list -> {
                // Only the first element is used.
                setShotBitmap((Bitmap) list.get(0));
                callGetImgRecResult(this);
            });
        } else {
            // Ids not matched above, transferClickCb among them, go to the base class.
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only transferClickCb is handled here. A pay event starts only when tvResult holds non-blank
        // text.
        if (view.getId() != R.id.transferClickCb) return;
        if (!TextUtils.isEmpty(mDataBinding.tvResult.getText().toString().trim())) {
            // The "transfer" event decides through its callback; translation opens only when it
            // reports isPaid as true.
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(this, "transfer", 2, isPaid -> {
                if (isPaid) callTransferResult(this, false);
            });
        } else {
            ToastUtils.showShort(R.string.no_text_to_translate);
        }
    }

    private void getImgRecResult() {
        showDialog(getString(R.string.character_rec_ing));
        AssertUtil.assertForNull(Reporter.ocrApi, "You have to call ImgOcrEntry.init method first.");
        // The task gets the shared api, the current static bitmap, this activity and a result
        // callback that also holds this activity.
        RxUtil.create(this, new OcrRecognizeTask(Reporter.ocrApi, sShotBitmap, this, new OcrResultCallback(this)));
    }

    private void transferResult(boolean isPdf) {
        // Sends the full untrimmed recognized text, which TransferResultActivity reads back as its
        // "content" extra.
        TransferResultActivity.start(mContext, mDataBinding.tvResult.getText().toString());
    }

    public static void start(Context context, Bitmap shotBitmap) {
        Intent intent = IntentUtil.getIntent(context, RecognizeResultActivity.class);
        // The bitmap is stored before startActivity, so it is already in place when the new screen
        // starts recognition.
        sShotBitmap = shotBitmap;
        context.startActivity(intent);
    }
}

/*
 * Turns the animal-recognition response into the caller's result. A transport failure gives false
 * with the framework message and no data. A non-empty error_msg in the body gives false with that
 * message and the data. Otherwise the result is true with the data. Nothing happens when no
 * callback was given.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.BaseApi;

public class AnimalObserver implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    public AnimalObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        BdAiImgRet data = (BdAiImgRet) obj;

        if (callback != null) {
            if (!success) { // may http internet error.
                callback.onResult(false, msg, null);
            } else { // may business error.
                if (!TextUtils.isEmpty(data.getError_msg())) {
                    callback.onResult(false, data.getError_msg(), data);
                } else {
                    callback.onResult(true, msg, data);
                }
            }
        }
    }
}

/*
 * Maps the ID-card recognition response to the caller's callback: a failed request gives false
 * with no data, and otherwise the data passes through with success. The body's error message is
 * not checked, so a body-level error still reports true with the data.
 */
package stark.common.apis.baidu;

import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.BaseApi;

public class IdCardObserver implements BaseApi.IObserverCallback {
    public final ResultCallback callback;

    public IdCardObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String msg, Object obj) {
        BdAiOcrIdCardRet data = (BdAiOcrIdCardRet) obj;

        if (callback != null) {
            if (!success) { // may http internet error.
                callback.onResult(false, msg, null);
            } else {
                callback.onResult(success, msg, data);
            }
        }
    }
}

/*
 * Stand-in for the stark framework's Baidu translate helper. The translation server can't be had and
 * nothing served translates, so it answers without translating: the source text, marked with the
 * target language's name.
 */
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class BdTranslateApiHelper {

    public void translate(LifecycleOwner owner, String text, LanCode source, LanCode dest, IReqRetCallback<TranslateRet> callback) {
        callback.onResult(true, "success", new TranslateRet("[" + dest.getName() + "] " + text));
    }
}

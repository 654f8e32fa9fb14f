/*
 * Declares a speech-recognition call whose Content-Type is passed per request, with cuid and token
 * bound as named values, the request body carrying the payload, and a BdAiSpeechRet result.
 */
package stark.common.apis.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.apis.baidu.bean.BdAiSpeechRet;

public interface SpeechApi {

    /**
     * 百度短语音识别接口
     */
    @retrofit2.http.o("server_api")
    Observable<BdAiSpeechRet> recognizeSpeech(@retrofit2.http.i("Content-Type") String cType,
                                              @retrofit2.http.t("cuid") String cuid,
                                              @retrofit2.http.t("token") String token,
                                              @retrofit2.http.a RequestBody body);
}

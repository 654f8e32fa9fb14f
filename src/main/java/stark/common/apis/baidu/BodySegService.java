/*
 * Declares the body-segmentation call: the token is bound to the name access_token, the body is
 * the form built by BodySegCallback, and the result is a BdAiHmSegRet stream.
 */
package stark.common.apis.baidu;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.apis.baidu.bean.BdAiHmSegRet;

/**
 * Human body segmentation.<br>
 * Baidu cloud.
 */
public interface BodySegService {

    @retrofit2.http.k("Content-Type: application/x-www-form-urlencoded")
    @retrofit2.http.o("v1/body_seg")
    Observable<BdAiHmSegRet> segment(@retrofit2.http.t("access_token") String token, @retrofit2.http.a RequestBody body);
}

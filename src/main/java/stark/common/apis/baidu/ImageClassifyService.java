/*
 * Declares the three image-classify calls used by the animal, car and plant callbacks. Each binds
 * the token to access_token, takes a form body, and carries a form-urlencoded Content-Type string
 * and a path under v1. Each yields a BdAiImgRet stream whose list payload holds BdAiIcrDataRet for
 * animals and plants, and BdAiCarIcrDataRet for cars.
 */
package stark.common.apis.baidu;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import stark.common.apis.baidu.bean.BdAiCarIcrDataRet;
import stark.common.apis.baidu.bean.BdAiIcrDataRet;
import stark.common.apis.baidu.bean.BdAiImgRet;

/**
 * image classify.<br>
 * Baidu cloud.
 */
public interface ImageClassifyService {

    @retrofit2.http.k("Content-Type: application/x-www-form-urlencoded")
    @retrofit2.http.o("v1/animal")
    Observable<BdAiImgRet<List<BdAiIcrDataRet>>> recognizeAnimal(@retrofit2.http.t("access_token") String token, @retrofit2.http.a RequestBody body);

    /**
     * Vehicle type classification.<br>
     * Baidu cloud.
     */
    @retrofit2.http.k("Content-Type: application/x-www-form-urlencoded")
    @retrofit2.http.o("v1/car")
    Observable<BdAiImgRet<List<BdAiCarIcrDataRet>>> recognizeCar(@retrofit2.http.t("access_token") String token, @retrofit2.http.a RequestBody body);

    /**
     * Same payload type as the animal call, so both can share result handling.
     */
    @retrofit2.http.k("Content-Type: application/x-www-form-urlencoded")
    @retrofit2.http.o("v1/plant")
    Observable<BdAiImgRet<List<BdAiIcrDataRet>>> recognizePlant(@retrofit2.http.t("access_token") String token, @retrofit2.http.a RequestBody body);
}

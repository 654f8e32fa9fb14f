/*
 * Retrofit declarations for the account and customer-service endpoints, with paths resolved
 * against the base URL that UserApi gives initRetrofit. Each call returns an RxJava Observable of
 * the server's AppServerBaseApiRet envelope, whose payload type shows what comes back. User comes
 * from the login-style calls and getUserInfo, ThirdLoginRet from third-party login and CsContact
 * from getCsContact. Void is used where only the code and message matter. Every POST takes a
 * prebuilt RequestBody, so UserApi chooses the form field names and their order. getCsContact is
 * the only GET and carries no parameters.
 */
package com.valtaza.usersys.lib.user;

import androidx.annotation.Keep;

import com.valtaza.usersys.lib.user.bean.CsContact;
import com.valtaza.usersys.lib.user.bean.ThirdLoginRet;
import com.valtaza.usersys.lib.user.bean.User;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface UserService {

    /**
     * 注册
     */
    @POST("user/register")
    Observable<AppServerBaseApiRet<Void>> register(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @POST("user/login")
    Observable<AppServerBaseApiRet<User>> login(@Body RequestBody requestBody);

    /**
     * 获取验证码
     */
    @POST("user/getVerifyCode")
    Observable<AppServerBaseApiRet<Void>> getVerifyCode(@Body RequestBody requestBody);

    /**
     * 注册登录
     */
    @POST("user/registerLoginByCode")
    Observable<AppServerBaseApiRet<User>> registerLoginByCode(@Body RequestBody requestBody);

    /**
     * 更新用户信息
     */
    @POST("user/updateUserInfo")
    Observable<AppServerBaseApiRet<Void>> updateUserInfo(@Body RequestBody requestBody);

    /**
     * 获取用户信息
     */
    @POST("user/getUserInfo")
    Observable<AppServerBaseApiRet<User>> getUserInfo(@Body RequestBody requestBody);

    /**
     * 更换手机号
     */
    @POST("user/modifyPhone")
    Observable<AppServerBaseApiRet<Void>> modifyPhone(@Body RequestBody requestBody);

    /**
     * 修改密码
     */
    @POST("user/modifyPassword")
    Observable<AppServerBaseApiRet<Void>> modifyPassword(@Body RequestBody requestBody);

    /**
     * 验证码是否正确
     */
    @POST("user/checkVerifyCode")
    Observable<AppServerBaseApiRet<Void>> checkVerifyCode(@Body RequestBody requestBody);

    /**
     * 注销账号
     */
    @POST("user/delAccount")
    Observable<AppServerBaseApiRet<Void>> delAccount(@Body RequestBody requestBody);

    /**
     * 第三方登录
     */
    @POST("user/loginByThird")
    Observable<AppServerBaseApiRet<ThirdLoginRet>> loginByThird(@Body RequestBody requestBody);

    /**
     * 第三方登录绑定手机号
     */
    @POST("user/thirdLoginBindPhone")
    Observable<AppServerBaseApiRet<User>> thirdLoginBindPhone(@Body RequestBody requestBody);

    /**
     * 获取客服联系方式
     */
    @GET("customerService/getCsContact")
    Observable<AppServerBaseApiRet<CsContact>> getCsContact();
}

package com.valtaza.usersys.lib;

import androidx.annotation.Keep;

import com.valtaza.usersys.lib.goods.GoodsApi;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.oss.OssApi;
import com.valtaza.usersys.lib.user.UserApi;
import com.valtaza.usersys.lib.user.UserManager;

import stark.common.basic.appserver.AppServerConst;

/**
 * The user system's APIs on the app server, made at first use.
 */
@Keep
public class UserModule {

    private static UserApi sUserApi;
    private static UserManager sUserManager;
    private static GoodsApi sGoodsApi;
    private static UserOssClient sUserOssClient;

    public static synchronized UserApi userApi() {
        if (sUserApi == null) sUserApi = new UserApi(AppServerConst.getBaseUrl());
        return sUserApi;
    }

    public static synchronized UserManager userManager() {
        if (sUserManager == null) sUserManager = new UserManager(userApi());
        return sUserManager;
    }

    public static synchronized GoodsApi goodsApi() {
        if (sGoodsApi == null) sGoodsApi = new GoodsApi(AppServerConst.getBaseUrl());
        return sGoodsApi;
    }

    public static synchronized UserOssClient userOssClient() {
        if (sUserOssClient == null) {
            sUserOssClient = new UserOssClient(new ObaCreator(new OssApi(AppServerConst.getBaseUrl())), userApi());
        }
        return sUserOssClient;
    }
}

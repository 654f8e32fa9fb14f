package com.valtaza.usersys.lib.goods;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import java.util.List;

import stark.common.basic.appserver.AppServerBaseApi;
import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * The VIP products on sale. A failed request reports code -1 with the error text and null data.
 */
@Keep
public class GoodsApi extends AppServerBaseApi<GoodsService> {

    public GoodsApi(String baseUrl) {
        super(baseUrl);
    }

    public void getGoodsList(LifecycleOwner lifecycleOwner, @NonNull INewReqRetCallback<List<GoodsBean>> callback) {
        BaseApi.handleObservable(lifecycleOwner, getApiService().getGoodsList(), (isSuc, errMsg, retObj) -> {
            AppServerBaseApiRet<List<GoodsBean>> ret = (AppServerBaseApiRet<List<GoodsBean>>) retObj;
            if (!isSuc) {
                callback.onResult(-1, errMsg, null);
            } else {
                callback.onResult(ret.code, ret.message, ret.data);
            }
        });
    }

    @Override
    public GoodsService createApiService() {
        return initRetrofit(baseUrl).create(GoodsService.class);
    }
}

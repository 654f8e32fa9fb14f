package com.valtaza.usersys.lib.goods;

import androidx.annotation.Keep;

import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;

import stark.common.basic.appserver.AppServerBaseApiRet;

@Keep
public interface GoodsService {

    @GET("goods/getGoodsList")
    Observable<AppServerBaseApiRet<List<GoodsBean>>> getGoodsList();
}

/*
 * Stand-in for the maker's Purchaser (usersyspay; WeChat/Alipay SDKs, not served): no payment can
 * be made here, so every purchase answers unpaid (not succeeded, not out of trade).
 */
package com.valtaza.usersyspay.lib;

import androidx.fragment.app.FragmentActivity;

import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import stark.common.basic.retrofit.IReqRetCallback;

public class Purchaser {

    private static final String UNPAID = "Payment is not available";

    public void purchaseByWechat(FragmentActivity activity, GoodsBean goods, IReqRetCallback<Boolean> callback) {
        callback.onResult(false, UNPAID, false);
    }

    public void purchaseByAlipay(FragmentActivity activity, GoodsBean goods, IReqRetCallback<Boolean> callback) {
        callback.onResult(false, UNPAID, false);
    }
}

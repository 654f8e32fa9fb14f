/*
 * Stand-in for the maker's pay module (usersyspay; WeChat/Alipay SDKs, not served): hands out the
 * purchaser.
 */
package com.valtaza.usersyspay.lib;

public class PayModule {

    private static final Purchaser sPurchaser = new Purchaser();

    public static Purchaser purchaser() {
        return sPurchaser;
    }
}

/*
 * Starts an OkHttp form body with two fields in the given order and returns the builder, so
 * callers can add more fields.
 */
package com.valtaza.usersys.lib.user;

import okhttp3.FormBody;

public final class PairFieldFormBody {

    public static FormBody.Builder create(String field1, String value1, String field2, String value2) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(field1, value1);
        builder.add(field2, value2);
        return builder;
    }

}

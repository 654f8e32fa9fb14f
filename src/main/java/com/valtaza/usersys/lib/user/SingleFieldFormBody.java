/*
 * Starts an OkHttp form body with one field and returns the builder for further fields.
 */
package com.valtaza.usersys.lib.user;

import okhttp3.FormBody;

public final class SingleFieldFormBody {

    public static FormBody.Builder create(String field1, String value1) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(field1, value1);
        return builder;
    }

}

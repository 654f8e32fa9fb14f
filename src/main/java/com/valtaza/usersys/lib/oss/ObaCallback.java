/*
 * Upload and delete listener whose methods all default to doing nothing.
 */
package com.valtaza.usersys.lib.oss;

import androidx.annotation.Keep;

@Keep
public abstract class ObaCallback {

    public void onFail() {
    }

    public void onSuccess(String key) {
    }

    public void onProgress(int progress) {
    }
}

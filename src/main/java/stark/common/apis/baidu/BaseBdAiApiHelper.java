/*
 * Gets an access token for the configured key and secret, caching it per api key so later calls
 * answer at once. setKeySecret must run before getToken, because getToken reads the fields it
 * sets. On a cache miss, the shared BdTokenApi is created lazily and asked for a token. A
 * non-empty token is cached and passed on with success; an empty one is reported with the fetch's
 * flag and message and is not cached. Nothing here removes a cached token.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.baidu.ai.BdTokenApi;

/**
 * Helper that obtains token from Baidu for calling AI services at Baidu.
 */
@Keep
public abstract class BaseBdAiApiHelper {
    private String mApiKey;
    private String mApiSecret;

    /**
     * Keyed by api key, so switching keys through setKeySecret keeps each key's token. It is a
     * plain HashMap with no locking.
     */
    private Map<String, String> mKeyTokenMap = new HashMap<>();

    public void getToken(LifecycleOwner lifecycleOwner, IReqRetCallback<String> reqRetCallback) {
        String apiKey = mApiKey;
        String apiSecret = mApiSecret;
        // Uses the key read on entry. If no key was set, the lookup is for the null key, which
        // HashMap permits.
        String token = mKeyTokenMap.get(apiKey);
        if (token == null) {
            BdTokenApi tokenApi;
            // Locking on the class makes the lazy creation happen once, even when several threads
            // reach it together.
            synchronized (BdTokenApi.class) {
                if (BdTokenApi.sInstance == null) {
                    BdTokenApi.sInstance = new BdTokenApi();
                }
                tokenApi = BdTokenApi.sInstance;
            }
            // The key and secret captured above are used even if setKeySecret changes them before
            // the response arrives, so the token is cached under the key it was fetched for.
            tokenApi.getToken(lifecycleOwner, apiKey, apiSecret, new ResultCallback() {
                @Override
                public void onResult(boolean success, String msg, @Nullable Object obj) {
                    String token = (String) obj;
                    if (TextUtils.isEmpty(token)) {
                        if (reqRetCallback != null) {
                            reqRetCallback.onResult(success, msg, null);
                        }
                    } else {
                        mKeyTokenMap.put(apiKey, token);

                        if (reqRetCallback != null) {
                            reqRetCallback.onResult(true, "", token);
                        }
                    }
                }
            });
        } else {
            if (reqRetCallback != null) {
                reqRetCallback.onResult(true, "", token);
            }
        }
    }

    public void setKeySecret(String apiKey, String apiSecret) {
        mApiKey = apiKey;
        mApiSecret = apiSecret;
    }
}

/*
 * Exposes a set of lookups behind one pattern: each public method first derives a key from its
 * inputs and asks h.b for a string stored under it. A non-empty string is parsed and handed
 * straight to the caller, and no request is made. Otherwise the method builds a proxy callback and
 * sends a request through the shared API service via BaseApi.handleObservable, bound to the given
 * LifecycleOwner. The wrapping callback passes the response object to the proxy, which converts it
 * to the public bean, hands its JSON to h.c or h.d under the same key, and then forwards it to the
 * caller.
 */
package stark.common.apis;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.h;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.apis.base.BestStatureBean;
import stark.common.apis.base.BirthEightBean;
import stark.common.apis.base.BirthFlowerBean;
import stark.common.apis.base.GnyjBean;
import stark.common.apis.base.IpAddrBean;
import stark.common.apis.base.JtwzdmQueryBean;
import stark.common.apis.base.PhoneAddrBean;
import stark.common.apis.juhe.JuheApiClient;
import stark.common.apis.juhe.JuheBestStatureCallback;
import stark.common.apis.juhe.JuheBirthEightCallback;
import stark.common.apis.juhe.JuheBirthFlowerCallback;
import stark.common.apis.juhe.JuheCharConvertCallback;
import stark.common.apis.juhe.JuheGnyjCallback;
import stark.common.apis.juhe.JuheIpAddressCallback;
import stark.common.apis.juhe.JuheJtwzdmCallback;
import stark.common.apis.juhe.JuhePhoneAddressCallback;
import stark.common.apis.juhe.bean.JhBestStatureBean;
import stark.common.apis.juhe.bean.JhBirthEightBean;
import stark.common.apis.juhe.bean.JhBirthFlowerBean;
import stark.common.apis.juhe.bean.JhGnyjBean;
import stark.common.apis.juhe.bean.JhIpAddrBean;
import stark.common.apis.juhe.bean.JhJtwzdmQueryBean;
import stark.common.apis.juhe.bean.JhPhoneAddrBean;
import stark.common.base.ResultCallback;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.utils.MD5Utils;
import com.valtaza.usersys.lib.user.PairFieldFormBody;
import com.valtaza.usersys.lib.user.SingleFieldFormBody;

@Keep
public class ToolKitApi {

    /**
     * The tag is only used by the log lines that mark answers taken from h.b.
     */
    private static final String TAG = ToolKitApi.class.getSimpleName();

    /**
     * 字符转换
     *
     * @param type    转换类型
     * @param text    需要被转换的字符
     * @param resultCallback 返回结果
     */
    public void charConvert(LifecycleOwner lifecycleOwner, int type, String text, ResultCallback<String> resultCallback) {
        // Text and type are joined with no separator, so text "ab" with type 1 gives
        // "charConvertab1". MD5Utils.strToMd5By16 turns that string into the key used for both the
        // lookup and the store.
        String flagKey = "charConvert" + text + type;
        String key = MD5Utils.strToMd5By16(flagKey);
        String value = h.b(key);
        // Any non-empty stored string counts as a hit. The converted text is returned unchanged,
        // with success true and an empty message, and the method returns before any request is
        // built.
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "charConvert: from cache.");
            if (resultCallback != null) {
                resultCallback.onResult(true, "", value);
            }
            return;
        }

        // The proxy uses the raw ResultCallback type so the wrapper can hand over a plain Object.
        // The cast below expects a String or null from that wrapper.
        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                String bean = (String) obj;
                // A non-null result is passed to h.c even when isSuc is false. A null result skips
                // that step, and the caller receives null together with the wrapper's flag and
                // message.
                if (bean != null) {
                    h.c(key, bean);
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, bean);
                }
            }
        };
        // The form body carries the credential field, type as decimal text and text unchanged. The
        // reply reaches resultCallbackProxy through the wrapping callback.
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .t(
                        SingleFieldFormBody.create("key", "YOUR_JUHE_CHAR_CONVERT_KEY")
                                .add("type", type + "")
                                .add("text", text)
                                .build()
                ), new JuheCharConvertCallback(resultCallbackProxy));
    }

    /**
     * 最佳身高API
     *
     * @param height         身高
     * @param resultCallback 返回结果
     */
    public void getBestStature(LifecycleOwner lifecycleOwner, float height, ResultCallback<BestStatureBean> resultCallback) {
        // Formatting with Locale.US keeps '.' as the decimal mark, so Float.valueOf can parse the
        // string back. For example, 170.26 becomes "170.3" and then 170.3f.
        String heightStr = String.format(Locale.US, "%.1f", height);
        float fHeight = Float.valueOf(heightStr);
        // The key is built from the rounded string, so 170.26 and 170.34 both map to "170.3" and
        // share one stored entry.
        String key = CacheKeys.build("bestStature", heightStr);
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "getBestStature: from cache.");
            // The stored JSON was written from a BestStatureBean in the proxy below, so both paths
            // give the caller the same type.
            BestStatureBean bestStatureBean = GsonUtils.fromJson(value, BestStatureBean.class);
            if (resultCallback != null) {
                resultCallback.onResult(true, "", bestStatureBean);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                JhBestStatureBean jhBestStatureBean = (JhBestStatureBean) obj;
                BestStatureBean bestStatureBean = null;
                if (jhBestStatureBean != null) {
                    // The Gson round trip copies fields by their JSON names. Fields of the
                    // endpoint bean with no match in BestStatureBean are dropped, and target
                    // fields with no source keep their defaults.
                    bestStatureBean = GsonUtils.fromJson(GsonUtils.toJson(jhBestStatureBean), BestStatureBean.class);
                    // The converted bean is stored, not the endpoint bean, so that the hit path
                    // above can parse the JSON as BestStatureBean.
                    h.c(key, GsonUtils.toJson(bestStatureBean));
                }

                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, bestStatureBean);
                }
            }
        };
        // The height goes out as "" + fHeight. For example, 170.3f is sent as "170.3" and 170f as
        // "170.0".
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .l(
                        SingleFieldFormBody.create("key", "YOUR_JUHE_BEST_STATURE_KEY")
                                .add("height", "" + fHeight)
                                .build()
                ), new JuheBestStatureCallback(resultCallbackProxy));
    }

    /**
     * 生辰八字API
     *
     * @param year           出生年
     * @param month          出生月
     * @param day            出生日
     * @param hour           出生时
     * @param resultCallback 返回结果
     */
    public void getBirthEight(LifecycleOwner lifecycleOwner, int year, int month, int day, int hour, ResultCallback<BirthEightBean> resultCallback) {
        // The four numbers are joined with hyphens and are not zero-padded. For example, 1990, 5,
        // 12 and 8 give "birthEight1990-5-12-8" before hashing.
        String flagKey = "birthEight" + (year + "-" + month + "-" + day + "-" + hour).trim();
        String key = MD5Utils.strToMd5By16(flagKey);
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "getBirthEight: from cache.");
            BirthEightBean birthEightBean = GsonUtils.fromJson(value, BirthEightBean.class);
            if (resultCallback != null) {
                resultCallback.onResult(true, "", birthEightBean);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                // A null object leaves birthEightBean null, so nothing is stored and the caller
                // receives null.
                JhBirthEightBean bean = (JhBirthEightBean) obj;
                BirthEightBean birthEightBean = null;
                if (bean != null) {
                    birthEightBean = GsonUtils.fromJson(GsonUtils.toJson(bean), BirthEightBean.class);
                    h.c(key, GsonUtils.toJson(birthEightBean));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, birthEightBean);
                }
            }
        };
        // Year, month, day and hour are each sent as plain decimal text in separate form fields.
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .i(
                        SingleFieldFormBody.create("key", "YOUR_JUHE_BIRTH_EIGHT_KEY")
                                .add("year", year + "")
                                .add("month", month + "")
                                .add("day", day + "")
                                .add("hour", hour + "")
                                .build()
                ), new JuheBirthEightCallback(resultCallbackProxy));
    }

    /**
     * 查询出生花卉API
     *
     * @param month          出生月
     * @param day            出生日
     * @param resultCallback 返回结果
     */
    public void getBirthFlower(LifecycleOwner lifecycleOwner, int month, int day, ResultCallback<BirthFlowerBean> resultCallback) {
        // For example, month 5 and day 12 give "birthFlower5-12". The same "5-12" text is sent
        // below as the keyword field.
        String flagKey = "birthFlower" + (month + "-" + day);
        String key = MD5Utils.strToMd5By16(flagKey);
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "getBirthFlower: from cache.");
            BirthFlowerBean birthFlowerBean = GsonUtils.fromJson(value, BirthFlowerBean.class);
            if (resultCallback != null) {
                resultCallback.onResult(true, "", birthFlowerBean);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                // As in the other proxies, conversion and storage happen only for a non-null
                // object. The caller is always called with the wrapper's isSuc and msg.
                JhBirthFlowerBean bean = (JhBirthFlowerBean) obj;
                BirthFlowerBean birthFlowerBean = null;
                if (bean != null) {
                    birthFlowerBean = GsonUtils.fromJson(GsonUtils.toJson(bean), BirthFlowerBean.class);
                    h.c(key, GsonUtils.toJson(birthFlowerBean));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, birthFlowerBean);
                }
            }
        };
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .r(
                        SingleFieldFormBody.create("key", "YOUR_JUHE_BIRTH_FLOWER_KEY")
                                .add("keyword", month + "-" + day)
                                .build()
                ), new JuheBirthFlowerCallback(resultCallbackProxy));
    }

    /**
     * IP地址查询
     *
     * @param ipAddr         IP地址
     * @param resultCallback 返回结果
     */
    public void getIpAddress(LifecycleOwner lifecycleOwner, @NonNull String ipAddr, ResultCallback<IpAddrBean> resultCallback) {
        // The raw ipAddr goes into CacheKeys.build without any normalising here, so two spellings
        // of one address get separate keys.
        String key = CacheKeys.build("ipAddress", ipAddr);
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "getIpAddress: from cache.");
            IpAddrBean bean = GsonUtils.fromJson(value, IpAddrBean.class);
            if (resultCallback != null) {
                resultCallback.onResult(true, "", bean);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                JhIpAddrBean bean = (JhIpAddrBean) obj;
                IpAddrBean ipAddrBean = null;
                if (bean != null) {
                    ipAddrBean = GsonUtils.fromJson(GsonUtils.toJson(bean), IpAddrBean.class);
                    h.c(key, GsonUtils.toJson(ipAddrBean));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, ipAddrBean);
                }
            }
        };
        // PairFieldFormBody.create takes the credential and the ip field in one call, where the
        // other methods chain add calls.
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .a(
                        PairFieldFormBody.create("key", "YOUR_JUHE_IP_ADDRESS_KEY", "ip", ipAddr)
                                .build()
                ), new JuheIpAddressCallback(resultCallbackProxy));
    }

    /**
     * 手机号码归属地查询
     *
     * @param phone          手机号码
     * @param resultCallback 返回结果
     */
    public void getPhoneAddress(LifecycleOwner lifecycleOwner, @NonNull String phone, ResultCallback<PhoneAddrBean> resultCallback) {
        // The phone string is used as given, so "+86..." and the bare number get different keys.
        String key = CacheKeys.build("phoneAddress", phone);
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "getPhoneAddress: from cache.");
            PhoneAddrBean bean = GsonUtils.fromJson(value, PhoneAddrBean.class);
            if (resultCallback != null) {
                resultCallback.onResult(true, "", bean);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                JhPhoneAddrBean bean = (JhPhoneAddrBean) obj;
                PhoneAddrBean phoneAddrBean = null;
                if (bean != null) {
                    phoneAddrBean = GsonUtils.fromJson(GsonUtils.toJson(bean), PhoneAddrBean.class);
                    h.c(key, GsonUtils.toJson(phoneAddrBean));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, phoneAddrBean);
                }
            }
        };
        // This endpoint takes the credential and the phone as two plain string arguments instead
        // of a built form body.
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .g(
                        "YOUR_JUHE_PHONE_ADDRESS_KEY",
                        phone
                ), new JuhePhoneAddressCallback(resultCallbackProxy));
    }

    /**
     * @param resultCallback 返回结果
     */
    public void gnyjQuery(LifecycleOwner lifecycleOwner, ResultCallback<List<GnyjBean>> resultCallback) {
        // The key is a fixed string with no inputs, so one stored list answers every call.
        String key = MD5Utils.strToMd5By16("gnyjQuery");
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "gnyjQuery: from cache.");
            // The TypeToken subclass keeps the List<GnyjBean> element type. Parsing with
            // List.class alone would make Gson fill the list with maps instead of GnyjBean
            // objects.
            Type typeItemBean = new TypeToken<List<GnyjBean>>() {
            }.getType();
            List<GnyjBean> gnyjBeans = GsonUtils.fromJson(value, typeItemBean);
            if (resultCallback != null) {
                // The hit path reports "Success" as its message, unlike the empty message used by
                // the earlier methods.
                resultCallback.onResult(true, "Success", gnyjBeans);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                // This is an unchecked cast. It relies on the wrapper delivering a List of
                // JhGnyjBean, or null.
                List<JhGnyjBean> jhGnyjBeans = (List<JhGnyjBean>) obj;
                List<GnyjBean> gnyjBeans = null;
                // A null or empty list leaves gnyjBeans null. In that case nothing is stored, and
                // the caller gets null even when isSuc is true; an empty list, for example, is
                // never passed on as empty.
                if (jhGnyjBeans != null && jhGnyjBeans.size() > 0) {
                    gnyjBeans = new ArrayList<>();
                    for (JhGnyjBean jhGnyjBean : jhGnyjBeans) {
                        // Each element is converted on its own by a JSON round trip, so the output
                        // keeps the input order and size.
                        GnyjBean bean = GsonUtils.fromJson(GsonUtils.toJson(jhGnyjBean), GnyjBean.class);
                        gnyjBeans.add(bean);
                    }
                }
                if (gnyjBeans != null) {
                    // Only this method stores through h.d, with 86400 as an extra third argument.
                    // The other methods use the two-argument h.c.
                    h.d(key, GsonUtils.toJson(gnyjBeans), 86400);
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, gnyjBeans);
                }
            }
        };
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .k(
                        SingleFieldFormBody.create("key", "YOUR_JUHE_GNYJ_QUERY_KEY")
                                .build()
                ), new JuheGnyjCallback(resultCallbackProxy));
    }

    /**
     * 交通违章代码查询
     *
     * @param code           代码
     * @param resultCallback 返回结果
     */
    public void jtwzdmQuery(LifecycleOwner lifecycleOwner, String code, ResultCallback<JtwzdmQueryBean> resultCallback) {
        // The prefix here ends with a colon, so the key text differs from a plain "jtwzdmQuery"
        // prefix for the same code.
        String key = CacheKeys.build("jtwzdmQuery:", code);
        String value = h.b(key);
        if (!TextUtils.isEmpty(value)) {
            Log.i(TAG, "jtwzdmQuery: from cache.");
            JtwzdmQueryBean jtwzdmQueryBean = GsonUtils.fromJson(value, JtwzdmQueryBean.class);
            if (resultCallback != null) {
                // As in gnyjQuery, a hit reports "Success" rather than an empty message.
                resultCallback.onResult(true, "Success", jtwzdmQueryBean);
            }
            return;
        }

        ResultCallback resultCallbackProxy = new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                JhJtwzdmQueryBean jhJtwzdmQueryBean = (JhJtwzdmQueryBean) obj;
                JtwzdmQueryBean jtwzdmQueryBean = null;
                if (jhJtwzdmQueryBean != null) {
                    jtwzdmQueryBean = GsonUtils.fromJson(GsonUtils.toJson(jhJtwzdmQueryBean), JtwzdmQueryBean.class);
                }
                // Storage is a separate check after conversion. It runs only when the conversion
                // produced a non-null bean.
                if (jtwzdmQueryBean != null) {
                    h.c(key, GsonUtils.toJson(jtwzdmQueryBean));
                }
                if (resultCallback != null) {
                    resultCallback.onResult(isSuc, msg, jtwzdmQueryBean);
                }
            }
        };
        // The code is sent next to the credential in one paired form body. A null code is passed
        // through unchanged.
        BaseApi.handleObservable(lifecycleOwner, JuheApiClient.instance.getApiService()
                .w(
                        PairFieldFormBody.create("key", "YOUR_JUHE_JTWZDM_QUERY_KEY", "code", code)
                                .build()
                ), new JuheJtwzdmCallback(resultCallbackProxy));
    }
}

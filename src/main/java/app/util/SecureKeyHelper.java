/*
 * Bundles several unrelated helpers that share four untyped fields, each role reading them back
 * with casts that match the constructor or factory that filled them. A Context-and-name instance
 * reads and removes SharedPreferences entries. A KeyRequest-and-PrivateKey instance recovers a
 * secret key by unwrapping or, failing that, by decrypting. init builds the singleton that fills
 * crash event parameters through per-type cached collectors, and a GaloisField-and-Polynomial
 * instance builds a squaring matrix and its inverse. The four-argument constructor feeds the
 * translation callback, the order callback and the album item click handler, so a method must only
 * be called on an instance filled for its own role.
 */
package app.util;

import request.KeyRequest;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import wrap.KeyWrapper;

import com.bytedance.sdk.component.utils.pl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.usersys.lib.order.PayType;
import com.valtaza.usersys.lib.order.bean.OrderInfo;
import com.valtaza.usersyspay.lib.Purchaser;

import receiver.BatteryListener;

import flc.ast.R;
import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.ImgAndVideoItemAdapter;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ActivityPicVideoManagerBinding;
import flc.ast.databinding.ActivityPrivacyRoomBinding;
import flc.ast.databinding.ItemImgAndVideoBinding;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

import galois.GaloisField;
import galois.Polynomial;

import stark.common.apis.stk.ApiStatisticApi;
import stark.common.apis.stk.KeyType;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.IntentUtil;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;

import collector.AppInfo;

import failure.CryptoException;
import settings.Config;
import callback.ReqCallback;
import session.Session;
import media.MediaItem;
import event.JsonHeader;
import event.EventParams;
import process.ProcessUtil;
import text.StringUtil;
import crash.AppContext;
import crash.EventType;
import report.Reporter;
import collector.Collector;
import arith.MathUtil;
import result.KeyResult;

/**
 * Implements three callback interfaces so one instance can be passed straight to a translation
 * request, an order request or a list adapter; which interface method fires decides how the four
 * fields are cast.
 */
public final class SecureKeyHelper implements ReqCallback, OnItemClickListener, INewReqRetCallback {
    /**
     * Set only by init, and only while still null; volatile makes the helper that init stores
     * visible to other threads.
     */
    public static volatile SecureKeyHelper instance;
    /**
     * Holds the KeyRequest, the preferences file name, the per-type collector cache, the
     * GaloisField, the text being translated, the order result callback or the item adapter,
     * depending on role.
     */
    public Object config;
    /**
     * Holds the KeyWrapper, the SharedPreferences, the AppInfo, the modulus polynomial, the
     * translation callback, the PayType or the group bean, depending on role.
     */
    public Object prefs;
    /**
     * Holds the wrapper's map, the lazily made SharedPreferences.Editor, the Session, the squaring
     * matrix rows, the LifecycleOwner, the FragmentActivity or the item binding, depending on
     * role.
     */
    public Object editor;
    /**
     * Holds the PrivateKey, the Context, the inverse matrix rows, the BdTranslateApiHelper, the
     * Purchaser or the AlbumAdapter, depending on role.
     */
    public Object key;

    public SecureKeyHelper(KeyRequest request, PrivateKey privateKey) {
        this.config = request;
        // The same map made on the next line is passed to getCipher on every unwrapKey call, so it
        // lives as long as this helper.
        this.prefs = new KeyWrapper(new Config(13));
        this.editor = new HashMap<>();
        this.key = privateKey;
    }

    /**
     * Stores four collaborators as given, without checks; the callbacks and onItemClick cast them
     * back, so argument order must match the role, e.g. for payment: Purchaser, callback, PayType,
     * activity.
     */
    public SecureKeyHelper(Object key, Object config, Serializable prefs, Object editor) {
        this.key = key;
        this.config = config;
        this.prefs = prefs;
        this.editor = editor;
    }

    /**
     * With a null context prefs stays null, so getString returns an empty string and remove and
     * flush do nothing.
     */
    public SecureKeyHelper(Context context, String name) {
        this.prefs = null;
        this.editor = null;
        this.config = name;
        this.key = context;
        if (context != null) {
            // No editor is made here; remove creates one on first use from these preferences.
            this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Leaves every field null; init fills them for the crash-event role.
     */
    public SecureKeyHelper() {
    }

    /**
     * Reads one byte at a time and casts each to a char, so only single-byte text comes through
     * intact; a multi-byte UTF-8 sequence becomes several chars.
     */
    public static String readLine(InputStream inputStream) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        int readByte;

        while (true) {
            readByte = inputStream.read();
            // 13 is carriage return and 10 is line feed; every other non-negative byte is kept as
            // part of the line.
            if (readByte != 13 && readByte != 10 && readByte >= 0) {
                stringBuffer.append((char) readByte);
                continue;
            }
            // leading line breaks are skipped; stop at the first one after some text or at the end of the stream
            if (readByte < 0 || stringBuffer.length() != 0) {
                break;
            }
        }

        // Returns null whenever the loop ended on end of stream; e.g. the bytes "\r\nab\n" skip
        // the leading break and return "ab" on the first call.
        return (readByte < 0) ? null : stringBuffer.toString();
    }

    /**
     * 实例化
     */
    public static void init(Context context) {
        // Only the first call builds the helper; later calls keep the first Context even if a
        // different one is passed.
        if (instance == null) {
            SecureKeyHelper helper = new SecureKeyHelper();
            helper.config = new HashMap<>();
            helper.key = context;
            helper.prefs = new AppInfo(context);
            // The same Session goes to the battery receiver and, through editor, to every
            // collector fillParams builds.
            Session session = new Session(6);
            try {
                // Any failure to register the receiver is swallowed so init still completes and
                // the singleton is still set.
                context.registerReceiver(new BatteryListener(session, 2), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Throwable throwable) {
            }
            helper.editor = session;
            instance = helper;
        }
    }

    /**
     * Returns the stored value, or the empty string when there are no preferences, the key is
     * missing or StringUtil judges the value empty.
     */
    public String getString(String str) {
        SharedPreferences sp;
        if ((sp = (SharedPreferences) this.prefs) != null) {
            String s = sp.getString(str, "");
            if (!StringUtil.isEmpty(s)) {
                return s;
            }
        }
        return "";
    }

    /**
     * Commits staged removals synchronously, then fetches the preferences again by the stored
     * name; the editor is kept, so later remove calls keep adding to the same one.
     */
    public void flush() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        if (editor != null) {
            editor.commit();
        }
        // Refetches only when preferences were loaded at construction, which needs a non-null
        // Context in key.
        if (this.prefs != null) {
            Context context = (Context) this.key;
            if (context != null) {
                this.prefs = context.getSharedPreferences((String) this.config, Context.MODE_PRIVATE);
            }
        }
    }

    /**
     * Empty keys and the key "t" are never removed; other keys are staged on the editor and take
     * effect only when flush commits them.
     */
    public void remove(String str) {
        if (StringUtil.isEmpty(str) || str.equals("t"))
            return;
        // The editor is made once and reused, so several removals share one commit.
        if (this.editor == null) {
            SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
            if (sharedPreferences != null) {
                this.editor = sharedPreferences.edit();
            }
        }
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        if (editor != null) {
            editor.remove(str);
        }
    }

    /**
     * 解封密钥
     */
    public KeyResult unwrapKey(KeyRequest keyRequest, byte[] wrappedKey) throws CryptoException {
        // The stored request chooses the cipher and its parameters, while the argument's keyName
        // chooses the algorithm of the recovered key; the two can differ.
        KeyRequest request = (KeyRequest) this.config;
        try {
            byte[] keyBytes;
            // The wrapper gets the editor map alongside the stored key name when it returns the
            // cipher.
            Cipher cipher = ((KeyWrapper) this.prefs).getCipher(request.keyName, (HashMap) this.editor);
            AlgorithmParameters algorithmParameters = ((KeyWrapper) this.prefs).getParameters(request);
            PrivateKey privateKey = (PrivateKey) this.key;
            Key recoveredKey = null;
            try {
                if (algorithmParameters != null) {
                    // Parameters are passed only when the wrapper supplies them.
                    cipher.init(Cipher.UNWRAP_MODE, privateKey, algorithmParameters);
                } else {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey);
                }
                // Any failure of init or unwrap here is swallowed and leaves recoveredKey
                // null, which sends the call to the decryption path below.
                recoveredKey = cipher.unwrap(wrappedKey, KeyWrapper.getWrappedKeyAlgorithm(keyRequest.keyName), Cipher.SECRET_KEY);
            } catch (GeneralSecurityException | IllegalStateException | java.lang.UnsupportedOperationException | ProviderException generalSecurityException) {
            }
            // fall back to plain decryption when unwrapping is not possible
            if (recoveredKey == null) {
                // Decryption is set up without the algorithm parameters; the
                // decrypted bytes are taken as the raw key. Errors here are not swallowed; they
                // surface as CryptoException.
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                keyBytes = cipher.doFinal(wrappedKey);
                recoveredKey = new SecretKeySpec(keyBytes, keyRequest.keyName.algorithm);
            }
            // getEncoded returns null for a key that does not expose an encoding; then the Key
            // object itself becomes the result value, otherwise its raw bytes do.
            keyBytes = recoveredKey.getEncoded();
            KeyResult result = new KeyResult(18, false);
            result.value = keyBytes != null ? keyBytes : recoveredKey;
            return result;
        } catch (InvalidKeyException invalidKeyException) {
            // Only these three checked exceptions become CryptoException, keeping the cause; on
            // this path they come from the decryption fallback, since unwrap failures were
            // swallowed above.
            throw new CryptoException("key invalid: " + invalidKeyException.getMessage(), invalidKeyException);
        } catch (IllegalBlockSizeException illegalBlockSizeException) {
            throw new CryptoException("illegal blocksize: " + illegalBlockSizeException.getMessage(), illegalBlockSizeException);
        } catch (BadPaddingException badPaddingException) {
            throw new CryptoException("bad padding: " + badPaddingException.getMessage(), badPaddingException);
        }
    }

    /**
     * Fills the given EventParams in place and returns it; an event type other than JAVA, ANR or
     * CUSTOM_JAVA gets no collector and is returned unchanged.
     */
    public EventParams fillParams(EventType type, EventParams eventParams) {
        HashMap<EventType, Collector> collectors = (HashMap<EventType, Collector>) this.config;
        // Collectors are cached per type in the map init made, so each is built once and reused;
        // this needs init to have run on this instance.
        Collector collector = collectors.get(type);
        if (collector == null) {
            Session session = (Session) this.editor;
            AppInfo appInfo = (AppInfo) this.prefs;
            Context context = (Context) this.key;
            switch (type) {
                // The last argument differs per type (0, 1, 2), and the switch below branches on
                // collector.kind.
                case JAVA:
                    collector = new Collector(EventType.JAVA, context, appInfo, session, 0);
                    break;
                case ANR:
                    collector = new Collector(EventType.ANR, context, appInfo, session, 1);
                    break;
                case CUSTOM_JAVA:
                    collector = new Collector(EventType.CUSTOM_JAVA, context, appInfo, session, 2);
                    break;
                default:
                    break;
            }
            if (collector != null)
                collectors.put(type, collector);
        }
        if (collector != null) {
            JsonHeader jsonHeader;
            String str;
            // Kind 1 adds the process name and the reporter info; kind 0 breaks out to the
            // version-field path below; any other kind gets only the base fields and header.
            switch (collector.kind) {
                default:
                    collector.fillBase(eventParams);
                    jsonHeader = JsonHeader.create(collector.context);
                    jsonHeader.putAll(AppContext.commonParams.getParams());
                    str = AppContext.getInstance().getDeviceId();
                    try {
                        // A failure to put the device id goes to pl.xj, and the header is still
                        // attached without it.
                        jsonHeader.json.put("device_id", str);
                    } catch (JSONException jSONException) {
                        pl.xj(jSONException);
                    }
                    jsonHeader.putInfo(collector.session.getInfo());
                    eventParams.put("header", jsonHeader.json);
                    return eventParams;
                case 1:
                    collector.fillBase(eventParams);
                    jsonHeader = JsonHeader.create(collector.context);
                    jsonHeader.putAll(AppContext.commonParams.getParams());
                    str = AppContext.getInstance().getDeviceId();
                    try {
                        jsonHeader.json.put("device_id", str);
                    } catch (JSONException jSONException) {
                        pl.xj(jSONException);
                    }
                    jsonHeader.putInfo(collector.session.getInfo());
                    eventParams.put("header", jsonHeader.json);
                    eventParams.put("process_name", ProcessUtil.getProcessName());
                    Reporter.appendInfo(eventParams, jsonHeader, collector.type);
                    return eventParams;
                case 0:
                    break;
            }
            collector.fillBase(eventParams);
            // Version fields are copied from the common params under crash-specific names: e.g. a
            // common version_name "2.1" becomes app_version "2.1", while the common app_version
            // moves to crash_version.
            eventParams.put("app_count", Integer.valueOf(1));
            eventParams.put("magic_tag", "ss_app_log");
            Map<String, Object> map = AppContext.commonParams.getParams();
            if (map.containsKey("app_version"))
                eventParams.put("crash_version", map.get("app_version"));
            if (map.containsKey("version_name"))
                eventParams.put("app_version", map.get("version_name"));
            if (map.containsKey("version_code"))
                try {
                    // Numeric strings become Integer, e.g. "42" becomes 42; if parsing or toString
                    // throws, the original object is stored as is.
                    eventParams.put("crash_version_code", Integer.valueOf(Integer.parseInt(map.get("version_code").toString())));
                } catch (Exception exception) {
                    eventParams.put("crash_version_code", map.get("version_code"));
                }
            if (map.containsKey("update_version_code"))
                try {
                    eventParams.put("crash_update_version_code", Integer.valueOf(Integer.parseInt(map.get("update_version_code").toString())));
                } catch (Exception exception) {
                    eventParams.put("crash_update_version_code", map.get("update_version_code"));
                }
            // The header is built after the version fields but carries the same common params,
            // device id and session info as the other branches.
            jsonHeader = JsonHeader.create(collector.context);
            jsonHeader.putAll(AppContext.commonParams.getParams());
            str = AppContext.getInstance().getDeviceId();
            try {
                jsonHeader.json.put("device_id", str);
            } catch (JSONException jSONException) {
                pl.xj(jSONException);
            }
            jsonHeader.putInfo(collector.session.getInfo());
            eventParams.put("header", jsonHeader.json);
            Reporter.appendInfo(eventParams, jsonHeader, collector.type);
        }
        return eventParams;
    }

    /**
     * Builds the squaring matrix modulo the given polynomial and its inverse.
     */
    public SecureKeyHelper(GaloisField gF, Polynomial polynomial) {
        this.config = gF;
        this.prefs = polynomial;
        int[] coefficients = polynomial.coefficients;
        // i is the modulus degree, taken as the last array index; one row per power x^(2j) for j
        // from 0 to i-1, e.g. degree 4 gives rows x^0, x^2, x^4 mod p, x^6 mod p.
        int i = coefficients.length - 1;
        if (coefficients[i] == 0)
            i = -1;
        this.editor = new Polynomial[i];
        // For j below i/2, 2j is below the degree, so x^(2j) needs no reduction; with degree 4,
        // rowSize is 2 and rows 0 and 1 stay plain.
        int rowSize = i >> 1;
        int j;
        // rows below half the degree are plain powers x^(2j)
        for (j = 0; j < rowSize; j++) {
            int[] arrayOfInt = new int[j * 2 + 1];
            arrayOfInt[j * 2] = 1;
            ((Polynomial[]) this.editor)[j] = new Polynomial(gF, arrayOfInt);
        }
        // the other rows are x^(2j) reduced modulo the polynomial
        for (j = rowSize; j < i; j++) {
            int[] arrayOfInt = new int[j * 2 + 1];
            arrayOfInt[j * 2] = 1;
            Polynomial polynomial1 = new Polynomial(gF, arrayOfInt);
            int[] dividend = polynomial1.coefficients;
            int[] divisor = polynomial.coefficients;
            // k is the modulus degree; the loop cancels the remainder's leading term with a
            // scaled, shifted copy of the divisor until its degree drops below k.
            int k = Polynomial.degreeOf(divisor);
            if (k == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int[] remainder = new int[dividend.length];
            int m = Polynomial.degreeOf(divisor);
            // Inverse of the divisor's leading coefficient, used to scale each step so the leading
            // terms match.
            int inverse = gF.inverse(m == -1 ? 0 : divisor[m]);
            System.arraycopy(dividend, 0, remainder, 0, dividend.length);

            while (k <= Polynomial.degreeOf(remainder)) {
                int n = Polynomial.degreeOf(remainder);
                // factor is the remainder's leading coefficient times that inverse; the loop
                // relies on adding factor times the shifted divisor to cancel the leading term.
                int factor = MathUtil.multiply(n == -1 ? 0 : remainder[n], inverse, gF.fieldPolynomial);
                int shift = Polynomial.degreeOf(remainder) - k;
                int divisorDegree = Polynomial.degreeOf(divisor);
                int[] shifted;
                if (divisorDegree == -1) {
                    shifted = new int[1];
                } else {
                    // shifted is the divisor times x^shift: its coefficients copied shift places
                    // up.
                    shifted = new int[divisorDegree + shift + 1];
                    System.arraycopy(divisor, 0, shifted, shift, divisorDegree + 1);
                }
                remainder = polynomial1.add(polynomial1.multiplyWithElement(factor, shifted), remainder);
            }
            ((Polynomial[]) this.editor)[j] = new Polynomial(gF, remainder);
        }
        int[] arrayOfInt3 = ((Polynomial) this.prefs).coefficients;
        int size = arrayOfInt3.length - 1;
        if (arrayOfInt3[size] == 0)
            size = -1;
        // Elimination works on copied rows with copied coefficient arrays, so the squaring matrix
        // in editor is left unchanged.
        Polynomial[] arrayOfPolynomial = new Polynomial[size];
        for (int b1 = size - 1; b1 >= 0; b1--) {
            Polynomial polynomial1 = ((Polynomial[]) this.editor)[b1];
            Polynomial polynomial2 = new Polynomial();
            polynomial2.field = polynomial1.field;
            polynomial2.degree = polynomial1.degree;
            int[] arrayOfInt = polynomial1.coefficients;
            int[] arrayOfInt1 = new int[arrayOfInt.length];
            System.arraycopy(arrayOfInt, 0, arrayOfInt1, 0, arrayOfInt.length);
            polynomial2.coefficients = arrayOfInt1;
            arrayOfPolynomial[b1] = polynomial2;
        }

        // start the inverse from the identity matrix
        this.key = new Polynomial[size];
        for (int b1 = size - 1; b1 >= 0; b1--) {
            Polynomial[] arrayOfPolynomial1 = (Polynomial[]) this.key;
            Polynomial polynomial1 = new Polynomial();
            polynomial1.field = (GaloisField) this.config;
            polynomial1.degree = b1;
            // Row b1 of the identity is the monomial x^b1, a single 1 at index b1.
            int[] arrayOfInt = new int[b1 + 1];
            arrayOfInt[b1] = 1;
            polynomial1.coefficients = arrayOfInt;
            arrayOfPolynomial1[b1] = polynomial1;
        }

        // Gauss-Jordan elimination
        for (int b1 = 0; b1 < size; b1++) {
            // Zero pivot: swap with the first later row whose column b1 is non-zero, swapping the
            // inverse rows in step; with no such row the matrix is singular.
            if (arrayOfPolynomial[b1].coefficient(b1) == 0) {
                boolean bool = false;
                for (int b2 = b1 + 1; b2 < size; b2++) {
                    if (arrayOfPolynomial[b2].coefficient(b1) != 0) {
                        Polynomial polynomial1 = arrayOfPolynomial[b1];
                        arrayOfPolynomial[b1] = arrayOfPolynomial[b2];
                        arrayOfPolynomial[b2] = polynomial1;
                        Polynomial[] arrayOfPolynomial1 = (Polynomial[]) this.key;
                        polynomial1 = arrayOfPolynomial1[b1];
                        arrayOfPolynomial1[b1] = arrayOfPolynomial1[b2];
                        arrayOfPolynomial1[b2] = polynomial1;
                        // Setting b2 to size ends the search after the first swap.
                        b2 = size;
                        bool = true;
                    }
                }
                if (!bool) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }

            // Scales the pivot row and its partner in the inverse by the pivot's inverse so the
            // pivot becomes 1.
            int n = gF.inverse(arrayOfPolynomial[b1].coefficient(b1));
            Polynomial polynomial1 = arrayOfPolynomial[b1];
            if (!polynomial1.field.isElement(n)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            polynomial1.coefficients = polynomial1.multiplyWithElement(n, polynomial1.coefficients);
            polynomial1.updateDegree();
            Polynomial polynomial2 = ((Polynomial[]) this.key)[b1];
            if (!polynomial2.field.isElement(n)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            polynomial2.coefficients = polynomial2.multiplyWithElement(n, polynomial2.coefficients);
            polynomial2.updateDegree();
            // Clears column b1 in every other row by adding m times the pivot row, doing the same
            // on the inverse rows; after all columns key holds the inverse.
            for (int b2 = 0; b2 < size; b2++) {
                if (b2 != b1) {
                    int m = arrayOfPolynomial[b2].coefficient(b1);
                    if (m != 0) {
                        Polynomial polynomial3 = arrayOfPolynomial[b1];
                        GaloisField field3 = polynomial3.field;
                        if (!field3.isElement(m)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        Polynomial polynomial4 = new Polynomial(field3, polynomial3.multiplyWithElement(m, polynomial3.coefficients));
                        Polynomial polynomial5 = ((Polynomial[]) this.key)[b1];
                        GaloisField field5 = polynomial5.field;
                        if (!field5.isElement(m)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        Polynomial polynomial6 = new Polynomial(field5, polynomial5.multiplyWithElement(m, polynomial5.coefficients));
                        Polynomial polynomial7 = arrayOfPolynomial[b2];
                        polynomial7.coefficients = polynomial7.add(polynomial7.coefficients, polynomial4.coefficients);
                        polynomial7.updateDegree();
                        Polynomial polynomial8 = ((Polynomial[]) this.key)[b2];
                        polynomial8.coefficients = polynomial8.add(polynomial8.coefficients, polynomial6.coefficients);
                        polynomial8.updateDegree();
                    }
                }
            }
        }
    }

    @Override
    public void onResult(boolean result, String message, Object data) {
        TranslateRet translateRet = (TranslateRet) data;
        IReqRetCallback callback = (ReqCallback) this.prefs;
        String text = (String) this.config;
        // A failure without a TranslateRet goes to the else branch, passing result false and null
        // data straight to the callback.
        boolean noValidSuccess = !result && translateRet != null;
        if (noValidSuccess) {
            boolean needUpdateKey = false;
            String errorCode = translateRet.getErrCode();
            // 欠费
            if ("54004".equals(errorCode)) {
                // For this code and the next the caller sees a readable message in place of the
                // one passed in, and the key info is fetched again with the flag set to true.
                needUpdateKey = true;
                message = "Arrearage: please try again later";
            } else if ("58002".equals(errorCode)) { // 业务处于关闭状态
                needUpdateKey = true;
                message = "The service closed, please try again later";
            }

            if (needUpdateKey) {
                ((BdTranslateApiHelper) this.key).getKeyInfo((LifecycleOwner) this.editor, KeyType.BD_TRANSLATE, true, null);
            }

            // Statistics record the text length in chars, with false on this path and true in the
            // else branch; the text in config must be non-null.
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, false, text.length(), null);
            // The callback gets null data here even though a TranslateRet came back.
            callback.onResult(result, message, null);
        } else {
            callback.onResult(result, message, translateRet);
            ApiStatisticApi.instance().apiCall(null, KeyType.BD_TRANSLATE, true, text.length(), null);
        }

    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        OrderInfo orderInfo = (OrderInfo) obj;
        IReqRetCallback reqRetCallback = (IReqRetCallback) this.config;
        // A null order leads to no purchase; the caller's callback, if there is one, gets false
        // with the message.
        if (orderInfo == null) {
            if (reqRetCallback != null) {
                reqRetCallback.onResult(false, msg, false);
            }
        } else {
            Purchaser purchaser = (Purchaser) this.key;
            FragmentActivity activity = (FragmentActivity) this.editor;
            PayType payType = (PayType) this.prefs;
            // A null PayType is treated like ALIPAY and goes to Purchaser.a; WECHAT goes to
            // Purchaser.c and every other type to Purchaser.b.
            if (payType == null || payType == PayType.ALIPAY) {
                Purchaser.a(purchaser, activity, orderInfo, reqRetCallback);
            } else if (payType == PayType.WECHAT) {
                Purchaser.c(purchaser, activity, orderInfo, reqRetCallback);
            } else {
                Purchaser.b(purchaser, activity, orderInfo, reqRetCallback);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // In edit mode a tap toggles the item's selection and both dispatcher branches return, so
        // the file is opened only outside edit mode.
        if (((AlbumAdapter) this.key).editMode) {
            if (((MediaItem) ((ImgAndVideoItemAdapter) this.config).getItem(position)).selected) {
                ((MediaItem) ((ImgAndVideoItemAdapter) this.config).getItem(position)).selected = false;
            } else {
                ((MediaItem) ((ImgAndVideoItemAdapter) this.config).getItem(position)).selected = true;
            }
            ((ImgAndVideoItemAdapter) this.config).notifyItemChanged(position);
            ((MyImgAndVideoBean) this.prefs).setSelect(true);
            ((ItemImgAndVideoBinding) this.editor).ivSelect.setImageResource(R.drawable.libat);
            // The group was just marked selected with one icon, and any unselected item switches
            // it back, so it ends selected only when every item is.
            for (MediaItem mediaItem : ((MyImgAndVideoBean) this.prefs).getList()) {
                if (!mediaItem.selected) {
                    ((MyImgAndVideoBean) this.prefs).setSelect(false);
                    ((ItemImgAndVideoBinding) this.editor).ivSelect.setImageResource(R.drawable.libv);
                }
            }
            for (MediaItem mediaItem : ((MyImgAndVideoBean) this.prefs).getList()) {
                if (mediaItem.selected) {

                }
            }
            // Type 10 targets PicVideoManagerActivity; every other value targets
            // PrivacyRoomActivity, and both branches do the same work on their own activity.
            switch (((AlbumAdapter) this.key).dispatcher.type) {
                default:
                    // The selected-path list is cleared and rebuilt over all groups of the
                    // activity's album adapter, so it holds every selected item, not just this
                    // group's.
                    PrivacyRoomActivity.getSelectedList(((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target)).clear();
                    Iterator<MyImgAndVideoBean> iterator2 = PrivacyRoomActivity.getAlbumAdapter(((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target)).getData().iterator();
                    while (iterator2.hasNext()) {
                        for (MediaItem mediaItem : iterator2.next().getList()) {
                            if (mediaItem.selected) {
                                PrivacyRoomActivity.getSelectedList(((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target)).add(mediaItem.path);
                            }
                        }
                    }
                    // Select-all is offered again, with its button cleared, when any group is not
                    // fully selected; otherwise it is turned off and the button shown selected.
                    Iterator<MyImgAndVideoBean> iterator3 = PrivacyRoomActivity.getAlbumAdapter(((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target)).getData().iterator();
                    boolean roomGroupUnselected = false;
                    while (iterator3.hasNext()) {
                        if (!iterator3.next().isSelect()) {
                            roomGroupUnselected = true;
                        }
                    }
                    if (roomGroupUnselected) {
                        PrivacyRoomActivity.setCanSelectAll(((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target), true);
                        ((ActivityPrivacyRoomBinding) ((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target).mDataBinding).ivSelectAll.setSelected(false);
                        return;
                    } else {
                        PrivacyRoomActivity.setCanSelectAll(((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target), false);
                        ((ActivityPrivacyRoomBinding) ((PrivacyRoomActivity) ((AlbumAdapter) this.key).dispatcher.target).mDataBinding).ivSelectAll.setSelected(true);
                        return;
                    }
                case 10:
                    // Same rebuild as the other branch, on the manager screen's list and adapter.
                    PicVideoManagerActivity.getSelectedList(((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target)).clear();
                    Iterator<MyImgAndVideoBean> iterator = PicVideoManagerActivity.getAlbumAdapter(((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target)).getData().iterator();
                    while (iterator.hasNext()) {
                        for (MediaItem mediaItem : iterator.next().getList()) {
                            if (mediaItem.selected) {
                                PicVideoManagerActivity.getSelectedList(((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target)).add(mediaItem.path);
                            }
                        }
                    }
                    Iterator<MyImgAndVideoBean> iterator1 = PicVideoManagerActivity.getAlbumAdapter(((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target)).getData().iterator();
                    boolean managerGroupUnselected = false;
                    while (iterator1.hasNext()) {
                        if (!iterator1.next().isSelect()) {
                            managerGroupUnselected = true;
                        }
                    }
                    if (managerGroupUnselected) {
                        PicVideoManagerActivity.setCanSelectAll(((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target), true);
                        ((ActivityPicVideoManagerBinding) ((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target).mDataBinding).ivSelectAll.setSelected(false);
                        return;
                    } else {
                        PicVideoManagerActivity.setCanSelectAll(((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target), false);
                        ((ActivityPicVideoManagerBinding) ((PicVideoManagerActivity) ((AlbumAdapter) this.key).dispatcher.target).mDataBinding).ivSelectAll.setSelected(true);
                        return;
                    }
            }
        }
        // Opens the tapped item's path using the album adapter's context.
        IntentUtil.openDoc(((AlbumAdapter) this.key).getContext(), ((MediaItem) ((ImgAndVideoItemAdapter) this.config).getItem(position)).path);
    }
}

/*
 * Implements many unrelated callback interfaces in one class, whose behaviour depends on two
 * fields: an integer type fixed at construction and a target object that each callback casts to
 * what it needs. Ad SDK events (load, receive, click, exposure, close, video progress and errors)
 * are turned into SparseArray messages and passed to the callback of the loader or ad held in
 * target. Other methods look up JCA services from a provider name, cache named loggers, count down
 * a latch, route confirm and network-result events to screens, report upload progress as a
 * percentage, and parse an enveloped byte payload. The type and target must match the callbacks
 * that will be invoked, because a mismatched target fails with ClassCastException.
 */
package app.callbacks;

import content.ContentException;
import content.ContentSettings;
import content.ContentWriter;

import crypto.CipherSource;
import crypto.KeySource;
import crypto.SignatureSource;

import asn.Element;
import asn.Encodable;
import asn.InputReader;
import asn.ObjectSet;
import asn.Primitive;
import asn.Sequence;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import mediation.AdnInitializer;
import mediation.NativeAdBridge;
import mediation.NativeMediaAd;

import adapter.AdErrorWrapper;
import adapter.ExpressAdLoader;
import adapter.InterstitialAd;
import adapter.InterstitialLoader;
import adapter.NativeAd;
import adapter.NativeListAd;
import adapter.NativeListLoader;
import adapter.NativeLoader;
import adapter.NativeVideoLoader;

import app.ads.AdCallbackAdapter;
import ad.callback.AdCallbackDispatcher;
import envelope.ContentWrapper;
import envelope.EncryptedPart;
import envelope.EnvelopeData;
import envelope.EnvelopeSettings;
import envelope.Originator;
import keys.KeyRequest;
import listener.OnPwdInputListener;
import logger.BaseLogger;
import loggerimpl.NamedLogger;
import logging.AdLog;
import preview.PreviewListener;
import provider.ProviderHelper;
import recipient.RecipientStoreBuilder;
import settings.Config;
import wrap.KeyWrapper;
import flc.ast.manager.RecordManager;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.blankj.utilcode.util.X_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.n_2;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.valtaza.camera.kit.databinding.ActivityCkAltimeterDefBinding;
import com.valtaza.camera.kit.height.AltimeterDefActivity;
import com.valtaza.camera.kit.height.AltimeterStep;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectVideoFragment;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.base.BasePhoneLoginFragment;
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment;
import com.valtaza.usersysui.lib.vip.BaseVipCenterFragment;

import flc.ast.activity.AudioManagerActivity;
import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.activity.RecordDetailActivity;
import flc.ast.activity.ZipPackageManagerActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;

import org.slf4j.ILoggerFactory;

import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.core.splash.ADBaseSplashActivity;

public class CallbackAdapter implements ProviderHelper, ILoggerFactory, ContentWriter, OSSProgressCallback, CipherSource, SignatureSource, KeySource, IReqRetCallback, PreviewListener, OnConfirmListener, NativeADEventListener, NativeADMediaListener, GDTAppDialogClickListener, NativeADUnifiedListener, UnifiedInterstitialMediaListener, UnifiedInterstitialADListener, NativeExpressMediaListener, com.valtaza.camera.kit.height.b, INewReqRetCallback, OnPwdInputListener {
    public static volatile CallbackAdapter instance;
    /**
     * Chooses the branch in callbacks that switch on it, such as onADClicked, onADLoaded, onNoAD,
     * onConfirm and onResult; callbacks without a switch ignore it.
     */
    public final int type;
    /**
     * The object each callback acts on: a provider name String, logger map, CountDownLatch,
     * loader, ad bridge, activity or fragment, depending on how the instance was built.
     */
    public Object target;

    /**
     * General constructor: the caller pairs the target with the type whose branches expect that
     * target's class.
     */
    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds a type-0 instance whose target is a ContextHelper wrapping the given context.
     */
    public CallbackAdapter(Context context) {
        this.type = 0;
        this.target = new ContextHelper(context);
    }

    private final void onAdFailed(AdError adError) {
    }

    private final void onLoadStart() {
    }

    private final void onRelease() {
    }

    private final void onIdle() {
    }

    private final void onReset() {
    }

    private final void onClear() {
    }

    /**
     * Asks the JCA for the algorithm from the provider whose name is held in target, so target
     * must be a String. An unknown algorithm raises NoSuchAlgorithmException and an unregistered
     * provider raises NoSuchProviderException.
     */
    @Override
    public MessageDigest getMessageDigest(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return MessageDigest.getInstance(str, (String) this.target);
    }

    /**
     * Returns one shared NamedLogger per name from the ConcurrentHashMap set up by the int
     * constructor's default branch, so repeated calls with the same name give the same object.
     */
    @Override
    public BaseLogger getLogger(String str) {
        // Fast path: a plain get avoids building a logger when one is already cached.
        ConcurrentHashMap loggers = (ConcurrentHashMap) this.target;
        NamedLogger cached = (NamedLogger) loggers.get(str);
        if (cached != null) {
            return cached;
        }
        NamedLogger created = new NamedLogger(str);
        // If two threads miss at once, putIfAbsent keeps only the first logger stored, and the
        // loser returns that one instead of its own, so callers never hold two loggers for one
        // name.
        NamedLogger existing = (NamedLogger) loggers.putIfAbsent(str, created);
        return existing != null ? existing : created;
    }

    /**
     * Picks the target from the type: a one-count latch for 6, a KeyWrapper for 18, and otherwise
     * the logger map that getLogger expects.
     */
    public CallbackAdapter(int type) {
        this.type = type;
        switch (type) {
            case 6:
                // A count of one means the first of onFinished, onError or onSuccess releases any
                // waiter; later count-downs at zero have no effect.
                this.target = new CountDownLatch(1);
                return;
            case 18:
                this.target = new KeyWrapper(new Config(13));
                return;
            default:
                // Every type other than 6 and 18 gets this map, so getLogger only works on
                // instances built through this branch.
                this.target = new ConcurrentHashMap();
                return;
        }
    }

    /**
     * Same provider-bound lookup as getMessageDigest, here for a Cipher; an unsupported padding
     * also raises NoSuchPaddingException.
     */
    @Override
    public Cipher getCipher(String str) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        return Cipher.getInstance(str, (String) this.target);
    }

    @Override
    public KeyAgreement getKeyAgreement(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyAgreement.getInstance(str, (String) this.target);
    }

    /**
     * Success and failure both count down the same latch, so a waiter is released either way and
     * must tell the outcome apart by other means.
     */
    @Override
    public void onFinished() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onError(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public Signature getSignature(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Signature.getInstance(str, (String) this.target);
    }

    @Override
    public KeyFactory getKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactory.getInstance(str, (String) this.target);
    }

    /**
     * Writes the DER content of the Primitive in target without its own header: a Sequence is
     * written as the full DER encodings of its elements one after another, and any other value as
     * its encoding with the leading bytes removed.
     */
    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        Encodable encodable = (Primitive) this.target;
        // For a Sequence, each element keeps its own tag and length; only the outer wrapper is
        // dropped.
        if (encodable instanceof Sequence) {
            Iterator iterator = Sequence.elements(encodable).iterator();
            while (iterator.hasNext()) {
                outputStream.write(((Element) iterator.next()).toPrimitive().getEncoded("DER"));
            }
            return;
        }
        // The encoding must be at least two bytes long, because the scan below reads from index 1.
        byte[] encoded = encodable.getEncoded("DER");
        // skip the tag and length bytes
        int index;
        // Starting just past a one-byte tag, the index moves over each byte whose value is above
        // 127 and stops at the first byte of 127 or less. For example, with encoded = {0x04, 0x03,
        // a, b, c} it stops at index 1.
        for (index = 1; (encoded[index] & 0xff) > 127; index++) {
        }
        // Content starts one byte after where the scan stopped; in the example, offset is 2 and
        // the three bytes a, b, c are written.
        int offset = index + 1;
        outputStream.write(encoded, offset, encoded.length - offset);
    }

    /**
     * The selected entity is not used; only the position goes to goPreview, together with the
     * constant 1. Target must be a SelectVideoFragment hosted by a PictureSelectActivity.
     */
    @Override
    public void onPreview(int position, Object obj) {
        SelectMediaEntity selectMediaEntity = (SelectMediaEntity) obj;
        ((PictureSelectActivity) ((SelectVideoFragment) this.target).getActivity()).goPreview(1, position);
    }

    @Override
    public AlgorithmParameters getAlgorithmParameters(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameters.getInstance(str, (String) this.target);
    }

    public void goToMain() {
        ((ADBaseSplashActivity) this.target).goToMainActivity();
    }

    /**
     * Shows a different drawable on the altimeter screen's binding for each of GROUND, BOTTOM and
     * TOP; any other step, including null, leaves the image unchanged.
     */
    public void m(AltimeterStep altimeterStep) {
        AltimeterStep groundStep = AltimeterStep.GROUND;
        AltimeterDefActivity altimeterDefActivity = (AltimeterDefActivity) this.target;
        if (altimeterStep == groundStep) {
            ((ActivityCkAltimeterDefBinding) altimeterDefActivity.mDataBinding).c.setImageResource(2131231281);
        } else if (altimeterStep == AltimeterStep.BOTTOM) {
            ((ActivityCkAltimeterDefBinding) altimeterDefActivity.mDataBinding).c.setImageResource(2131231279);
        } else if (altimeterStep == AltimeterStep.TOP) {
            ((ActivityCkAltimeterDefBinding) altimeterDefActivity.mDataBinding).c.setImageResource(2131231280);
        }
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADStatusChanged() {
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onRenderFail() {
    }

    /**
     * Type 15 forwards the click to a NativeAdBridge; every other type treats target as an
     * InterstitialLoader.
     */
    @Override
    public void onADClicked() {
        switch (this.type) {
            case 15:
                ((NativeAdBridge) this.target).notifyOnClickAd();
                return;
            default:
                AdLog.log("onADClicked");
                InterstitialAd interstitialAd = ((InterstitialLoader) this.target).ad;
                // The ad object exists only after onADReceive has run, so clicks before that, or
                // with no callback, are dropped.
                if (interstitialAd == null || interstitialAd.callback == null) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                // Builds the message through a_2.n with event code 60004 and the two header keys
                // used by the other interstitial events.
                a_2.n(60004, sparseArray, -99999987, -99999985, Void.class);
                interstitialAd.callback.apply(sparseArray);
                return;
        }
    }

    /**
     * Like onADClicked's interstitial branch, but with code 60006 and no type switch, so target
     * must always be an InterstitialLoader.
     */
    @Override
    public void onADClosed() {
        AdLog.log("onADClose");
        InterstitialAd interstitialAd = ((InterstitialLoader) this.target).ad;
        if (interstitialAd == null || interstitialAd.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a_2.n(60006, sparseArray, -99999987, -99999985, Void.class);
        interstitialAd.callback.apply(sparseArray);
    }

    @Override
    public void onADError(AdError adError) {
    }

    /**
     * Target must be a NativeAdBridge here, whatever the type.
     */
    @Override
    public void onADExposed() {
        ((NativeAdBridge) this.target).notifyOnShowAd();
    }

    /**
     * Same drop rule as the other interstitial events: nothing is sent until onADReceive has
     * created the ad and a callback is set.
     */
    @Override
    public void onADExposure() {
        AdLog.log("onADExposure");
        InterstitialAd interstitialAd = ((InterstitialLoader) this.target).ad;
        if (interstitialAd == null || interstitialAd.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a_2.n(60009, sparseArray, -99999987, -99999985, Void.class);
        interstitialAd.callback.apply(sparseArray);
    }

    /**
     * Reports leaving the app with code 60012, using the same ad-and-callback guard.
     */
    @Override
    public void onADLeftApplication() {
        AdLog.log("onADLeftApplication");
        InterstitialAd interstitialAd = ((InterstitialLoader) this.target).ad;
        if (interstitialAd == null || interstitialAd.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a_2.n(60012, sparseArray, -99999987, -99999985, Void.class);
        interstitialAd.callback.apply(sparseArray);
    }

    /**
     * Type 19 delivers a single native ad; every other type delivers the whole list. Both put
     * 60000 under -99999987 and null under -99999985 before adding the payload.
     */
    @Override
    public void onADLoaded(List list) {
        switch (this.type) {
            case 19:
                AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeLoader nativeLoader = (NativeLoader) this.target;
                // A null or empty list, or a missing callback, sends nothing for the single-ad
                // case.
                if (nativeLoader.callback == null || list == null || list.size() <= 0) {
                    return;
                }
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(-99999987, 60000);
                sparseArray.put(-99999985, null);
                // Only the first element is wrapped. For a list of three, the other two are
                // ignored.
                NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) list.get(0);
                NativeAd nativeAd = new NativeAd();
                nativeAd.released = false;
                // The wrapper gets its own AdCallbackAdapter of type 19 as event listener, which
                // refers back to that wrapper.
                nativeAd.eventListener = new AdCallbackAdapter(nativeAd, 19);
                nativeAd.adData = nativeUnifiedADData;
                // The single ad goes under key 50005, the same key onADReceive uses for an
                // interstitial.
                sparseArray.put(50005, nativeAd);
                nativeLoader.callback.apply(sparseArray);
                return;
            default:
                AdLog.log("onADLoaded native list = " + list + " list.size = " + (list != null ? list.size() : 0));
                NativeListLoader nativeListLoader = (NativeListLoader) this.target;
                // Unlike type 19, an empty list still reaches the callback, as an empty wrapper
                // list under 50015.
                if (nativeListLoader.callback == null || list == null) {
                    return;
                }
                SparseArray listArray = new SparseArray();
                listArray.put(-99999987, 60000);
                listArray.put(-99999985, null);
                List arrayList = new ArrayList(list.size());
                // Each element must be a NativeUnifiedADData, or the loop fails with
                // ClassCastException. Each wrapper gets its own type-20 listener, matching the
                // type-20 branch of onNoAD.
                for (NativeUnifiedADData adData : (List<NativeUnifiedADData>) list) {
                    NativeListAd nativeListAd = new NativeListAd();
                    nativeListAd.released = false;
                    nativeListAd.eventListener = new AdCallbackAdapter(nativeListAd, 20);
                    nativeListAd.adData = adData;
                    arrayList.add(nativeListAd);
                }
                listArray.put(50015, arrayList);
                nativeListLoader.callback.apply(listArray);
                return;
        }
    }

    /**
     * Sends code 60011, with the same guard as the other interstitial events.
     */
    @Override
    public void onADOpened() {
        AdLog.log("onADOpened");
        InterstitialAd interstitialAd = ((InterstitialLoader) this.target).ad;
        if (interstitialAd == null || interstitialAd.callback == null) {
            return;
        }
        SparseArray sparseArray = new SparseArray();
        a_2.n(60011, sparseArray, -99999987, -99999985, Void.class);
        interstitialAd.callback.apply(sparseArray);
    }

    /**
     * Creates the InterstitialAd wrapper once per loader and reuses it on later receives, so the
     * events that read loader.ad report on the same object.
     */
    @Override
    public void onADReceive() {
        AdLog.log("adn onADReceive");
        InterstitialLoader interstitialLoader = (InterstitialLoader) this.target;
        if (interstitialLoader.callback != null) {
            // Without a callback the wrapper is never created, which also keeps the click,
            // exposure, open and close events silent.
            if (interstitialLoader.ad == null) {
                UnifiedInterstitialAD unifiedInterstitialAD = interstitialLoader.interstitialAD;
                InterstitialAd interstitialAd = new InterstitialAd();
                interstitialAd.interstitialAD = unifiedInterstitialAD;
                interstitialLoader.ad = interstitialAd;
            }
            // Sends code 60008 with the shared wrapper under 50005.
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60008);
            sparseArray.put(-99999985, null);
            sparseArray.put(50005, interstitialLoader.ad);
            interstitialLoader.callback.apply(sparseArray);
        }
    }

    /**
     * Forwards a dialog button press to the init callback of the AdnInitializer's
     * MediationInitConfig; nothing happens if either the config or its callback is null.
     */
    @Override
    public void onButtonClick(int button) {
        AdnInitializer initializer = (AdnInitializer) this.target;
        MediationInitConfig mediationInitConfig = initializer.initConfig;
        if (mediationInitConfig == null || mediationInitConfig.getInitCallback() == null) {
            return;
        }
        SparseArray<Object> sparseArray = new SparseArray<>();
        a_2.n(8212, sparseArray, -99999987, -99999985, Void.class);
        // The pressed button's index travels under key 8095 next to the event code 8212.
        sparseArray.put(8095, button);
        initializer.initConfig.getInitCallback().apply(sparseArray);
    }

    /**
     * Runs the confirmed delete for the screen in target: types 10 to 13 each match one activity
     * class, and any other type is treated as the zip package manager.
     */
    @Override
    public void onConfirm() {
        switch (this.type) {
            case 10:
                AudioManagerActivity.triggerDeleteSelDoc((AudioManagerActivity) this.target);
                return;
            case 11:
                PicVideoManagerActivity.callDeleteSelDoc((PicVideoManagerActivity) this.target);
                return;
            case 12:
                PrivacyRoomActivity.invokeDeleteSelFiles((PrivacyRoomActivity) this.target);
                return;
            case 13:
                RecordManager.getInstance().del(RecordDetailActivity.getFileBean((RecordDetailActivity) this.target));
                return;
            default:
                ZipPackageManagerActivity.deleteSelDocOf((ZipPackageManagerActivity) this.target);
                return;
        }
    }

    /**
     * Routes a load failure by type: 19 hands it to NativeLoader.notifyError, 20 to a list loader,
     * and every other type to an interstitial loader.
     */
    @Override
    public void onNoAD(AdError adError) {
        switch (this.type) {
            case 19:
                AdLog.log("onNoAD adError = " + adError);
                NativeLoader.notifyError((NativeLoader) this.target, adError);
                return;
            // The list and interstitial branches build the same message: code 60001 under
            // -99999987, null under -99999985 and the wrapped error under 50006, sent only when a
            // callback is set.
            case 20:
                AdLog.log("onNoAD adError = " + adError);
                NativeListLoader nativeListLoader = (NativeListLoader) this.target;
                if (nativeListLoader.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    nativeListLoader.callback.apply(sparseArray);
                    return;
                }
                return;
            default:
                AdLog.log("adnOnError adError = " + adError);
                InterstitialLoader interstitialLoader = (InterstitialLoader) this.target;
                if (interstitialLoader.callback != null) {
                    SparseArray errorArray = new SparseArray();
                    errorArray.put(-99999987, 60001);
                    errorArray.put(-99999985, null);
                    errorArray.put(50006, new AdErrorWrapper(adError));
                    interstitialLoader.callback.apply(errorArray);
                    return;
                }
                return;
        }
    }

    /**
     * Turns byte counts into a whole percentage for the ObaCallback in target. Any count at or
     * past the total, including 0 of 0, reports 100.
     */
    @Override
    public void onProgress(Object obj, long currentSize, long totalSize) {
        ObaCallback obaCallback = (ObaCallback) this.target;
        if (obaCallback != null) {
            int percent = 100;
            if (currentSize < totalSize) {
                // Float division truncated toward zero: 250 of 1000 gives 25, and 999 of 1000
                // gives 99.
                percent = (int) ((((float) currentSize) / ((float) totalSize)) * 100.0f);
            }
            // An exception thrown by the listener is printed and swallowed, so it never reaches
            // the code that reports progress.
            try {
                obaCallback.onProgress(percent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works out whether the pay switch is on and forwards success and msg unchanged, with that
     * Boolean as the result, to the IReqRetCallback in target.
     */
    @Override
    public void onResult(boolean success, String msg, Object obj) {
        boolean paySwitchOn;
        AppSwitchBean appSwitchBean = (AppSwitchBean) obj;
        String key = AppSwitchApi.a("getPaySwitch");
        // A fresh bean is serialised with n_2.d and stored through j_2.U under the key, so a later
        // call with no bean can fall back to it. A nonzero value means on.
        if (appSwitchBean != null) {
            j_2.U(key, n_2.d(appSwitchBean));
            paySwitchOn = appSwitchBean.value != 0;
        } else {
            // With no fresh bean, the value stored under the same key is read back and parsed into
            // an AppSwitchBean.
            String cachedJson = j_2.H(key);
            if (!TextUtils.isEmpty(cachedJson)) {
                paySwitchOn = ((AppSwitchBean) n_2.a(cachedJson, AppSwitchBean.class)).value != 0;
            } else {
                // With neither a fresh bean nor a stored value, the switch defaults to on.
                paySwitchOn = true;
            }
        }
        IReqRetCallback iReqRetCallback = (IReqRetCallback) this.target;
        if (iReqRetCallback != null) {
            iReqRetCallback.onResult(success, msg, Boolean.valueOf(paySwitchOn));
        }
    }

    /**
     * Third path that releases the one-count latch, alongside onFinished and onError.
     */
    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Logs under the NativeMediaAd's tag; unlike onVideoInit, this callback does not check the
     * type.
     */
    @Override
    public void onVideoClicked() {
        MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoClicked");
    }

    /**
     * Sends code 60005 to the NativeVideoLoader's callback when one is set.
     */
    @Override
    public void onVideoComplete() {
        AdLog.log("onVideoComplete");
        NativeVideoLoader videoLoader = (NativeVideoLoader) this.target;
        if (videoLoader.callback != null) {
            SparseArray sparseArray = new SparseArray();
            a_2.n(60005, sparseArray, -99999987, -99999985, Void.class);
            videoLoader.callback.apply(sparseArray);
        }
    }

    @Override
    public void onVideoCompleted() {
    }

    /**
     * Express-ad video error: code 60010 and the wrapped error under 50006, with Void.class rather
     * than null under -99999985.
     */
    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        ExpressAdLoader expressAdLoader = (ExpressAdLoader) this.target;
        if (expressAdLoader.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            expressAdLoader.callback.apply(sparseArray);
        }
    }

    /**
     * Only type 16 logs; every other type ignores this event.
     */
    @Override
    public void onVideoInit() {
        switch (this.type) {
            case 16:
                MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoInit: ");
                return;
            default:
                return;
        }
    }

    /**
     * The duration is not logged; target must be a NativeMediaAd regardless of type.
     */
    @Override
    public void onVideoLoaded(int videoDuration) {
        MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoLoading() {
        switch (this.type) {
            case 16:
                MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoLoading: ");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPause() {
        int current = this.type;
    }

    @Override
    public void onVideoReady() {
        MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoReady");
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
        switch (this.type) {
            case 16:
                MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoStart");
                return;
            default:
                return;
        }
    }

    @Override
    public void onVideoStop() {
        MediationApiLog.i(((NativeMediaAd) this.target).tag, "onVideoStop");
    }

    /**
     * Type 16 ignores video errors, while every other type reports them to a NativeVideoLoader in
     * the same form as the express-ad error.
     */
    @Override
    public void onVideoError(AdError adError) {
        switch (this.type) {
            case 16:
                break;
            default:
                AdLog.log("onVideoError adError = " + adError);
                NativeVideoLoader videoLoader = (NativeVideoLoader) this.target;
                if (videoLoader.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    videoLoader.callback.apply(sparseArray);
                }
                break;
        }
    }

    @Override
    public void onVideoReady(long videoDuration) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
    }

    /**
     * Express-ad counterpart of onVideoComplete: code 60005 to the ExpressAdLoader's callback.
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        AdLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        ExpressAdLoader expressAdLoader = (ExpressAdLoader) this.target;
        if (expressAdLoader.callback != null) {
            SparseArray sparseArray = new SparseArray();
            a_2.n(60005, sparseArray, -99999987, -99999985, Void.class);
            expressAdLoader.callback.apply(sparseArray);
        }
    }

    /**
     * Handles request results for four user-account screens chosen by type; in every branch the
     * fragment's dialog is dismissed first.
     */
    @Override
    public void onResult(int code, String msg, Object obj) {
        switch (this.type) {
            // Type 25 goes through an AdCallbackAdapter whose own target is the phone-change
            // fragment, and navigates back whatever the code or result.
            case 25: {
                AdCallbackAdapter holder = (AdCallbackAdapter) this.target;
                ((BaseModifyPhoneFragment) holder.target).dismissDialog();
                ((BaseModifyPhoneFragment) holder.target).getActivity().onBackPressed();
                return;
            }
            // A non-null User counts as a successful login; a null one passes msg to X_2.b and
            // keeps the screen open.
            case 26: {
                User user = (User) obj;
                BasePhoneLoginFragment loginFragment = (BasePhoneLoginFragment) this.target;
                loginFragment.dismissDialog();
                BasePhoneLoginFragment.q(loginFragment, user != null);
                if (user == null) {
                    X_2.b(msg);
                } else {
                    // On success the activity finishes with Activity.RESULT_OK (-1), so the caller
                    // that started it sees the login succeeded.
                    loginFragment.getActivity().setResult(-1);
                    loginFragment.getActivity().finish();
                }
                return;
            }
            // Only an explicit Boolean true counts as deleted; null or false shows msg instead.
            case 27: {
                Boolean deleted = (Boolean) obj;
                BaseUserDelAccountFragment delAccountFragment = (BaseUserDelAccountFragment) this.target;
                delAccountFragment.dismissDialog();
                if (deleted != null && deleted) {
                    BaseUserDelAccountFragment.j(delAccountFragment).restart();
                    BaseUserDelAccountFragment.k(delAccountFragment).setEnabled(false);
                } else {
                    X_2.b(msg);
                }
                return;
            }
            // Any other type is the VIP centre. The dialog closes after a 500 ms delay, and msg is
            // shown when the list is null or empty.
            default: {
                List list = (List) obj;
                BaseVipCenterFragment vipCenterFragment = (BaseVipCenterFragment) this.target;
                vipCenterFragment.dismissDialog(500L);
                if (list == null || list.size() == 0) {
                    X_2.b(msg);
                }
                // The list is still handed to the adapter even when it is null or empty.
                if (BaseVipCenterFragment.s(vipCenterFragment) != null) {
                    BaseVipCenterFragment.s(vipCenterFragment).setNewInstance(list);
                    BaseVipCenterFragment.w(vipCenterFragment);
                }
                return;
            }
        }
    }

    /**
     * Parses a DER-encoded envelope from the bytes and stores, as target, the recipient store that
     * RecipientStoreBuilder builds from the recipient set, content algorithm and encrypted bytes.
     */
    public CallbackAdapter(byte[] bytes) throws ContentException {
        this.type = 3;
        int settingsMode = ContentSettings.mode;
        InputReader reader = new InputReader(bytes);
        try {
            ContentWrapper contentWrapper = ContentWrapper.fromObject(reader.readObject());
            // A first object that does not yield a ContentWrapper is reported as "No content
            // found." rather than as malformed.
            if (contentWrapper == null) {
                throw new ContentException("No content found.");
            }
            try {
                EnvelopeData envelopeData = EnvelopeData.fromObject(contentWrapper.content);
                Originator originator = envelopeData.originator;
                ObjectSet recipientSet = envelopeData.recipientSet;
                EncryptedPart encryptedPart = envelopeData.encryptedContent;
                KeyRequest keyRequest = encryptedPart.algorithm;
                byte[] encryptedBytes = encryptedPart.data.getBytes();
                int envelopeFlags = EnvelopeSettings.flags;
                // The encrypted bytes reach the store through a dispatcher wrapped in a type-4
                // AdCallbackAdapter, which is passed as the builder's third argument.
                AdCallbackDispatcher adCallbackDispatcher = new AdCallbackDispatcher(encryptedBytes, 5);
                AdCallbackAdapter adCallbackAdapter = new AdCallbackAdapter(4, false);
                adCallbackAdapter.target = adCallbackDispatcher;
                this.target = RecipientStoreBuilder.build(recipientSet, keyRequest, adCallbackAdapter);
            } catch (ClassCastException e) {
                throw new ContentException("Malformed content.", e);
            } catch (IllegalArgumentException e) {
                throw new ContentException("Malformed content.", e);
            }
        } catch (IOException e) {
            throw new ContentException("IOException reading content.", e);
        } catch (ClassCastException e) {
            throw new ContentException("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new ContentException("Malformed content.", e);
        }
    }
}

/*
 * Routes callbacks from several SDK and app listener interfaces to one wrapped object, chosen by
 * the integer type set at construction. Each callback casts target to whatever class its type
 * branch expects, so a dispatcher must only be registered for callbacks that match its target. Ad
 * events are turned into SparseArray messages: load results go to a loader's loadCallback, and
 * display events go to the built ad's eventCallback. The same class also serves as an attribute
 * table, digest and transformer factory, route set, handler poster, user-flow result handler and
 * zoom helper. All of these share the single target field.
 */
package ad.callback

import adlog.AdLog

import adn.AdnError
import adn.BannerAd
import adn.BannerLoader
import adn.InterstitialLoader
import adn.NativeDrawAd
import adn.NativeExpressAd
import adn.NativeFeedAd
import adn.RewardVideoLoader

import algorithm.AlgorithmId

import asn1.EncodableSet
import asn1.EncodableVector
import asn1.ObjectIdentifier

import calc.DigestCalculator

import cms.Attribute

import config.Config

import content.ContentWriter

import crypto.DigestFactory

import digest.DigestSink

import dispatch.ReqRetDispatcher

import errors.SetupException

import gdt.GdtDrawAd
import gdt.GdtFeedAd
import gdt.GdtFullVideoAd

import holder.AppContext

import listener.ItemPreviewListener

import logging.LogConcat

import net.ApiServer

import provider.DigestProviderWrapper

import req.ReqCallback

import spec.SpecChecks
import spec.TransformerSpec

import task.HandlerTask

import transformer.SimpleTransformer
import transformer.Transformer

import zoom.ZoomImageView

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray

import androidx.lifecycle.LifecycleOwner

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectResult
import com.blankj.utilcode.util.X_2
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.fragment.SelectPhotoFragment
import com.valtaza.usersys.lib.UserModule
import com.valtaza.usersys.lib.oss.ObaCallback
import com.valtaza.usersys.lib.user.bean.User
import com.valtaza.usersysui.lib.base.BaseBindPhoneFragment
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment
import com.valtaza.usersysui.lib.base.BaseUserCenterFragment
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment

import flc.ast.activity.ApkManagerActivity
import flc.ast.activity.RecognizeResultActivity
import flc.ast.activity.TransferResultActivity
import flc.ast.databinding.ActivityTransferResultBinding
import flc.ast.factory.ResultCallback

import java.io.IOException
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Enumeration
import java.util.Hashtable
import java.util.LinkedHashSet
import java.util.Vector

import okhttp3.Route

import stark.common.basic.appserver.AppServerConst
import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.utils.AssertUtil
import stark.common.basic.utils.MD5Utils
import stark.common.other.LanCode
import stark.common.other.baidu.translate.BdTranslateApiHelper
import stark.common.other.bean.TranslateRet

/**
 * A single class implements all of these listener interfaces, so one instance can be handed to any
 * of them; which override is meaningful depends on the type and target it was built with.
 */
class AdCallbackDispatcher : ItemPreviewListener, ContentWriter, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>, OnConfirmListener, ResultCallback, ReqCallback, NativeADEventListener, ADRewardListener,
    UnifiedBannerADListener, UnifiedInterstitialADListener, RewardVideoADListener, INewReqRetCallback<Any> {

    /**
     * Selects the branch inside callbacks that handle more than one target class. Unlisted values
     * fall to each when's else branch, so a wrong type casts target to the wrong class.
     */
    @JvmField
    val type: Int

    /**
     * The object every callback acts on. It is mutable only so that createWithHandler can replace
     * it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * General form: the caller supplies both the target and the type code that tells the callbacks
     * how to cast it.
     */
    constructor(target: Any?, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * Sets only the type and leaves target null, so the caller must assign target before any
     * callback runs.
     */
    constructor(i: Int, z: Boolean) {
        this.type = i
    }

    /**
     * Type 8 gets an empty route set for removeRoute. Any other type, including the 0 used by
     * getInstance, gets a BdTranslateApiHelper.
     */
    constructor(i: Int) {
        this.type = i

        when (i) {
            8 -> {
                this.target = LinkedHashSet<Any>()
            }

            else -> {
                // apiConfig lives in the companion and is shared by every instance, so only the
                // first non-8 construction builds it; later ones reuse it.
                if (apiConfig == null) {
                    AssertUtil.assertForNull(OpenApiType.BD_TRANSLATE, "openApiType is null")
                    AssertUtil.assertForEmpty("xxxx", "appId is null or empty")
                    AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty")
                    apiConfig = Config(14)
                }
                // A new helper is created for each instance, built on the server base URL from
                // AppServerConst.
                this.target = BdTranslateApiHelper(ApiServer(AppServerConst.getBaseUrl()))
            }
        }
    }

    /**
     * Builds an attribute table keyed by attribute type. Example: elements [A(oid1), B(oid2),
     * C(oid1)] produce {oid1: Vector[A, C], oid2: B}.
     */
    constructor(attributeSet: EncodableSet) {
        this.type = 29
        this.target = Hashtable<Any?, Any?>()

        // Attributes sharing the same type are collected into a Vector
        var i = 0
        // Walks every element in order, so the order within a Vector follows the order of the set.
        while (i != attributeSet.elements.size) {
            val attribute = Attribute.getInstance(attributeSet.elements[i])
            val key = attribute.type
            val table = this.target as Hashtable<Any?, Any?>
            val existing = table[key]
            // The first attribute for a key is stored bare, which avoids a Vector for the common
            // single-value case.
            if (existing == null) {
                table[key] = attribute
            } else {
                val vector: Vector<Any?>
                // On the second hit the bare Attribute is moved into a new Vector; on the third
                // and later hits the existing Vector is extended.
                if (existing is Attribute) {
                    vector = Vector()
                    vector.addElement(existing)
                } else {
                    vector = existing as Vector<Any?>
                }
                vector.addElement(attribute)
                table[key] = vector
            }
            i++
        }
    }

    /**
     * Synchronized on this dispatcher. It needs the type-8 constructor, because any other target
     * fails the cast.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }



    /**
     * Returns the sole attribute, or the first one collected for the key. For an absent key, null
     * is cast to Attribute? and returned, so the result is null rather than an exception.
     */
    fun getFirstEntry(oid: ObjectIdentifier?): Attribute? {
        (target as Hashtable<Any?, Any?>)[oid].let { get ->
            if (get is Vector<*>) {
                // A Vector is only stored once it holds at least two attributes, so element 0
                // always exists here.
                return get.elementAt(0) as Attribute?
            }
            return get as Attribute?
        }
    }

    /**
     * Target must be a DigestProviderWrapper whose delegate is a DigestFactory. The MessageDigest
     * it produces is wrapped in a DigestSink and returned inside a DigestCalculator for the same
     * algorithm.
     */
    @Throws(SetupException::class)
    fun createDigest(algorithm: AlgorithmId): DigestCalculator {
        val sink: DigestSink
        try {
            val digest: MessageDigest = ((target as DigestProviderWrapper).delegate as DigestFactory).createDigest(algorithm)

            sink = DigestSink(2)
            sink.digest = digest
        } catch (e: GeneralSecurityException) {
            // Security-provider failures are rethrown as SetupException, which keeps the cause and
            // puts its text in the message.
            throw SetupException("exception on setup: $e", e)
        }
        return DigestCalculator(algorithm, sink, 9, false)
    }

    /**
     * Copies every attribute for the key into a new EncodableVector. A missing key gives an empty
     * vector, and a single attribute gives a one-element vector.
     */
    fun getAllEntries(oid: ObjectIdentifier?): EncodableVector {
        val vector = EncodableVector()
        val get = (target as Hashtable<Any?, Any?>)[oid]
        if (get is Vector<*>) {
            val elements: Enumeration<*> = get.elements()
            while (elements.hasMoreElements()) {
                vector.add(elements.nextElement() as Attribute?)
            }
        } else if (get != null) {
            vector.add(get as Attribute)
        }
        return vector
    }

    /**
     * Chooses by the options mode of the TransformerSpec target: 0 returns null, 1 validates the
     * value and returns a SimpleTransformer, and any other mode returns Config(4).
     */
    fun createTransformer(): Transformer? {
        val options = (target as TransformerSpec).options
        val mode = options.mode

        if (mode == 0) {
            return null
        }
        if (mode == 1) {
            // The value is checked before the transformer is created, so whatever
            // SpecChecks.checkValue throws comes out of this method.
            SpecChecks.checkValue(options.value)
            return SimpleTransformer()
        }
        return Config(4)
    }

    @Throws(IOException::class)
    override fun writeTo(outputStream: OutputStream?) {
        // Writes the whole byte array held in target in one call. A null stream throws
        // NullPointerException.
        outputStream!!.write(target as ByteArray)
    }

    /**
     * The clicked entity is ignored; only the position is passed, together with 2, to goPreview on
     * the fragment's PictureSelectActivity.
     */
    override fun onItemPreview(position: Int, entity: Any?) {
        (((target as SelectPhotoFragment).activity) as PictureSelectActivity).goPreview(2, position)
    }

    /**
     * Needs a RewardVideoLoader target. Nothing is sent until the loader has a built rewardAd that
     * has an eventCallback.
     */
    override fun onADClick() {
        AdLog.log("adn onADClick")

        (target as RewardVideoLoader).rewardAd.let {
            if (it != null && it.eventCallback != null) {
                val sparseArray = SparseArray<Any?>()

                // a_2.n receives the code 60004, the empty array and the two keys -99999987 and
                // -99999985. The array is then passed on as the event.
                com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60004, sparseArray, -99999987, -99999985, Void::class.java)

                it.eventCallback.apply(sparseArray)
            }
        }
    }

    /**
     * Branches by type: 14 and 19 call the feed notifiers, 15 goes through the draw bridge, 18 and
     * 21 go through the loaders' built ads, 20 uses NativeDrawAd, and anything else is treated as
     * NativeExpressAd.
     */
    override fun onADClicked() {
        when (type) {
            14 -> {
                (target as GdtFeedAd).notifyOnClickAd()
            }

            15 -> {
                val bridge: MediationBaseAdBridge = target as GdtDrawAd

                // The draw bridge sends its events to mGMAd, using codes 1009 for click and 1008
                // for exposure. When mGMAd is null the event is dropped.
                if (bridge.mGMAd != null) {
                    val sparseArray = SparseArray<Any?>()

                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(1009, sparseArray, -99999987, -99999985, Void::class.java)

                    bridge.mGMAd.apply(sparseArray)
                }
            }

            18 -> {
                AdLog.log("onADClicked ")

                (target as BannerLoader).bannerAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60004, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }

            19 -> {
                AdLog.log("onADClicked")

                (target as NativeFeedAd).notifyClicked()
            }

            20 -> {
                AdLog.log("onADClicked")

                (target as NativeDrawAd).notifyClicked()
            }

            21 -> {
                AdLog.log("onADClicked")

                (target as InterstitialLoader).interstitialAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60004, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }

            else -> {
                AdLog.log("onADClicked")

                (target as NativeExpressAd).notifyClicked()
            }
        }
    }

    /**
     * Same path as onADClick, but with code 60006, the code the banner and interstitial close
     * handlers also use.
     */
    override fun onADClose() {
        AdLog.log("adn onADClose")

        (target as RewardVideoLoader).rewardAd.let {
            if (it != null && it.eventCallback != null) {
                val sparseArray = SparseArray<Any?>()

                com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60006, sparseArray, -99999987, -99999985, Void::class.java)

                it.eventCallback.apply(sparseArray)
            }
        }
    }

    /**
     * Type 18 targets the banner loader's ad; every other type assumes an InterstitialLoader.
     */
    override fun onADClosed() {
        when (type) {
            18 -> {
                AdLog.log("onADClosed ")

                (target as BannerLoader).bannerAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60006, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }

            else -> {
                AdLog.log("onADClose")

                (target as InterstitialLoader).interstitialAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60006, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }
        }
    }

    /**
     * Ad errors and plain exposure reported through these two callbacks are not forwarded
     * anywhere.
     */
    override fun onADError(adError: AdError?) {
    }

    override fun onADExpose() {
    }

    /**
     * Exposure uses code 60009 for the native feed, draw and express ads, matching onADExposure.
     * Type 15 instead uses code 1008 through its bridge.
     */
    override fun onADExposed() {
        when (type) {
            14 -> {
                (target as GdtFeedAd).notifyOnShowAd()
            }

            15 -> {
                val bridge: MediationBaseAdBridge = target as GdtDrawAd

                if (bridge.mGMAd != null) {
                    val sparseArray = SparseArray<Any?>()

                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(1008, sparseArray, -99999987, -99999985, Void::class.java)

                    bridge.mGMAd.apply(sparseArray)
                }
            }

            19 -> {
                AdLog.log("onADExposed")

                (target as NativeFeedAd).let {
                    if (it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60009, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }

            20 -> {
                AdLog.log("onADExposed")

                (target as NativeDrawAd).let {
                    if (it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60009, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }
            else -> {
                AdLog.log("onADExposed")

                (target as NativeExpressAd).let {
                    if (it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60009, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }

        }
    }

    /**
     * The banner and interstitial exposure path, with the same 60009 code and the same null guards
     * as onADClosed.
     */
    override fun onADExposure() {
        when (type) {
            18 -> {
                AdLog.log("onADExposure ")

                (target as BannerLoader).bannerAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60009, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }

            else -> {
                AdLog.log("onADExposure")

                (target as InterstitialLoader).interstitialAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60009, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }
        }
    }

    /**
     * Only the banner (type 18) forwards this event, with code 60012; for every other type the
     * call does nothing.
     */
    override fun onADLeftApplication() {
        when (type) {
            18 -> {
                AdLog.log("onADLeftApplication ")

                (target as BannerLoader).bannerAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60012, sparseArray, -99999987, -99999985, Void::class.java)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }
        }
    }

    /**
     * buildAd runs before the array is filled, so that rewardAd is populated when it is stored
     * under key 50005. It is skipped when no loadCallback is set.
     */
    override fun onADLoad() {
        AdLog.log("adn onADLoad")

        (target as RewardVideoLoader).let {
            if (it.loadCallback != null) {
                it.buildAd()

                val sparseArray = SparseArray<Any?>()

                // Load messages are built directly: the code at -99999987 (60000 here), null at
                // -99999985, and the ad at 50005.
                sparseArray.put(-99999987, 60000)
                sparseArray.put(-99999985, null)
                sparseArray.put(50005, it.rewardAd)

                it.loadCallback.apply(sparseArray)
            }
        }
    }

    /**
     * Opening, status changes and render results are accepted but not forwarded.
     */
    override fun onADOpened() {
    }

    /**
     * Type 18 handles a banner and any other type an interstitial. Both report code 60008 to the
     * loader's loadCallback.
     */
    override fun onADReceive() {
        when (type) {
            18 -> {
                AdLog.log("onADReceive")

                (target as BannerLoader).let { loader ->
                    if (loader.loadCallback != null) {
                        val bannerView: UnifiedBannerView? = loader.bannerView
                        // A new BannerAd wraps the current view. If bannerView is null, the
                        // previous bannerAd, possibly null, is reported instead.
                        if (bannerView != null) {
                            loader.bannerAd = BannerAd().also {
                                it.bannerView = bannerView
                            }
                        }

                        val sparseArray = SparseArray<Any?>()

                        sparseArray.put(-99999987, 60008)
                        sparseArray.put(-99999985, null)
                        sparseArray.put(50005, loader.bannerAd)

                        loader.loadCallback.apply(sparseArray)
                    }
                }
            }
            else -> {
                AdLog.log("adn onADReceive")

                (target as InterstitialLoader).let {
                    if (it.loadCallback != null) {
                        // The interstitial is built before it is read, for the same reason as in
                        // onADLoad.
                        it.buildAd()

                        val sparseArray = SparseArray<Any?>()

                        sparseArray.put(-99999987, 60008)
                        sparseArray.put(-99999985, null)
                        sparseArray.put(50005, it.interstitialAd)

                        it.loadCallback.apply(sparseArray)
                    }
                }
            }
        }
    }

    /**
     * Reward video shown: code 60002 goes to the built ad's eventCallback.
     */
    override fun onADShow() {
        AdLog.log("adn onADShow")

        (target as RewardVideoLoader).rewardAd.let {
            if (it != null && it.eventCallback != null) {
                val sparseArray = SparseArray<Any?>()

                com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60002, sparseArray, -99999987, -99999985, Void::class.java)

                it.eventCallback.apply(sparseArray)
            }
        }
    }

    override fun onADStatusChanged() {
    }

    /**
     * Runs after the user confirms the dialog and hands the activity held in target to
     * triggerUninstall.
     */
    override fun onConfirm() {
        ApkManagerActivity.triggerUninstall(target as ApkManagerActivity)
    }

    /**
     * Load failure for a rewarded video: code 60001 with an AdnError wrapping adError under key
     * 50006, and no ad entry.
     */
    override fun onError(adError: AdError?) {
        AdLog.log("adnOnError adError = $adError")

        (target as RewardVideoLoader).let {
            if (it.loadCallback != null) {
                val sparseArray = SparseArray<Any?>()

                sparseArray.put(-99999987, 60001)
                sparseArray.put(-99999985, null)
                sparseArray.put(50006, AdnError(adError))

                it.loadCallback.apply(sparseArray)
            }
        }
    }

    /**
     * Delete failure. Both exceptions are dropped and only onFail is called; a null target makes
     * this a no-op.
     */
    override fun onFailure(request: DeleteObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        (target as ObaCallback?)?.onFail()
    }

    /**
     * A banner (type 18) reports failure through BannerLoader.notifyNoAd. Other types build the
     * same 60001/50006 failure message as onError for the interstitial loader.
     */
    override fun onNoAD(adError: AdError?) {
        when (type) {
            18 -> {
                AdLog.log("onNoAD adError = $adError")

                (target as BannerLoader).let {
                    BannerLoader.notifyNoAd(it, adError)
                }
            }
            else -> {
                AdLog.log("adnOnError adError = $adError")

                (target as InterstitialLoader).let {
                    if (it.loadCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        sparseArray.put(-99999987, 60001)
                        sparseArray.put(-99999985, null)
                        sparseArray.put(50006, AdnError(adError))

                        it.loadCallback.apply(sparseArray)
                    }
                }
            }
        }
    }

    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    /**
     * Uses only the first Bitmap. A null or empty list throws, and any further items are ignored.
     */
    override fun onResult(list: MutableList<out Any>?) {
        var bitmap = list!![0] as Bitmap?

        RecognizeResultActivity.setShotBitmap(bitmap)

        // setShotBitmap has already run at this point, so the bitmap is stored before
        // startImgRecognition is called on the activity.
        RecognizeResultActivity.startImgRecognition(target as RecognizeResultActivity)
    }

    /**
     * Type 16 sends the full-screen video reward through its bridge. Any other type forwards the
     * raw reward map under key 50010 with code 60007.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        when (type) {
            16 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onRewardVerify")

                val bridge: MediationBaseAdBridge = target as GdtFullVideoAd

                if (bridge.mGMAd != null) {
                    val sparseArray = SparseArray<Any?>()

                    com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(1018, sparseArray, -99999987, -99999985, Void::class.java)

                    // The reward message carries true, the bridge's reward amount and its reward
                    // name, under keys 8017, 8018 and 8019.
                    sparseArray.put(8017, true)
                    sparseArray.put(8018, bridge.getRewardAmount())
                    sparseArray.put(8019, bridge.getRewardName())

                    bridge.mGMAd.apply(sparseArray)
                }
            }

            else -> {
                LogConcat.log("adn onReward map = ", map)

                (target as RewardVideoLoader).rewardAd.let {
                    if (it != null && it.eventCallback != null) {
                        val sparseArray = SparseArray<Any?>()

                        com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60007, sparseArray, -99999987, -99999985, Void::class.java)
                        sparseArray.put(50010, map)

                        it.eventCallback.apply(sparseArray)
                    }
                }
            }
        }
    }

    /**
     * Delete success passes the deleted object key on. The request must be non-null, and a null
     * target skips the call.
     */
    override fun onSuccess(request: DeleteObjectRequest?, result: DeleteObjectResult?) {
        (target as ObaCallback?)?.onSuccess(request!!.objectKey)
    }

    /**
     * Type 21 caches an interstitial and any other type a rewarded video. Both rebuild the ad and
     * report code 60003, so buildAd runs again after it already ran in onADLoad or onADReceive.
     */
    override fun onVideoCached() {
        when (type) {
            21 -> {
                AdLog.log("adn onVideoCached")

                (target as InterstitialLoader).let {
                    if (it.loadCallback != null) {
                        it.buildAd()

                        val sparseArray = SparseArray<Any?>()

                        sparseArray.put(-99999987, 60003)
                        sparseArray.put(-99999985, null)
                        sparseArray.put(50005, it.interstitialAd)

                        it.loadCallback.apply(sparseArray)

                    }
                }
            }
            else -> {
                AdLog.log("adn onVideoCached")

                (target as RewardVideoLoader).let {
                    if (it.loadCallback != null) {
                        it.buildAd()

                        val sparseArray = SparseArray<Any?>()

                        sparseArray.put(-99999987, 60003)
                        sparseArray.put(-99999985, null)
                        sparseArray.put(50005, it.rewardAd)

                        it.loadCallback.apply(sparseArray)

                    }
                }
            }
        }
    }

    /**
     * Video finished playing: code 60005 goes through the rewarded ad's eventCallback.
     */
    override fun onVideoComplete() {
        AdLog.log("adn onVideoComplete")

        (target as RewardVideoLoader).rewardAd.let {
            if (it != null && it.eventCallback != null) {
                val sparseArray = SparseArray<Any?>()

                com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(60005, sparseArray, -99999987, -99999985, Void::class.java)

                it.eventCallback.apply(sparseArray)
            }
        }
    }

    /**
     * Example: current 2, max 3 and x 2 give factor min(2, 3/2) = 1.5, so the scale ends at 3. At
     * the maximum, x 1.2 is ignored, but x 0.5 still zooms out.
     */
    fun zoomImage(x: Float, y: Float, scale: Float) {
        (target as ZoomImageView).let {
            // x is the scale factor, (y, scale) the pivot; zooming in stops at the maximum scale
            if (it.currentScale() < it.maxScale || x < 1.0f) {
                val factor = if (x > 1.0f) minOf(x, it.maxScale / it.currentScale()) else x
                it.scaleMatrix.postScale(factor, factor, y, scale)
                // Runs after each applied scale so the image is brought back within the view
                // borders after the matrix changes.
                it.checkBorderAndCenter()
            }
        }
    }

    companion object {

        /**
         * Lazily created shared instance of type 0, so it carries the translation helper.
         */
        @JvmField
        var instance: AdCallbackDispatcher? = null

        /**
         * Shared by every instance; it is set the first time the single-int constructor runs with
         * a type other than 8.
         */
        @JvmField
        var apiConfig: Config? = null

        /**
         * Synchronized, so concurrent first calls cannot create two instances; later calls return
         * the stored one.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AdCallbackDispatcher {
            if (instance == null) {
                instance = AdCallbackDispatcher(0)
            }
            return instance as AdCallbackDispatcher
        }

        /**
         * Builds a type-2 dispatcher whose target is a list holding one HandlerTask bound to the
         * given handler. dispatchPendingCallbacks posts that list.
         */
        @JvmStatic
        fun createWithHandler(handler: Handler): AdCallbackDispatcher {
            val dispatcher = AdCallbackDispatcher(2, false)
            // The list holds every task to post; this path adds a single task.
            val pendingCallbacks = ArrayList<Any?>(3)

            dispatcher.target = pendingCallbacks

            val entry = HandlerTask()

            entry.handler = handler

            pendingCallbacks.add(entry)

            return dispatcher
        }
    }

    /**
     * Needs the list set by createWithHandler. Each HandlerTask is posted to its own handler, so
     * it runs on that handler's thread.
     */
    fun dispatchPendingCallbacks() {
        val pendingCallbacks: ArrayList<Any?> = target as ArrayList<Any?>

        pendingCallbacks.size

        val context: Context? = AppContext.context

        for (any in pendingCallbacks) {
            val entry = any as HandlerTask
            // A throwable from one post is caught, so the loop still reaches the remaining
            // entries.
            try {
                entry.handler.post(entry)
            } catch (throwable: Throwable) {
            }
        }
    }

    /**
     * Type 28 shows the wrapped object's text and throws if target is null. Every other type uses
     * the default Object text.
     */
    override fun toString(): String {
        when (type) {
            28 -> {
                return target!!.toString()
            }
        }

        return super.toString()
    }

    /**
     * Handles user-flow request results by type: 24 bind phone, 25 send code, 26 user center, and
     * any other type account deletion. A failure shows the message s through X_2.b.
     */
    override fun onResult(i: Int, s: String?, obj: Any?) {
        when (type) {
            24 -> {
                (target as BaseBindPhoneFragment).let {
                    it.dismissDialog()

                    val user = obj as User?

                    if (user == null) {
                        X_2.b(s)
                    } else {
                        // A non-null User means binding succeeded, so the fragment's activity goes
                        // back. The activity must be attached.
                        it.activity!!.onBackPressed()
                    }
                }
            }

            25 -> {
                (target as BasePhoneCodeFragment).let {
                    it.dismissDialog()

                    val isSuccess = obj as Boolean?

                    if (isSuccess != null && isSuccess) {
                        // On success, the countdown is set to 60 and the send-code view disabled,
                        // then the countdown runnable is posted to the fragment's timer handler.
                        BasePhoneCodeFragment.setCountdownSeconds(it, 60)
                        BasePhoneCodeFragment.getSendCodeView(it).isEnabled = false
                        BasePhoneCodeFragment.getTimerHandler(it)
                            .post(BasePhoneCodeFragment.getCountdownRunnable(it))
                    } else {
                        X_2.b(s)
                    }
                }
            }

            26 -> {
                (target as BaseUserCenterFragment).let {
                    it.dismissDialog()

                    val isSuccess = obj as Boolean?

                    if (isSuccess != null && isSuccess) {
                        // On success, user info is fetched again with the fragment as the
                        // callback.
                        UserModule.userApi().getUserInfo(it, null)
                    } else {
                        X_2.b(s)
                    }
                }
            }

            else -> {
                (target as BaseUserDelAccountFragment).let {
                    // The dialog is not dismissed on success here: the follow-up delAccount
                    // request is handed a new type-27 ReqRetDispatcher wrapping this one, so the
                    // dialog stays up while that request runs.
                    val isSuccess = obj as Boolean?

                    if (isSuccess != null && isSuccess)  {
                        UserModule.userApi().delAccount(
                            it,
                            ReqRetDispatcher(
                                this, 27
                            )
                        )

                    } else {
                        it.dismissDialog()

                        X_2.b(s)
                    }
                }
            }
        }
    }

    private fun reportBannerError(adError: AdError?) {
    }

    private fun reportInterstitialError(adError: AdError?) {
    }

    private fun reportSplashError(adError: AdError?) {
    }

    private fun reportRewardError(adError: AdError?) {
    }

    private fun reportFullScreenError(adError: AdError?) {
    }

    private fun onAdDismissed() {
    }

    private fun onAdShown() {
    }

    private fun onAdLoaded() {
    }

    private fun onAdCompleted() {
    }

    private fun onAdSkipped() {
    }

    private fun onAdFinished() {
    }
}

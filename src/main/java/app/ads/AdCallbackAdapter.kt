/*
 * Routes callbacks from many unrelated sources to one object, where the integer kind picks the
 * branch for interfaces with several meanings and target holds the object each branch casts to and
 * forwards to. The same class also serves as a byte sink for ASN.1 encoding: writeTag, writeLength
 * and the write helpers append identifier, length and content bytes to a ByteArrayOutputStream
 * held in target, and Primitive.encode calls back into them. A string-keyed LinkedHashMap variant
 * converts to and from a JSON array of pairs. Banner, native, express, draw, full-video and reward
 * ad events are translated into SparseArray messages applied to the ad's mGMAd or gmBridge. A
 * caller must pair kind with a target of the matching type, or the casts fail at run time.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout

import app.adlog.AdLog
import app.asn1.Asn1Object
import app.asn1.Encodable
import app.asn1.EncodingOutputStream
import app.asn1.Primitive
import app.bridge.HostCallback
import app.callback.ToolRecCharCallback
import app.callbacks.CallbackAdapter
import app.cert.CertParseException
import app.cert.CertProviderException
import app.config.Config
import ad.callback.AdCallbackDispatcher
import app.errors.JsonLog
import app.flow.ActionCallback
import app.gdt.GdtBannerAd
import app.gdt.GdtFullVideoAd
import app.gdtnative.GdtAdError
import app.gdtnative.GdtDrawAd
import app.gdtnative.GdtExpressAd
import app.gdtnative.GdtNativeAd
import app.gdtnative.GdtNativeLoader
import app.gdtnative.GdtRewardAd
import app.keys.KeyRequest
import app.listeners.OnLanguageSelectListener
import app.listeners.OnTypeActionListener
import app.pwd.PwdChangeListener
import app.serial.JsonConvertible
import app.signing.KeyWrapper
import app.splash.SplashAdDelegate
import app.trace.LogHelper
import app.x509.CertificateInfo

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.X_2
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.n_2
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.valtaza.more.CommonMoreInfoActivity
import com.valtaza.picselect.activity.PictureSelectActivity
import com.valtaza.picselect.entity.SelectMediaEntity
import com.valtaza.picselect.fragment.SelectAllFragment
import com.valtaza.usersys.lib.UserModule
import com.valtaza.usersys.lib.oss.ObaCallback
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment

import flc.ast.activity.DocManagerActivity
import flc.ast.activity.PrintRecordActivity
import flc.ast.activity.RecognizeResultActivity
import flc.ast.databinding.DialogInputPwdStyleBinding
import flc.ast.dialog.InputPwdDialog
import flc.ast.factory.ResultCallback

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.NoSuchProviderException
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Enumeration

import okhttp3.Call
import okhttp3.EventListener

import org.json.JSONArray

import stark.common.apis.stk.AppSwitchApi
import stark.common.apis.stk.bean.AppSwitchBean
import stark.common.basic.device.DeviceCheckUtil
import stark.common.basic.retrofit.INewReqRetCallback
import stark.common.basic.retrofit.IReqRetCallback
import stark.common.core.appconfig.AppConfigManager
import stark.common.core.splash.ADBaseSplashActivity

// Multi-purpose callback: `kind` selects which type of object `target` holds.
open class AdCallbackAdapter : JsonConvertible, OSSCompletedCallback<OSSRequest, OSSResult>, EventListener.Factory, IReqRetCallback<Any>, SplashAdDelegate, OnConfirmListener, OnTypeActionListener, OnLanguageSelectListener, UnifiedBannerADListener, UnifiedInterstitialMediaListener, NativeADMediaListener, ADRewardListener, NativeADUnifiedListener, ActionCallback, INewReqRetCallback<Any>, HostCallback, PwdChangeListener, ResultCallback {
    /**
     * Chosen at construction and never changed; branches such as onNoAD, onVideoError and onResult
     * read it to decide which type target is cast to.
     */
    @JvmField
    val kind: Int
    /**
     * Receives forwarded calls; its runtime type must match kind and the callbacks in use, and it
     * may be reassigned after construction, as getInstance does.
     */
    @JvmField
    var target:Any? = null

    /**
     * Leaves target null, so the caller must assign it before any forwarding callback fires.
     */
    constructor(kind: Int, flag: Boolean){
        this.kind = kind
    }
    /**
     * General form that pairs an existing object with its kind, used by forEncoding (kind 14),
     * onADLoaded (kind 22) and onResult (kind 25).
     */
    constructor(target: Any?, kind:Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 17 gets a KeyWrapper, which initSignatureVerifier expects; every other kind starts with
     * an empty map for the JSON pair format.
     */
    constructor(kind:Int) {
        this.kind = kind
        target = when(kind){
            17->KeyWrapper(Config(13))
            else ->LinkedHashMap<String, Any?>()
        }
    }

    /**
     * Builds kind 2 from text such as [["a","1"],["b","2"]], giving {a=1, b=2} in source order; a
     * repeated key keeps its last value.
     */
    constructor(o:String) {
        this.kind = 2
        target = LinkedHashMap<String, Any?>()
        try {
            // Each element must itself be an array with at least two entries; index 0 becomes the
            // key and index 1 the value, both read as strings.
            val jsonArray = JSONArray(o)
            val size = jsonArray.length()
            for (i in 0 until size) {
                val childJsonArray = jsonArray.getJSONArray(i)
                (target as LinkedHashMap<String, Any?>)[childJsonArray.getString(0)] = childJsonArray.getString(1)
            }
        } catch (e: Throwable) {
            // Any parse failure is logged and swallowed, so the map keeps the pairs read before
            // the bad element and may be empty.
            JsonLog.logError(e)
        }
    }

    /**
     * Holds the lazily built shared adapter whose target is a MemoryCache.
     */
    companion object {
        @JvmField
        @Volatile
        var instance:AdCallbackAdapter? = null

        /**
         * Double-checked locking: the volatile field lets the first null check skip the lock once
         * set, and the second check inside the lock stops two threads from each building a cache.
         */
        @JvmStatic
        fun getInstance(): AdCallbackAdapter {
            if (instance == null) {
                synchronized(AdCallbackAdapter::class.java) {
                    if (instance == null) {
                        val adapter = AdCallbackAdapter(0, false)
                        // The size is one eighth of the heap limit; with a 256 MiB limit,
                        // 268435456 / 8 = 33554432 is passed to MemoryCache.
                        val cacheSize = (Runtime.getRuntime().maxMemory() / 8).toInt()
                        adapter.target = MemoryCache(cacheSize)
                        instance = adapter
                    }
                }
            }
            return instance!!
        }

        /**
         * "DER" and "DL" give an EncodingOutputStream in mode 0 or 1 over the same buffer; any
         * other name, including null-like text, gives a plain kind 14 adapter that writes bytes
         * unchanged.
         */
        @JvmStatic
        fun forEncoding(out: ByteArrayOutputStream, encoding: String): AdCallbackAdapter {
            return if (encoding == "DER") EncodingOutputStream(out, 0)
            else if (encoding == "DL") EncodingOutputStream(out, 1)
            else AdCallbackAdapter(out, 14)
        }

        /**
         * Requires target to be a KeyWrapper; a null signature from createSignature is returned as
         * is, and any exception, including a wrong target type or a rejected key, yields null
         * instead of propagating.
         */
        @JvmStatic
        fun initSignatureVerifier(adapter: AdCallbackAdapter, request: KeyRequest, publicKey: PublicKey?): Signature? {
            return try {
                val sig = (adapter.target as KeyWrapper).createSignature(request)
                sig?.initVerify(publicKey)
                sig
            } catch (unused: Exception) {
                null
            }
        }
    }

    @Throws(IOException::class)
    open fun writeByte(b: Int) {
        (target as ByteArrayOutputStream).write(b)
    }

    @Throws(IOException::class)
    open fun writeBytes(bytes: ByteArray, start: Int, i: Int) {
        (target as ByteArrayOutputStream).write(bytes, start, i)
    }

    /**
     * Each element must implement Encodable; it is converted to a Primitive and written with its
     * tag.
     */
    @Throws(IOException::class)
    open fun writeEnumeration(e:Enumeration<*>) {
        while(e.hasMoreElements()) {
            writeElement((e.nextElement() as Encodable).toPrimitive(), true)
        }
    }
    /**
     * Writes tag, definite length and content in that order, e.g. three bytes under tag 0x04 give
     * 04 03 followed by the data.
     */
    @Throws(IOException::class)
    open fun writeOctetString(withTag:Boolean, tag:Int, bytes:ByteArray) {
        if(withTag)
            writeByte(tag) // write tag
        writeLength(bytes.size) // write length
        writeBytes(bytes, 0, bytes.size)
    }
    /**
     * Uses the indefinite-length form so the content size need not be known in advance; the two
     * zero bytes after the elements are the end-of-contents marker that closes it.
     */
    @Throws(IOException::class)
    open fun writeIndefiniteSequence(withTag:Boolean, tag:Int, elements:Array<Encodable>) {
        if (withTag) {
            writeByte(tag) // write tag
        }
        // The single byte 0x80 means indefinite length and must come before the first element.
        writeByte(0x80) // write length
        for (element in elements) {
            writeElement(element.toPrimitive(), true)
        }
        writeByte(0x00) // write tag end
        writeByte(0x00) // write length
    }
    /**
     * Short form for 0 to 127 writes one byte, e.g. 127 gives 7F; longer values use a count byte
     * with the high bit set followed by big-endian bytes.
     */
    @Throws(IOException::class)
    open fun writeLength(length: Int) {
        if (length > 127) {
            var size = 1
            var `val` = length
            // Counts how many bytes the length needs; for 300, shifting once gives 1 and again
            // gives 0, so size ends at 2.
            while ((`val` ushr 8).also { `val` = it } != 0) {
                size++
            }
            // For 300 this writes 0x82, meaning two length bytes follow.
            writeByte(size or 0x80)
            var i = (size - 1) * 8
            while (i >= 0) {
                // Writes the most significant byte first; for 300 this emits 01 then 2C, since the
                // stream keeps only the low eight bits of each int.
                writeByte(length shr i)
                i -= 8
            }
        } else {
            writeByte(length)
        }
    }
    @Throws(IOException::class)
    open fun writeObject(obj:Asn1Object) {
        writeElement(obj.toPrimitive(), true)
    }
    /**
     * Primitive.encode calls back into this adapter, so subclasses such as EncodingOutputStream
     * can change how nested values are written by overriding these methods.
     */
    @Throws(IOException::class)
    open fun writeElement(primitive:Primitive, withTag:Boolean) {
        primitive.encode(this, withTag)
    }
    /**
     * When withTag is false nothing is written, which lets implicit tagging reuse the same encode
     * path.
     */
    @Throws(IOException::class)
    open fun writeTag(flags:Int, tagNo:Int, withTag: Boolean) {
        if (!withTag) {
            return
        }
        // Tag numbers 0 to 30 fit in the low five bits of the identifier byte together with the
        // class and constructed flags.
        if (tagNo < 31) {
            writeByte(flags or tagNo)
        } else {
            // Low bits set to 0x1f mean the tag number follows in later bytes; numbers 31 to 127
            // need just one such byte.
            writeByte(flags or 0x1f)
            if (tagNo < 128) {
                writeByte(tagNo)
            } else {
                // Larger numbers are written base 128 from the end of a five-byte buffer, with the
                // high bit set on every byte but the last.
                val stack = ByteArray(5)
                var pos = stack.size - 1
                stack[pos--] = (tagNo and 0x7f).toByte()
                var i = tagNo
                // For tag 200 the last byte is 200 and 0x7f = 0x48, then 200 shr 7 = 1 gives 0x81,
                // so 81 48 is written after the identifier byte.
                do {
                    i = i shr 7
                    stack[pos--] = ((i and 0x7f) or 0x80).toByte()
                } while (i > 127)
                writeBytes(stack, pos + 1, stack.size - pos - 1)
            }
        }
    }
    /**
     * Expects a PutObjectRequest; only the object key reaches the ObaCallback, and a null target
     * drops the event.
     */
    override fun onSuccess(request: OSSRequest?, result: OSSResult?) {
        val req = request as PutObjectRequest
        val res = result as PutObjectResult
        (target as ObaCallback?)?.onSuccess(req.objectKey)
    }

    /**
     * Both exceptions are dropped; the ObaCallback learns only that the upload failed.
     */
    override fun onFailure(
        request: OSSRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        val req = request as PutObjectRequest
        (target as ObaCallback?)?.onFail()
    }

    /**
     * Every call gets the same EventListener instance held in target rather than a new one per
     * call.
     */
    override fun create(call: Call) =
        target as EventListener

    override fun isReady() = (target as SplashAdDelegate).isReady()

    /**
     * Skips the ad and goes straight to main when the config blocks ads for this activity, splash
     * ads are disabled, or the device check fails; only when all three pass is the call handed to
     * the delegate.
     */
    override fun showAd(activity: ADBaseSplashActivity?, container: FrameLayout, spaceId:String, callback: CallbackAdapter) {
        val configCallback = AppConfigManager.getInstance()
        if (configCallback.isAdBlocked(activity) ||
            !configCallback.isSplashAdEnabled() ||
            !DeviceCheckUtil.isRealUserDevice()) {
            callback.goToMain()
            return
        }
        (target as SplashAdDelegate).showAd(activity, container, spaceId, callback)
    }

    /**
     * Parses the DER bytes of the certificate structure with the platform X.509 factory;
     * IOException and NoSuchProviderException are wrapped with the original kept in underlying,
     * while other exceptions propagate unchanged.
     */
    fun parseCertificate(info: CertificateInfo):X509Certificate {
        return try {
            val factory = CertificateFactory.getInstance("X.509")
            factory.generateCertificate(ByteArrayInputStream(info.structure.encodedBytes())) as X509Certificate
        } catch (e: IOException) {
            val error = CertParseException(androidx.core.content.a_2.p(e, StringBuilder("exception parsing certificate: ")))
            error.underlying = e
            throw error
        } catch (e: NoSuchProviderException) {
            val error = CertProviderException("cannot find required provider:" + e.message)
            error.underlying = e
            throw error
        }
    }

    /**
     * Wraps the same ByteArrayOutputStream, so bytes written through the new encoder land in the
     * buffer this adapter already fills.
     */
    open fun toDerEncoder(): EncodingOutputStream = EncodingOutputStream(target as ByteArrayOutputStream, 0)

    /**
     * Same buffer as toDerEncoder but mode 1, matching the "DL" choice in forEncoding.
     */
    open fun toDlEncoder(): AdCallbackAdapter = EncodingOutputStream(target as ByteArrayOutputStream, 1)

    /**
     * Uses the fragment's host activity, which must be a PictureSelectActivity, to open the
     * preview at the clicked position.
     */
    override fun onItemClick(position: Int, obj: Any?) {
        val mediaEntity = obj as SelectMediaEntity?
        ((target as SelectAllFragment).activity as PictureSelectActivity).goPreview(0, position)
    }

    /**
     * Any length other than six, such as 5 or 7, resets the tip to white text, restores the input
     * colour and shows the string resource; a six-character entry changes nothing here.
     */
    fun onPwdInput(text: String) {
        if (text.length != 6) {
            val dialog = target as InputPwdDialog
            (dialog.mDataBinding as DialogInputPwdStyleBinding).tvTip.setTextColor(Color.parseColor("#ffffff"))
            (dialog.mDataBinding as DialogInputPwdStyleBinding).pwdInput.setmTxtInputColor(Color.parseColor("#5D56E8"))
            (dialog.mDataBinding as DialogInputPwdStyleBinding).tvTip.setText(2131821177)
        }
    }

    /**
     * Inverse of the string constructor: {a=1, b=2} becomes [["a","1"],["b","2"]]; on any failure
     * the error is logged and "[]" is returned.
     */
    fun toJsonString():String {
        return try {
            val jsonArray = JSONArray()
            for ((key, value) in (target as LinkedHashMap<Any?, Any?>)) {
                jsonArray.put(JSONArray().put(key).put(value))
            }
            jsonArray.toString()
        } catch (th: Throwable) {
            JsonLog.logError(th)
            JSONArray().toString()
        }
    }

    /**
     * Kind 25 handles a phone change on a BaseModifyPhoneFragment; every other kind expects an
     * AdCallbackDispatcher whose own target is a BaseUserDelAccountFragment.
     */
    override fun onResult(position: Int, key: String?, value: Any?) {
        when(kind) {
            25->{
                val booleanValue = value as Boolean
                val fragment = target as BaseModifyPhoneFragment
                if (!booleanValue) {
                    fragment.dismissDialog()
                    X_2.b(key)
                } else {
                    // On success the same adapter is wrapped again with kind 25 to receive the
                    // user info reply.
                    UserModule.userApi().getUserInfo(fragment, CallbackAdapter(this, 25))
                }
            }
            else->{
                // A null value is treated like false: the dialog closes and key is passed to X_2.b
                // instead of logging out.
                val success = value as Boolean?
                (target as AdCallbackDispatcher).let{
                    (it.target as BaseUserDelAccountFragment).dismissDialog()
                    if (success != null && success) {
                        UserModule.userApi().logout()
                        (it.target as BaseUserDelAccountFragment).activity!!.finish()
                    } else {
                        X_2.b(key)
                    }
                }
            }
        }
    }

    /**
     * Kind 10 deletes the selected documents in DocManagerActivity; every other kind deletes
     * selected print records.
     */
    override fun onConfirm() {
        when(kind){
            10->{
                DocManagerActivity.invokeDeleteSelDoc(target as DocManagerActivity?)
            }
            else->PrintRecordActivity.callDeleteSelRecord(target as PrintRecordActivity?)
        }
    }

    /**
     * Each banner callback differs only in the code passed to a_2.n: click 1009, close 1014,
     * exposure 1008, leave application 1016; nothing is sent while mGMAd is null.
     */
    override fun onADClicked() {
        (target as GdtBannerAd).let {
            if (it.mGMAd != null) {
                val maps = SparseArray<Any>()
                a_2.n(1009, maps, -99999987, -99999985, Void::class.java)
                it.mGMAd.apply(maps)
            }
        }
    }
    override fun onADClosed() {
        (target as GdtBannerAd).let {
            if (it.mGMAd != null) {
                val maps = SparseArray<Any>()
                a_2.n(1014, maps, -99999987, -99999985, Void::class.java)
                it.mGMAd.apply(maps)
            }
        }
    }

    override fun onADExposure() {
        (target as GdtBannerAd).let {
            if (it.mGMAd != null) {
                val maps = SparseArray<Any>()
                a_2.n(1008, maps, -99999987, -99999985, Void::class.java)
                it.mGMAd.apply(maps)
            }
        }
    }

    override fun onADLeftApplication() {
        (target as GdtBannerAd).let {
            if (it.mGMAd != null) {
                val maps = SparseArray<Any>()
                a_2.n(1016, maps, -99999987, -99999985, Void::class.java)
                it.mGMAd.apply(maps)
            }
        }
    }

    /**
     * A null list or a null gmBridge sends nothing; an empty list still sends an empty result.
     */
    override fun onADLoaded(adList: MutableList<NativeUnifiedADData>?) {
        AdLog.log("onADLoaded native list = $adList list.size = ${adList?.size ?: 0}")
        (target as GdtNativeLoader).let {
            if (it.gmBridge != null && adList != null) {
                val nativeAdData = SparseArray<Any?>()
                val list = adList.mapTo(ArrayList<GdtNativeAd>(adList.size)) { data ->
                    GdtNativeAd().apply {
                        this.isExpress = false
                        // Each wrapper gets its own kind 22 adapter, which falls into the else
                        // branches of the video callbacks and so casts target to GdtNativeAd.
                        this.mediaListener = AdCallbackAdapter(this, 22)
                        this.adData = data
                    }
                }
                // The wrapped ads go under key 50015, with 60000 under -99999987 and null under
                // -99999985.
                nativeAdData.put(50015, list)
                nativeAdData.put(-99999987, 60000)
                nativeAdData.put(-99999985, null)
                it.gmBridge.apply(nativeAdData)
            }
        }
    }

    /**
     * Kind 15 reports a banner failure once; any other kind passes the error to
     * GdtNativeLoader.notifyLoadFailed.
     */
    override fun onNoAD(adError: AdError?) {
        when(kind) {
            15 -> {
                (target as GdtBannerAd).let {
                    // isResultNotified is shared with onADReceive, so only the first of failure or
                    // success reaches the loader.
                    if (!it.isResultNotified) {
                        it.isResultNotified = true
                        it.loader.adLoader.notifyAdFailed(
                            if (adError != null) adError.errorCode else -1,
                            if (adError != null) adError.errorMsg else "位置错误"
                        )
                    }
                }
            }
            else -> {
                AdLog.log("onNoAD adError = $adError")
                GdtNativeLoader.notifyLoadFailed(target as GdtNativeLoader, adError)
            }
        }
    }

    /**
     * Sets the price before notifyAdSuccess so the loader sees it; a null bannerView skips pricing
     * but still reports success.
     */
    override fun onADReceive() {
        (target as GdtBannerAd).let {
            if (!it.isResultNotified) {
                it.isResultNotified = true
                val bannerView = it.bannerView
                val loader = it.loader
                val adManager = loader.adLoader
                if (bannerView != null) {
                    // Client bidding uses the raw eCPM and multi-bidding its level; with neither
                    // flag set, no price is recorded.
                    if (adManager.isClientBidding) {
                        val ecpm = it.bannerView.getECPM()
                        // Non-positive eCPM is clamped, so -1 becomes 0.0 and 350 becomes 350.0.
                        val cpm = if (ecpm > 0) ecpm.toDouble() else 0.0
                        it.setCpm(cpm)
                    } else if (adManager.isMultiBidding) {
                        it.setCpmLevel(it.bannerView.getECPMLevel())
                    }
                }
                adManager.notifyAdSuccess(it, it.mGMAd)
            }
        }
    }

    /**
     * Kind 19 targets GdtExpressAd, 20 GdtDrawAd and any other kind, including 22, GdtNativeAd;
     * completion is sent as code 60005 when gmBridge is set.
     */
    override fun onVideoCompleted() {
        when(kind) {
            19 -> {
                AdLog.log("onVideoCompleted")
                (target as GdtExpressAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60005, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            20 -> {
                AdLog.log("onVideoCompleted")
                (target as GdtDrawAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60005, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            else -> {
                AdLog.log("onVideoCompleted")
                (target as GdtNativeAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60005, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
        }
    }

    /**
     * Sends code 60007 with the reward map under 50010; the map may be null and is passed through
     * unchanged.
     */
    override fun onReward(p0: MutableMap<String, Any>?) {
        LogHelper.logWithValue("onReward map = ", p0)
        (target as GdtRewardAd).let {
            if (it.gmBridge != null) {
                val mas = SparseArray<Any?>()
                a_2.n(60007, mas, -99999987, -99999985, Void::class.java)
                mas.put(50010, p0)
                it.gmBridge.apply(mas)
            }
        }
    }

    override fun onVideoReady(p0: Long) {
    }

    override fun onVideoReady() {
        when(kind){
            else->{

            }
        }
    }

    override fun onVideoLoading() {
    }

    override fun onVideoLoaded(p0: Int) {
        when(kind){
            else->{

            }
        }
    }

    /**
     * Kind 16 needs both mGMAd and a non-null error and sends code 1021 with message under 8015
     * and code under 8014; other kinds put 60010 directly and wrap the error, even a null one, in
     * GdtAdError under 50006.
     */
    override fun onVideoError(adError: AdError?) {
        when(kind) {
            16 -> {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError")
                (target as GdtFullVideoAd).let {
                    if (it.mGMAd != null && adError != null) {
                        val maps = SparseArray<Any>()
                        a_2.n(1021, maps, -99999987, -99999985, Void::class.java)
                        maps.put(8015, adError.errorMsg)
                        maps.put(8014, adError.errorCode)
                        it.mGMAd.apply(maps)
                    }
                }
            }
            19 -> {
                AdLog.log("onVideoError adError = $adError")
                (target as GdtExpressAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        // These keys are set here directly, while other events go through a_2.n.
                        adnAd.put(-99999987, 60010)
                        adnAd.put(-99999985, Void::class.java)
                        adnAd.put(50006, GdtAdError(adError))
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            20 -> {
                AdLog.log("onVideoError adError = $adError")
                (target as GdtDrawAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        adnAd.put(-99999987, 60010)
                        adnAd.put(-99999985, Void::class.java)
                        adnAd.put(50006, GdtAdError(adError))
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            else -> {
                AdLog.log("onVideoError adError = $adError")
                (target as GdtNativeAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        adnAd.put(-99999987, 60010)
                        adnAd.put(-99999985, Void::class.java)
                        adnAd.put(50006, GdtAdError(adError))
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
        }
    }

    /**
     * Kind 16 ignores start; the other kinds send 60018 over gmBridge, chosen by the same kind
     * mapping as onVideoCompleted.
     */
    override fun onVideoStart() {
        when(kind){
          16->{}
          19->{
              AdLog.log("onVideoStart")
              (target as GdtExpressAd).let {
                  if (it.gmBridge != null) {
                      val adnAd = SparseArray<Any>()
                      a_2.n(60018, adnAd, -99999987, -99999985, Void::class.java)
                      it.gmBridge.apply(adnAd)
                  }
              }
          }
            20->{
                AdLog.log("onVideoStart")
                (target as GdtDrawAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60018, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            else->{
                AdLog.log("onVideoStart")
                (target as GdtNativeAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60018, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
        }
    }

    override fun onVideoPageOpen() {
    }

    override fun onVideoPageClose() {
    }

    /**
     * Same shape as onVideoStart with code 60019; kind 16 is again ignored.
     */
    override fun onVideoPause() {
        when(kind){
            16->{}
            19->{
                AdLog.log("onVideoPause")
                (target as GdtExpressAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60019, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            20->{
                AdLog.log("onVideoPause")
                (target as GdtDrawAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60019, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            else->{
                AdLog.log("onVideoPause")
                (target as GdtNativeAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60019, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
        }
    }

    /**
     * Sends 60020; unlike start and pause there is no kind 16 branch, so kind 16 reaches the
     * GdtNativeAd branch.
     */
    override fun onVideoResume() {
        when(kind){
            19->{
                AdLog.log("onVideoResume")
                (target as GdtExpressAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60020, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            20->{
                AdLog.log("onVideoResume")
                (target as GdtDrawAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60020, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
            else->{
                AdLog.log("onVideoResume")
                (target as GdtNativeAd).let {
                    if (it.gmBridge != null) {
                        val adnAd = SparseArray<Any>()
                        a_2.n(60020, adnAd, -99999987, -99999985, Void::class.java)
                        it.gmBridge.apply(adnAd)
                    }
                }
            }
        }

    }

    override fun onVideoStop() {
        when(kind){
            else->{

            }
        }
    }

    override fun onVideoInit() {
        when(kind){
            else->{

            }
        }
    }
    /**
     * Clicks go to notifyClick on the ad matching kind instead of a SparseArray message.
     */
    override fun onVideoClicked() {
        when(kind) {
            19->{
                AdLog.log("onVideoCompleted")
                (target as GdtExpressAd).notifyClick()
            }
            20->{
                AdLog.log("onVideoCompleted")
                (target as GdtDrawAd).notifyClick()
            }
            else -> {
                AdLog.log("onVideoCompleted")
                (target as GdtNativeAd).notifyClick()
            }
        }
    }

    override fun onTitleClick(text: View?) {
    }

    override fun onRightClick(text: View?) {
    }

    /**
     * Left title-bar button acts as back.
     */
    override fun onLeftClick(text: View?) {
        (target as CommonMoreInfoActivity).onBackPressed()
    }

    /**
     * Reports full-video completion as code 1026 when mGMAd is set.
     */
    override fun onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete")
        (target as GdtFullVideoAd).let {
            if (it.mGMAd != null) {
                val maps = SparseArray<Any>()
                a_2.n(1026, maps, -99999987, -99999985, Void::class.java)
                it.mGMAd.apply(maps)
            }
        }
    }

    /**
     * Resolves the free-use switch to a Boolean for the wrapped callback: a value of 0 means
     * closed, any other value open, and open is the default when no data exists.
     */
    override fun onResult(flag: Boolean, msg: String?, result: Any?) {
        var isOpen = true
        val key = AppSwitchApi.getSwitchKey("getFreeNumUseSwitch")
        val appSwitchBean = result as AppSwitchBean?
        if (appSwitchBean != null) {
            j_2.U(key, n_2.d(appSwitchBean))
            // A fresh bean is passed to n_2.d and j_2.U under the switch key before its value
            // decides isOpen.
            isOpen = appSwitchBean.value != 0
        } else {
            // Without a bean, a non-empty string from j_2.H for the same key is parsed back into
            // an AppSwitchBean; an empty one leaves isOpen true.
            val json = j_2.H(key)
            if (!TextUtils.isEmpty(json)) {
                isOpen = (n_2.a(json, AppSwitchBean::class.java) as AppSwitchBean).value != 0
            }
        }
        (target as IReqRetCallback<Boolean>?)?.onResult(flag, msg, isOpen)
    }

    /**
     * Needs a non-null batch with at least one bitmap; only the first is passed to
     * RecognizeResultActivity, using the context of the callback's fragment.
     */
    override fun onResult(batch: MutableList<Bitmap>?) {
        RecognizeResultActivity.start((target as ToolRecCharCallback).fragment.mContext, batch!![0])
    }
}

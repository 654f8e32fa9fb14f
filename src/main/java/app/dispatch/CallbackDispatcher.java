/*
 * Bundles many unrelated callbacks behind one class. The kind field chooses the behaviour, and two
 * untyped references, target and payload, are cast back to whatever concrete types the running
 * method expects. The behaviours cover translation and segmentation results, credential fetches
 * that release a latch, copying picked media into private storage with progress, list clicks,
 * export actions, a pool of region decoders guarded by a semaphore and a monitor, hex decoding
 * through a lookup table, digest and content helpers, and a checksum-verified zip update. The
 * constructor used decides what the two references hold, so each instance only works with the
 * methods that match those contents; any other call fails its cast.
 */
package app.dispatch;

import update.UpdateInfo;

import crypto.Digest;
import crypto.DigestEngine;

import webpay.LocalWebPayManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapRegionDecoder;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import asn1.TypeIdentifier;

import callback.ReqCallback;

import camerafilter.FilterItem;

import camerahost.FilterSelectListener;

import cms.EncodedContent;
import cms.TypedContent;

import codec.MathUtil;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.blankj.utilcode.util.A_2;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.X_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.n_2;
import com.blankj.utilcode.util.v;
import com.blankj.utilcode.util.w_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.otaliastudios.cameraview.filter.Filter;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.ui.AeExportedFragment;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.filter.CameraFilterAdapter;
import com.valtaza.camera.kit.filter.CameraFilterFragment;
import com.valtaza.more.MoreInfoActivity;
import com.valtaza.more.MoreItemAdapter;
import com.valtaza.more.entity.MoreItem;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.translator.SelLanFragment;
import com.valtaza.translator.TranslateFragment;
import com.valtaza.translator.adapter.SelLanguageAdapter;
import com.valtaza.translator.databinding.FragmentTrlTranslateBinding;
import com.valtaza.translator.util.LanguageListProvider;
import com.valtaza.usersys.lib.oss.ObaCreator;
import com.valtaza.usersys.lib.oss.bean.StsInfo;

import diagnostics.DiagUtil;
import diagnostics.TraceLogger;

import app.ads.AdCallbackAdapter;

import fileops.FileHelper;

import flc.ast.activity.TransferResultActivity;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.databinding.ActivityTransferResultBinding;
import flc.ast.dialog.LanguageDialog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import oid.KnownOids;

import org.json.JSONObject;

import stark.common.apis.HumanApi;
import stark.common.apis.base.HmSegRet;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

import stream.DigestingOutputStream;

import sts.StsFetcher;

/**
 * Single host for many listener / callback interfaces.
 * Dispatching is selected by {@code kind}; the host objects are kept in untyped
 * fields and cast back to their concrete types inside the matching method.
 */
public final class CallbackDispatcher implements OnItemClickListener, ReqCallback, INewReqRetCallback, v,
        OnSelectListener, ObservableOnSubscribe {

    /**
     * Static fields that no method of this class reads or writes.
     */
    public static CallbackDispatcher instance;

    public static DataReportResult lastReport;

    /** Selects which callback behaviour is dispatched to this instance. */
    public final int kind;

    /** Secondary reference, cast to its concrete type by the method that uses it. */
    public Object payload;

    /** Primary host reference, cast to its concrete type by the method that uses it. */
    public Object target;

    /**
     * Only kind 17 builds the hex lookup table that hexToBytes reads. Every other kind gets an
     * empty decoder pool: a fair semaphore with zero permits and an empty map, so acquireDecoder
     * blocks until releaseDecoder hands back a permit.
     */
    @SuppressWarnings("unchecked")
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        if (kind == 17) {
            // 17 = hex decoder: lookup table from ASCII character to nybble value, -1 for invalid
            payload = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            byte[] alphabet = (byte[]) payload;
            target = new byte[128];
            byte[] table = (byte[]) target;
            // Filling with -1 first marks every character outside the alphabet as invalid, which
            // hexToBytes detects because a -1 nybble makes the combined value negative.
            for (int i = 0; i < table.length; i++) {
                table[i] = -1;
            }
            for (int i = 0; i < alphabet.length; i++) {
                // Each alphabet byte indexes its own position, so '0' (48) maps to 0 and 'a' (97)
                // maps to 10.
                table[alphabet[i]] = (byte) i;
            }
            // Uppercase digits map to the same values as the lowercase ones.
            table['A'] = table['a'];
            table['B'] = table['b'];
            table['C'] = table['c'];
            table['D'] = table['d'];
            table['E'] = table['e'];
            table['F'] = table['f'];
        } else {
            // Decoder pool: free permits plus a decoder -> in-use map.
            payload = new Semaphore(0, true);
            // Keys are decoders; a value of true means that decoder is currently claimed.
            target = new ConcurrentHashMap<>();
        }
    }

    /**
     * Chains to the (kind, flag) constructor, so neither the hex table nor the pool is built
     * before the given references are stored.
     */
    public CallbackDispatcher(int kind, Object target, Object payload) {
        this(kind, true);
        this.target = target;
        this.payload = payload;
    }

    /**
     * Sets only kind; the flag is ignored and both references stay null.
     */
    public CallbackDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Both services come from one factory built on the context and one config object given the
     * gateway string; payload ends up holding the bug-track service and target the data-report
     * service.
     */
    public CallbackDispatcher(Context context, String gateway) {
        kind = 0;
        payload = null;
        target = null;
        ab config = new ab();
        config.a(gateway);
        h_2 rpcFactory = new h_2(context);
        payload = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, config);
        target = (DataReportService) rpcFactory.a(DataReportService.class, config);
    }

    /**
     * Same effect as the three-argument constructor, with payload and target in the opposite
     * parameter order.
     */
    public CallbackDispatcher(Object payload, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResult(boolean isSucc, String message, Object result) {
        // Kind 3 expects a TranslateFragment target and the source text as payload; every other
        // kind forwards to HumanApi with a ReqCallback payload.
        switch (kind) {
            case 3:
                // translate request callback
                TranslateRet translateRet = (TranslateRet) result;
                TranslateFragment tf = (TranslateFragment) target;
                // A detached fragment has no view to update, so the result is dropped without
                // dismissing anything.
                if (!tf.isAdded()) {
                    return;
                }
                tf.dismissDialog();
                if (translateRet != null) {
                    // The source text is recorded only when a result arrives, so a failed request
                    // leaves the previous content in place.
                    tf.mPrevContent = (String) payload;
                    ((FragmentTrlTranslateBinding) tf.mDataBinding).tvResult.setText(translateRet.getResult());
                } else {
                    X_2.b(message);
                }
                break;
            default:
                // HumanApi segmentation callback
                HmSegRet segRet = (HmSegRet) result;
                // payload is handed on as the callback for HumanApi to notify.
                HumanApi.onSegResult((HumanApi) target, isSucc, message, segRet, (ReqCallback) payload);
        }
    }

    @Override
    public void onResult(int code, String s, Object result) {
        // target is a StsFetcher whose client receives the credentials, and payload is a latch
        // that some thread waits on.
        StsInfo stsInfo = (StsInfo) result;
        // A null result skips applying credentials, but the latch below is still counted down, so
        // a failed fetch does not leave the waiting thread blocked.
        if (stsInfo != null) {
            ObaCreator.applyStsInfo(((StsFetcher) target).client, stsInfo);
        }
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        //noinspection unchecked
        List<SelectMediaEntity> selectList = (List<SelectMediaEntity>) payload;
        // Copies each selected item into the copy directory and records its local path. The
        // emitted value is true only when the loop runs past the last item.
        int mediaSize = selectList.size();
        boolean allCopied = false;
        int i = 0;
        while (true) {
            if (i >= mediaSize) {
                allCopied = true;
                break;
            }
            String copyPath = WorkPathUtil.generateFilePathByNameInCopyDir(selectList.get(i).getMediaName(), false);
            File f = new File(copyPath);
            String path;
            // A missing copy is always made. An existing copy is reused only when its length
            // equals the entity's reported size; otherwise it is copied again over the same path.
            if (!f.exists()) {
                path = FileP2pUtil.copyToPrivate(Uri.parse(selectList.get(i).getUri()), copyPath);
                // An empty path means the copy failed; breaking here leaves allCopied false and
                // skips the remaining items.
                if (TextUtils.isEmpty(path)) {
                    break;
                }
                selectList.get(i).setAndroidQPath(path);
            } else {
                if (f.length() != selectList.get(i).getSize()) {
                    path = FileP2pUtil.copyToPrivate(Uri.parse(selectList.get(i).getUri()), copyPath);
                    if (TextUtils.isEmpty(path)) {
                        break;
                    }
                    selectList.get(i).setAndroidQPath(path);
                } else {
                    selectList.get(i).setAndroidQPath(copyPath);
                }
            }
            ((PictureSelectActivity) target).setProgress((int) (((double) i / selectList.size()) * 100.0d), i);
            i++;
        }
        // Emits once and does not call onComplete.
        observableEmitter.onNext(allCopied);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 2 picks a language, kind 11 runs a more-info item's action, and every other kind
        // selects a camera filter.
        switch (kind) {
            case 2: {
                SelLanguageAdapter adapter = (SelLanguageAdapter) payload;
                LanCode data = adapter.getItem(i);
                ((SelLanFragment) target).selLanCodeAndFinish(data);
                break;
            }
            case 11: {
                MoreItemAdapter adapter = (MoreItemAdapter) payload;
                MoreItem item = (MoreItem) adapter.getItem(i);
                item.action((MoreInfoActivity) target);
                break;
            }
            default: {
                CameraFilterAdapter adapter = (CameraFilterAdapter) payload;
                // Redraws only when the selection changes, so tapping the already selected filter
                // reapplies it without a full refresh.
                if (adapter.selectedPosition != i) {
                    adapter.selectedPosition = i;
                    adapter.notifyDataSetChanged();
                }
                CameraFilterFragment frag = (CameraFilterFragment) target;
                // Without a listener the highlight moves but no filter reaches the camera.
                if (frag.mListener != null) {
                    Filter filter = ((FilterItem) adapter.getData().get(i)).filter;
                    CameraActivity.applyFilter((CameraActivity) ((FilterSelectListener) frag.mListener).activity, filter);
                }
            }
        }
    }

    @Override
    public void onSelect(int i, String editText) {
        AeExportInfo aeExportInfo = (AeExportInfo) payload;
        AeExportedFragment f = (AeExportedFragment) target;
        // Option 0 asks to delete the export; any other option tries to open the exported file as
        // a package archive.
        if (i == 0) {
            f.showDelDialog(aeExportInfo);
            return;
        }
        File file = l_2.j(aeExportInfo.exportFilePath);
        Intent intent = null;
        // The intent is built only when l_2.p accepts the file and FileProvider yields a URI under
        // the authority formed from the package name plus ".utilcode.fileprovider".
        if (l_2.p(file)) {
            String authority = j_2.q().getPackageName() + ".utilcode.fileprovider";
            Uri uriForFile = FileProvider.getUriForFile(j_2.q(), authority, file);
            if (uriForFile != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                intent.setFlags(1);
                intent.addFlags(268435456);
            }
        }
        // A missing file or URI leaves nothing to open.
        if (intent != null) {
            f.startActivity(intent);
        }
    }

    /**
     * With again false, the transparent activity in payload is finished; otherwise it is passed
     * together with the target to w_2.b.
     */
    public void k(boolean again) {
        UtilsTransActivity activity = (UtilsTransActivity) payload;
        if (!again) {
            activity.finish();
            return;
        }
        w_2.b((w_2) target, activity);
    }

    // --- Decoder pool ---------------------------------------------------
    //
    // Acquire takes a permit, then claims an entry whose value is false (= available)
    // by setting it to true. Release sets it back to false and returns the permit.

    /** Takes a permit, then claims a free decoder. */
    public BitmapRegionDecoder acquireDecoder() {
        ((Semaphore) payload).acquireUninterruptibly();
        // Acquire and release lock the same dispatcher, so a claim and a release never interleave
        // while entries are scanned and flipped.
        synchronized (this) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Set<Map.Entry<BitmapRegionDecoder, Boolean>> entrys = ((ConcurrentHashMap) target).entrySet();
            for (Map.Entry<BitmapRegionDecoder, Boolean> entry : entrys) {
                // The first unclaimed entry in iteration order wins; ConcurrentHashMap has no
                // defined order, so which free decoder comes back is unspecified, and null is
                // returned when none is free.
                if (!entry.getValue()) {
                    entry.setValue(Boolean.TRUE);
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    /** Marks a claimed decoder free and releases one permit. */
    public static void releaseDecoder(CallbackDispatcher dispatcher, BitmapRegionDecoder decode) {
        // Same monitor as acquireDecoder.
        synchronized (dispatcher) {
            //noinspection unchecked
            Set<Map.Entry<BitmapRegionDecoder, Boolean>> entrys = (Set<Map.Entry<BitmapRegionDecoder, Boolean>>) ((ConcurrentHashMap) dispatcher.target).entrySet();
            Iterator<Map.Entry<BitmapRegionDecoder, Boolean>> it = entrys.iterator();
            while (it.hasNext()) {
                Map.Entry<BitmapRegionDecoder, Boolean> entry = it.next();
                // Matching is by identity, so only the exact decoder object returned by
                // acquireDecoder is released.
                if (decode != entry.getKey()) {
                    continue;
                }
                // A permit is returned only when the entry was claimed, so releasing an already
                // free decoder, or one not in the map, leaves the permit count unchanged.
                if (entry.getValue()) {
                    entry.setValue(Boolean.FALSE);
                    ((Semaphore) dispatcher.payload).release();
                    return;
                }
                return;
            }
        }
    }

    public boolean hasTarget() {
        return (Boolean) this.target != null;
    }

    public JSONObject toJsonObject() {
        String json = (String) target;
        // Null or empty text yields null without attempting to parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            TraceLogger.printException(e);
            return null;
        }
    }

    public byte[] getContentBytes() {
        // Encoded content in payload takes priority; only when it is null are the target's typed
        // content bytes used.
        EncodedContent encoded = (EncodedContent) payload;
        if (encoded != null) {
            return encoded.value.getEncoded();
        }
        return MathUtil.toBytes(((TypedContent) target).content);
    }

    public byte[] finishDigest() {
        // Kind 8 finishes a Digest engine into a buffer sized by getDigestSize; any other kind
        // expects a MessageDigest, whose digest() also resets it.
        switch (kind) {
            case 8: {
                Digest digest = (DigestEngine) ((DigestingOutputStream) target).digest;
                byte[] bytes = new byte[digest.getDigestSize()];
                digest.doFinal(bytes);
                return bytes;
            }
            default:
                return ((MessageDigest) ((DigestingOutputStream) target).digest).digest();
        }
    }

    public TypeIdentifier getContentType() {
        // Whenever encoded content is present, the type is the fixed default identifier,
        // regardless of the target's own type.
        if ((EncodedContent) payload != null) {
            return new TypeIdentifier(KnownOids.DEFAULT_TYPE);
        }
        return ((TypedContent) target).contentType;
    }

    public OutputStream getOutputStream() {
        switch (kind) {
            case 8:
                return (DigestingOutputStream) target;
            default:
                return (DigestingOutputStream) target;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                // Kind 6 holds two strings, the envelope in payload and the body in target; all
                // other kinds use Object's default form.
                return "<Letter envelop=" + ((String) payload) + " body=" + (String) target + ">";
            default:
                return super.toString();
        }
    }

    // Decodes strLen hex characters starting at index 1 through the lookup table.
    public byte[] hexToBytes(int strLen, String hex) throws IOException {
        // Requires the strLen characters starting at index 1 to fit, meaning hex.length() must be
        // at least strLen + 1; a negative length is also rejected.
        if (strLen < 0 || 1 > hex.length() - strLen) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        }
        // Two characters make one byte, so an odd count cannot be decoded.
        if ((strLen & 1) != 0) {
            throw new IOException(
                    "a hexadecimal encoding must have an even number of characters");
        }
        byte[] bytes = new byte[strLen >>> 1];
        int i = 1;
        for (int x = 0; x < bytes.length; ++x) {
            // Example: hex "x1aFf" with strLen 4 reads '1' and 'a' as 1 and 10, giving (1 << 4) |
            // 10 = 26, then 'F' and 'f' as 15 and 15, giving 255, stored as byte -1.
            int first = ((byte[]) this.target)[hex.charAt(i++)];
            int second = ((byte[]) this.target)[hex.charAt(i++)];
            int val = ((first << 4) | second);
            // Either nybble being -1 makes the OR negative, since -1 has every bit set, so any
            // character outside the table's valid entries is caught here.
            if (val < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            bytes[x] = (byte) val;
        }
        return bytes;
    }

    // Verifies the downloaded zip against the expected SHA-256, unzips it and swaps it into place.
    public void unzipAndVerify() {
        boolean resultReNameTo;
        TraceLogger.info("LocalWebPayManager", "checkAndUpdateLocalData downloadListener onSuccess");
        // target is the manager whose tempDir, dataDir and context are used; payload carries the
        // expected checksum.
        LocalWebPayManager manager = (LocalWebPayManager) target;
        UpdateInfo updateInfo = (UpdateInfo) payload;
        // With no update info nothing is verified, and only the updating flag is cleared below.
        if (updateInfo != null) {
            String expectedSha256 = updateInfo.sha256;
            TraceLogger.info("LocalWebPayManager", "unzipAndCheckSHA256 dataSHA256:" + expectedSha256);
            try {
                LocalWebPayManager sameManager = (LocalWebPayManager) target;
                File[] listFiles = new File(sameManager.tempDir).listFiles();
                File file = null;
                // If several zips are present, the last one in listing order is used.
                for (int index = 0; index < listFiles.length; index++) {
                    if (listFiles[index].getName().endsWith(".zip")) {
                        file = listFiles[index];
                    }
                }
                String fileSha256 = DiagUtil.fileSha256(file);
                TraceLogger.info("LocalWebPayManager", "unzipAndCheckSHA256 fileSha256:" + fileSha256);
                // A mismatched checksum skips unzipping and leaves the existing data directory
                // untouched.
                if (TextUtils.equals(fileSha256, expectedSha256)) {
                    TraceLogger.info("LocalWebPayManager", "unzipAndCheckSHA256 unzip");
                    // The archive is unpacked into tempDir itself, so the whole temp directory,
                    // zip included, becomes the new data directory.
                    MathUtil.unzip(file.getAbsolutePath(), sameManager.tempDir);
                    File file2 = new File(sameManager.dataDir);
                    File file3 = new File(sameManager.tempDir);
                    // Old data is removed first so the renamed temp directory can take its place.
                    if (file2.exists()) {
                        FileHelper.delete(sameManager.dataDir);
                    }
                    resultReNameTo = file3.renameTo(file2);
                    TraceLogger.info("LocalWebPayManager", "unzipAndCheckSHA256 resultReNameTo:" + resultReNameTo);
                }
            } catch (Throwable throwable) {
                // Any throwable raised during verification, unzipping or swapping is logged and
                // reported with the manager's context instead of propagating, and the updating
                // flag is still cleared afterwards.
                TraceLogger.printException(throwable);
                DiagUtil.reportError(manager.context, "biz", "LocalWebPayManager.unzipAndCheckSHA256Error", throwable);
            }
        }
        ((LocalWebPayManager) target).updating = false;
    }
}

/*
 * Shows the device's PDF files and prints one of them, either the row picked in the list or a file
 * chosen through the system picker. A tap on a row stores its uri in selUri and marks the row
 * through the adapter's selectedPosition; the print button's DocPrintClickListener gets the
 * activity and can read and set that value through the static accessors. A PDF picked from outside
 * is printed at once and logged in RecordManager with the current date.
 */
package flc.ast.activity;

import app.callback.DocLoadCallback;
import app.callback.DocPrintClickListener;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.print.lib.Printer;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityDocPrintBinding;
import flc.ast.manager.RecordManager;

import java.io.File;
import java.util.ArrayList;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class DocPrintActivity extends BaseAc<ActivityDocPrintBinding> {

    private DocAdapter mDocAdapter;

    /**
     * Uri string of the tapped row; stays null until a row is tapped.
     */
    private String selUri;

    // Accessors used by the loader and the print click listener
    public static DocAdapter getDocAdapter(DocPrintActivity activity) {
        return activity.mDocAdapter;
    }

    public static String getSelUri(DocPrintActivity activity) {
        return activity.selUri;
    }

    public static void setSelUri(DocPrintActivity activity, String selUri) {
        activity.selUri = selUri;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_doc_print;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDocAdapter = new DocAdapter();
        mDataBinding.rvList.setAdapter(mDocAdapter);
        mDocAdapter.setOnItemClickListener(this);
        mDataBinding.ivPrint.setOnClickListener(new DocPrintClickListener(this));
        mDataBinding.tvLocal.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getDocData();
    }

    private void getDocData() {
        // The loading dialog opens here, and DocLoadCallback gets the activity together with a
        // list holding only the pdf type.
        showDialog(getString(R.string.loading_doc));
        ArrayList<String> docTypes = new ArrayList<>();
        docTypes.add("application/pdf");
        RxUtil.create(new DocLoadCallback(this, docTypes));
    }

    /**
     * Request code shared by the picker launch in onClick and the check in onActivityResult, which
     * only match while both use this field.
     */
    public int FILE_SELECT_CODE = 3;

    @Override
    public void onHandleStatusBar() {
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == FILE_SELECT_CODE) {
            Uri uri = data.getData();
            File file = UriUtils.uri2File(uri);
            Log.e("test", "onActivityResult: " + FileUtils.getFileExtension(file.getPath()).toLowerCase());
            // Only the extension decides, compared in lower case: "Report.PDF" gives "pdf" and is
            // printed, while "notes.txt" gets the pdf-only toast.
            if (FileUtils.getFileExtension(file.getPath()).toLowerCase().equals("pdf")) {
                Printer.printDoc(this, FileUtils.getFileName(file.getPath()), uri);
                // The record keeps the file path and the day as text in year/month/day form with
                // slashes.
                RecordManager.getInstance().add(new RecordBean(UriUtils.uri2File(uri).getPath(), TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")));
            } else {
                ToastUtils.showShort(R.string.pdf_only_tip);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvLocal:
                IntentUtil.getFile(this, FILE_SELECT_CODE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position is set before the refresh so the adapter redraws the highlight on the newly
        // tapped row.
        mDocAdapter.selectedPosition = position;
        mDocAdapter.notifyDataSetChanged();
        selUri = mDocAdapter.getItem(position).getUri();
    }
}

/*
 * Shows one saved record either as an image or as a paged PDF, and offers printing and deletion.
 * start puts the RecordBean into a serializable "data" extra; initView reads it into mFileBean,
 * which the display, print and delete actions all use. Back is handled in onClick, while other ids
 * are left to the base onClick and onClickCallback handles delete and print.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.valtaza.print.lib.Printer;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityRecordDetailBinding;
import flc.ast.manager.RecordManager;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;

public class RecordDetailActivity extends BaseAc<ActivityRecordDetailBinding> {

    /**
     * Read once from the intent in initView; null before that.
     */
    private RecordBean mFileBean;

    /**
     * Static accessor that lets code outside the class read the record.
     */
    public static RecordBean getFileBean(RecordDetailActivity activity) {
        return activity.mFileBean;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initView() {
        // A missing extra gives null here, and the getPath call just below would then throw.
        mFileBean = ((RecordBean) getIntent().getSerializableExtra("data"));
        // Image paths are shown in ivImg and pdfViewPager is hidden. Any other path is treated as a
        // PDF and shown in pdfViewPager through the pager adapter.
        if (MimeUtils.isImgMimeType(mFileBean.getPath())) {
            mDataBinding.ivImg.setVisibility(View.VISIBLE);
            mDataBinding.pdfViewPager.setVisibility(View.GONE);
            Glide.with(RecordDetailActivity.this).load(mFileBean.getPath()).into(mDataBinding.ivImg);
        } else {
            mDataBinding.ivImg.setVisibility(View.GONE);
            PDFPagerAdapter adapter = new PDFPagerAdapter(mContext, mFileBean.getPath());
            mDataBinding.pdfViewPager.setVisibility(View.VISIBLE);
            mDataBinding.pdfViewPager.setAdapter(adapter);
        }

        mDataBinding.printExportLl.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivDelete) {
            showDeleteDialog();
        } else if (view.getId() == R.id.printExportLl) {
            // The print job gets the bare file name as its title and a content Uri built from the
            // file at the record's path.
            Printer.printDoc(this, FileUtils.getFileName(mFileBean.getPath()), UriUtils.file2Uri(FileUtils.getFileByPath(mFileBean.getPath())));
        }
    }

    private void showDeleteDialog() {
        // Deletion through RecordManager runs only when the user confirms; the activity itself is
        // not closed here.
        DialogUtil.asConfirm(mContext, getString(R.string.deleting), getString(R.string.delete_confirm_title),
                () -> RecordManager.getInstance().del(mFileBean)).show();
    }

    public static void start(Context context, RecordBean recordBean) {
        Intent intent = IntentUtil.getIntent(context, RecordDetailActivity.class);
        // The bean travels as a Serializable extra under "data", the same key initView reads.
        intent.putExtra("data", recordBean);
        context.startActivity(intent);
    }
}

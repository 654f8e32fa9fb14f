/*
 * Crops a picture whose path arrives in the "path" extra and hands the cropped copy back to the
 * caller. The image is decoded into the crop view, the two arrow buttons turn the view's matrix by
 * a quarter turn, and the add button takes the clipped area, saves it as a JPEG and returns its
 * path under the same "path" key with RESULT_OK. Callers launch it with startForResult and read
 * the path in their onActivityResult.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPicEditBinding;
import flc.ast.view.CorpToView;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.IntentUtil;

public class PicEditActivity extends BaseAc<ActivityPicEditBinding> {

    private String mImgPath;

    /**
     * The code given here comes back as the request code when the result is delivered.
     */
    public static void startForResult(Activity context, String path, int code) {
        Intent intent = IntentUtil.getIntent(context, PicEditActivity.class);
        intent.putExtra("path", path);
        context.startActivityForResult(intent, code);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_edit;
    }

    @Override
    public void initView() {
        mImgPath = getIntent().getStringExtra("path");

        getStartEvent1(mDataBinding.event1Container);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivLeft.setOnClickListener(this);
        mDataBinding.ivRight.setOnClickListener(this);
        mDataBinding.tvAdd.setOnClickListener(this);

        Bitmap bitmap;
        // An empty path leaves the crop view without a bitmap, which the rotate and crop handlers
        // check for.
        if (StringUtils.isEmpty(mImgPath)) {
            bitmap = null;
        } else {
            bitmap = BitmapFactory.decodeFile(mImgPath);
        }
        // The bitmap is set before invalidate so the view redraws with the new picture.
        mDataBinding.cropView.sourceBitmap = bitmap;
        mDataBinding.cropView.invalidate();
    }

    @Override
    public void initData() {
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
            case R.id.tvAdd:
                clickCrop();
                break;
            case R.id.ivLeft:
                // rotate left around the image centre; with no picture there is nothing to turn
                if (mDataBinding.cropView.sourceBitmap == null) break;
                // preRotate applies the turn before whatever the matrix already holds, pivoting on
                // the bitmap's centre in its own pixel coordinates.
                mDataBinding.cropView.matrix.preRotate(-90.0F, mDataBinding.cropView.sourceBitmap.getWidth() / 2, mDataBinding.cropView.sourceBitmap.getHeight() / 2);
                mDataBinding.cropView.invalidate();
                break;
            case R.id.ivRight:
                // rotate right around the image centre; with no picture there is nothing to turn
                if (mDataBinding.cropView.sourceBitmap == null) break;
                mDataBinding.cropView.matrix.preRotate(90.0F, mDataBinding.cropView.sourceBitmap.getWidth() / 2, mDataBinding.cropView.sourceBitmap.getHeight() / 2);
                mDataBinding.cropView.invalidate();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void clickCrop() {
        CorpToView cropImageView = mDataBinding.cropView;
        // With no picture (an empty path or a file that can't be decoded) there is nothing to crop.
        if (cropImageView.sourceBitmap == null) return;

        final Bitmap cropImg = cropImageView.getClipRectImage();

        // A new path under /photoEditFolder ending in .jpg is generated for each crop and the
        // clipped bitmap is written there as JPEG.
        String filePath = FileUtil.generateFilePath("/photoEditFolder", ".jpg");
        ImageUtils.save(cropImg, FileUtils.getFileByPath(filePath), Bitmap.CompressFormat.JPEG);

        Intent intent = new Intent();
        intent.putExtra("path", filePath);
        // The result is set before onBackPressed closes the screen, so it is in place when the
        // activity finishes.
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}

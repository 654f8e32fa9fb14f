/*
 * Runs the tools page, which has one tile, ivRec. A tap that FastClickUtil does not flag as too
 * quick asks for the camera and ACCESS_IMAGE_VIDEO permissions together. Once they are granted,
 * takeRecChar captures a picture, and its first bitmap is handed to RecognizeResultActivity.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;

import flc.ast.activity.RecognizeResultActivity;
import flc.ast.databinding.FragmentToolBinding;
import flc.ast.factory.BitmapListCallback;
import flc.ast.factory.IdCameraFactory;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import yzmy.sjdy.nuom.R;

/**
 * 工具
 */
public class ToolFragment extends BaseNoModelFragment<FragmentToolBinding> {

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Uses statEvent1 with event1Container, where the other two fragments use statEvent5.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        mDataBinding.ivRec.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.ivRec) {
            // Both permissions are requested in one call, and the capture starts only from
            // onGranted.
            StkPermissionHelper.permission("android.permission.CAMERA", "stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.font_rec_req_tips)).callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    IdCameraFactory.takeRecChar(mContext, new BitmapListCallback() {
                        @Override
                        public void onResult(List<Bitmap> bitmaps) {
                            // Only the first captured bitmap is passed on; any others are ignored.
                            RecognizeResultActivity.start(mContext, bitmaps.get(0));
                        }
                    });
                }
            }).request();
        }
    }

    /**
     * @return 页面类型
     */
    @Override
    public int getPageType() {
        // Page type 3 for this screen.
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tool;
    }
}

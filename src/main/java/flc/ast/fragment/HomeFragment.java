/*
 * Runs the home screen, whose seven tiles each lead to a printing, record or camera flow. initView
 * sizes the top bar and registers this fragment as the listener for every tile. onClickCallback
 * then picks the flow by view id. The three camera cases follow one fixed chain: camera
 * permission, an IdCameraFactory capture, a payEvent check, saving the bitmaps to the album as
 * PNG, and printImgs, which turns the saved paths into a PDF through PdfUtil.img2Pdf. Document and
 * photo printing first ask for a storage or media permission and then open their own activity. Web
 * printing and the print records open at once.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;

import app.callback.ImgPdfCallback;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.valtaza.pdf.lib.model.PdfUtil;

import flc.ast.activity.DocPrintActivity;
import flc.ast.activity.PrintRecordActivity;
import flc.ast.activity.PrintWebActivity;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.factory.BitmapListCallback;
import flc.ast.factory.IdCameraFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

import yzmy.sjdy.nuom.R;

/**
 * 首页
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Nothing is loaded here; all work starts from tile clicks in onClickCallback.
     */
    @Override
    public void initData() {

    }

    /**
     * 将图片合成Pdf后打印，并保存打印记录
     *
     * @param paths 图片路径
     */
    private void printImgs(List<String> paths) {
        // The host activity must be a BaseNoModelActivity, or this cast throws ClassCastException.
        // The same list instance is given to img2Pdf and to ImgPdfCallback, so both work from the
        // paths in the order the caller added them.
        PdfUtil.img2Pdf(paths, new ImgPdfCallback((BaseNoModelActivity<?>) getActivity(), paths));
    }

    /**
     * 打印网页
     */
    private void printWeb() {
        // Opens the web printing screen at a fixed start address; unlike the camera tiles, no
        // permission or payment step comes before it.
        PrintWebActivity.start(getContext(), "https://www.baidu.com/");
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Top padding equals the status bar height, so the top bar's content starts below the
        // status bar; for example, a 24px status bar gives 24px of padding.
        mDataBinding.llTop.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);

        // Every id registered here has a case in onClickCallback, so a new tile needs both a
        // listener line and a matching case.
        mDataBinding.ivDocPrint.setOnClickListener(this);
        mDataBinding.ivIdPrint.setOnClickListener(this);
        mDataBinding.ivPhotoPrint.setOnClickListener(this);
        mDataBinding.ivNetworkPrint.setOnClickListener(this);
        mDataBinding.ivBusiness.setOnClickListener(this);
        mDataBinding.ivDrive.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()){
            case R.id.ivBusiness:
                // Each step runs inside the previous step's success callback, so a denied
                // permission, a capture that never returns or a failed payment stops the chain
                // before anything is saved.
                StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc(getString(R.string.yyzz_print_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        IdCameraFactory.takeIdYyzz(mContext, new BitmapListCallback() {
                            @Override
                            public void onResult(List<Bitmap> bitmaps) {
                                // Payment comes after the capture and before any file is written,
                                // so a declined payment leaves no image in the album.
                                UserSysEventProxy.getInstance().payEvent(getActivity(), new IUserSysEvent.IPayEventCallback() {
                                    @Override
                                    public void onPayOk(boolean isSuccess) {
                                        if (!isSuccess) return;
                                        // The licence has one side, so one bitmap: one page.
                                        File frontImg = ImageUtils.save2Album(bitmaps.get(0), Bitmap.CompressFormat.PNG);
                                        List<String> imgPaths = new ArrayList<>();
                                        imgPaths.add(frontImg.getPath());
                                        printImgs(imgPaths);
                                    }
                                });
                            }
                        });
                    }
                }).request();
                break;
            case R.id.ivDocPrint:
                // Document printing needs the manage-external-storage permission rather than the
                // camera; DocPrintActivity opens only after it is granted.
                StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.doc_print_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(DocPrintActivity.class);
                    }
                }).request();
                break;
            case R.id.ivDrive:
                StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc(getString(R.string.driver_print_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Same permission, capture and payment chain as the ivBusiness case, but
                        // this capture is read as two bitmaps.
                        IdCameraFactory.takeIdDrive(mContext, new BitmapListCallback() {
                            @Override
                            public void onResult(List<Bitmap> bitmaps) {
                                UserSysEventProxy.getInstance().payEvent(getActivity(), new IUserSysEvent.IPayEventCallback() {
                                    @Override
                                    public void onPayOk(boolean isSuccess) {
                                        if (!isSuccess) return;
                                        // An empty capture result ends the flow even after a
                                        // successful payment, so nothing is saved or printed.
                                        if (CollectionUtils.isEmpty(bitmaps)) return;
                                        // Index 0 is saved as the front and index 1 as the back.
                                        // Adding them in that order gives a two-entry list such as
                                        // [front path, back path].
                                        File frontImg = ImageUtils.save2Album(bitmaps.get(0), Bitmap.CompressFormat.PNG);
                                        File backImg = ImageUtils.save2Album(bitmaps.get(1), Bitmap.CompressFormat.PNG);
                                        List<String> imgPaths = new ArrayList<>();
                                        imgPaths.add(frontImg.getPath());
                                        imgPaths.add(backImg.getPath());
                                        printImgs(imgPaths);
                                    }
                                });
                            }
                        });
                    }
                }).request();
                break;
            case R.id.ivIdPrint:
                StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc(getString(R.string.id_print_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Identical chain to the ivDrive case, with the capture coming from
                        // takeIdCard instead; a change to the save-and-print steps has to be made
                        // in both cases.
                        IdCameraFactory.takeIdCard(mContext, new BitmapListCallback() {
                            @Override
                            public void onResult(List<Bitmap> bitmaps) {
                                UserSysEventProxy.getInstance().payEvent(getActivity(), new IUserSysEvent.IPayEventCallback() {
                                    @Override
                                    public void onPayOk(boolean isSuccess) {
                                        if (!isSuccess) return;
                                        if (CollectionUtils.isEmpty(bitmaps)) return;
                                        File frontImg = ImageUtils.save2Album(bitmaps.get(0), Bitmap.CompressFormat.PNG);
                                        File backImg = ImageUtils.save2Album(bitmaps.get(1), Bitmap.CompressFormat.PNG);
                                        List<String> imgPaths = new ArrayList<>();
                                        imgPaths.add(frontImg.getPath());
                                        imgPaths.add(backImg.getPath());
                                        printImgs(imgPaths);
                                    }
                                });
                            }
                        });
                    }
                }).request();
                break;
            case R.id.ivNetworkPrint:
                printWeb();
                break;
            case R.id.ivPhotoPrint:
                // Photo printing asks for the helper's ACCESS_IMAGE_VIDEO permission, not the
                // camera, before opening SelectPhotoActivity.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.photo_req_tips)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        startActivity(SelectPhotoActivity.class);
                    }
                }).request();
                break;
            case R.id.ivRecord:
                // Print records open without any permission request.
                startActivity(PrintRecordActivity.class);
                break;
        }
    }

    /**
     * @return 页面类型
     */
    @Override
    public int getPageType() {
        // Page type 1 for this screen; MineFragment returns 4 and ToolFragment returns 3.
        return 1;
    }

    @Override
    public int onCreate() {
        // Layout resource from which FragmentHomeBinding is built.
        return R.layout.fragment_home;
    }

}

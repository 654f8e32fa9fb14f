/*
 * Shows internal storage usage and a two-column grid of function entries, and opens a password
 * dialog from the lock icon. initData reads total and available bytes once and writes them to the
 * size labels and the progress bar. initView fills the grid from the folder_funcs string array, so
 * each item's position picks a branch in selectFunc. Positions 0 to 2, 4 and 5 request a
 * permission with a description and a callback built on this fragment, while position 3 opens
 * ApkManagerActivity directly. What the lock does depends on whether a non-empty value is stored
 * under the "password" preference key.
 */
package flc.ast.fragment;

import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.callback.FolderPicVideoCallback;
import app.callback.FolderVideoManagerCallback;
import app.callback.FolderAudioCallback;
import app.callback.FolderDocCallback;
import app.callback.FolderZipCallback;

import flc.ast.R;
import flc.ast.activity.ApkManagerActivity;
import flc.ast.activity.PrivacyRoomActivity;
import flc.ast.adapter.FolderAdapter;
import flc.ast.databinding.FragmentFolderBinding;
import flc.ast.dialog.InputPwdDialog;
import flc.ast.dialog.ModifyPwdDialog;
import flc.ast.dialog.SetPwdDialog;

import java.util.Arrays;

import listeners.OnPwdInputListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class FolderFragment extends BaseNoModelFragment<FragmentFolderBinding> {

    /**
     * Created in initView; the order of R.array.folder_funcs in its list fixes which position
     * selectFunc treats as which function.
     */
    private FolderAdapter mFolderAdapter;

    /**
     * Opens the modify-password dialog; the forget branch in showInputPwdDialog reaches it through
     * this static helper from its anonymous listener.
     */
    public static void showModifyPwdDialog(FolderFragment folderFragment) {
        folderFragment.showSetPwdDialog(true);
    }

    /**
     * pos is the grid position, and positions outside 0 to 5 match no case and do nothing.
     * Positions 0 and 1 ask for the same permission but differ in description text and callback,
     * and 4 and 5 both go through the manage-external-storage request.
     */
    private void selectFunc(int pos) {
        switch (pos) {
            case 0:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.pic_permission_tip))
                    .callback(new FolderPicVideoCallback(this))
                    .request();
                break;
            case 1:
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.video_permission_tip))
                    .callback(new FolderVideoManagerCallback(this))
                    .request();
                break;
            case 2:
                StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
                    .reqPermissionDesc(getString(R.string.audio_permission_tip))
                    .callback(new FolderAudioCallback(this))
                    .request();
                break;
            case 3:
                startActivity(ApkManagerActivity.class);
                break;
            case 4:
                StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.doc_permission_tip))
                    .callback(new FolderDocCallback(this))
                    .request();
                break;
            case 5:
                StkPermissionHelper.reqManageExternalStoragePermission()
                    .reqPermissionDesc(getString(R.string.zip_permission_tip))
                    .callback(new FolderZipCallback(this))
                    .request();
                break;
        }
    }

    /**
     * Used only when a password is already stored. The right password opens the privacy room;
     * "forgot" opens the dialog that sets a new one after the security answer.
     */
    private void showInputPwdDialog() {
        InputPwdDialog inputPwdDialog = new InputPwdDialog(getActivity());
        inputPwdDialog.setListener(new OnPwdInputListener() {
            @Override
            public void onPwdRight() {
                startActivity(PrivacyRoomActivity.class);
            }

            @Override
            public void onForgetPwd() {
                showModifyPwdDialog(FolderFragment.this);
            }
        });
        inputPwdDialog.show();
    }

    /**
     * true opens ModifyPwdDialog and false opens SetPwdDialog; both are built on the hosting
     * activity and shown at once.
     */
    private void showSetPwdDialog(boolean modify) {
        if (modify) {
            new ModifyPwdDialog(getActivity()).show();
        } else {
            new SetPwdDialog(getActivity()).show();
        }
    }

    @Override
    public void initData() {
        StatFs memory = StorageUtil.getInternalMemory();
        // romUsed holds the used bytes, which is total minus available. For example, 64 GB total
        // with 20 GB available gives 44 GB used.
        long romUsed = memory.getTotalBytes() - memory.getAvailableBytes();
        long rom = memory.getTotalBytes();
        // The precision argument 0 formats the size with no decimal places.
        mDataBinding.tvTotalSize.setText(ConvertUtils.byte2FitMemorySize(rom, 0));
        mDataBinding.tvUsedSize.setText(ConvertUtils.byte2FitMemorySize(romUsed, 0));
        mDataBinding.tvUsedSizeProgress.setText(ConvertUtils.byte2FitMemorySize(romUsed, 0));
        // Max is the total and progress is the used bytes, so the bar fills by used/total; 44 GB
        // used of 64 GB is about 69% full.
        mDataBinding.progressView.setMaxNum(rom);
        mDataBinding.progressView.setProgressNum(romUsed);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        mDataBinding.topBar.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDataBinding.rvFolder.setLayoutManager(new GridLayoutManager(mContext, 2));
        mFolderAdapter = new FolderAdapter();
        mDataBinding.rvFolder.setAdapter(mFolderAdapter);
        // The fragment itself is passed as the item listener; adapter clicks are handled in
        // onItemClickCallback.
        mFolderAdapter.setOnItemClickListener(this);
        mFolderAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.folder_funcs)));
        mDataBinding.ivLock.setOnClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_folder;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        // When isFastClick reports true the tap is dropped, so a quick double tap cannot open two
        // dialogs.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivLock) {
            // A missing key yields the empty default and counts as no password, which routes to
            // SetPwdDialog instead of the input dialog.
            if (!TextUtils.isEmpty(SPUtil.getString(mContext, "password", ""))) {
                showInputPwdDialog();
            } else {
                showSetPwdDialog(false);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The type check limits position routing to the folder grid; clicks from other adapters
        // are ignored.
        if (adapter instanceof FolderAdapter) {
            selectFunc(position);
        }
    }
}

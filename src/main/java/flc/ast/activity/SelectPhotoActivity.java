/*
 * Lets the user pick up to nine gallery photos, edit any of them, and print them together as one
 * PDF. Media loads in the background into a three-column grid. Each pick adds a ChildBean with the
 * path and its grid position to mSelPhotoList, which backs a horizontal strip of the chosen
 * photos. The grid's checked flags, the list and the strip are kept in step by hand on every add,
 * removal and edit. Printing follows a paid-event check, collects the paths in selection order and
 * hands them to PdfUtil.img2Pdf. On destroy, edited images that no saved record refers to are
 * deleted.
 */
package flc.ast.activity;

import app.callback.ImgPdfCallback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.pdf.lib.model.PdfUtil;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PictureAdapter;
import flc.ast.adapter.PictureChildAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivitySelectPhotoBinding;
import flc.ast.manager.RecordManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import media.MediaScanner;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SelectPhotoActivity extends BaseAc<ActivitySelectPhotoBinding> {
    private PictureAdapter       mPictureAdapter;
    private PictureChildAdapter  mChildAdapter;
    /**
     * Kept in the order photos were picked; each entry's index is the grid position it came from
     * and is used to uncheck that grid cell later.
     */
    private List<ChildBean>      mSelPhotoList;
    /**
     * Request code passed to PicEditActivity for the edit result.
     */
    private int ENTER_EDIT_PIC_CODE = 200;
    /**
     * Strip position of the photo being edited, saved so onActivityResult knows which entry to
     * replace.
     */
    private int mCurrentIndex;

    /**
     * Static bridges that let code outside the class start printing or reach the grid adapter.
     */
    public static void callPrintSelected(SelectPhotoActivity activity, boolean isPdf) {
        activity.printSelected(isPdf);
    }

    public static PictureAdapter getPictureAdapter(SelectPhotoActivity activity) {
        return activity.mPictureAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_photo;
    }

    @Override
    public void initView() {
        mSelPhotoList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);

        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPictureAdapter = new PictureAdapter();
        mDataBinding.rvList.setAdapter(mPictureAdapter);
        mPictureAdapter.setOnItemClickListener(this);

        mDataBinding.rvSelected.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mChildAdapter = new PictureChildAdapter();
        mDataBinding.rvSelected.setAdapter(mChildAdapter);
        mChildAdapter.setOnItemClickListener(this);
        // Taps on the close and edit icons inside a strip item are reported as child clicks, apart
        // from taps on the item itself.
        mChildAdapter.addChildClickViewIds(R.id.ivClose, R.id.ivChildEdit);
        mChildAdapter.setOnItemChildClickListener(this);

        mDataBinding.printNowTv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPicData();
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (view.getId() == R.id.printNowTv) {
            // The "printPrint" event decides through its callback; printing starts only when it
            // reports success.
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(SelectPhotoActivity.this, "printPrint", 2, isSuccess -> {
                if (isSuccess) printSelected(true);
            });
        } else {
            super.onClick(view);
        }
    }

    private void getPicData() {
        showDialog(getString(R.string.alpha_loading));
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaScanner.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // The loading dialog closes only once the scanned list has arrived and is about to
                // be shown.
                dismissDialog();
                mPictureAdapter.setList(list);
            }
        });
    }

    private void printSelected(boolean isPdf) {
        // With nothing selected only a hint is shown and no PDF is made.
        if (!CollectionUtils.isEmpty(mSelPhotoList)) {
            List<String> picPathList = new ArrayList<>();
            // Paths follow selection order, and an edited photo contributes its new path because
            // onActivityResult replaced its entry.
            for (ChildBean childBean : mSelPhotoList) {
                picPathList.add(childBean.getPath());
            }
            printImgs(picPathList);
        } else {
            ToastUtils.showShort(R.string.select_photo_print_hint);
        }
    }

    private void printImgs(List<String> imgPaths) {
        // The callback gets the same path list as the converter.
        PdfUtil.img2Pdf(imgPaths, new ImgPdfCallback(this, imgPaths));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof PictureAdapter) {
            if (mPictureAdapter.getItem(position).isChecked()) {
                mPictureAdapter.getItem(position).setChecked(false);
                mPictureAdapter.notifyDataSetChanged();
                // Entries are matched by grid position and removed through the iterator, so the
                // list can change during the loop. Example: picking grid cells 4 then 7 gives
                // [(p4,4),(p7,7)], and tapping cell 4 again leaves [(p7,7)].
                Iterator<ChildBean> it = mSelPhotoList.listIterator();
                while (it.hasNext()) {
                    if (it.next().getIndex() == position) {
                        it.remove();
                    }
                }
                mChildAdapter.setList(mSelPhotoList);
                mChildAdapter.notifyDataSetChanged();
            } else {
                // The cap is nine: a pick is accepted while eight or fewer are chosen, and the
                // tenth only shows a toast.
                if (mSelPhotoList.size() < 9) {
                    mPictureAdapter.getItem(position).setChecked(true);
                    mPictureAdapter.notifyDataSetChanged();
                    mSelPhotoList.add(new ChildBean(mPictureAdapter.getItem(position).getPath(), position));
                    mChildAdapter.setList(mSelPhotoList);
                    mChildAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(R.string.select_photo_most);
                }
            }
            // llBottom is visible exactly when at least one photo is selected.
            if (mSelPhotoList.size() >= 1) {
                mDataBinding.llBottom.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.llBottom.setVisibility(View.GONE);
            }
            // The label appends the count and a closing bracket to the print_now text, so three
            // picks end in "3）".
            mDataBinding.printNowTv.setText(this.getString(R.string.print_now) + mSelPhotoList.size() + "）");
        } else if (adapter instanceof PictureChildAdapter) {
            if (view.getId() == R.id.ivClose) {
                // The stored grid index finds the cell to uncheck, which holds only while the grid
                // list stays as loaded.
                mPictureAdapter.getItem(mSelPhotoList.get(position).getIndex()).setChecked(false);
                mPictureAdapter.notifyDataSetChanged();
                // The entry is removed by strip position, which matches the list index because the
                // strip shows this same list.
                mSelPhotoList.remove(position);
                mChildAdapter.setList(mSelPhotoList);
                mChildAdapter.notifyDataSetChanged();
                if (CollectionUtils.isEmpty(mSelPhotoList)) {
                    mDataBinding.llBottom.setVisibility(View.GONE);
                } else {
                    mDataBinding.llBottom.setVisibility(View.VISIBLE);
                }
                mDataBinding.printNowTv.setText(this.getString(R.string.print_now) + mSelPhotoList.size() + "）");
            } else if (view.getId() == R.id.ivChildEdit) {
                // The strip position is saved before launching the editor so the result can be
                // applied to the right entry.
                mCurrentIndex = position;
                PicEditActivity.startForResult(this, mChildAdapter.getItem(position).getPath(), ENTER_EDIT_PIC_CODE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes anything, and its data must carry the edited file under
        // "path".
        if (resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            // The original grid index is kept and only the path is swapped, so unchecking later
            // still reaches the right grid cell.
            int index = mSelPhotoList.get(mCurrentIndex).getIndex();
            mSelPhotoList.set(mCurrentIndex, new ChildBean(path, index));
            mChildAdapter.setList(mSelPhotoList);
            mChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The folder PicEditActivity writes into: the parent of a path FileUtil makes there. Edited
        // photos that print records name stay.
        List<String> recorded = new ArrayList<>();
        // Built first so the delete filter can test each file against the path of every collected
        // record.
        for (RecordBean bean : RecordManager.getInstance().getCollectList()) recorded.add(bean.getPath());
        FileUtils.deleteFilesInDirWithFilter(FileUtils.getFileByPath(FileUtil.generateFilePath("/photoEditFolder", ".jpg")).getParentFile(), file -> !recorded.contains(file.getPath()));
    }
}

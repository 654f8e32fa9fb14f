/*
 * Shows the records held by RecordManager and lets the user delete a chosen set of them. The list
 * reloads from RecordManager on each onResume, since initData is empty. Normally an item tap opens
 * RecordDetailActivity. Once the manager button sets the adapter's isManager flag, taps toggle
 * each record's selected flag instead, the same button becomes a delete action, and back leaves
 * manage mode instead of closing the screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityPrintRecordBinding;
import flc.ast.manager.RecordManager;

import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;

/**
 * 打印记录
 */
public class PrintRecordActivity extends BaseAc<ActivityPrintRecordBinding> {

    private RecordAdapter mRecordAdapter;

    // Accessor used by the delete confirm callback
    public static void runDeleteSelRecord(PrintRecordActivity activity) {
        activity.deleteSelRecord();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_print_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvRecordList.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            //判断当前状态
            if (mRecordAdapter.isManager) {
                cancelManager();
                return;
            }
            onBackPressed();
        } else if (id == R.id.ivManager) {
            // With an empty list the button only shows a toast, so manage mode never starts
            // without records.
            if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
                //是否处于管理状态
                if (mRecordAdapter.isManager) {
                    deleteSelBean();
                } else {
                    clickManager();
                }
            } else {
                ToastUtils.showShort(R.string.no_file);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap flips only that record, so several records can be selected at once.
        if (mRecordAdapter.isManager) {
            //管理状态
            mRecordAdapter.getItem(position).setSelected(!mRecordAdapter.getItem(position).isSelected());
            mRecordAdapter.notifyDataSetChanged();
        } else {
            //详情
            RecordDetailActivity.start(mContext, mRecordAdapter.getItem(position));
        }
    }

    private void getData() {
        // When the list is empty, the RecyclerView is hidden and tvEmpty is shown, while the
        // adapter keeps whatever list it held before.
        List<RecordBean> recordCollectList = RecordManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(recordCollectList)) {
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvEmpty.setVisibility(View.GONE);
            mRecordAdapter.setList(recordCollectList);
        } else {
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true as soon as one selected record is found.
     */
    private boolean hasSelectBean() {
        for (RecordBean bean : mRecordAdapter.getData()) {
            if (bean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void deleteSelBean() {
        if (hasSelectBean()) {
            DialogUtil.asConfirm(mContext, getString(R.string.del_sel_title), getString(R.string.del_sel_content), () -> deleteSelRecord()).show();
        } else {
            ToastUtils.showShort(R.string.no_select_tip);
        }
    }

    /**
     * Removes each selected record from RecordManager and, through the iterator, from the
     * adapter's list; the iterator lets items be removed during the walk without the error a
     * for-each loop would raise. getData then reloads from RecordManager, and manage mode stays
     * on.
     */
    private void deleteSelRecord() {
        Iterator<RecordBean> iterator = mRecordAdapter.getData().iterator();
        while (iterator.hasNext()) {
            RecordBean bean = iterator.next();
            if (bean.isSelected()) {
                RecordManager.getInstance().del(bean);
                iterator.remove();
            }
        }
        getData();
    }

    /**
     * Clears every selected flag before leaving manage mode, so old choices do not reappear next
     * time.
     */
    private void cancelManager() {
        for (RecordBean bean : mRecordAdapter.getData()) {
            bean.setSelected(false);
        }
        mRecordAdapter.isManager = false;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.ivManager.setImageResource(R.drawable.ic_manage);
    }

    /**
     * The icon changes to ic_manage_done, and the same button now deletes the selected records.
     */
    private void clickManager() {
        mRecordAdapter.isManager = true;
        mRecordAdapter.notifyDataSetChanged();
        mDataBinding.ivManager.setImageResource(R.drawable.ic_manage_done);
    }

    @Override
    public void onResume() {
        // The load sits here, not in initData, so the list refreshes each time the screen comes
        // back to the front.
        super.onResume();
        getData();
    }

}

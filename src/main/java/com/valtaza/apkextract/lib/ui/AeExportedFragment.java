/*
 * Shows the exported-app records held by the AeExporter singleton in a RecyclerView and keeps that
 * list in step with the exporter. The fragment registers as the exporter's listener in initData
 * and unregisters in onDestroyView. An added record reloads the whole list from the exporter,
 * while a deleted record removes just that row. The "more" icon on each row opens an anchored
 * two-entry popup menu whose choice goes to a CallbackDispatcher. An empty-state view is toggled
 * after the list is built and after each add or delete.
 */
package com.valtaza.apkextract.lib.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.apkextract.lib.R;
import com.valtaza.apkextract.lib.databinding.FragmentAeExportedBinding;
import com.valtaza.apkextract.lib.model.AeExportInfo;
import com.valtaza.apkextract.lib.model.AeExporter;
import com.valtaza.apkextract.lib.model.AeExportListener;

import widget.ListItemDecoration;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

import app.dispatch.CallbackDispatcher;

import handlers.ClickDispatcher;

public class AeExportedFragment extends BaseNoModelFragment<FragmentAeExportedBinding> implements AeExportListener {
    private AeExportedAppAdapter mAppAdapter;

    /**
     * Shows the empty-state view when the adapter has zero items and hides it otherwise. It
     * returns early if called before initView has created the adapter.
     */
    private void checkToShowNoData() {
        if (mAppAdapter == null) {
            return;
        }
        mDataBinding.noDataLayout.noDataView.setVisibility(mAppAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Static forwarder to deleteExport, which only asks the exporter to delete the record. The row
     * here is removed later, in onDelExportInfo, when the exporter reports the deletion.
     */
    public static void confirmDelete(AeExportInfo exportedInfo, View view) {
        deleteExport(exportedInfo, view);
    }

    private static void deleteExport(AeExportInfo exportedInfo, View view) {
        AeExporter.getInstance().delExport(exportedInfo);
    }

    public final void showDelDialog(AeExportInfo exportedInfo) {
        // The app name is formatted into the message resource, so the dialog names the app being
        // deleted.
        String msg = getString(2131820574, exportedInfo.appName);
        new GeneralEvtDialog.Builder(getActivity())
            .title(getString(2131821370))
            .content(msg)
            .rightBtnListener(new ClickDispatcher(exportedInfo, 7))
            .rightBtnTextColor(Color.parseColor("#0000FF"))
            .build().show();
    }

    private void showMoreMenu(View view, AeExportInfo exportedInfo) {
        // Labels and icons are paired by index, so resIds and iconRes must keep the same length
        // and order.
        int[] resIds = new int[]{2131820738, 2131821186};
        String[] menus = new String[resIds.length];
        for (int i = 0; i < menus.length; i++) {
            menus[i] = getResources().getString(resIds[i]);
        }
        int[] iconRes = new int[]{2131231255, 2131231258};
        new XPopup.Builder(getContext())
            .hasShadowBg(false)
            .isTouchThrough(true)
            .isDestroyOnDismiss(true)
            .atView(view)
            .isCenterHorizontal(false)
            .hasShadowBg(false)
            .asAttachList(menus, iconRes, new CallbackDispatcher(13, this, exportedInfo)).setContentGravity(Gravity.LEFT).show();
    }

    @Override
    public void initData() {
        // The matching delListener call is in onDestroyView.
        AeExporter.getInstance().addListener(this);
    }

    @Override
    public void initView() {
        mDataBinding.rvExportedApp.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvExportedApp.addItemDecoration(new ListItemDecoration());

        mAppAdapter = new AeExportedAppAdapter();
        // Seeds the list with the exporter's current records.
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        // Only the "more" icon is a child click target, and its clicks are reported to this
        // fragment.
        mAppAdapter.addChildClickViewIds(R.id.iv_item_ae_exported_more);
        mAppAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvExportedApp.setAdapter(mAppAdapter);

        checkToShowNoData();
    }

    @Override
    public void onAddExportInfo(AeExportInfo exportedInfo) {
        // Replaces the list with the exporter's full set rather than inserting the one record, so
        // the row order follows the exporter's list.
        mAppAdapter.setList(AeExporter.getInstance().getExportInfos());
        checkToShowNoData();
    }

    @Override
    public void onDelExportInfo(AeExportInfo exportedInfo) {
        // Removes only this record instead of reloading the list, then rechecks the empty state.
        mAppAdapter.remove(exportedInfo);
        checkToShowNoData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters once the view is gone, so the exporter stops calling into a fragment whose
        // binding no longer exists.
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores child clicks on any view other than the "more" icon.
        if (view.getId() == R.id.iv_item_ae_exported_more) {
            showMoreMenu(view, mAppAdapter.getItem(position));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_ae_exported;
    }
}

/*
 * Binds ApkBean rows by package name, looking up the icon, name, version and size of the file at
 * the app path through AppUtils on every bind. manageMode, set by the owner, shows or hides the
 * selection tick, and the owner must refresh the list after changing it.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class ApkAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {

    public boolean manageMode;

    public ApkAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, ApkBean apkBean) {
        super.convert(holder, apkBean);
        ItemRvAppStyleBinding binding = (ItemRvAppStyleBinding) holder.getDataBinding();
        binding.ivAppIcon.setImageDrawable(AppUtils.getAppIcon(apkBean.pkgName));
        // For name "Notes" and version "1.2", the text is "Notes(1.2)".
        String appName = AppUtils.getAppName(apkBean.pkgName)
                + "(" + AppUtils.getAppVersionName(apkBean.pkgName) + ")";
        binding.tvAppName.setText(appName);
        binding.tvPkgName.setText(apkBean.pkgName);
        String size = FileUtils.getSize(AppUtils.getAppPath(apkBean.pkgName));
        binding.tvSize.setText(size);
        binding.ivSelect.setSelected(apkBean.isSelected());
        // GONE removes the tick's space outside manage mode.
        binding.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
    }
}

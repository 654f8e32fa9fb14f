package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.l_2;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ItemRvAppStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Every label, the icon and the size are looked up from pkgName each time a row is bound.
 */
public class ApkAdapter extends BaseDBRVAdapter<ApkBean, ItemRvAppStyleBinding> {

    public boolean manageMode;

    public ApkAdapter() {
        super(R.layout.item_rv_app_style, 0);
    }


    @Override
    public final void convert(BaseDataBindingHolder holder, ApkBean apkBean) {
        super.convert(holder, apkBean);
        ItemRvAppStyleBinding binding = (ItemRvAppStyleBinding) holder.getDataBinding();
        binding.ivAppIcon.setImageDrawable(j_2.r(apkBean.pkgName));
        String appName = j_2.v(apkBean.pkgName)
                + "(" + j_2.y(apkBean.pkgName) + ")";
        binding.tvAppName.setText(appName);
        binding.tvPkgName.setText(apkBean.pkgName);
        String size = l_2.o(j_2.w(apkBean.pkgName));
        binding.tvSize.setText(size);
        binding.ivSelect.setSelected(apkBean.isSelected());
        // The select state is always set, but the icon shows only in manageMode. After changing
        // the flag, callers must notify the adapter.
        binding.ivSelect.setVisibility(manageMode ? View.VISIBLE : View.GONE);
    }
}

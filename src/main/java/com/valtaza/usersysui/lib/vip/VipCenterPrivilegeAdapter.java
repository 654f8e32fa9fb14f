/*
 * Shows each privilege string in its own row: the constructor registers one item provider that
 * inflates the privilege row and writes the string into its text view.
 */
package com.valtaza.usersysui.lib.vip;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import yzmy.sjdy.nuom.R;

/**
 * The VIP privileges, one text item each.
 */
public class VipCenterPrivilegeAdapter extends StkProviderMultiAdapter<String> {

    public VipCenterPrivilegeAdapter(int itemType) {
        super(itemType);
        addItemProvider(new BaseItemProvider<String>() {
            @Override
            public int getItemViewType() {
                // The provider's view type is the itemType the caller passed, the same value
                // handed to StkProviderMultiAdapter.
                return itemType;
            }

            @Override
            public int getLayoutId() {
                return R.layout.usu_item_vip_privilege;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, String item) {
                ((TextView) holder.getView(R.id.tvPrivilege)).setText(item);
            }
        });
    }
}

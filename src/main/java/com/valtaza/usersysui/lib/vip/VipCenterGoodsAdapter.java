/*
 * Binds each goods row of the membership screen. A row is marked selected when its position equals
 * the adapter's selPos, and its tag is shown only when non-empty. The row also shows the name, a
 * price formatted from cents, and a struck-through description.
 */
package com.valtaza.usersysui.lib.vip;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import yzmy.sjdy.nuom.R;

public class VipCenterGoodsAdapter extends BaseGoodsAdapter {

    public VipCenterGoodsAdapter(int itemType) {
        super(itemType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_usu_vip_goods;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GoodsBean goodsBean) {
        int adapterPos = holder.getAdapterPosition();
        // setSelected lets state-dependent drawables highlight the chosen row; setSelPos redraws
        // every row, so only one row stays selected.
        holder.itemView.setSelected(adapterPos == selPos);

        TextView tvTag = holder.getView(R.id.tvTag);
        if (TextUtils.isEmpty(goodsBean.getTag())) {
            // INVISIBLE rather than GONE keeps the tag's space in the layout, so rows with and
            // without a tag keep the same height.
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(goodsBean.getTag());
        }
        TextView tvGoodName = holder.getView(R.id.tvGoodName);
        tvGoodName.setText(goodsBean.getName());
        TextView tvPrice = holder.getView(R.id.tvPrice);
        // Price is in cents; for example, 4900 shows as "49.00".
        tvPrice.setText(String.format("%.2f", (1.0f * goodsBean.getPrice() / 100)));
        TextView tvDesc = holder.getView(R.id.tvDesc);
        // OR-ing in the strike flag keeps the view's existing paint flags while drawing the
        // description struck through.
        tvDesc.setPaintFlags(tvDesc.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvDesc.setText(goodsBean.getDesc());
    }
}

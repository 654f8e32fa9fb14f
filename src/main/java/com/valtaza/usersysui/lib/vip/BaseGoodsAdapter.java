/*
 * Holds the list of goods on offer and the index of the one the user picked, and redraws every row
 * when that index changes. The constructor registers a single inner provider. Its convert and
 * getLayoutId calls forward to the subclass's abstract convert and getLayoutId, so a subclass only
 * supplies row binding and a layout. The hosting screen reads the chosen item through
 * getSelectedGoods.
 */
package com.valtaza.usersysui.lib.vip;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

@Keep
public abstract class BaseGoodsAdapter extends StkProviderMultiAdapter<GoodsBean> {

    /**
     * Index into the adapter data of the chosen row. It starts at 0, so the first item counts as
     * chosen once data arrives, and it keeps its value when the list is replaced.
     */
    public int selPos = 0;

    public BaseGoodsAdapter(int itemType) {
        super(itemType);
        addItemProvider(new GoodsProvider());
    }

    /**
     * 取得最终选中的项.
     */
    public GoodsBean getSelectedGoods() {
        // Gives null when the list is empty or selPos is out of range; for example, selPos 0 with
        // zero items returns null, so callers must handle null.
        if (selPos >= 0 && selPos < getRealDataCount()) {
            return getItem(selPos);
        } else {
            return null;
        }
    }

    /**
     * 设置选中项.
     */
    public void setSelPos(int pos) {
        if (selPos != pos) {
            selPos = pos;
            // A full redraw is needed because both the previously chosen row and the newly chosen
            // row must rebind to update their selected state in convert.
            notifyDataSetChanged();
        }
    }

    /**
     * 子类实现 convert.
     */
    @Override
    public abstract void convert(@NonNull BaseViewHolder holder, GoodsBean goodsBean);

    @LayoutRes
    public abstract int getLayoutId();


    public class GoodsProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // 使用 BaseGoodsAdapter 的 convert.
            BaseGoodsAdapter.this.convert(helper, (GoodsBean) data);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            // 使用 BaseGoodsAdapter 的 getLayoutId.
            return BaseGoodsAdapter.this.getLayoutId();
        }
    }
}

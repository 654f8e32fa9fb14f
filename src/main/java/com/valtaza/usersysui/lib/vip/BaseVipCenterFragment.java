/*
 * Drives a membership purchase screen. Subclasses hand over their views through abstract getters,
 * and initView wires those views to click handlers. initData observes the stored user and loads
 * the goods list. The chosen goods item and the WeChat/Alipay checkbox pair decide what
 * handleClickPay buys. The payment callback feeds onPayResult, which waits three seconds,
 * refetches user info, compares the two user snapshots to judge a WeChat payment, and then shows a
 * became-VIP-or-not dialog. Registered pay callbacks hear the outcome through notifyPayCallback.
 */
package com.valtaza.usersysui.lib.vip;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersys.lib.user.bean.VipInfo;
import com.valtaza.usersyspay.lib.PayModule;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.usersys.IUserSysEvent;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.ViewUtil;

import yzmy.sjdy.nuom.R;

@Keep
public abstract class BaseVipCenterFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    private CheckBox mCbWechat, mCbAlipay;

    private ImageView mIvHead;
    private TextView mTvPhone;
    private TextView mTvValidEndDate;
    private RecyclerView mRvGoods;
    private TextView mBtnPay;

    /**
     * Created only in initView and only when the subclass supplies a goods RecyclerView. The
     * goods-list callback and updatePayBtnContent both skip their work while it is null.
     */
    private BaseGoodsAdapter mGoodsAdapter;


    /**
     * Manual refresh: it refetches the user and shows the VIP result dialog whatever code the
     * request returns. The dialog reads the stored user from userManager, not the user passed to
     * this callback.
     */
    private void handleClickUpdate() {
        showDialog(getString(R.string.handling));
        UserModule.userApi().getUserInfo(this, (code, msg, user) -> {
            dismissDialog();
            showUserBecomeVipOrNotDialog();
        });
    }

    /**
     * 根据用户相关数据判断支付是否成功.
     */
    final boolean isPayOkByCompareUser(User user, User userNow) {
        // Either snapshot missing means the payment cannot be confirmed, so the result is false.
        if (user == null || userNow == null) {
            return false;
        }
        boolean payOk = false;
        // A user who was not VIP counts as paid exactly when the new snapshot is VIP.
        if (!user.isVip()) {
            payOk = userNow.isVip();
        } else {
            // An existing VIP counts as paid only if the expire_time value changed, as when a
            // renewal moves the end date. A VIP who lost VIP status counts as not paid.
            if (userNow.isVip()) {
                VipInfo vipInfo = user.getVipInfo();
                VipInfo newVipInfo = userNow.getVipInfo();
                // Any exception while reading either VipInfo, such as a null VipInfo or expire
                // time, is printed and leaves the result false.
                try {
                    payOk = !newVipInfo.getExpire_time().equals(vipInfo.getExpire_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return payOk;
    }

    /**
     * 处理支付回调，异步获取是否成功.
     */
    private void onPayResult(boolean isWechatPay, boolean isSucceeded, String msg, Boolean isOutTrade) {
        // A reported success is checked against the server later. A failure tells the callbacks
        // false at once, closes the dialog and toasts the message.
        if (isSucceeded) {
            Runnable done = new Runnable() {
                @Override
                public void run() {
                    // Baseline snapshot, taken when the delayed task runs and before the refetch.
                    // It is compared with newUser to see whether the VIP state or expiry moved.
                    User user = UserModule.userApi().getUser();
                    UserModule.userApi().getUserInfo(BaseVipCenterFragment.this, (code, msg1, newUser) -> {
                        dismissDialog();
                        // Only a WeChat payment is confirmed by comparing users; an Alipay payment
                        // was already reported as a success before the delay.
                        if (isWechatPay) {
                            notifyPayCallback(isPayOkByCompareUser(user, newUser));
                        }
                        showUserBecomeVipOrNotDialog();
                    });
                }
            };
            // Waits 3,000 ms on the main thread before refetching. The handling dialog opened in
            // handleClickPay stays up until the refetch returns.
            ThreadUtils.getMainHandler().postDelayed(done, 3_000);
            if (!isWechatPay) {
                notifyPayCallback(true);
            }
        } else {
            notifyPayCallback(false);
            dismissDialog();
            ToastUtils.showShort(msg);
        }
    }


    @Override
    public void initData() {
        // Observes the stored user while the fragment is alive, so the header views switch between
        // logged-in and logged-out content whenever the user changes.
        UserModule.userManager().getUserLiveData().observe(this, user -> {
            if (user == null) {
                updateViewsForNotLogin();
            } else {
                updateViewForLogin(user);
            }
        });

        showDialog(getString(R.string.loading));
        UserModule.goodsApi().getGoodsList(this, (code, msg, data) -> {
            dismissDialog(500);
            // An empty or missing list toasts the server message, but the data is still handed to
            // the adapter.
            if (data == null || data.size() == 0) {
                ToastUtils.showShort(msg);
            }
            if (mGoodsAdapter != null) {
                mGoodsAdapter.setNewInstance(data);
                // Shows the price of the item at selPos, which stays 0 unless the user picked
                // another row, so the first item is priced by default.
                updatePayBtnContent();
            }
        });
    }

    @Override
    public void initView() {
        ViewUtil.setViewClickListener(getBackView(), v -> onBackClick(v));

        // 右上角更新按钮相关
        TextView tvTopRight = getTopRightView();
        if (tvTopRight != null) {
            tvTopRight.setVisibility(View.VISIBLE);
            tvTopRight.setText(R.string.usu_update);
            tvTopRight.setOnClickListener(v -> onUpdateClick(v));
        }

        // 标题
        ViewUtil.setViewText(getTitleView(), getString(R.string.usu_vip_center));

        // 用户信息相关
        mIvHead = getHeadView();
        mTvPhone = getPhoneView();
        mTvValidEndDate = getValidEndDateView();

        // 商品选择相关
        mRvGoods = getGoodsRecycleView();
        if (mRvGoods != null) {
            // Getting the adapter only after the RecyclerView getter has returned a view lets the
            // subclass set up the list before the adapter is attached.
            mGoodsAdapter = getGoodsAdapter();
            mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsSelected(adapter, view, position));
            mRvGoods.setAdapter(mGoodsAdapter);
        }

        // 账单选择相关
        mCbWechat = getWechatCheckBox();
        if (mCbWechat != null) {
            mCbWechat.setOnCheckedChangeListener(((buttonView, isChecked) -> onWechatCheckedChange(buttonView, isChecked)));
        }
        View wechatGroup = getWechatCheckBoxContainer();
        if (wechatGroup != null) {
            wechatGroup.setOnClickListener(v -> onWechatContainerClick(v));
        }

        mCbAlipay = getAlipayCheckBox();
        if (mCbAlipay != null) {
            mCbAlipay.setOnCheckedChangeListener(((buttonView, isChecked) -> onAlipayCheckedChange(buttonView, isChecked)));
        }
        View alipayGroup = getAlipayCheckBoxContainer();
        if (alipayGroup != null) {
            alipayGroup.setOnClickListener(v -> onAlipayContainerClick(v));
        }

        // Checking WeChat after both listeners are attached makes its listener uncheck Alipay,
        // which makes WeChat the default payment method.
        if (mCbWechat != null) {
            mCbWechat.setChecked(true);
        }

        // 支付相关
        mBtnPay = getPayView();
        if (mBtnPay != null) {
            mBtnPay.setOnClickListener(v -> onPayClick(v));
        }

        // 购买须知.
        ViewUtil.setViewClickListener(getBuyKnownView(), v -> onBuyKnownClick(v));
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    private void onUpdateClick(View view) {
        handleClickUpdate();
    }

    private void onGoodsSelected(BaseQuickAdapter adapter, View view, int position) {
        mGoodsAdapter.setSelPos(position);
        updatePayBtnContent();
    }

    /**
     * Keeps exactly one method checked. Checking WeChat unchecks Alipay, and unchecking WeChat
     * while Alipay is off turns WeChat back on, so tapping an already checked box leaves it
     * checked.
     */
    private void onWechatCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mCbAlipay.setChecked(false);
        } else {
            if (!mCbAlipay.isChecked()) {
                mCbWechat.setChecked(true);
            }
        }
    }

    private void onWechatContainerClick(View view) {
        if (mCbWechat != null) {
            // performClick toggles the box like a direct tap, so taps on the row go through the
            // same checked-change listener.
            mCbWechat.performClick();
        }
    }

    private void onAlipayCheckedChange(CompoundButton buttonView, boolean isChecked) {
        // Mirror of the WeChat listener: checking Alipay unchecks WeChat, and Alipay cannot be
        // left as the only box switched off.
        if (isChecked) {
            mCbWechat.setChecked(false);
        } else {
            if (!mCbWechat.isChecked()) {
                mCbAlipay.setChecked(true);
            }
        }
    }

    private void onAlipayContainerClick(View view) {
        if (mCbAlipay != null) {
            mCbAlipay.performClick();
        }
    }

    private void onPayClick(View view) {
        handleClickPay();
    }

    private void onBuyKnownClick(View view) {
        BaseWebviewActivity.openBuyKnown(getContext());
    }

    /**
     * 发送消息到所有开发者注册的回调.
     */
    final void notifyPayCallback(boolean isOk) {
        // Passes the result to every non-null pay callback held by UserSysEventProxy; nothing
        // happens when the list is null or empty.
        List<IUserSysEvent.IPayEventCallback> callbacks = UserSysEventProxy.getInstance().getPayCallbacks();
        if (callbacks != null && callbacks.size() != 0) {
            for (IUserSysEvent.IPayEventCallback callback : callbacks) {
                if (callback != null) {
                    callback.onPayOk(isOk);
                }
            }
        }
    }

    /**
     * 显示用户是否成为会员弹窗.
     */
    final void showUserBecomeVipOrNotDialog() {
        // Reads the stored user rather than a freshly fetched one; when nobody is logged in, no
        // dialog appears.
        User user = UserModule.userManager().getUser();
        if (user == null) {
            return;
        }
        String tip = getString(R.string.usu_become_vip_success_tip);
        String btnAffirm = getString(R.string.i_known);
        if (!user.isVip()) {
            tip = getString(R.string.usu_become_vip_fail_tip);
        }
        // The dialog has an empty title and a single acknowledge button with no listener attached.
        DialogUtil.asConfirm(getContext(), "", tip, btnAffirm, null);
    }

    private void updatePayBtnContent() {
        if (mGoodsAdapter == null) {
            return;
        }
        GoodsBean lGoods = mGoodsAdapter.getSelectedGoods();
        if (mBtnPay == null || lGoods == null) {
            return;
        }
        // Price is in cents. For example, 1999 becomes 19.99f and is formatted to two decimals as
        // "19.99" inside the pay-button text.
        float price = 1.0f * lGoods.getPrice() / 100;
        mBtnPay.setText(getString(R.string.usu_pay_immediately_fmt, String.format("%.2f", price)));
    }

    public void handleClickPay() {
        GoodsBean lGoods = mGoodsAdapter.getSelectedGoods();
        if (lGoods == null) {
            return;
        }

        // WeChat is the default when there is no Alipay box; otherwise Alipay is used only when
        // its box is checked.
        boolean isWechatPay = true;
        if (mCbAlipay != null) {
            isWechatPay = !mCbAlipay.isChecked();
        }
        // Copied into an effectively final local so the lambda below can capture it.
        boolean finalIsWechatPay = isWechatPay;
        IReqRetCallback<Boolean> callback = (isSucceeded, msg, isOutTrade) -> onPayResult(finalIsWechatPay, isSucceeded, msg, isOutTrade);
        if (isWechatPay) {
            showDialog(getString(R.string.handling));
            PayModule.purchaser().purchaseByWechat(getActivity(), lGoods, callback);
        } else {
            showDialog(getString(R.string.handling));
            PayModule.purchaser().purchaseByAlipay(getActivity(), lGoods, callback);
        }
    }

    public void updateViewForLogin(User user) {
        if (mIvHead != null) {
            // Loads the avatar URL and falls back to the default head drawable while loading and
            // on error.
            Glide.with(this)
                    .load(user.head_url)
                    .placeholder(R.drawable.ic_usu_def_head)
                    .error(R.drawable.ic_usu_def_head)
                    .into(mIvHead);
        }
        if (mTvPhone != null) {
            mTvPhone.setText(user.phone);
        }
        if (mTvValidEndDate != null) {
            if (user.isVip()) {
                // Only VIP users see an expiry date. Everyone else sees the not-opened text, and
                // so does a user whose user data is still loading.
                mTvValidEndDate.setText(getString(R.string.usu_vip_valid_date_to_fmt, user.getVipInfo().getExpire_time()));
            } else {
                mTvValidEndDate.setText(R.string.usu_not_opened);
            }
        }
    }

    public void updateViewsForNotLogin() {
        if (mIvHead != null) {
            mIvHead.setImageResource(R.drawable.ic_usu_def_head);
        }
        if (mTvPhone != null) {
            mTvPhone.setText(R.string.usu_not_login);
        }
        if (mTvValidEndDate != null) {
            mTvValidEndDate.setText(R.string.usu_not_login);
        }
    }

    /**
     * initView calls each of these getters once. getGoodsAdapter is called only after
     * getGoodsRecycleView has returned a view.
     */
    public abstract ImageView getHeadView();

    public abstract TextView getPhoneView();

    public abstract @Nullable
    TextView getTopRightView();

    public abstract BaseGoodsAdapter getGoodsAdapter();

    public abstract RecyclerView getGoodsRecycleView();

    public abstract TextView getValidEndDateView();

    public abstract CheckBox getWechatCheckBox();

    public abstract View getWechatCheckBoxContainer();

    public abstract CheckBox getAlipayCheckBox();

    public abstract View getAlipayCheckBoxContainer();

    public abstract TextView getPayView();

    public abstract View getBackView();

    public abstract TextView getTitleView();

    public abstract View getBuyKnownView();
}

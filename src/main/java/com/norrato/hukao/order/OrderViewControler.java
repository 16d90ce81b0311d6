package com.norrato.hukao.order;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sytatia.escode.R;

/**
 * 支付页面的视图：商品、价格、优惠、地址和支付按钮
 */
class OrderViewControler {

    private final OrderActivity activity;
    private final TextView tvProductName;
    private final TextView tvPayPrice;
    private final TextView tvCouponUsed;
    private final TextView tvAddress;
    private final CompoundButton cbUseCoupon;
    private final View mailInfo;
    private OrderState orderState;

    OrderViewControler(OrderActivity activity) {
        this.activity = activity;
        tvProductName = activity.findViewById(R.id.tv_product_name);
        tvPayPrice = activity.findViewById(R.id.tv_pay_price);
        tvCouponUsed = activity.findViewById(R.id.tv_coupon_used);
        tvAddress = activity.findViewById(R.id.tv_mail_address);
        cbUseCoupon = activity.findViewById(R.id.cb_use_coupon);
        mailInfo = activity.findViewById(R.id.rl_mail_info);
        mailInfo.setOnClickListener(activity);
        activity.findViewById(R.id.rl_reduce_price).setOnClickListener(activity);
        activity.findViewById(R.id.btn_obtain_my_bond_retry).setOnClickListener(activity);
        activity.findViewById(R.id.btn_pay).setOnClickListener(activity);
    }

    void bindOrderState(OrderState state) {
        this.orderState = state;
        tvProductName.setText(state.getParams().getProductName());
        mailInfo.setVisibility(state.getParams().isNeedUserMailAddress() ? View.VISIBLE : View.GONE);
        refreshAddress(state);
    }

    /**
     * 按是否使用优惠重新计算并显示应付价格
     */
    void refresh(boolean useCoupon, OrderState state) {
        state.calculatePrice(useCoupon);
        cbUseCoupon.setOnCheckedChangeListener(null);
        cbUseCoupon.setChecked(useCoupon);
        cbUseCoupon.setEnabled(state.getCouponId() != -1);
        cbUseCoupon.setOnCheckedChangeListener(activity);
        tvPayPrice.setText("￥" + state.getPayPrice());
    }

    void refreshAddress(OrderState state) {
        String address = state.getAddress() == null ? null : state.getAddress().getAddress();
        tvAddress.setText(address == null ? activity.getString(R.string.please_input_ur_address) : address);
    }

    TextView getCouponView() {
        return tvCouponUsed;
    }

    View getSnackbarAnchor() {
        return activity.findViewById(android.R.id.content);
    }

    int getCouponId() {
        return orderState.getCouponId();
    }
}

/*
 * Holds the mutable state of one order on the order page: the generated order id, unit price,
 * quantity, coupon choice and the derived total and pay prices. init must run first, because it
 * sets the OrderParams that the count methods read for the buy limit and it fixes the unit price.
 * Every accepted quantity change through setCount, increaseCount or decreaseCount recomputes the
 * prices with the last coupon choice. calculatePrice can also be called directly to switch the
 * coupon on or off.
 */
package com.norrato.hukao.order;

import androidx.annotation.NonNull;

import com.norrato.func.shop.order.OrderParams;
import com.norrato.util.AppLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

class OrderState {
    private double totalPrice;
    private double unitPrice;
    private int count = 1;
    private String orderId;
    private InputMailAddressActivity.OrderMailFgtDoorBell addressHolder;
    private OrderParams params;
    private double payPrice;
    /**
     * -1 means no coupon is chosen; any other value is what calculatePrice deducts from the total.
     */
    private int couponId = -1;
    /**
     * Amount deducted by the last calculatePrice call; it is 0 when no coupon applies.
     */
    private int couponUsed;
    private boolean useCoupon;
    private final OrderActivity activity;

    /**
     * Keeps 15 characters: 10 from the timestamp, then the first 5 of the random number's text,
     * zero-padded to at least 5 characters. A negative number contributes a leading minus sign.
     * Example: "0314091502" + "123456789" gives "031409150212345".
     */
    private void generateOrderId() {
        final String orderNo = new SimpleDateFormat("MMddHHmmss").format(new Date());
        final Random random = new Random();
        String orderId = orderNo + String.format(Locale.US, "%05d", random.nextInt());
        orderId = orderId.substring(0, 15);
        AppLog.logMessage(OrderState.class, "generateOrderID: " + orderId);
        this.orderId = orderId;
    }

    /**
     * Refuses once count has reached the buy limit; otherwise it goes through setCount so the
     * prices are recomputed.
     */
    public boolean increaseCount() {
        if (count < params.getBuyCountLimit()) {
            setCount(count + 1);
            return true;
        }
        return false;
    }

    /**
     * A coupon is deducted in full only when the whole part of the total exceeds it; otherwise the
     * pay price is set to 1 and the rest of the total counts as used. Example with a coupon of 10:
     * a total of 30 deducts 10 and pays 20, while a total of 8 deducts 7 and pays 1.
     */
    public double calculatePrice(boolean useCoupon) {
        this.useCoupon = useCoupon;
        this.totalPrice = count * unitPrice;
        if (!useCoupon || couponId == -1) {
            this.payPrice = totalPrice;
            this.couponUsed = 0;
        } else {
            if (((int) totalPrice) > couponId) {
                this.couponUsed = couponId;
                this.payPrice = totalPrice - couponId;
            } else {
                this.couponUsed = Math.max(0, ((int) totalPrice) - 1);
                this.payPrice = 1;
            }
        }
        return payPrice;
    }

    public int getCouponId() {
        return couponId;
    }

    public int getCount() {
        return count;
    }

    public OrderParams getParams() {
        return params;
    }

    public String getOrderId() {
        return orderId;
    }

    public InputMailAddressActivity.OrderMailFgtDoorBell getAddress() {
        return addressHolder;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getCouponUsed() {
        return couponUsed;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    OrderState(OrderActivity activity) {
        this.activity = activity;
    }

    /**
     * The privilege price replaces the regular price whenever it is positive. Each call creates a
     * new order id and an empty address holder.
     */
    public void init(@NonNull OrderParams id) {
        this.params = id;
        generateOrderId();
        unitPrice = id.getPrice();
        double privilegePrice = id.getPrivilegePrice();
        if (privilegePrice > 0) {
            unitPrice = privilegePrice;
        }
        payPrice = totalPrice;
        addressHolder = new InputMailAddressActivity.OrderMailFgtDoorBell();
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    /**
     * Count never goes below 1, and an accepted decrease recomputes the prices.
     */
    public boolean decreaseCount() {
        if (count > 1) {
            count--;
            calculatePrice(useCoupon);
            return true;
        }
        return false;
    }

    /**
     * Does not recompute the prices; call calculatePrice afterwards to apply the coupon.
     */
    public OrderState setCouponId(int couponId) {
        this.couponId = couponId;
        return this;
    }

    /**
     * Accepts any count up to and including the buy limit; a rejected count leaves count and
     * prices unchanged.
     */
    public boolean setCount(int count) {
        if (count <= params.getBuyCountLimit()) {
            this.count = count;
            calculatePrice(useCoupon);
            return true;
        }
        return false;
    }

    public void setParams(OrderParams params) {
        this.params = params;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAddress(InputMailAddressActivity.OrderMailFgtDoorBell address) {
        this.addressHolder = address;
    }

    /**
     * Sets the total directly, and the next calculatePrice overwrites it from count and unit
     * price.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public OrderState setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }


}

/*
 * Holds one order's description, merchant trade number and amount. PayParamsBuilder reads these
 * fields to fill the Alipay business content.
 */
package com.norrato.hukao.alipay;

public final class PayOrder {
    public final String body;
    public final String outTradeNo;
    public final float amount;

    /**
     * @param body       商品描述
     * @param outTradeNo 订单编号
     */
    public PayOrder(String body, String outTradeNo, float amount) {
        this.body = body;
        this.outTradeNo = outTradeNo;
        this.amount = amount;
    }
}

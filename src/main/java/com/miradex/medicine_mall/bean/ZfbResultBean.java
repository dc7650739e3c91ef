/*
 * Shared reply of takeOrder, payOrder and test. orderId is the String that payOrder, orderCancel
 * and getOrderDetail take.
 */
package com.miradex.medicine_mall.bean;

/**
 * 下单、去支付的结果：finish 为 true 时无需再付款，否则 returString 是交给支付宝的订单串。
 */
public class ZfbResultBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean finish;
        private String returString;
        private String orderId;

        public boolean isFinish() {
            return finish;
        }

        public String getReturString() {
            return returString;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}

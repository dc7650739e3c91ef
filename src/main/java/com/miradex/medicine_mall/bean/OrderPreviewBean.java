/*
 * Reply model for orderPreview. The two money amounts are fen strings, while the points deduction
 * is an int.
 */
package com.miradex.medicine_mall.bean;

/**
 * 订单预览：余额抵扣、积分抵扣和还需支付的金额（分）。
 */
public class OrderPreviewBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payPrice;//还需支付
        private String walletPrice;//余额抵扣
        /**
         * Points, not money, so no fen conversion applies.
         */
        private int walletIntegral;//积分抵扣

        public String getPayPrice() {
            return payPrice;
        }

        public String getWalletPrice() {
            return walletPrice;
        }

        public int getWalletIntegral() {
            return walletIntegral;
        }
    }
}

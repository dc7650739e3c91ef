/*
 * Reply model for getWalletInfo. data.amount is in fen, so 500 shows as 5.00.
 */
package com.miradex.medicine_mall.bean;

/**
 * 钱包余额（分）。
 */
public class YeBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long amount;

        public long getAmount() {
            return amount;
        }
    }
}

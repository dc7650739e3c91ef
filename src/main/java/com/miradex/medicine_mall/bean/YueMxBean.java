/*
 * Reply model for getWalletBill. Each item has an id, a remark, a long timestamp, an unsigned
 * amount, a signed text form and a status.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

/**
 * 钱包流水分页（余额明细、提现记录、积分明细）。
 */
public class YueMxBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private int id;
            private String remarks;
            private long gmtCreate;
            /**
             * Use amount for arithmetic and amountDesc for display. amountDesc "-1250" pairs with
             * amount 1250, which is 12.50 on a money row.
             */
            private long amount;//金额（分）或积分，不带符号
            private String amountDesc;//带符号，如 -1250
            /**
             * Only has meaning on withdrawal rows, the ones fetched with billType 25.
             */
            private int status;//提现：10审核中 51已驳回

            public int getId() {
                return id;
            }

            public String getRemarks() {
                return remarks;
            }

            public long getGmtCreate() {
                return gmtCreate;
            }

            public long getAmount() {
                return amount;
            }

            public String getAmountDesc() {
                return amountDesc;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}

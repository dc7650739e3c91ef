/*
 * Nests the payout accounts two levels deep, as data.items, under the errno/errmsg envelope. Only
 * the list can be read.
 */
package com.miradex.medicine_mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现资料（银行卡、支付宝）分页。
 */
public class BankBean {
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

        /**
         * Serializable because the picked account travels back in an Intent.
         */
        public static class ItemsBean implements Serializable {
            /**
             * delete and save take this id as a String.
             */
            private int id;
            /**
             * Read back as an int, while save sends the kind as the String accountType.
             */
            private int type;//10银行卡 20支付宝 30微信
            /**
             * Pairs with save's bankName field, as branch pairs with bankBranchName.
             */
            private String bankCode;//银行名称
            private String branch;//开户支行
            /**
             * account and holderName match save's accountNo and accountName fields.
             */
            private String account;
            private String holderName;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBranch() {
                return branch;
            }

            public String getAccount() {
                return account;
            }

            public String getHolderName() {
                return holderName;
            }
        }
    }
}

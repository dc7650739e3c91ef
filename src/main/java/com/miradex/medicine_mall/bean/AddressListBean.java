/*
 * Reply model for an address list: an errno/errmsg envelope around a list of addresses. Each
 * address has a consignee, a phone, three region levels, a street address and a default flag.
 */
package com.miradex.medicine_mall.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {
    /**
     * errno and errmsg have no getters, so callers can read only data.
     */
    private String errno;
    private String errmsg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable because a picked address travels back in an Intent.
     */
    public static class DataBean implements Serializable {
        /**
         * ApiService takes address ids as String in addressEdit and addressDelete, so this int has
         * to be turned into text before it is sent back.
         */
        private int id;
        private String consignee;
        private String phone;
        private String province;
        private String city;
        private String county;
        private String address;
        private int defaultAddress;//1 默认地址

        public int getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getAddress() {
            return address;
        }

        public int getDefaultAddress() {
            return defaultAddress;
        }
    }
}

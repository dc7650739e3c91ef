/*
 * Reply model for the default address. data has the id, consignee, three region levels and street
 * address, but no phone or default flag.
 */
package com.miradex.medicine_mall.bean;

/**
 * 默认地址。没有默认地址时 data 为空对象（id 0，consignee 为空）。
 */
public class DefAddressBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A missing default still yields a data object, so test for id 0 rather than a null data.
         */
        private int id;
        private String consignee;
        private String province;
        private String city;
        private String county;
        private String address;

        public int getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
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
    }
}

/*
 * Reply model for getOrderPage. data.items is a page of OrderDetailBean, the same type the detail
 * reply returns.
 */
package com.miradex.medicine_mall.bean;

import java.util.List;

public class OrderListBean {
    private String errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderDetailBean> items;

        public List<OrderDetailBean> getItems() {
            return items;
        }
    }
}

/*
 * Reply envelope for getOrderDetail; data is a single OrderDetailBean.
 */
package com.miradex.medicine_mall.bean;

public class OrderDetailParentBaen {
    private String errno;
    private String errmsg;
    private OrderDetailBean data;

    public OrderDetailBean getData() {
        return data;
    }
}

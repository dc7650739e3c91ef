/*
 * Serves both as an element of OrderListBean's items and as OrderDetailParentBaen's data, so one
 * set of fields covers the list and the detail.
 */
package com.miradex.medicine_mall.bean;

/**
 * One order, as listed and as shown in detail. Prices are strings in fen.
 */
public class OrderDetailBean {
    private String id;
    private int status;//10待付款 20待收货 30已完成 40已取消
    private String statusDesc;
    private String goodsName;
    private String goodsPic;
    /**
     * A fen string: "1250" means 12.50 yuan.
     */
    private String goodsPrice;//单价
    private int goodsIntegral;//单件积分
    private int num;
    private String payPrice;
    private String deductionPrice;//现金合计
    private int deductionIntegral;//积分合计
    private int drawWay;//10快递 20自提
    private int payWay;//10支付宝 20微信 30余额
    /**
     * Milliseconds held as a String, so parse it to a long before building a date.
     */
    private String gmtCreate;//毫秒
    private String shipNo;
    private String shipCode;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status and statusDesc are the only setters, so an order's state can be changed in place, for
     * example to 40 after orderCancel succeeds. The text is a separate field, so setting one
     * leaves the other unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsIntegral() {
        return goodsIntegral;
    }

    public int getNum() {
        return num;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getDeductionPrice() {
        return deductionPrice;
    }

    public int getDeductionIntegral() {
        return deductionIntegral;
    }

    public int getDrawWay() {
        return drawWay;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getShipNo() {
        return shipNo;
    }

    public String getShipCode() {
        return shipCode;
    }
}

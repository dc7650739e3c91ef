/*
 * Global flags for the order flow and an event code shared between screens.
 */
package com.miradex.medicine_mall.util;

public class Constants {
    /**
     * 下单的商品类型，打开商品详情或确认订单前设置
     */
    public static boolean IS_SHOP;
    public static boolean IS_VIP_SHOP;
    /**
     * MessageEvent：某订单的状态变了，订单列表刷新它
     */
    public static final int REFLASH_ORDER = 1;
}

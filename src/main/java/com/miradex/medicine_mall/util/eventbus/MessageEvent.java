/*
 * Immutable event that carries an int message code and an order id; both are set once in the
 * constructor and only read afterwards.
 */
package com.miradex.medicine_mall.util.eventbus;

public class MessageEvent {
    private final int message;
    private final String orderId;

    public MessageEvent(int message, String orderId) {
        this.message = message;
        this.orderId = orderId;
    }

    public int getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }
}

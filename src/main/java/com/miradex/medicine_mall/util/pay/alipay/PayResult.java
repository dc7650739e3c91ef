/*
 * Keeps only the resultStatus entry of the map that Alipay's PayTask returns; it is null when that
 * key is absent.
 */
package com.miradex.medicine_mall.util.pay.alipay;

import java.util.Map;

/**
 * 支付宝 PayTask 返回的结果
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

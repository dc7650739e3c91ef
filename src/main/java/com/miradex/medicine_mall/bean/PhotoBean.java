/*
 * Reply model for uploadAdmin; unlike the other replies, it has no data object.
 */
package com.miradex.medicine_mall.bean;

/**
 * 上传结果：地址在顶层 url。
 */
public class PhotoBean {
    private String errno;
    private String errmsg;
    private String url;

    public String getUrl() {
        return url;
    }
}

package com.miradex.medicine_mall.bean;

/**
 * Reply whose data may be any JSON value. Gson reads it as Object, so a JSON string arrives as a
 * String and toString gives the text itself.
 */
public class BaseBean {
    private String errno;
    private String errmsg;
    private Object data;

    public Object getData() {
        return data;
    }
}

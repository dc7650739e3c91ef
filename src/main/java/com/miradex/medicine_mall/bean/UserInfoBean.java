package com.miradex.medicine_mall.bean;

/**
 * Reply carried by LoginPsdErrorException; only the envelope is known.
 */
public class UserInfoBean {
    private String errno;
    private String errmsg;
}

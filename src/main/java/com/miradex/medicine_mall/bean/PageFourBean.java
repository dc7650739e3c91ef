package com.miradex.medicine_mall.bean;

/**
 * Held by ThreeFragment but never filled; only the envelope is known.
 */
public class PageFourBean {
    private String errno;
    private String errmsg;
}

package com.miradex.medicine_mall.httpUtils.config.exception;

import java.io.IOException;

/**
 * A reply whose errno is not 200; info is the reason a user sees.
 */
public class ServiceException extends IOException {
    private final int code;
    private final String info;

    public ServiceException(int code, String info) {
        super(info);
        this.code = code;
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}

package com.miradex.medicine_mall.httpUtils.config.exception;

/**
 * The account has no phone number (errmsg ERROR_MISSING_TELPHONE).
 */
public class LoginNoTelException extends ServiceException {

    public LoginNoTelException(int code, String info, String msg) {
        super(code, info);
    }
}

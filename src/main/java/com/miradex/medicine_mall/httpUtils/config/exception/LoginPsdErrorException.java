/*
 * Checked IOException that carries an int status and a UserInfoBean; the constructor sets both and
 * setters can replace them later. No message reaches the superclass, so getMessage() returns null.
 */
package com.miradex.medicine_mall.httpUtils.config.exception;

import com.miradex.medicine_mall.bean.UserInfoBean;

import java.io.IOException;

public class LoginPsdErrorException extends IOException {
    private int status;
    private UserInfoBean loginErrorBean;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfoBean getLoginErrorBean() {
        return loginErrorBean;
    }

    public void setLoginErrorBean(UserInfoBean loginErrorBean) {
        this.loginErrorBean = loginErrorBean;
    }

    public LoginPsdErrorException(int status, UserInfoBean loginErrorBean) {
        this.status = status;
        this.loginErrorBean = loginErrorBean;
    }
}

/*
 * Callbacks for the login result: the parsed LoginBean on success, or an error message, which may
 * be null.
 */
package com.miradex.medicine_mall.presenter;

import com.miradex.medicine_mall.base.BaseView;
import com.miradex.medicine_mall.bean.LoginBean;

public interface LoginView extends BaseView {
    void LoginSuccess(LoginBean loginBean);

    void LoginError(String msg);

}

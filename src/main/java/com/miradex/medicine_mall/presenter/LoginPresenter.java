/*
 * Sends the login request and reports the outcome to a LoginView. The call passes a fixed "10" as
 * its second argument. A progress dialog is shown on subscribe and dismissed on unsubscribe, and
 * the subscription is handed to the base presenter. Success gives the LoginBean to LoginSuccess,
 * and errors pass only the message to LoginError after the base handler runs. The view given to
 * the constructor must be a LoginView, since both callbacks cast it.
 */
package com.miradex.medicine_mall.presenter;

import android.content.Context;
import android.util.Log;

import com.miradex.medicine_mall.base.BasePresenter;
import com.miradex.medicine_mall.base.BaseView;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;

public class LoginPresenter extends BasePresenter {

    public LoginPresenter(Context context, BaseView view) {
        super(context, view);
    }

    public void login(String mobile, String verifyCode, String password) {
        addSubscription(ApiModel.getInstance().login(mobile, "10", verifyCode, password)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<LoginBean>(mContext) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        ((LoginView) view).LoginSuccess(loginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a missing message into the text "null" for the log.
                        Log.i("swt", String.valueOf(e.getMessage()));
                        ((LoginView) view).LoginError(e.getMessage());
                    }
                }));
    }
}

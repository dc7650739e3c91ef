package com.miradex.medicine_mall.httpUtils.api;

import android.content.Context;

import com.miradex.medicine_mall.httpUtils.config.exception.ServiceException;
import com.miradex.medicine_mall.util.CommUtils;

import rx.Subscriber;

/**
 * Base subscriber for requests. Screens override onNext and onError and call super; onError shows
 * the server's reason, or a network failure tip for any other error.
 */
public class HttpFunc<T> extends Subscriber<T> {

    public HttpFunc(Context context) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ServiceException) {
            CommUtils.showTip(((ServiceException) e).getInfo());
        } else {
            CommUtils.showTip("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onNext(T t) {
    }
}

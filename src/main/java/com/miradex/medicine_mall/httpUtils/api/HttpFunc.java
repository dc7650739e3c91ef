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
        CommUtils.showTip(tip(e));
    }

    /** The tip for that error: the server's reason, or the network failure tip. */
    public static String tip(Throwable e) {
        return e instanceof ServiceException ? ((ServiceException) e).getInfo() : "网络连接失败，请稍后重试";
    }

    @Override
    public void onNext(T t) {
    }
}

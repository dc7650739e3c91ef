/*
 * Runs an Alipay payment for a tradeNo string on a background thread and reports the outcome to a
 * callback on the handler's thread. aliPay stores the callback, calls PayTask.payV2 on a new
 * thread and posts the result map as message 1000 to AliPayHandler. The handler turns the result
 * status into onSuccess, onCancel or onError, then discards further queued results and clears the
 * stored callback.
 */
package com.miradex.medicine_mall.util.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * description 支付宝支付
 */

public class AliPayHelper {

    /**
     * A Handler built with no Looper binds to the constructing thread's Looper, so the helper must
     * be created on a thread that has one, usually the main thread; callbacks run there.
     */
    private final AliPayHandler mHandler = new AliPayHandler(this);
    /**
     * Each helper keeps its own payment's callback, so a second payment started before the first
     * returns does not replace it.
     */
    private AliPayCallBack aliPayCallBack;

    public interface AliPayCallBack {
        void onSuccess();

        void onError(@NonNull String error);

        void onCancel();
    }

    /**
     * 支付处理handler
     */
    private static class AliPayHandler extends Handler {
        /**
         * This is weak so a queued message does not keep the helper alive. If the helper is gone,
         * the result is dropped along with its callback.
         */
        private final WeakReference<AliPayHelper> mTarget;

        private AliPayHandler(AliPayHelper target) {
            mTarget = new WeakReference<>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            AliPayHelper helper = mTarget.get();
            if (helper != null) {
                // Read once here, because the field is set to null at the end of this method.
                AliPayCallBack aliPayCallBack = helper.aliPayCallBack;
                if (msg.what == 1000) {
                    // The cast holds because aliPay is the only code in this class that posts
                    // message 1000, and it always attaches the map returned by payV2.
                    @SuppressWarnings("unchecked") Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功，"6001"代表用户取消，其余状态码作为错误返回

                    switch (resultStatus) {
                        case "9000":
                            aliPayCallBack.onSuccess();
                            break;
                        case "6001":
                            aliPayCallBack.onCancel();
                            break;
                        case "6002":
                            aliPayCallBack.onError("6002");
                            break;
                        case "4000":
                            aliPayCallBack.onError("4000");
                            break;
                        case "6004":
                            aliPayCallBack.onError("6004");
                            break;
                        case "8000":
                            aliPayCallBack.onError("8000");
                            break;
                        case "5000":
                            aliPayCallBack.onError("5000");
                            break;
                        case "6005":
                            aliPayCallBack.onError("6005");
                            break;
                        // Any other status reports nothing, and the callback is still cleared
                        // below, so the caller hears nothing for that payment.
                        default:
                            break;
                    }
                }
                // 防止内存泄露
                removeMessages(1000);
                helper.aliPayCallBack = null;
            }
        }
    }

    /**
     * @param activity 请求支付参数的activity
     * @param tradeNo  请求支付参数返回的tradeNo
     */
    public void aliPay(final Context activity, final String tradeNo, final AliPayCallBack callBack) {
        aliPayCallBack = callBack;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The cast requires the passed Context to be an Activity; any other Context throws
                // ClassCastException on the pay thread.
                PayTask aliPay = new PayTask((Activity) activity);
                // payV2 blocks until the payment flow returns, which is why the call runs on its
                // own thread instead of the caller's.
                Map<String, String> result = aliPay.payV2(tradeNo, true);

                Message msg = new Message();
                msg.what = 1000;
                msg.obj = result;
                // Delivers the result map to the handler's Looper thread, where the callback is
                // invoked.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(runnable);
        payThread.start();
    }

}

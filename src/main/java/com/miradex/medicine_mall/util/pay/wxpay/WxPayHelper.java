/*
 * Wraps the WeChat Open SDK for app payment and web-page sharing behind one lazily created
 * singleton. init must run first, since it creates and registers the IWXAPI used by wxPay, share
 * and both environment checks; until then api is null. wxPay stores the callback and sends a
 * PayReq filled from a WxParamEntity. The result arrives later, when a caller passes the response
 * error code to onResp, which maps it to onSuccess, onError or onCancel and clears the stored
 * callback. share sends a web-page message with the app logo as its thumbnail.
 */
package com.miradex.medicine_mall.util.pay.wxpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.WxParamEntity;
import com.miradex.medicine_mall.util.CommUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description 微信支付
 */

public class WxPayHelper {

    /**
     * Null until init runs; wxPay, share and both environment checks dereference it.
     */
    private IWXAPI api = null;

    private static WxPayHelper instance;
    /**
     * Holds only one pending payment callback, so a new wxPay replaces an earlier one that onResp
     * has not yet answered.
     */
    private WxPayCallBack wxPayCallBack;

    private WxPayHelper() {

    }

    /**
     * The inner check under the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static WxPayHelper getInstance() {
        if (instance == null) {
            synchronized (WxPayHelper.class) {
                if (instance == null) {
                    instance = new WxPayHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param context 上下文
     * @param appId   appId
     */
    public void init(Context context, String appId) {
        // The API is created without an app id and registered with appId on the next line; calling
        // init again replaces the earlier instance.
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
    }

    /**
     * 微信支付
     *
     * @param bean 支付参数
     */
    public void wxPay(@NonNull WxParamEntity bean,
                      @NonNull WxPayCallBack callBack) {
        // The callback is stored before the check, so after the "bad" error below it stays set
        // until onResp clears it.
        wxPayCallBack = callBack;
        // Fails with "bad" when WeChat is not installed or its supported API level is below
        // PAY_SUPPORTED_SDK_INT.
        if (!checkPayEnvironment()) {
            callBack.onError("bad");
            return;
        }

        final PayReq payReq = new PayReq();
        payReq.appId = bean.getAppid();
        payReq.partnerId = bean.getPartnerid();
        payReq.prepayId = bean.getPrepayid();
        payReq.packageValue = bean.getPackageX();
        payReq.nonceStr = bean.getNoncestr();
        payReq.timeStamp = bean.getTimestamp();
        payReq.sign = bean.getSign();
        // sendReq only hands the request to WeChat; the payment outcome comes back later through
        // onResp.
        api.sendReq(payReq);
    }

    /**
     * 微信分享网页
     *
     * @param title       标题
     * @param description 描述
     * @param webpageUrl  链接Url
     * @param scene       分享到会话SendMessageToWX.Req.WXSceneSession or 朋友圈SendMessageToWX.Req.WXSceneTimeline or 收藏SendMessageToWX.Req.WXSceneFavorite
     */
    public void share(@NonNull Context context,
                      @NonNull String title,
                      @NonNull String description,
                      @NonNull String webpageUrl,
                      int scene) {
        // Shows a tip and sends nothing when WeChat is missing or older than the timeline-sharing
        // API level, whatever scene was requested.
        if (!checkShareEnvironment()) {
            CommUtils.showTip("手机未安装微信或微信版本分享功能不支持");
            return;
        }

        WXWebpageObject weixinWebPage = new WXWebpageObject();
        weixinWebPage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage(weixinWebPage);

        msg.title = title;
        msg.description = description;

        // The app logo bitmap becomes the thumbnail, turned into bytes by
        // CommUtils.bmpToByteArray.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        msg.thumbData = CommUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp as text gives each request its transaction id; two shares in
        // the same millisecond would get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());

        req.message = msg;
        req.scene = scene;

        api.sendReq(req);
    }

    /**
     * 微信支付回调
     *
     * @param errorCode 错误码
     *                  0（成功）
     *                  -1（失败）
     *                  -2（取消）
     */
    public void onResp(int errorCode) {
        // No stored callback means nothing is waiting, for instance after an earlier onResp
        // already cleared it, so the code is ignored.
        if (wxPayCallBack == null) {
            return;
        }

        // Any code other than ERR_OK, ERR_COMM or ERR_USER_CANCEL calls nothing but still clears
        // the callback below.
        if (errorCode == BaseResp.ErrCode.ERR_OK) {
            wxPayCallBack.onSuccess();
        } else if (errorCode == BaseResp.ErrCode.ERR_COMM) {
            wxPayCallBack.onError("fail");
        } else if (errorCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            wxPayCallBack.onCancel();
        }

        // Cleared so that the callback fires for at most one response and is not held afterwards.
        wxPayCallBack = null;
    }

    // 检查微信环境
    private boolean checkPayEnvironment() {
        // 判断手机是否安装微信客户端
        boolean isWXAppInstalled = api.isWXAppInstalled();
        // 判断手机微信的API是否支持支付功能
        int wxSdkVersion = api.getWXAppSupportAPI();
        return isWXAppInstalled && wxSdkVersion >= Build.PAY_SUPPORTED_SDK_INT;
    }

    // 检查微信分享环境
    private boolean checkShareEnvironment() {
        // 判断手机是否安装微信客户端
        boolean isWXAppInstalled = api.isWXAppInstalled();
        // 判断手机微信的API是否支持分享到朋友圈
        int wxSdkVersion = api.getWXAppSupportAPI();
        // Sharing checks the timeline API level for every scene, so a client below that level is
        // refused even for session or favorite shares.
        return isWXAppInstalled && wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    public interface WxPayCallBack {
        /**
         * 支付成功
         */
        void onSuccess();

        /**
         * 支付错误失败
         *
         * @param error "bad": 微信环境有误不支持支付 "fail": 支付失败
         */
        void onError(@NonNull String error);

        /**
         * 支付取消
         */
        void onCancel();
    }

}

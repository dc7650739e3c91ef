/*
 * Declares the Retrofit endpoints as RxJava Observables, each emitting one parsed reply bean.
 * Since nearly every path is {module}/{action}, the method chosen only fixes the field names and
 * the reply type; the caller's module and action pick the endpoint. The form-encoded calls send
 * their other arguments as fields. myInfo, share and test send no fields, and uploadAdmin posts a
 * multipart body to a fixed path. Several actions share BaseBean, whose data is an untyped Object.
 * A request is sent only when the Observable is subscribed, and again on each new subscription.
 */
package com.miradex.medicine_mall.httpUtils.api;

import com.miradex.medicine_mall.bean.AddressListBean;
import com.miradex.medicine_mall.bean.AppVersionBean;
import com.miradex.medicine_mall.bean.BankBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.CategoryBean;
import com.miradex.medicine_mall.bean.DefAddressBean;
import com.miradex.medicine_mall.bean.HomeBannerBean;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.bean.MyFriendBean;
import com.miradex.medicine_mall.bean.OrderDetailParentBaen;
import com.miradex.medicine_mall.bean.OrderListBean;
import com.miradex.medicine_mall.bean.OrderPreviewBean;
import com.miradex.medicine_mall.bean.PageOneVipBean;
import com.miradex.medicine_mall.bean.PageOneVipBeanNew;
import com.miradex.medicine_mall.bean.PhotoBean;
import com.miradex.medicine_mall.bean.RulesBean;
import com.miradex.medicine_mall.bean.ShopDetailBean;
import com.miradex.medicine_mall.bean.SysMsgBean;
import com.miradex.medicine_mall.bean.YeBean;
import com.miradex.medicine_mall.bean.YueMxBean;
import com.miradex.medicine_mall.bean.ZfbResultBean;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * Every call posts to {module}/{action}. Each field is named for what the screens pass in that
 * position of the ApiModel call.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<LoginBean> login(@Path("module") String module, @Path("action") String action, @Field("mobile") String mobile,
                                @Field("type") String type, @Field("verifyCode") String verifyCode, @Field("password") String password);

    /**
     * Sends both token and userId; syncUserInfo is the only other call here that carries both.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> logout(@Path("module") String module, @Path("action") String action, @Field("token") String token,
                                @Field("userId") String userId);

    /**
     * A null inviteCode is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> register(@Path("module") String module, @Path("action") String action, @Field("mobile") String mobile,
                                  @Field("verifyCode") String verifyCode, @Field("password") String password, @Field("inviteCode") String inviteCode);

    /**
     * Identifies the user by mobile, unlike resetPassword, which sends only verifyCode and
     * password.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> retrieve(@Path("module") String module, @Path("action") String action, @Field("mobile") String mobile,
                                  @Field("verifyCode") String verifyCode, @Field("password") String password);

    //type：10注册 20登录 30找回密码 40修改密码 50交易密码
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> sendVerifyCode(@Path("module") String module, @Path("action") String action, @Field("mobile") String mobile,
                                        @Field("type") String type);

    /**
     * page and pageSize are ints, so Retrofit writes them as decimal text.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<MyFriendBean> queryMyFriend(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                           @Field("pageSize") int pageSize);

    /**
     * Identical in shape and reply to queryMyFriend, so either fits any action that returns
     * MyFriendBean.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<MyFriendBean> queryMyFriendNew(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                              @Field("pageSize") int pageSize);

    /**
     * type is an int here, while most type fields are Strings; both reach the form as text.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<HomeBannerBean> getActiveAd(@Path("module") String module, @Path("action") String action, @Field("type") int type);

    //billType：25提现，空为全部；walletType：10余额 20积分
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<YueMxBean> getWalletBill(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                        @Field("pageSize") int pageSize, @Field("billType") String billType, @Field("walletType") String walletType);

    /**
     * Parses into BankBean, so it only fits actions that return payout accounts.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BankBean> query(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                               @Field("pageSize") int pageSize);

    //accountType：10银行卡 20支付宝
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> save(@Path("module") String module, @Path("action") String action, @Field("id") String id,
                              @Field("accountType") String accountType, @Field("bankName") String bankName, @Field("bankBranchName") String bankBranchName,
                              @Field("accountNo") String accountNo, @Field("accountName") String accountName, @Field("phone") String phone);

    /**
     * Takes the id from BankBean.ItemsBean as a String.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> delete(@Path("module") String module, @Path("action") String action, @Field("id") String id);

    /**
     * Sends verifyCode and the new password but no mobile.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> resetPassword(@Path("module") String module, @Path("action") String action, @Field("verifyCode") String verifyCode,
                                       @Field("password") String password);

    /**
     * The field is payPassword, not password. LoginBean.DataBean.pay reports whether one is set.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> setPayPassword(@Path("module") String module, @Path("action") String action, @Field("verifyCode") String verifyCode,
                                        @Field("payPassword") String payPassword);

    //空值表示不修改
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> syncUserInfo(@Path("module") String module, @Path("action") String action, @Field("nickname") String nickname,
                                      @Field("avatarUrl") String avatarUrl, @Field("gender") String gender, @Field("birthday") String birthday,
                                      @Field("token") String token, @Field("userId") String userId, @Field("idNumber") String idNumber,
                                      @Field("idName") String idName);

    @POST("{module}/{action}")
    Observable<LoginBean> myInfo(@Path("module") String module, @Path("action") String action);

    /**
     * Parses into AddressListBean. Each int id there is what addressEdit and addressDelete take as
     * a String.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<AddressListBean> addressList(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                            @Field("pageSize") int pageSize);

    /**
     * Same fields as addressEdit minus id. isDefault is an int, like
     * AddressListBean.DataBean.defaultAddress.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> addressCreate(@Path("module") String module, @Path("action") String action, @Field("province") String province,
                                       @Field("city") String city, @Field("county") String county, @Field("address") String address,
                                       @Field("isDefault") int isDefault, @Field("userId") String userId, @Field("phone") String phone,
                                       @Field("consignee") String consignee);

    /**
     * id comes first. Any argument passed as null is left out of the form.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> addressEdit(@Path("module") String module, @Path("action") String action, @Field("id") String id,
                                     @Field("province") String province, @Field("city") String city, @Field("county") String county,
                                     @Field("address") String address, @Field("isDefault") int isDefault, @Field("userId") String userId,
                                     @Field("phone") String phone, @Field("consignee") String consignee);

    /**
     * Also sends token, which addressEdit does not.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> addressDelete(@Path("module") String module, @Path("action") String action, @Field("id") String id,
                                       @Field("token") String token);

    /**
     * Identified by token alone. The reply's amount is in fen.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<YeBean> getWalletInfo(@Path("module") String module, @Path("action") String action, @Field("token") String token);

    //amount 以分计
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> withdrawal(@Path("module") String module, @Path("action") String action, @Field("bankId") String bankId,
                                    @Field("amount") String amount, @Field("payPassword") String payPassword);

    //amount 以元计
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> balanceOut(@Path("module") String module, @Path("action") String action, @Field("mobile") String mobile,
                                    @Field("amount") String amount);

    /**
     * isVip goes out as "true" or "false" and category as a number, alongside categoryId from
     * CategoryBean. A null categoryId is dropped.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<PageOneVipBean> goodsList(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                         @Field("pageSize") int pageSize, @Field("isVip") boolean isVip, @Field("category") int category,
                                         @Field("categoryId") String categoryId);

    /**
     * Same paging as goodsList but filters by isAgent, status and goodsName, and parses into
     * PageOneVipBeanNew.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<PageOneVipBeanNew> goodsListNew(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                               @Field("pageSize") int pageSize, @Field("isAgent") boolean isAgent, @Field("status") int status,
                                               @Field("goodsName") String goodsName);

    /**
     * goodsId is the String id from an item of either goods list.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<ShopDetailBean> goodsDetail(@Path("module") String module, @Path("action") String action, @Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<DefAddressBean> getDefAddress(@Path("module") String module, @Path("action") String action, @Field("token") String token);

    //isVip："true"、"false"，商城为空
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<OrderPreviewBean> orderPreview(@Path("module") String module, @Path("action") String action, @Field("goodsId") String goodsId,
                                              @Field("num") String num, @Field("isVip") String isVip);

    //drawWay：10快递 20自提；payWay：10支付宝 20微信 30余额
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<ZfbResultBean> takeOrder(@Path("module") String module, @Path("action") String action, @Field("goodsId") String goodsId,
                                        @Field("addressId") String addressId, @Field("drawWay") String drawWay, @Field("num") String num,
                                        @Field("payWay") String payWay, @Field("isVip") boolean isVip);

    /**
     * status is a String filter here, while OrderDetailBean.status is an int from 10 to 40. A null
     * status is dropped from the form.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<OrderListBean> getOrderPage(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                           @Field("pageSize") int pageSize, @Field("status") String status);

    /**
     * orderCancel, getOrderDetail, orderConfirm and payOrder each send only orderId, the String id
     * from OrderDetailBean or ZfbResultBean.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> orderCancel(@Path("module") String module, @Path("action") String action, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<OrderDetailParentBaen> getOrderDetail(@Path("module") String module, @Path("action") String action, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> orderConfirm(@Path("module") String module, @Path("action") String action, @Field("orderId") String orderId);

    /**
     * Returns the same ZfbResultBean as takeOrder, so check finish before starting a payment with
     * returString.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<ZfbResultBean> payOrder(@Path("module") String module, @Path("action") String action, @Field("orderId") String orderId);

    /**
     * category is a String here but an int in goodsList.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<CategoryBean> categoryList(@Path("module") String module, @Path("action") String action, @Field("category") String category);

    //type：10注册协议 20用户须知 30提现规则 40关于
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<RulesBean> rules(@Path("module") String module, @Path("action") String action, @Field("type") String type);

    /**
     * share and test send no fields and are not form-encoded. share's data arrives as whatever
     * JSON type the reply holds, as BaseBean reads it.
     */
    @POST("{module}/{action}")
    Observable<BaseBean> share(@Path("module") String module, @Path("action") String action);

    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<SysMsgBean> infromList(@Path("module") String module, @Path("action") String action, @Field("page") int page,
                                      @Field("pageSize") int pageSize);

    @POST("{module}/{action}")
    Observable<ZfbResultBean> test(@Path("module") String module, @Path("action") String action);

    /**
     * Identifies the user by userId rather than token.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<BaseBean> walletSignIn(@Path("module") String module, @Path("action") String action, @Field("userId") String userId);

    /**
     * type is a String; the reply carries the version string and package address.
     */
    @FormUrlEncoded
    @POST("{module}/{action}")
    Observable<AppVersionBean> appVersion(@Path("module") String module, @Path("action") String action, @Field("type") String type);

    /**
     * The only call with a fixed path, API.uploadAdmin, and the only multipart one. The caller
     * builds the whole MultipartBody, and the reply puts the address at top level in PhotoBean.
     */
    @POST(API.uploadAdmin)
    Observable<PhotoBean> uploadAdmin(@Body MultipartBody body);
}

/*
 * Turns each server call into a method that returns an RxJava 1 Observable for the caller to
 * subscribe to, as TwoFragment does with goodsList. Every method except uploadAdmin takes one
 * path: it gets the ApiService proxy from RetrofitUtils, calls it with two fixed string literals
 * such as "goods" and "list" and then the caller's arguments in order, and applies a new
 * DefaultTransform. The class is a lazily created singleton and holds no per-instance state, so
 * one shared instance serves every screen. uploadAdmin builds its multipart body itself.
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
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class ApiModel {
    /**
     * Created at most once by getInstance and then returned to every caller.
     */
    private static ApiModel instance;
    private static SharedPreferencesUtils sp;

    private ApiModel() {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test, under the class
     * lock, stops two threads that both saw null from each building one. sp is reassigned on every
     * call, before either test.
     */
    public static ApiModel getInstance() {
        sp = SharedPreferencesUtils.getInstance();
        if (instance == null) {
            synchronized (ApiModel.class) {
                if (instance == null)
                    instance = new ApiModel();
            }
        }
        return instance;
    }

    /**
     * Each wrapper calls RetrofitUtils.getInstance().get(ApiService.class) again on every request,
     * so this class caches no proxy. The caller's four strings follow "user" and "login"
     * unchanged.
     */
    public Observable<LoginBean> login(String mobile, String type, String verifyCode, String password) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .login("user", "login", mobile, type, verifyCode, password)
                .compose(new DefaultTransform<>());
    }

    /**
     * The caller supplies token and userId; this method reads neither from storage.
     */
    public Observable<BaseBean> logout(String token, String userId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .logout("user", "logout", token, userId)
                .compose(new DefaultTransform<>());
    }

    /**
     * inviteCode goes last. The four Strings are positional, with no type check on their order.
     */
    public Observable<BaseBean> register(String mobile, String verifyCode, String password, String inviteCode) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .register("user", "register", mobile, verifyCode, password, inviteCode)
                .compose(new DefaultTransform<>());
    }

    /**
     * Takes the same first three fields as register, without inviteCode, and sends the action
     * "retrieve".
     */
    public Observable<BaseBean> retrieve(String mobile, String verifyCode, String password) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .retrieve("user", "retrieve", mobile, verifyCode, password)
                .compose(new DefaultTransform<>());
    }

    public Observable<BaseBean> sendVerifyCode(String mobile, String type) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .sendVerifyCode("user", "sendVerifyCode", mobile, type)
                .compose(new DefaultTransform<>());
    }

    public Observable<MyFriendBean> queryMyFriend(int page, int pageSize) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .queryMyFriend("user", "queryMyFriend", page, pageSize)
                .compose(new DefaultTransform<>());
    }

    /**
     * Takes the same page and pageSize as queryMyFriend and differs only in the action literal,
     * "queryMyFriendNew".
     */
    public Observable<MyFriendBean> queryMyFriendNew(int page, int pageSize) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .queryMyFriendNew("user", "queryMyFriendNew", page, pageSize)
                .compose(new DefaultTransform<>());
    }

    /**
     * The action literal is "getActiveAdNew", not the method's own name, so a search for
     * getActiveAd alone will not find the server action.
     */
    public Observable<HomeBannerBean> getActiveAd(int type) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .getActiveAd("advert", "getActiveAdNew", type)
                .compose(new DefaultTransform<>());
    }

    /**
     * billType and walletType are passed through as given, with no parsing or checking here.
     */
    public Observable<YueMxBean> getWalletBill(int page, int pageSize, String billType, String walletType) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .getWalletBill("wallet", "getWalletBill", page, pageSize, billType, walletType)
                .compose(new DefaultTransform<>());
    }

    /**
     * Paged query under the "bank" literal; save and delete below use the same first literal.
     */
    public Observable<BankBean> query(int page, int pageSize) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .query("bank", "query", page, pageSize)
                .compose(new DefaultTransform<>());
    }

    /**
     * Seven positional Strings, with id first and phone last. The compiler cannot catch a
     * reordering.
     */
    public Observable<BaseBean> save(String id, String accountType, String bankName, String bankBranchName, String accountNo, String accountName, String phone) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .save("bank", "save", id, accountType, bankName, bankBranchName, accountNo, accountName, phone)
                .compose(new DefaultTransform<>());
    }

    /**
     * Sent under "bank", not "address"; addresses are removed through addressDelete.
     */
    public Observable<BaseBean> delete(String id) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .delete("bank", "delete", id)
                .compose(new DefaultTransform<>());
    }

    public Observable<BaseBean> resetPassword(String verifyCode, String password) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .resetPassword("user", "resetPassword", verifyCode, password)
                .compose(new DefaultTransform<>());
    }

    /**
     * Shares the verifyCode-first order and the "user" literal with resetPassword, and differs in
     * the action and in which password it carries.
     */
    public Observable<BaseBean> setPayPassword(String verifyCode, String payPassword) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .setPayPassword("user", "setPayPassword", verifyCode, payPassword)
                .compose(new DefaultTransform<>());
    }

    /**
     * Eight positional Strings: token and userId are sixth and seventh, after birthday and before
     * idNumber and idName.
     */
    public Observable<BaseBean> syncUserInfo(String nickname, String avatarUrl, String gender, String birthday, String token, String userId, String idNumber, String idName) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .syncUserInfo("user", "syncUserInfo", nickname, avatarUrl, gender, birthday, token, userId, idNumber, idName)
                .compose(new DefaultTransform<>());
    }

    /**
     * Takes no arguments and returns a LoginBean, the same type as login.
     */
    public Observable<LoginBean> myInfo() {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .myInfo("user", "myInfo")
                .compose(new DefaultTransform<>());
    }

    public Observable<AddressListBean> addressList(int page, int pageSize) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .addressList("address", "list", page, pageSize)
                .compose(new DefaultTransform<>());
    }

    /**
     * isDefault is the only int here, placed between address and userId.
     */
    public Observable<BaseBean> addressCreate(String province, String city, String county, String address, int isDefault, String userId, String phone, String consignee) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .addressCreate("address", "create", province, city, county, address, isDefault, userId, phone, consignee)
                .compose(new DefaultTransform<>());
    }

    /**
     * Same order as addressCreate with id added in front, so turning a create call into an edit
     * call moves every argument one place.
     */
    public Observable<BaseBean> addressEdit(String id, String province, String city, String county, String address, int isDefault, String userId, String phone, String consignee) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .addressEdit("address", "edit", id, province, city, county, address, isDefault, userId, phone, consignee)
                .compose(new DefaultTransform<>());
    }

    /**
     * id comes before token, and both are Strings.
     */
    public Observable<BaseBean> addressDelete(String id, String token) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .addressDelete("address", "delete", id, token)
                .compose(new DefaultTransform<>());
    }

    /**
     * Like getDefAddress, it takes only a token supplied by the caller.
     */
    public Observable<YeBean> getWalletInfo(String token) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .getWalletInfo("wallet", "getWalletInfo", token)
                .compose(new DefaultTransform<>());
    }

    /**
     * amount is a String, so any formatting or rounding has to happen in the caller.
     */
    public Observable<BaseBean> withdrawal(String bankId, String amount, String payPassword) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .withdrawal("wallet", "withdrawal", bankId, amount, payPassword)
                .compose(new DefaultTransform<>());
    }

    public Observable<BaseBean> balanceOut(String mobile, String amount) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .balanceOut("wallet", "balanceOut", mobile, amount)
                .compose(new DefaultTransform<>());
    }

    /**
     * TwoFragment calls this with isVip false, category 10 and an empty categoryId.
     */
    public Observable<PageOneVipBean> goodsList(int page, int pageSize, boolean isVip, int category, String categoryId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .goodsList("goods", "list", page, pageSize, isVip, category, categoryId)
                .compose(new DefaultTransform<>());
    }

    /**
     * Shaped like goodsList but takes a boolean isAgent, an int status and a goodsName String. It
     * sends the action "listNew" and yields PageOneVipBeanNew instead of PageOneVipBean.
     */
    public Observable<PageOneVipBeanNew> goodsListNew(int page, int pageSize, boolean isAgent, int status, String goodsName) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .goodsListNew("goods", "listNew", page, pageSize, isAgent, status, goodsName)
                .compose(new DefaultTransform<>());
    }

    public Observable<ShopDetailBean> goodsDetail(String goodId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .goodsDetail("goods", "detail", goodId)
                .compose(new DefaultTransform<>());
    }

    public Observable<DefAddressBean> getDefAddress(String token) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .getDefAddress("address", "getDefAddress", token)
                .compose(new DefaultTransform<>());
    }

    /**
     * Here both num and isVip are Strings, while takeOrder takes isVip as a boolean, so callers
     * convert them differently.
     */
    public Observable<OrderPreviewBean> orderPreview(String goodsId, String num, String isVip) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .orderPreview("order", "preview", goodsId, num, isVip)
                .compose(new DefaultTransform<>());
    }

    /**
     * num is a String, and isVip is the only boolean.
     */
    public Observable<ZfbResultBean> takeOrder(String goodsId, String addressId, String drawWay, String num, String payWay, boolean isVip) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .takeOrder("order", "takeOrder", goodsId, addressId, drawWay, num, payWay, isVip)
                .compose(new DefaultTransform<>());
    }

    public Observable<OrderListBean> getOrderPage(int page, int pageSize, String status) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .getOrderPage("order", "getOrderPage", page, pageSize, status)
                .compose(new DefaultTransform<>());
    }

    /**
     * orderCancel, getOrderDetail, orderConfirm and payOrder each send only an orderId under
     * "order". Their action literals are "cancel", "getOrderDetail", "confirm" and "payOrder".
     */
    public Observable<BaseBean> orderCancel(String orderId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .orderCancel("order", "cancel", orderId)
                .compose(new DefaultTransform<>());
    }

    public Observable<OrderDetailParentBaen> getOrderDetail(String orderId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .getOrderDetail("order", "getOrderDetail", orderId)
                .compose(new DefaultTransform<>());
    }

    public Observable<BaseBean> orderConfirm(String orderId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .orderConfirm("order", "confirm", orderId)
                .compose(new DefaultTransform<>());
    }

    /**
     * Returns ZfbResultBean, as takeOrder and test do, not the BaseBean of cancel and confirm.
     */
    public Observable<ZfbResultBean> payOrder(String orderId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .payOrder("order", "payOrder", orderId)
                .compose(new DefaultTransform<>());
    }

    /**
     * category here is a String, while goodsList takes category as an int.
     */
    public Observable<CategoryBean> categoryList(String category) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .categoryList("category", "categoryList", category)
                .compose(new DefaultTransform<>());
    }

    public Observable<RulesBean> rules(String type) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .rules("agreement", "rules", type)
                .compose(new DefaultTransform<>());
    }

    public Observable<BaseBean> share() {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .share("agreement", "share")
                .compose(new DefaultTransform<>());
    }

    /**
     * The literals "infrom" and "infromList" are sent exactly as spelled.
     */
    public Observable<SysMsgBean> infromList(int page, int pageSize) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .infromList("infrom", "infromList", page, pageSize)
                .compose(new DefaultTransform<>());
    }

    public Observable<ZfbResultBean> test() {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .test("order", "test")
                .compose(new DefaultTransform<>());
    }

    /**
     * Sends the action literal "signIn" under "wallet", not the method's name.
     */
    public Observable<BaseBean> walletSignIn(String userId) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .walletSignIn("wallet", "signIn", userId)
                .compose(new DefaultTransform<>());
    }

    public Observable<AppVersionBean> appVersion(String type) {

        return RetrofitUtils.getInstance().get(ApiService.class)
                .appVersion("app", "version", type)
                .compose(new DefaultTransform<>());
    }

    /**
     * Builds the request body here instead of passing fields one by one.
     */
    public Observable<PhotoBean> uploadAdmin(File file) {

        // The map holds one entry: "file" mapped to String.valueOf(file), which is the File's path
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("file", String.valueOf(file));

        // A form-type multipart body whose first part, named "file", carries the file contents.
        // Its filename is the current millisecond time followed by photo.jpg, and its declared
        // type is image/png.
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", System.currentTimeMillis() + "photo.jpg", RequestBody.create(MediaType.parse("image/png"), file));
        // map里面是请求中所需要的key和value
        for (Map.Entry entry : map.entrySet()) {

            requestBody.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }

        // No literals come before the body here; the request target comes from the uploadAdmin
        // declaration in ApiService, and DefaultTransform is given the type argument PhotoBean
        // explicitly.
        return RetrofitUtils.getInstance().get(ApiService.class)
                .uploadAdmin(requestBody.build())
                .compose(new DefaultTransform<PhotoBean>());
    }
}

/*
 * Shows the current user's account figures and routes taps to other screens. myInfo fetches the
 * user through ApiModel, stores it in the static MyApplication.user and in SharedPreferences as
 * JSON, and then setTextView copies it into the views. This refresh runs from initData, onResume
 * and onHiddenChanged. onViewClicked maps each bound view to an activity, passing an order filter
 * under "id" or a page key under "formActivity". Both network calls register their subscriptions
 * on the host, so the fragment must sit inside a HomeActivity or the cast fails.
 */
package com.miradex.medicine_mall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.AddressListActivity;
import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.JfActivity;
import com.miradex.medicine_mall.activity.MyFriendActivity;
import com.miradex.medicine_mall.activity.OrderListActivity;
import com.miradex.medicine_mall.activity.SetActivity;
import com.miradex.medicine_mall.activity.SysMsgActivity;
import com.miradex.medicine_mall.activity.WebViewActivity;
import com.miradex.medicine_mall.activity.YueActivity;
import com.miradex.medicine_mall.base.BaseFragment;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */
public class FourFragment extends BaseFragment {


    @BindView(R.id.iv_set)
    ImageView iv_set;

    @BindView(R.id.ll_qbdd)
    LinearLayout ll_qbdd;

    @BindView(R.id.ll_qbdd_btn)
    LinearLayout ll_qbdd_btn;

    @BindView(R.id.ll_dfk_btn)
    LinearLayout ll_dfk_btn;

    @BindView(R.id.ll_dsh_btn)
    LinearLayout ll_dsh_btn;

    @BindView(R.id.ll_ywc_btn)
    LinearLayout ll_ywc_btn;

    @BindView(R.id.ll_my_friend)
    LinearLayout ll_my_friend;

    @BindView(R.id.ll_my_jf)
    LinearLayout ll_my_jf;

    /**
     * tv_name, tv_yqm and tv_dj only display text written by setTextView and have no click
     * handler.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_yqm)
    TextView tv_yqm;

    @BindView(R.id.tv_dj)
    TextView tv_dj;

    /**
     * tv_wdye shows the amount and is also clickable, opening the same screen as ll_yue.
     */
    @BindView(R.id.tv_wdye)
    TextView tv_wdye;

    @BindView(R.id.tv_wdjf)
    TextView tv_wdjf;

    @BindView(R.id.tv_wdpy)
    TextView tv_wdpy;

    /**
     * The avatar is loaded into this view by Glide in setTextView.
     */
    @BindView(R.id.iv_head)
    CircleImageView iv_head;

    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;

    @BindView(R.id.ll_shdz)
    LinearLayout ll_shdz;

    @BindView(R.id.ll_yhxz)
    LinearLayout ll_yhxz;

    @BindView(R.id.ll_gy)
    LinearLayout ll_gy;

    @BindView(R.id.ll_qd)
    LinearLayout ll_qd;

    @BindView(R.id.ll_fx)
    LinearLayout ll_fx;

    @BindView(R.id.ll_xtxx)
    LinearLayout ll_xtxx;

    @Override
    public int setLayoutId() {
        return R.layout.pager_four;
    }



    @Override
    public void initData() {

        // Only starts a request; the views are filled when the response arrives and onNext calls
        // setTextView.
        myInfo();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The refresh is asynchronous, so the next line first shows the cached user and may show
        // old values until myInfo's onNext runs setTextView again.
        myInfo();
        setTextView();

    }

    /**
     * Copies MyApplication.user into the views; it is called directly from onResume and from
     * myInfo's success callback.
     */
    private void setTextView() {

        // With no user loaded, the views keep whatever text they already have.
        if (MyApplication.user == null){
            return;
        }

        tv_name.setText(MyApplication.user.getNickname());
        tv_yqm.setText("我的邀请码：" + MyApplication.user.getInviteCode());
        tv_dj.setText( MyApplication.user.getLevelDec());
        // Dividing by the float 100.0f keeps the fraction when the amount is whole: 12345 gives
        // 123.45 before CommUtils.doubleFormat formats it, where dividing by the int 100 would
        // give 123.
        tv_wdye.setText(CommUtils.doubleFormat(MyApplication.user.getAmount()/100.0f));
        // Appending "" makes a String; passing a bare int would select the setText overload that
        // takes a string resource id.
        tv_wdjf.setText(MyApplication.user.getIntegral() + "");
        tv_wdpy.setText(MyApplication.user.getFriend() + "");

        // R.mipmap.logo is shown when loading the avatar URL fails.
        Glide.with(mActivity)
                .load(MyApplication.user.getAvatarUrl())
                .error(R.mipmap.logo)
                .into(iv_head);
    }

    @Override
    protected void initView(View view) {

    }



    /**
     * One handler serves all 16 listed ids; each id must also be bound with a listener in
     * FourFragment_ViewBinding, and any id not handled below falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.iv_set,R.id.ll_qbdd,R.id.ll_qbdd_btn,R.id.ll_dfk_btn,R.id.ll_dsh_btn,
            R.id.ll_ywc_btn,R.id.ll_my_friend,R.id.ll_my_jf,R.id.ll_yue,R.id.tv_wdye,R.id.ll_yhxz,R.id.ll_gy,R.id.ll_qd,
            R.id.ll_fx,R.id.ll_xtxx,R.id.ll_shdz})
    public void onViewClicked(View view) {

        // Returns before any Bundle is built or activity started whenever
        // CommUtils.isCustomFastClick() reports true.
        if (CommUtils.isCustomFastClick()){
            return;
        }

        // A new bundle is made for each tap; only some branches fill it, and the branches that
        // pass null leave it unused.
        Bundle bundle = new Bundle();

        switch (view.getId()){

            case R.id.iv_set://设置
                CommUtils.showActivity(mActivity, SetActivity.class, null);
                break;

            case R.id.ll_yue://余额
            case R.id.tv_wdye://余额
                CommUtils.showActivity(mActivity, YueActivity.class,null);
                break;

            case R.id.ll_my_jf://积分
                CommUtils.showActivity(mActivity, JfActivity.class, null);
                break;

            // OrderListActivity receives a filter string under key "id": "1", "2" and "3" in these
            // three branches, and "0" for both full-list ids below.
            case R.id.ll_dfk_btn://待付款
                bundle.putString("id","1");
                CommUtils.showActivity(mActivity, OrderListActivity.class, bundle);
                break;

            case R.id.ll_dsh_btn://待收货
                bundle.putString("id","2");
                CommUtils.showActivity(mActivity, OrderListActivity.class, bundle);
                break;

            case R.id.ll_ywc_btn://已完成
                bundle.putString("id","3");
                CommUtils.showActivity(mActivity, OrderListActivity.class, bundle);
                break;

            case R.id.ll_qbdd://全部订单
            case R.id.ll_qbdd_btn:
                bundle.putString("id","0");
                CommUtils.showActivity(mActivity, OrderListActivity.class, bundle);
                break;

            case R.id.ll_my_friend://我的朋友


                CommUtils.showActivity(mActivity, MyFriendActivity.class, null);
                break;

            case R.id.ll_shdz://收货地址
                CommUtils.showActivity(mActivity, AddressListActivity.class, null);
                break;

            // WebViewActivity gets a page key under "formActivity"; this switch sends "yhxz", "gy"
            // or "fx".
            case R.id.ll_yhxz://用户须知
                bundle.putString("formActivity","yhxz");
                CommUtils.showActivity(mActivity, WebViewActivity.class, bundle);
                break;

            case R.id.ll_gy://关于
                bundle.putString("formActivity","gy");
                CommUtils.showActivity(mActivity, WebViewActivity.class, bundle);
                break;

            case R.id.ll_qd://签到

                // walletSignIn reads MyApplication.user.getId(); until a login or myInfo has filled
                // the user, the tap does nothing.
                walletSignIn();

                break;

            case R.id.ll_fx://分享
                bundle.putString("formActivity","fx");
                CommUtils.showActivity(mActivity, WebViewActivity.class, bundle);

                break;

            // Unlike the other plain launches, this one passes the empty bundle instead of null.
            case R.id.ll_xtxx://系统消息
                CommUtils.showActivity(mActivity, SysMsgActivity.class, bundle);
                break;
        }
    }



    //我的信息
    public void myInfo(){

        ((HomeActivity)mActivity).addSubscription(ApiModel.getInstance().myInfo()
                .subscribe(new HttpFunc<LoginBean>(mActivity) {
                    // A failed request only reaches HttpFunc's handling; MyApplication.user and
                    // the views keep their previous values.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(LoginBean data) {

                        super.onNext(data);

                        // Replaces the shared user that setTextView and walletSignIn read, and the
                        // next line saves the same object as JSON so it persists in
                        // SharedPreferences.
                        MyApplication.user = data.getData();
                        //保存用户信息
                        SharedPreferencesUtils.getInstance().setUSER(GsonUtil.GsonString(data.getData()));
                        // The views are refreshed only after the user has been stored, because
                        // setTextView reads MyApplication.user.
                        setTextView();


                    }
                }));
    }

    //签到
    public void walletSignIn(){

        if (MyApplication.user == null){
            return;
        }
        ((HomeActivity)mActivity).addSubscription(ApiModel.getInstance().walletSignIn(MyApplication.user.getId())
                .subscribe(new HttpFunc<BaseBean>(mActivity) {
                    // A failed sign-in only goes to HttpFunc's onError; no tip is shown here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {

                        super.onNext(data);

                        // The tip text is the response's data field converted with toString().
                        CommUtils.showTip(data.getData().toString());

                    }
                }));
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show. Each call sends a new myInfo request, and the views change
        // only when it answers.
        myInfo();

    }
}

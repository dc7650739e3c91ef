/*
 * Runs the main screen: a bottom bar of five tabs, each backed by a fragment placed in
 * R.id.tab_content. A fragment is created on its first selection and is later hidden and shown,
 * not replaced, so it keeps its state. initData restores the saved user into MyApplication.user,
 * binds the views, selects tab 0, and shows an agreement dialog while the stored getXy value is
 * empty. OneFragment reports a goods item through onFragment; the activity keeps it in itemsBean
 * and shows a buy bar with its two prices. The two buy buttons open OrderConfig2Activity with that
 * item's id.
 */
package com.miradex.medicine_mall.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseActivity;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.bean.PageOneVipBeanNew;
import com.miradex.medicine_mall.fragment.FiveFragment;
import com.miradex.medicine_mall.fragment.FourFragment;
import com.miradex.medicine_mall.fragment.OneFragment;
import com.miradex.medicine_mall.fragment.ThreeFragment;
import com.miradex.medicine_mall.fragment.TwoFragment;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.miradex.medicine_mall.util.listener.OnFragmentListener;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener,OnFragmentListener {

    /**
     * Preferences helper; it is read in initData for the saved user JSON and the agreement value.
     */
    SharedPreferencesUtils sp;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;  //摄像头
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE; //读写内存卡
    private static final String[] requestPermissions = new String[]{PERMISSION_CAMERA, PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_WRITE_EXTERNAL_STORAGE};
    private DrawerLayout drawerLayout;
    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private LinearLayout tab4;
    private LinearLayout tab5;
    private ImageView img_left_close;
    private LinearLayout hy_left;
    private LinearLayout bb_left;
    private LinearLayout ll_ljgm;
    private TextView tv_zd;
    private TextView tv_hysz_hy;
    private TextView tv_jsq_hy;
    private TextView tv_hyzd_hy;
    private TextView tv_lswt_hy;

    private ImageView ivTab1;
    private ImageView ivTab2;
    private ImageView ivTab3;
    private ImageView ivTab4;
    private ImageView ivTab5;

    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private TextView tvTab4;
    private TextView tvTab5;
    private TextView tv_kx_hy;
    private TextView tv_dqwt;
    private TextView tv_lswt;
    private OneFragment oneFragment;
    private TwoFragment  twoFragment;
    private ThreeFragment threeFragment;
    private FourFragment fourFragment;
    private FiveFragment fiveFragment;
    private TextView tv_vip_money;
    private TextView tv_fg_money;
    private LinearLayout ll_ljgm2;
    private LinearLayout ll_home_btn;
    private ImageView iv_home_more;
    /**
     * Page count last reported by OneFragment; it stays 0 until the first report, and
     * pageMoreVisible shows the more icon only when it is above 1.
     */
    private int pageSize;
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance();
        // Restores the logged-in user from the JSON saved in preferences, so the rest of the app
        // can read it from MyApplication.user.
        MyApplication.user = GsonUtil.GsonToBean(sp.getUSER(), LoginBean.DataBean.class);
        // setupView must run before changeTab(0), because changeTab sets images and styles on the
        // tab views, which are null until they are looked up.
        setupView();
        changeTab(0);

        // TextUtils.isEmpty is true for both null and "", so the dialog appears until some
        // non-empty value is stored.
        if(TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getXy())){
            CommUtils.showDialog(mActivity, new DialogListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formActivity", "fwyx");
                    CommUtils.showActivity(mActivity, WebViewActivity.class, bundle);
                }
                @Override
                public void confirm(DialogInterface dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formActivity", "yszc");
                    CommUtils.showActivity(mActivity, WebViewActivity.class, bundle);
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Looks up the tab, price and buy-bar views from R.layout.home and routes clicks on the five
     * tabs and the two buy buttons to onClick.
     */
    private void setupView() {
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab4 = findViewById(R.id.tab4);
        tab5 = findViewById(R.id.tab5);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);

        ivTab1 = findViewById(R.id.ivTab1);
        tvTab1 = findViewById(R.id.tvTab1);
        ivTab2 = findViewById(R.id.ivTab2);
        tvTab2 = findViewById(R.id.tvTab2);
        ivTab3 = findViewById(R.id.ivTab3);
        tvTab3 = findViewById(R.id.tvTab3);
        ivTab4 = findViewById(R.id.ivTab4);
        tvTab4 = findViewById(R.id.tvTab4);
        ivTab5 = findViewById(R.id.ivTab5);
        tvTab5 = findViewById(R.id.tvTab5);

        tv_vip_money = findViewById(R.id.tv_vip_money);
        tv_fg_money = findViewById(R.id.tv_fg_money);

        ll_ljgm = findViewById(R.id.ll_ljgm);
        ll_ljgm2 = findViewById(R.id.ll_ljgm2);
        ll_home_btn = findViewById(R.id.ll_home_btn);
        iv_home_more = findViewById(R.id.iv_home_more);
        ll_ljgm.setOnClickListener(this);
        ll_ljgm2.setOnClickListener(this);

    }
    /**
     * Calls resume at once, so the permission request goes on again without any explanation being
     * shown to the user first.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            rationale.resume();//继续再次申请权限
        }
    };
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {

        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // VIP purchase: sets the shared static flags to IS_VIP_SHOP true and IS_SHOP false,
            // then passes the item id as goodsId; a tap does nothing before OneFragment has
            // reported an item.
            case R.id.ll_ljgm:
                if(itemsBean!=null){
                    Constants.IS_VIP_SHOP = true;
                    Constants.IS_SHOP = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId",itemsBean.getId());
                    CommUtils.showActivity(mActivity,OrderConfig2Activity.class,bundle);
                }
                break;
            // Same launch as ll_ljgm, except that both static flags are set to false.
            case R.id.ll_ljgm2:
                if(itemsBean!=null){
                    Constants.IS_VIP_SHOP = false;
                    Constants.IS_SHOP = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId",itemsBean.getId());
                    CommUtils.showActivity(mActivity,OrderConfig2Activity.class,bundle);
                }
                break;
            // Only the first tab shows ll_home_btn, once OneFragment has reported an item, and
            // rechecks the more icon from the last reported pageSize; the other tabs hide both.
            case R.id.tab1:
                ll_home_btn.setVisibility(itemsBean != null ? View.VISIBLE : View.GONE);
                pageMoreVisible();
                changeTab(0);
                break;
            case R.id.tab2:
                ll_home_btn.setVisibility(View.GONE);
                iv_home_more.setVisibility(View.GONE);
                changeTab(1);
                break;
            case R.id.tab3:
                ll_home_btn.setVisibility(View.GONE);
                iv_home_more.setVisibility(View.GONE);
                changeTab(2);
                break;
            case R.id.tab4:
                ll_home_btn.setVisibility(View.GONE);
                iv_home_more.setVisibility(View.GONE);
                changeTab(3);
                break;
            case R.id.tab5:
                ll_home_btn.setVisibility(View.GONE);
                iv_home_more.setVisibility(View.GONE);
                changeTab(4);
                break;
        }
    }
    /**
     * Starts at -1 so that the first changeTab(0) always runs; a later tap on the tab that is
     * already active is ignored.
     */
    private int currentTab = -1;
    /**
     * Resets all five tabs to the unselected look, highlights the one at index, swaps the
     * fragments, then records index. For example, going from 0 to 2 turns tab 1 grey, turns tab 3
     * blue and shows ThreeFragment. An index outside 0 to 4 leaves every tab grey and hides every
     * fragment.
     */
    public void changeTab(int index) {
        if (currentTab != index) {
            setbottombcdefail();
            switch (index) {
                case 0:
                    ivTab1.setImageResource(R.mipmap.one_selected);
                    tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_c_498DFE_Size12_color);
                    break;
                case 1:
                    ivTab2.setImageResource(R.mipmap.two_selected);
                    tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_c_498DFE_Size12_color);
                    break;
                case 2:
                    ivTab3.setImageResource(R.mipmap.three_selected);
                    tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_c_498DFE_Size12_color);
                    break;
                case 3:
                    ivTab4.setImageResource(R.mipmap.four_selected);
                    tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_c_498DFE_Size12_color);
                    break;
                case 4:
                    ivTab5.setImageResource(R.mipmap.five_selected);
                    tvTab5.setTextAppearance(this, R.style.TextAppear_Theme_c_498DFE_Size12_color);
                    break;
            }
            setTabSelection(index);
            currentTab = index;
        }
    }
    //未选中
    private void setbottombcdefail() {
        ivTab1.setImageResource(R.mipmap.one_unselected);
        ivTab2.setImageResource(R.mipmap.two_unselected);
        ivTab3.setImageResource(R.mipmap.three_unselected);
        ivTab4.setImageResource(R.mipmap.four_unselected);
        ivTab5.setImageResource(R.mipmap.five_unselected);
        tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_c_B2B2B2_Size12_color);
        tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_c_B2B2B2_Size12_color);
        tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_c_B2B2B2_Size12_color);
        tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_c_B2B2B2_Size12_color);
        tvTab5.setTextAppearance(this, R.style.TextAppear_Theme_c_B2B2B2_Size12_color);
    }
    /**
     * Each fragment is appended once, when it is first created, so the list holds at most five
     * entries in creation order.
     */
    private List<Fragment> baseFragments = new ArrayList<>();
    /**
     * Builds one transaction that hides every fragment created so far and then adds or shows the
     * target. The target therefore ends up as the only visible one. Each fragment is tagged with
     * its class name.
     */
    private void setTabSelection(int position) {
        // 获取一个Fragment事务
        FragmentTransaction transaction = obtainFragmentTransaction(position);
        // The hiding is queued before the show, so when the target already exists its own show
        // wins within the same transaction.
        hideFragments(transaction);
        switch (position) {
            case 0:
                if (oneFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    oneFragment = new OneFragment();
                    baseFragments.add(oneFragment);
                    transaction.add(R.id.tab_content, oneFragment, oneFragment.getClass().getName());
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(oneFragment);
                }
                break;
            case 1:
                if (twoFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    twoFragment = new TwoFragment();
                    baseFragments.add(twoFragment);
                    transaction.add(R.id.tab_content, twoFragment, twoFragment.getClass().getName());
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(twoFragment);
                }
                break;

            case 2:
                if (threeFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    threeFragment = new ThreeFragment();
                    baseFragments.add(threeFragment);
                    transaction.add(R.id.tab_content, threeFragment, threeFragment.getClass().getName());
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(threeFragment);
                }
                break;
            case 3:
                if (fourFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fourFragment = new FourFragment();
                    baseFragments.add(fourFragment);
                    transaction.add(R.id.tab_content, fourFragment, fourFragment.getClass().getName());
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fourFragment);
                }
                break;
            case 4:
                if (fiveFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    fiveFragment = new FiveFragment();
                    baseFragments.add(fiveFragment);
                    transaction.add(R.id.tab_content, fiveFragment, fiveFragment.getClass().getName());
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    transaction.show(fiveFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once. It throws if it is
        // called after the activity's state has been saved.
        transaction.commit();
    }

    /**
     * Begins a new transaction on the support fragment manager on each call.
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        return getSupportFragmentManager().beginTransaction();
    }

    /**
     * Each field is null-checked because fragments are created only when their tab is first
     * selected; fragments that are not created yet are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
        if (fiveFragment != null){
            transaction.hide(fiveFragment);
        }
    }

    /**
     * Item last reported by OneFragment; it stays null until then, and that keeps the buy buttons
     * inert and ll_home_btn hidden on tab 1.
     */
    private PageOneVipBeanNew.DataBean.ItemsBean itemsBean;
    @Override
    public void onFragment(int pageSize, String s, Object obj) {
        if(s.equals("OneFragment_new")){
            itemsBean = (PageOneVipBeanNew.DataBean.ItemsBean) obj;
            ll_home_btn.setVisibility(View.VISIBLE);
            this.pageSize = pageSize;
            pageMoreVisible();
            tv_vip_money.setText("¥" +CommUtils.doubleFormat(Float.parseFloat(itemsBean.getVipPrice())/100));
            tv_fg_money.setText("¥" +CommUtils.doubleFormat(Float.parseFloat(itemsBean.getRepurchasePrice())/100));
        }else{
            ll_home_btn.setVisibility(View.GONE);
            iv_home_more.setVisibility(View.GONE);
        }
    }
    /**
     * Uses the stored pageSize: 3 shows the icon, while 1 or 0 hides it.
     */
    private void pageMoreVisible(){
        if(pageSize>1){
            iv_home_more.setVisibility(View.VISIBLE);
        }else{
            iv_home_more.setVisibility(View.GONE);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.home;
    }
}

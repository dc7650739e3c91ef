/*
 * Collects a new delivery address on a page without a title bar and submits it. initData reads the
 * caller's tag from the "activity" extra and loads city.json into three shared option lists on
 * MyApplication. Tapping tv_ssq opens CommUtils.showPickerView, and the confirmed text fills
 * tv_ssq. Saving validates the fields in order, splits that text into its three parts and calls
 * addressCreate. On success the page either returns RESULT_OK to a caller tagged
 * "OrderConfigActivity" or shows a tip, and it closes in both cases.
 */
package com.miradex.medicine_mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.AddressBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.ProvinceBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GetJsonDataUtil;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.listener.DialogAddress2Listener;

import java.util.ArrayList;

/**
 * 添加收货地址页面
 */

public class AddressDialogActivity extends BaseNetActivity {
    /**
     * Set in addView and released in onDestroy.
     */
    private Unbinder binder;
    @BindView(R.id.et_sjh)
    EditText et_sjh; //收件人手机号
    @BindView(R.id.et_sjr)
    EditText et_sjr; //收件人
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.et_address)
    EditText et_address; //详细地址
    @BindView(R.id.tv_bc)
    TextView tv_bc; //保存
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.root)
    LinearLayout root;


    private AddressBean addressBean = new AddressBean();

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.dialog_add_address_activity, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @Override
    public void initTitle() {
        // No title or back bar is set up here; the page closes through a tap on root or a
        // successful save.
        hideTilteBar();
    }

    /**
     * Read from the "activity" extra in initData; it stays null when the intent has no extras,
     * which sends a success down the tip branch.
     */
    private String fromActivity; // 来源页面


    private void initData() {
        ImmersiveStatusBar bar = new ImmersiveStatusBar(mContext);
        bar.setStatusTextAndIconColor(true);
        bar.setColorBar(getResources().getColor(R.color.transparent));

        // getExtras returns null when no extras were set, hence the check.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromActivity = extras.getString("activity");
        }
        // Runs after the views are bound, so the shared lists are filled during page setup.
        initJsonData();

    }

    //联系地址-创建
    //province //省
    //city //市
    //area //区
    //address //详细地址
    //isDefault //是否默认地址，0=非，1=是
    //memberId //会员ID
    //mobilePhone //手机号码
    //userName //收件人名称
    public void addressCreate(String province, String city, String area, String address, int isDefault, String mobilePhone, String userName) {
        // The member id comes from MyApplication.user, which must be non-null here, and is turned
        // into a string by concatenation; isDefault is passed through as given.
        addSubscription(ApiModel.getInstance().addressCreate(province, city, area, address, isDefault, "" + MyApplication.user.getId(), mobilePhone, userName)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean o) {
                        super.onNext(o);
                        // Only a caller identified as "OrderConfigActivity" gets a result (RESULT_OK)
                        // with an empty bundle and no tip. Every other source
                        // sees the "添加成功" tip. Both paths close the page.
                        if (TextUtils.equals(fromActivity, "OrderConfigActivity")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                    } else CommUtils.showTip("添加成功");
                        finish();
                }

                    @Override
                public void onError(Throwable e) {
                        // Failures are handled entirely by HttpFunc, and the page stays open with
                        // the entered values.
                        super.onError(e);
                }

            }));
    }

    @Override
    protected void onDestroy() {
        if (binder != null) binder.unbind();
        super.onDestroy();
    }


    /**
     * ll_bg is registered but has no case below, so its taps do nothing, while a tap on root
     * closes the page without saving.
     */
    @OnClick({R.id.ll_bg, R.id.root, R.id.tv_bc, R.id.tv_ssq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ssq:
                // The listener writes the picker's confirmed string straight into tv_ssq, and the
                // save path later splits this string on spaces.
                CommUtils.showPickerView(mContext, new DialogAddress2Listener() {
                    @Override
                    public void confirm(String s) {
                        tv_ssq.setText(s);
                    }
                });
                break;
            case R.id.root:
                finish();
                break;
            case R.id.tv_bc:
                if (et_sjr.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入收件人");
                    return;
                }

                if (et_sjh.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入收货人手机号");
                    return;
                }
                // The phone must be exactly 11 characters after trimming; whether they are digits
                // is not checked.
                if (et_sjh.getText().toString().trim().length() != 11) {
                    CommUtils.showTip("请输入正确的收货人手机号");
                    return;
                }
                if (tv_ssq.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请选择省市区");
                    return;
                }
                if (et_address.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入详细地址");
                    return;
                }
                // Relies on tv_ssq holding at least three space-separated parts: "A B C" yields
                // province A, city B and area C, and any fourth part is ignored. A new address is
                // always created as non-default (0).
                addressCreate(tv_ssq.getText().toString().split(" ")[0], tv_ssq.getText().toString().split(" ")[1], tv_ssq.getText().toString().split(" ")[2], et_address.getText().toString().trim(), 0, et_sjh.getText().toString().trim(), et_sjr.getText().toString().trim());
                break;
        }
    }


    /**
     * Json数据初始化
     */
    private void initJsonData() {

        // Reads city.json from the assets folder as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "city.json");//获取assets目录下的json文件数据

        ArrayList<ProvinceBean> jsonBean = CommUtils.parseData2(JsonData);//转成实体

        // The province list replaces the shared one, while the loops below append to options2Items
        // and options3Items, so their index i lines up with province i only when those two lists
        // start empty.
        MyApplication.options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            // Built per province as one inner list of area names for each city, in the same order
            // as CityList.
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getChildren().size(); c++) {//遍历该省份的所有城市
                ProvinceBean.CityBean cityBean = jsonBean.get(i).getChildren().get(c);
                String CityName = cityBean.getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city with no areas ends with an empty list here, because the loop body never
                // runs.
                for (int d = 0; d < cityBean.getChildren().size(); d++) {//该城市对应地区所有数据
                    if (cityBean.getChildren() != null
                            && cityBean.getChildren().size() != 0) {
                        String AreaName = cityBean.getChildren().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    } else {
                        City_AreaList.add("");
                    }
                }
                // For a province with cities X and Y, where X has areas a and b, CityList ends as
                // [X, Y] and this list as [[a, b], [areas of Y]].
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            MyApplication.options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            MyApplication.options3Items.add(Province_AreaList);
            // Logs the full contents of all three lists after each province, so the output grows
            // with every iteration.
            Log.i("swt", GsonUtil.GsonString(MyApplication.options1Items));
            Log.i("swt2", GsonUtil.GsonString(MyApplication.options2Items));
            Log.i("swt3", GsonUtil.GsonString(MyApplication.options3Items));
        }


    }

}

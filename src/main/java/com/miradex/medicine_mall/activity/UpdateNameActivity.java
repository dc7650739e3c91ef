/*
 * Lets the user edit one of three profile fields, namely nickname, ID number or ID name, chosen by
 * an integer "type" extra from the starting intent. initData sets the title and hint for that
 * type, the right-hand button checks that the input is not blank, and syncUserInfo sends the whole
 * profile with just that field replaced. On success myInfo fetches the user again, stores it in
 * the app-wide user and in preferences, and closes the screen, so a saved edit is followed by a
 * reload.
 */
package com.miradex.medicine_mall.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

/**
 * 修改昵称、身份证号或身份证姓名
 */
public class UpdateNameActivity extends BaseNetActivity{

    private Unbinder binder;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void initTitle() {
        hideTilteBar();
    }

    @Override
    public void addView() {
        // The layout is inflated by hand and bound to this view rather than the window, then
        // placed in the base class's content frame; the binder is kept so onDestroy can release
        // the views.
        View view = View.inflate(this, R.layout.activity_update_name,null);
        binder = ButterKnife.bind(this,view);
        mFrameContent.addView(view);
        initData();
    }

    private void initData() {
        ImmersiveStatusBar statusBar = new ImmersiveStatusBar(mContext);
        statusBar.setStatusTextAndIconColor(true);
        statusBar.setColorBar(getResources().getColor(R.color.ffffff));

        Bundle bundle = getIntent().getExtras();
        // Without extras, type stays 0: no title or hint is set, and syncUserInfo sends the stored
        // values untouched.
        if (bundle != null){
            type = bundle.getInt("type");
            if (type == 1){
                tv_title.setText("修改昵称");
                SpannableString ss = new SpannableString("请输入昵称");
                et_name.setHint(ss);
            }else if (type == 2){
                tv_title.setText("修改身份证号");
                SpannableString ss = new SpannableString("请输入身份证号");
                et_name.setHint(ss);
            }else if (type == 3){
                tv_title.setText("修改身份证姓名");
                SpannableString ss = new SpannableString("请输入身份证姓名");
                et_name.setHint(ss);
            }
        }
    }

    /**
     * Set once in initData: 1 is nickname, 2 is ID number, 3 is ID name. It selects the title, the
     * hint, the blank-input message and the field that syncUserInfo overwrites.
     */
    private int type;

    /**完善个人信息*/
    public void syncUserInfo(){
        // Starts from the stored user so only the field chosen by type changes. The avatar URL,
        // gender and birthday are always sent as empty strings.
        String nickName = MyApplication.user.getNickname();
        String avatarUrl = "";
        String gender = "";
        String birthday = "";
        String idNumber = MyApplication.user.getIdNumber();
        String idName = MyApplication.user.getIdName();
        String accessToken = MyApplication.user.getAccessToken();
        String userId = MyApplication.user.getId()+"";
        // Example: with type 2, the trimmed text replaces idNumber while nickName and idName keep
        // their stored values.
        if (type == 1){
            nickName = et_name.getText().toString().trim();
        }else if (type == 2){
            idNumber = et_name.getText().toString().trim();
        }else if (type == 3){
            idName = et_name.getText().toString().trim();
        }

        // The progress dialog shows on subscribe and is dismissed when the subscription ends,
        // which covers both success and error.
        addSubscription(ApiModel.getInstance().syncUserInfo(
                nickName,avatarUrl,gender,birthday,accessToken,userId,idNumber,idName)
                .doOnSubscribe(()->{
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(()->{
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean model) {
                        super.onNext(model);
                        // Only a successful update triggers the reload; errors go to HttpFunc's
                        // own handling and the screen stays open.
                        myInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }
    /**我的信息*/
    public void myInfo(){
        addSubscription(ApiModel.getInstance().myInfo()
                .doOnSubscribe(()->{
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(()->{
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<LoginBean>(mContext) {
            @Override
            public void onNext(LoginBean model) {
                super.onNext(model);
                CommUtils.showTip("修改成功");
                // The server's fresh copy replaces the in-memory user and is also written to
                // preferences as JSON, so later reads see the new value.
                MyApplication.user = model.getData();
                SharedPreferencesUtils.getInstance().setUSER(GsonUtil.GsonString(model.getData()));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @OnClick({R.id.img_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                // Blank input is refused only for types 1 to 3; any other type goes straight to
                // syncUserInfo.
                if (et_name.getText().toString().trim().length()==0){
                    if (type == 1){
                        CommUtils.showTip("请输入昵称");
                        return;
                    }else if (type == 2){
                        CommUtils.showTip("请输入身份证号");
                        return;
                    }else if (type == 3){
                        CommUtils.showTip("请输入身份证姓名");
                        return;
                    }
                }
                syncUserInfo();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // binder is null if addView never ran.
        if (binder != null){
            binder.unbind();
        }
        super.onDestroy();
    }
}

/*
 * Shows and edits the signed-in user's profile held in MyApplication.user. onResume copies its
 * fields into the labels, and each edit made here is sent to the server through syncUserInfo,
 * whose success calls myInfo to fetch the profile again and store it both in MyApplication.user
 * and in SharedPreferencesUtils. Gender is chosen in a bottom dialog and the birthday in a date
 * picker built once in addView. The avatar goes through a permission request, then a
 * camera-or-gallery picker that returns under request code 188, then an upload whose URL feeds
 * syncUserInfo. The text rows open UpdateNameActivity with a type code. syncUserInfo reads
 * nickname and gender back from the labels, so those labels act as form state and must be filled
 * before any sync runs.
 */
package com.miradex.medicine_mall.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.bean.PhotoBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GlideEngine;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyInfoActivity extends BaseNetActivity {
    /**
     * Set in addView and released in onDestroy, which drops the view references held by the
     * activity.
     */
    private Unbinder binder;
    @BindView(R.id.ll_tx)
    LinearLayout ll_tx;
    @BindView(R.id.ll_nc)
    LinearLayout ll_nc;
    @BindView(R.id.ll_xb)
    LinearLayout ll_xb;
    @BindView(R.id.ll_sr)
    LinearLayout ll_sr;
    @BindView(R.id.ll_sfzh)
    LinearLayout ll_sfzh;
    @BindView(R.id.ll_sfzxm)
    LinearLayout ll_sfzxm;
    @BindView(R.id.iv_tx)
    CircleImageView iv_tx;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_nc)
    TextView tv_nc;
    @BindView(R.id.tv_sfzh)
    TextView tv_sfzh;
    @BindView(R.id.tv_xb)
    TextView tv_xb;
    @BindView(R.id.tv_sfzxm)
    TextView tv_sfzxm;
    @BindView(R.id.tv_sr)
    TextView tv_sr;
    /**
     * Built in addView; while it is null, a click on the ll_sr row does nothing.
     */
    private TimePickerView pvTime;
    /**
     * Milliseconds of the date picked in this session; it stays 0 until a pick, and syncUserInfo
     * then sends an empty birthday instead of a number.
     */
    private long birthday;
    private Handler iHandler;
    /**
     * Image to upload, set from the picker result or a handler message just before uploadAdmin
     * reads it.
     */
    private File frontPicFile;
    /**
     * URL from the last successful upload in this activity; it is null before that, and
     * syncUserInfo passes it on as it stands.
     */
    private String avatarUrl;

    @Override
    public void addView() {
        // Inflated without a parent so that the base class's mFrameContent receives it; binding
        // has to happen before any click can reach onViewClicked.
        View view = View.inflate(this, R.layout.activity_myinfo, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        // The picker is built here rather than on click, so the ll_sr row only shows an instance
        // that already exists.
        initTimePicker();
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("个人信息");
    }


    private void initData() {
        // The no-argument Handler attaches to the looper of the thread that calls addView, and its
        // messages are handled there.
        addMessageHandler();
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
    }
    public void syncUserInfo() {
        // onResume fills tv_nc from the stored nickname, so a label the user has not touched
        // resends the current value.
        String nickName =tv_nc.getText().toString();
        // Gender is read back from the label. An empty label (gender never set) is sent empty,
        // which the server reads as unchanged, like a birthday not picked in this session.
        String sex = tv_xb.getText().toString();
        String gender=sex.equals("男")?"1":sex.equals("女")?"2":"";//性别，1男2女

        // The credentials, ID number and ID name come from MyApplication.user rather than from the
        // labels, so they are sent as last loaded from the server.
        String token = MyApplication.user.getAccessToken();
        String userId ="" + MyApplication.user.getId();
        String num = MyApplication.user.getIdNumber();
        String name = MyApplication.user.getIdName();
        // A birthday of 0 becomes "" while, for example, 1000 becomes "1000" (milliseconds); the
        // progress dialog opens on subscribe and closes on unsubscribe.
        addSubscription(ApiModel.getInstance().syncUserInfo( nickName, avatarUrl,
                gender,birthday == 0 ? "" : "" + birthday, token, userId, num, name).doOnSubscribe(() -> {
            showProgressDialog(this);
        }).doOnUnsubscribe(() -> {
            dismissProgressDialog();
        }).subscribe(new HttpFunc<BaseBean>(this) {
            @Override
            public void onNext(BaseBean bean) {
                super.onNext(bean);
                // Refetches so that MyApplication.user matches what the server saved; the labels
                // are not redrawn here, only on the next onResume.
                myInfo();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to HttpFunc; the labels keep the new value the user chose and
                // are not rolled back.
                super.onError(e);
            }
        }));
    }
    public void myInfo() {
        addSubscription(ApiModel.getInstance().myInfo().doOnSubscribe(() -> {
            showProgressDialog(this);
        }).doOnUnsubscribe(() -> {
            dismissProgressDialog();
        }).subscribe(new HttpFunc<LoginBean>(this) {
            @Override
            public void onNext(LoginBean bean) {
                super.onNext(bean);
                // Replaces the shared user object that onResume and syncUserInfo read from.
                MyApplication.user =bean.getData();
                // Saved as JSON through SharedPreferencesUtils, so the stored profile lasts beyond
                // this screen; this happens only on success.
                SharedPreferencesUtils.getInstance().setUSER(GsonUtil.GsonString(bean.getData()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so changes made to MyApplication.user while another
        // screen was on top show up here; if the load fails, Glide shows the logo.
        Glide.with(this).load(MyApplication.user.getAvatarUrl()).error(R.mipmap.logo).into(iv_tx);
        tv_id.setText(""+MyApplication.user.getId());
        tv_nc.setText(MyApplication.user.getNickname());
        tv_sfzh.setText(MyApplication.user.getIdNumber());
        tv_sfzxm.setText(MyApplication.user.getIdName());
        // Gender codes other than 1 and 2 leave the label as it was.
        if (MyApplication.user.getGender()==1){
            tv_xb.setText("男");
        }else if (MyApplication.user.getGender()==2){
            tv_xb.setText("女");
        }
        tv_sr.setText(CommUtils.getCarTime(MyApplication.user.getBirthday()));


    }

    @OnClick({R.id.ll_tx, R.id.ll_nc, R.id.ll_xb, R.id.ll_sr, R.id.ll_sfzh, R.id.ll_sfzxm})
    public void onViewClicked(View view) {
        // Only the three UpdateNameActivity cases use the bundle: type 1 for the row whose label
        // shows the nickname, 2 for the row showing the ID number, and 3 for the row showing the
        // ID name.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_tx:
                // Changing the avatar starts with the permission request; the picker opens only
                // from listener.onSucceed.
                getPrermiss();
                break;
            case R.id.ll_nc:
                bundle.putInt("type", 1);
                CommUtils.showActivity(this, UpdateNameActivity.class, bundle);
                break;
            case R.id.ll_xb:
                showDialog();
                break;
            case R.id.ll_sr:
                if (pvTime != null) {
                    pvTime.show(view);
                }
                break;
            case R.id.ll_sfzh:
                bundle.putInt("type", 2);
                CommUtils.showActivity(this, UpdateNameActivity.class, bundle);
                break;
            case R.id.ll_sfzxm:
                bundle.putInt("type", 3);
                CommUtils.showActivity(this, UpdateNameActivity.class, bundle);
                break;
        }
    }

    /**
     * Requested together in getPrermiss.
     */
    private static final String[] requestPermissions = {
            // 相机权限
            Manifest.permission.CAMERA,
            // SD卡写权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Resumes the request at once, so no explanation is shown before the system dialog appears
     * again.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int what, final Rationale rationale) {
            rationale.resume();
        }
    };

    private void getPrermiss() {
        // Request code 100 comes back through onRequestPermissionsResult, which hands it to
        // listener.
        AndPermission.with(this)
                .requestCode(100)
                .permission(requestPermissions)
                .rationale(rationaleListener)
                .send();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission depends on this forwarding to call listener with the outcome of the
        // request started in getPrermiss.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }

    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // The dialog's cancel callback opens the camera and its confirm callback opens the
            // gallery; both crop to a 1:1 square, compress, and return under request code 188 to
            // onActivityResult.
            CommUtils.showDialogSelectPhoto(mContext, new DialogListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    // 单独拍照
                    PictureSelector.create(MyInfoActivity.this)
                            .openCamera(0)
                            .theme(R.style.picture_white_style)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .minimumCompressSize(300)
                            .compressQuality(10)
                            .queryMaxFileSize(5)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .compress(true)
                            .cropCompressQuality(50)
                            .minimumCompressSize(1024)
                            .enableCrop(true)
                            .freeStyleCropEnabled(false)
                            .sizeMultiplier(0.2f)
                            .withAspectRatio(1, 1)
                            .forResult(188);

                }

                @Override
                public void confirm(DialogInterface dialog) {
                    PictureSelector.create(MyInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(false)
                            .theme(R.style.picture_white_style)//主题样式设置 具体参考 values/styles
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .compress(true)
                            .minimumCompressSize(300)
                            .compressQuality(10)
                            .queryMaxFileSize(5)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .selectionMode(PictureConfig.SINGLE)
                            .cropCompressQuality(50)
                            .minimumCompressSize(1024)
                            .enableCrop(true)
                            .freeStyleCropEnabled(false)
                            .withAspectRatio(1, 1)
                            .sizeMultiplier(0.2f)// glide 加载图片大小 0~1之间
                            .forResult(188);

                }
            });


        }

        // A denial is ignored: no message is shown and the avatar stays as it was.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
        }
    };

    private void addMessageHandler() {
        // Messages with what 100 carry a file path String in obj; any other what value goes only
        // to the base handleMessage.
        iHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // An obj that is not a String throws ClassCastException, which is logged here
                // rather than propagated.
                try {
                    switch (msg.what) {

                        case 100:
                            String url = (String) msg.obj;
                            frontPicFile = new File(url);
                            uploadAdmin();
                            break;
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                    Log.e("error.store", err.toString());
                }
                super.handleMessage(msg);
            }
        };
    }
    private void uploadAdmin() {
        // Upload, then sync: on success the returned URL goes into avatarUrl, appears in iv_tx at
        // once, and is sent with the other fields by syncUserInfo, which in turn calls myInfo.
        addSubscription(ApiModel.getInstance().uploadAdmin(frontPicFile).doOnSubscribe(() -> {
            showProgressDialog(this);
        }).doOnUnsubscribe(() -> {
            dismissProgressDialog();
        }).subscribe(new HttpFunc<PhotoBean>(this) {
            @Override
            public void onNext(PhotoBean bean) {
                super.onNext(bean);
                // Stored before syncUserInfo is called, because that method reads this field
                // rather than taking the URL as an argument.
                avatarUrl =bean.getUrl();
                Glide.with(MyInfoActivity.this).load(bean.getUrl()).into(iv_tx);
                syncUserInfo();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }
    public void showDialog() {
        // Bottom sheet for gender, in which ll_wx with iv_wx stands for "男" and ll_zfb with iv_zfb
        // stands for "女".
        final Dialog dialog = new Dialog(this, R.style.myDialogTheme);
        View inflate = this.getLayoutInflater().inflate(R.layout.dialog_sex, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        LinearLayout ll_wx = inflate.findViewById(R.id.ll_wx);
        ImageView iv_wx = inflate.findViewById(R.id.iv_wx);
        LinearLayout ll_zfb = inflate.findViewById(R.id.ll_zfb);
        ImageView iv_zfb = inflate.findViewById(R.id.iv_zfb);
        // Any label other than "男", including an empty one, marks the "女" row when the dialog
        // opens.
        if (tv_xb.getText().equals("男")){
            iv_zfb.setVisibility(View.GONE);
            iv_wx.setVisibility(View.VISIBLE);
        }else {
            iv_zfb.setVisibility(View.VISIBLE);
            iv_wx.setVisibility(View.GONE);
        }
        iv_close.setOnClickListener((view) -> dialog.dismiss());
        // The label is set before syncUserInfo runs, because that method reads the gender from
        // tv_xb.
        ll_wx.setOnClickListener((view) -> {
            dialog.dismiss();
            iv_zfb.setVisibility(View.GONE);
            iv_wx.setVisibility(View.VISIBLE);
            tv_xb.setText("男");
            syncUserInfo();
        });
        ll_zfb.setOnClickListener((view) -> {
            dialog.dismiss();
            iv_zfb.setVisibility(View.VISIBLE);
            iv_wx.setVisibility(View.GONE);
            tv_xb.setText("女");
            syncUserInfo();
        });
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 480 is treated as the unmeasured value: only then is the real screen width read and
        // cached in MyApplication.widthPixels for later dialogs.
        if (MyApplication.widthPixels == 480) {    //修改Dialog宽度
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            MyApplication.widthPixels = dm.widthPixels;
        }
        // Full screen width; multiplying by 1 leaves the value unchanged.
        attributes.width = MyApplication.widthPixels * 1;
        window.setAttributes(attributes);
        // The back key and taps outside do not close it; only the close icon or a choice does.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code both picker modes pass; a cancelled pick comes back with another
        // result code and is ignored.
        if ((requestCode == 188) && (resultCode == Activity.RESULT_OK)) {

            List<String> photoList = new ArrayList<>();

            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, through its compressed path, since both pickers run in
            // single selection mode.
            if (data != null && images.size() > 0) {
                photoList.add(images.get(0).getCompressPath());
                frontPicFile = new File(images.get(0).getCompressPath());
                uploadAdmin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound views and removes the row click listeners before the activity
        // is torn down.
        if(binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }

    public void initTimePicker() {
        //Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Kept for syncUserInfo, which sends it as milliseconds.
                birthday =date.getTime();
                // getTime returns "yyyy-MM-dd HH:mm:ss", 19 characters long; substring(0, 11)
                // keeps the date and the space after it and drops the time.
                tv_sr.setText(getTime(date).substring(0,11));
                syncUserInfo();
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setLineSpacingMultiplier(2)
                .build();

        // The styling below applies only when the picker has a dialog; the null check skips it
        // otherwise.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container is stretched to full width and pinned to the bottom with no side
            // margins, so the picker sits like a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim amount of 0.3 darkens the screen behind the picker lightly.
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Uses the default time zone and locale, so the label shows the picked instant in local
        // time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}

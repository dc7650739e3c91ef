/*
 * Launch screen that restores the saved user, then after a 500 ms delay opens either the login or
 * the home screen and finishes itself. Until SharedPreferencesUtils holds a stored Xy value, a
 * start dialog is shown instead; its buttons either open web pages or schedule the same delayed
 * route. The route is posted to mHandler as message 1 from onResume or from the dialog, and
 * onPause removes it. Leaving the screen before the delay ends therefore cancels the navigation.
 */
package com.miradex.medicine_mall.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.listener.DialogStartListener;

import java.util.List;

public class StartActivity extends AppCompatActivity{
    private ViewPager mViewPager;
    private List<View> mGuideView;
    private Integer[] mImageViews;
    private ImageView mLaunchImage;
    /**
     * Created without a Looper argument, so it handles messages on the thread that builds the
     * activity, which is the main thread.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // An empty stored token sends the user to login; this is the token
                    // SetActivity.logout clears.
                    if(TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getToken())){
                        CommUtils.showActivity(StartActivity.this, LoginActivity.class, null);
                    }else{
                        CommUtils.showActivity(StartActivity.this, HomeActivity.class, null);
                    }
                    // Finishing keeps this screen out of the back stack once the next screen is
                    // shown.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        initView();
    }

    private void initView() {
        mViewPager = findViewById(R.id.viewpager);
        mLaunchImage = findViewById(R.id.launch_img);
        // Rebuilds MyApplication.user from the stored user JSON before any screen that reads it is
        // opened.
        MyApplication.user= GsonUtil.GsonToBean(SharedPreferencesUtils.getInstance().getUSER(), LoginBean.DataBean.class);
        if(TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getXy())){
            CommUtils.showDialogStart(StartActivity.this, new DialogStartListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formActivity", "fwyx");
                    CommUtils.showActivity(StartActivity.this, WebViewActivity.class, bundle);
                }

                @Override
                public void confirm2(DialogInterface dialog) {
                    // The only dialog choice that schedules the route.
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }

                @Override
                public void confirm(DialogInterface dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formActivity", "yszc");
                    CommUtils.showActivity(StartActivity.this, WebViewActivity.class, bundle);
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Covers later launches and returns from the web pages: while Xy is stored, every resume
        // schedules the route again.
        if(!TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getXy())){
            mHandler.sendEmptyMessageDelayed(1, 500);
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending route so it never fires while another screen, such as a WebViewActivity
        // opened from the dialog, is in front.
        mHandler.removeMessages(1);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

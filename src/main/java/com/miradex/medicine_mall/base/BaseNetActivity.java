/*
 * Gives network screens a shared title bar and content frame. onCreate registers the activity and
 * restores MyApplication.user from SharedPreferences, then sets the common activity_base layout,
 * whose title, left and right images, and content frame it exposes as public fields. It then
 * initializes the status bar and calls initTitle before addView. initLeftBar and initRightBar
 * attach click actions only for specific icons, with the back action gated by beforeFinish. The
 * class also keeps the same lazily created progress HUD and subscription composite as
 * BaseActivity, released in onDestroy. Unlike BaseActivity, it does not override the back key and
 * does no ButterKnife binding.
 */
package com.miradex.medicine_mall.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.AddAccountActivity;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.util.AppManager;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.KeyboardUtils;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseNetActivity extends AppCompatActivity {

    public FrameLayout mFrameContent;

    public TextView mTitleMiddle;
    public ImageView mLeftImage, mRightImage;
    public FrameLayout mTitleAll;

    public Activity mContext;

    public ImmersionBar mImmersionBar ;

    private KProgressHUD progress;

    protected CompositeSubscription mCompositeSubscription;

    /**
     * Delegates to CommUtils, so every subclass shares one throttling rule.
     */
    protected boolean isCustomFastClick() {
         return CommUtils.isCustomFastClick();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);

        CommUtils.getPixels(this);
        // Restores the user only when the static field is null. A missing stored string or a
        // failed parse leaves it null, and the failure is only printed.
        if (MyApplication.user == null) {
            String u = SharedPreferencesUtils.getInstance().getUSER();
            if (u != null) {
                try {
                    MyApplication.user = GsonUtil.GsonToBean(u, LoginBean.DataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every subclass shares this layout, and its content appears in the frames looked up below
        // rather than through setContentView.
        setContentView(R.layout.activity_base);
        mTitleMiddle = (TextView) findViewById(R.id.title_middle);
        mLeftImage = (ImageView) findViewById(R.id.img_left);
        // Both side icons start visible. A subclass that does not want them must hide them in
        // initTitle or later.
        mLeftImage.setVisibility(View.VISIBLE);
        mRightImage = (ImageView) findViewById(R.id.img_right);
        mRightImage.setVisibility(View.VISIBLE);
        mFrameContent = (FrameLayout) findViewById(R.id.content);
        mTitleAll=(FrameLayout) findViewById(R.id.title_all);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // initTitle runs before addView, so the title bar is configured before the content is
        // added.
        initTitle();
        addView();
    }

    public abstract void addView();

    public abstract void initTitle();

    /**
     * Replaces the immersion bar created in onCreate with one that offsets titleBar and uses dark
     * status-bar text. Nothing happens when isDark is false.
     */
    public void isTitleBar(boolean isDark, View titleBar){
        if (isDark) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.titleBarMarginTop(titleBar)
                    .statusBarDarkFont(true, 0.2f).init();//状态栏字体是深色，不写默认为亮色
        }
    }

    public void hideTilteBar() {
        // Hides the whole title container, not just its text or icons.
        mTitleAll.setVisibility(View.GONE);
    }

    public void initTitleBar(int id) {
        mTitleMiddle.setText(getString(id));
    }

    public void initTitleBar(String title) {
        mTitleMiddle.setText(title);
    }

    public void initLeftBar(int resid) {
        //图片本身
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid);
        mLeftImage.setImageBitmap(bitmap);
        // A click action is attached only for the back or back_white icon. Other icons leave any
        // listener set by an earlier call in place.
        if (resid==R.mipmap.back||resid==R.mipmap.back_white){
            mLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If a subclass overrides beforeFinish to return false, the screen stays open.
                    // Otherwise the soft keyboard is hidden before finishing.
                    if (beforeFinish()) {
                        KeyboardUtils.hideSoftInput(mContext);
                        finish();
                    }

                }
            });
        }
    }

    public void initRightBar(int resid) {
        mRightImage.setImageResource(resid);
        // Only the add_right icon opens AddAccountActivity. Any other resource just changes the
        // image.
        if (resid==R.mipmap.add_right){
            mRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommUtils.showActivity(mContext, AddAccountActivity.class, null);
                }
            });
        }
    }

    /**
     * Default hook that always allows the back icon to finish the screen; subclasses override it
     * to veto or to run checks first.
     */
    public boolean beforeFinish() {
        return true;
    }


    public void showProgressDialog(Context mContext) {
        // The HUD is created once from the given context. A visible one is dismissed and shown
        // again rather than duplicated.
        if (progress == null) {
            progress = KProgressHUD.create(mContext)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f);
        } else {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
        progress.show();
    }

    public void dismissProgressDialog() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Clearing the reference makes the next show build a new HUD.
            progress = null;
        }
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    public void onUnsubscribe() {
        // Unsubscribes only when something was added, and leaves the composite untouched
        // otherwise.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Rx work is cancelled before super.onDestroy, and the immersion bar is destroyed after
        // it.
        onUnsubscribe();
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}

/*
 * Gives activities a shared lifecycle: onCreate registers the activity with AppManager, sets up
 * the immersion status bar, and restores MyApplication.user from the JSON saved in
 * SharedPreferences. It then inflates the subclass layout, binds ButterKnife views and calls
 * initData. The back key is taken over for a double-press exit through AppManager.exitApp. A
 * lazily created progress HUD and a CompositeSubscription are shared with subclasses, and
 * onDestroy unsubscribes, unbinds and releases the status bar.
 */
package com.miradex.medicine_mall.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.util.AppManager;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder binder;
protected Activity mActivity;
    private KProgressHUD progress;
    /**
     * Time of the last back press that showed the tip. It starts at 0, so the first press always
     * shows the tip instead of exiting.
     */
    private Long firstTime = 0L;//点击的时间
    protected CompositeSubscription mCompositeSubscription;
    public ImmersionBar mImmersionBar ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.getInstance().addActivity(this);
        CommUtils.getPixels(this);
        mActivity = this;
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The user is only restored when the static field is null. A parse failure is printed and
        // leaves it null, and a missing stored string skips parsing.
        if (MyApplication.user == null) {
            Log.e("swt", "@*@*@*@*:::重置数据");
            String u = SharedPreferencesUtils.getInstance().getUSER();
            if (u != null) {
                try {
                    MyApplication.user = GsonUtil.GsonToBean(u, LoginBean.DataBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The content view must be set before ButterKnife.bind so the bound views exist, and
        // initData runs last so subclasses can use those views.
        setContentView(getLayoutId());
        binder = ButterKnife.bind(this);
        initData();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes pending Rx work and unbinds views before super.onDestroy.
        onUnsubscribe();
        if (binder != null) {
            binder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 双击退出函数
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here and never reaches super, so a subclass closes on
        // back only if it overrides this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出
     */
    public void finishApp() {
        Long secondTime = System.currentTimeMillis();
        // 如果两次按键时间间隔大于1500毫秒，则不退出
        if (secondTime - firstTime > 1500) {
            CommUtils.showTip(getString(R.string.back_again_exit));
            firstTime = secondTime;// 更新firstTime
        } else {
            // 退出程序
            AppManager.getInstance().exitApp();

        }

    }


    /**
     * 得到布局
     */
    public abstract int getLayoutId();

    protected abstract void initData();

    public void showProgressDialog(Context mContext) {
        // The HUD is built once from the given context. If it is already showing, it is dismissed
        // and shown again rather than stacked.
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
            // Clearing the field makes the next showProgressDialog build a fresh HUD, possibly
            // with a different context.
            progress = null;
        }
    }

    public void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    /**
     * Unsubscribes only when subscriptions are present. With RxJava 1, an unsubscribed composite
     * immediately unsubscribes anything added later.
     */
    public void onUnsubscribe() {
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

}

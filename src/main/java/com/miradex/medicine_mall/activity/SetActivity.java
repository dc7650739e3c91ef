/*
 * Shows the settings screen, where each row opens another screen, logs out, or checks for an app
 * update. Logout asks for confirmation, calls the server, and clears the stored session whatever
 * the server answers. The update path runs in order: appVersion saves the download URL in
 * downAppUrl, checkPermission follows, then loadNewVersionProgress downloads the APK on a worker
 * thread through getFileFromServer and hands it to installApk. When storage permission has to be
 * asked for, onRequestPermissionsResult resumes that chain once the user grants it.
 */
package com.miradex.medicine_mall.activity;

import android.Manifest.permission;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.AddressBean;
import com.miradex.medicine_mall.bean.AppVersionBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.AppManager;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.listener.DialogListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Describe :设置界面
 */
public class SetActivity extends BaseNetActivity {
    private Unbinder binder;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindView(R.id.ll_grxx)
    LinearLayout ll_grxx;
    @BindView(R.id.ll_jymm)
    LinearLayout ll_jymm;
    @BindView(R.id.ll_txzl)
    LinearLayout ll_txzl;
    @BindView(R.id.ll_jcbb)
    LinearLayout ll_jcbb;
    @BindView(R.id.ll_xgmm)
    LinearLayout ll_xgmm;
    @BindView(R.id.ll_yjfk)
    LinearLayout ll_yjfk;
    @BindView(R.id.ll_ysxy)
    LinearLayout ll_ysxy;

    private AddressBean addressBean = new AddressBean();

    @Override
    public void addView() {
        // Binding the detached view before adding it to mFrameContent fills the @BindView fields
        // before initData runs and before any click can arrive.
        View view = View.inflate(this, R.layout.activity_set,null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("设置");
    }

    private void initData() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
    }

    /**
     * One handler serves all eight rows; these ids must match the ones given listeners in
     * SetActivity_ViewBinding.
     */
    @OnClick({R.id.tv_login_out, R.id.ll_grxx, R.id.ll_jymm, R.id.ll_txzl, R.id.ll_jcbb, R.id.ll_xgmm, R.id.ll_yjfk, R.id.ll_ysxy})
    public void onViewClicked(View view) {
        // When CommUtils.isCustomFastClick() reports true, the tap is dropped before any dialog or
        // screen opens. This check runs on top of the debouncing listener that delivers the click.
        if (CommUtils.isCustomFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_login_out:
                // Logout runs only from the dialog's confirm callback; cancel leaves the session
                // untouched.
                CommUtils.showDialog(mContext, "退出登录", "取消", "确定", new DialogListener() {
                    @Override
                    public void confirm(DialogInterface dialog) {
                        logout();
                    }

                    @Override
                    public void cancle(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.ll_grxx:
                CommUtils.showActivity(mContext, MyInfoActivity.class, null);
                break;
            case R.id.ll_jymm:
                CommUtils.showActivity(mContext, JyPsdActivity.class, null);
                break;
            case R.id.ll_txzl:
                CommUtils.showActivity(mContext, TxzlActivity.class, null);
                break;
            case R.id.ll_jcbb:
                // Unlike the other rows, this one makes a network request, so the update dialog
                // appears only after the response arrives.
                appVersion();
                break;
            case R.id.ll_xgmm:
                CommUtils.showActivity(mContext, UpdatePsdActivity.class, null);
                break;
            case R.id.ll_yjfk:
                CommUtils.showActivity(mContext, YjfkActivity.class, null);
                break;
            case R.id.ll_ysxy:
                // WebViewActivity picks its page from the "formActivity" extra; StartActivity's
                // first-launch dialog passes the same key and value.
                Bundle bundle = new Bundle();
                bundle.putString("formActivity", "yszc");
                CommUtils.showActivity(mContext, WebViewActivity.class, bundle);
                break;
        }
    }

    public void logout() {
        // getAccessToken and getId are called on MyApplication.user directly, so a user must be
        // loaded when logout runs.
        addSubscription(ApiModel.getInstance().logout(MyApplication.user.getAccessToken(), MyApplication.user.getId() + "").subscribe(new HttpFunc<BaseBean>(mContext) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                // Clears the in-memory user, the stored token and the stored user JSON. On the
                // next launch, StartActivity routes to LoginActivity when that token is empty and
                // rebuilds MyApplication.user from that JSON.
                MyApplication.user = null;
                SharedPreferencesUtils.getInstance().setToken("");
                SharedPreferencesUtils.getInstance().setUSER("");
                CommUtils.showActivity(mContext, LoginActivity.class, null);
                AppManager.getInstance().finishAllActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same cleanup as onNext, so a failed server call still ends the local session and
                // returns to the login screen.
                MyApplication.user = null;
                SharedPreferencesUtils.getInstance().setToken("");
                SharedPreferencesUtils.getInstance().setUSER("");
                CommUtils.showActivity(mContext, LoginActivity.class, null);
                AppManager.getInstance().finishAllActivity();
            }
        }));
    }
    /**
     * Written by appVersion's response and read by loadNewVersionProgress. It stays null until a
     * version check has succeeded, so the download must come after that check.
     */
    String downAppUrl;
    public void appVersion() {
        addSubscription(ApiModel.getInstance().appVersion("10").subscribe(new HttpFunc<AppVersionBean>(mContext) {
            @Override
            public void onNext(AppVersionBean appVersionBean) {
                super.onNext(appVersionBean);
                downAppUrl = appVersionBean.getData().getUrl();
                // 版本号逐段比较，缺少的段按 0 算，所以 1.1 比 1.0.3 新
                String[] newVersion = appVersionBean.getData().getVersionNumber().split("\\.");
                String[] currentVersion = CommUtils.getVersionName(mContext).split("\\.");
                int compare = 0;
                // The loop stops at the first segment that differs, and each segment must be a
                // plain integer for Integer.parseInt. Example: "1.10" against "1.9" gives 10
                // against 9 at k = 1, so 1.10 counts as newer, where a plain string comparison
                // would say otherwise. "2.0" against "2.0.0" never differs, so compare stays 0 and
                // the up-to-date tip is shown.
                for (int k = 0; compare == 0 && k < Math.max(newVersion.length, currentVersion.length); k++) {
                    compare = Integer.compare(k < newVersion.length ? Integer.parseInt(newVersion[k]) : 0,
                            k < currentVersion.length ? Integer.parseInt(currentVersion[k]) : 0);
                }
                // Only a strictly newer server version offers the update; an equal or older one
                // shows the tip.
                if (compare > 0) {
                    CommUtils.showDialog(mContext, "更新新版本~", "取消", "更新", new DialogListener() {
                        @Override
                        public void confirm(DialogInterface dialog) {
                            dialog.dismiss();
                            checkPermission();
                        }

                        @Override
                        public void cancle(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    CommUtils.showTip("已经是最新版本了！");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
    /**
     * Request code that ties the storage permission request to its answer in
     * onRequestPermissionsResult.
     */
    int REQUESTCODE_FROM_ACTIVITY = 100;
    public void checkPermission() {
        // 权限检查
        // 如果你是Android6.0以下的机器，那默认你开启这个权限
        boolean isPermissionOn = true;
        // 如果你是Android6.0以上的机器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 the write permission is granted at run time. When it is missing,
            // the download is not started here and resumes only from onRequestPermissionsResult.
            if (this.checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果你没开启这个权限，我就去申请这个权限，申请的时候会进到一个对话框
                isPermissionOn = false;
                this.requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE_FROM_ACTIVITY);
            } else {
                // 如果这个权限本来就开启了，直接让他进入下载
                isPermissionOn = true;
            }
        }
        // Reached with true below Android 6.0, or when the permission was already granted.
        if (isPermissionOn) {
            loadNewVersionProgress();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 用户在对话框里允许了存储权限，继续下载
        if (requestCode == REQUESTCODE_FROM_ACTIVITY && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial, or an empty result from a cancelled request, starts nothing; the user must
            // tap the version row again.
            loadNewVersionProgress();
        }
    }

    /*----------检查新版本-----------*/
    public void loadNewVersionProgress() {
        // Read once at the start. If no version check has succeeded, it is null, and new URL(null)
        // inside getFileFromServer throws into the catch below.
        final String uri = downAppUrl;
        final ProgressDialog pd = new ProgressDialog(this);
        // The horizontal style, combined with setMax(100) in getFileFromServer, shows progress as
        // a percentage.
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);// 设置是否可以通过点击Back键取消
        pd.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        pd.show();

        // getFileFromServer blocks on network I/O until the whole file is written, so it runs off
        // the main thread.
        new Thread() {

            @Override
            public void run() {
                try {
                    File file = getFileFromServer(uri, pd);
                    // installApk runs only after the file is fully written, and the dialog stays
                    // up until then.
                    installApk(file);
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // 下载失败（网络错误或存储不可用）时关闭进度框，否则界面一直被挡住
                    pd.dismiss();
                }
            }
        }.start();
    }

    /**
     * Streams the APK at path into a new file in the external storage root, updating pd as it
     * goes. When external storage is not mounted, it returns null without touching the network.
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {

        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect phase gets the 5-second limit; no read timeout is set here.
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            pd.setMax(100);
            int len = conn.getContentLength();
            // len becomes bytes per percent. Example: a 2,000,000-byte file gives len 20,000, so
            // after 1,000,000 bytes total / len shows 50. An unknown length (-1), or one under 100
            // bytes, gives len 0 by integer division, and the loop below then skips progress.
            len = len / pd.getMax();
            InputStream is = conn.getInputStream();

            long s = System.currentTimeMillis();
            // Naming the file by the current time in milliseconds gives each download its own
            // file, so an earlier APK is not overwritten.
            File file = new File(Environment.getExternalStorageDirectory(), s + ".apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // Copies in 1 KB chunks; total counts the bytes written so far.
            byte[] buffer = new byte[1024];
            int total = 0;
            int i = 0;
            try {
                while ((i = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, i);
                    total += i;
                    // 文件大小未知或过小时不更新进度
                    if (len > 0) {
                        pd.setProgress(total / len);
                    }
                }
            } finally {
                // 读写出错时也关闭流并断开连接
                fos.close();
                bis.close();
                is.close();
                conn.disconnect();
            }
            // Returned only after the finally block has closed the streams, so the file is
            // complete when installApk opens it.
            return file;
        } else {
            return null;
        }

    }

    /**
     * Opens the system package installer on the downloaded file.
     */
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.i("swt", "安装路径==" + file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0适配
            Uri uri = FileProvider.getUriForFile(mContext,"com.miradex.medicine_mall.fileProvider",file);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // binder is null if addView never ran. Unbinding clears the view fields and removes their
        // click listeners.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}

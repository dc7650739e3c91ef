/*
 * Shows either an HTML fragment or a web page, picking both the title and the content from the
 * "formActivity" intent extra. addView inflates and binds the layout, reads the extra, then calls
 * initData. initData sets up the status bar, the title and the WebView settings, then loads
 * content. Four keys fetch markup through rules, "fx" fetches an address through share, and two
 * keys load fixed pages. A missing or unknown key leaves the default title and an empty WebView.
 */
package com.miradex.medicine_mall.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.AddressBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.RulesBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

public class WebViewActivity extends BaseNetActivity {

    @BindView(R.id.webView)
    WebView webView;
    private Unbinder binder;
    private AddressBean addressBean = new AddressBean();
    /**
     * Null when the intent has no extras or no such key; every TextUtils.equals check then fails,
     * so no title is set and nothing is loaded.
     */
    private String formActivity;


    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_webview, null);
        // Binding has to happen before initData, because initData uses webView straight away.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);

        // getExtras() is null when the activity is started without extras, so the key is only read
        // when a bundle exists.
        if (getIntent().getExtras() != null) {
            formActivity = getIntent().getExtras().getString("formActivity");
        }

        // Must run after the bind and the extra read, since it needs both webView and
        // formActivity.
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
    }

    private void initData() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        // The keys here match those in the content chain below; a new key needs a branch in both
        // chains.
        if (TextUtils.equals(formActivity, "yhxz")) {
            initTitleBar("用户须知");
        } else if (TextUtils.equals(formActivity, "gy")) {
            initTitleBar("关于");
        } else if (TextUtils.equals(formActivity, "zcxy")) {
            initTitleBar("用户注册协议");
        } else if (TextUtils.equals(formActivity, "txgz")) {
            initTitleBar("提现规则");
        } else if (TextUtils.equals(formActivity, "fx")) {
            initTitleBar("邀请好友");
        } else if (TextUtils.equals(formActivity, "fwyx")) {
            initTitleBar("服务协议");
        } else if (TextUtils.equals(formActivity, "yszc")) {
            initTitleBar("隐私政策");
        }
        // Settings are applied before any load call further down, so the first page is rendered
        // with them.
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(true);
        webSetting.setAllowFileAccessFromFileURLs(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // History, form data and cache are cleared on every open; clearCache(true) also removes
        // cached files on disk.
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 适配  -  设置 WebView 缩放至屏幕的大小
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Each key loads exactly one kind of content; the request type strings are passed on as
        // they are.
        if (TextUtils.equals(formActivity, "yhxz")) {
            rules("20");
        } else if (TextUtils.equals(formActivity, "gy")) {
            rules("40");
        } else if (TextUtils.equals(formActivity, "zcxy")) {
            rules("10");
        } else if (TextUtils.equals(formActivity, "txgz")) {
            rules("30");
        } else if (TextUtils.equals(formActivity, "fx")) {
            share();
        } else if (TextUtils.equals(formActivity, "fwyx")) {
            //服务协议
            webView.loadUrl("https://mall.example/agreement/register.html");
        } else if (TextUtils.equals(formActivity, "yszc")) {
            //隐私政策
            webView.loadUrl("https://mall.example/agreement/privacy.html");
        }
    }

    /**
     * Asynchronous: the request is handed to addSubscription, and the page only fills when onNext
     * delivers the response. Its data's desc field is loaded as markup with a null base URL. On
     * error only HttpFunc's handling runs, so the WebView stays empty.
     */
    public void rules(String type) {
        addSubscription(ApiModel.getInstance().rules(type)
                .subscribe(new HttpFunc<RulesBean>(mContext) {
                    @Override
                    public void onNext(RulesBean rulesBean) {
                        super.onNext(rulesBean);
                        // Takes the markup itself, not an address, as UTF-8 text/html; '#', '%'
                        // and Chinese text come through as they are.
                        webView.loadDataWithBaseURL(null, rulesBean.getData().getDesc(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * The response data is turned into a string with toString() and loaded as an address, so the
     * server's data value has to be the full page URL.
     */
    public void share() {
        addSubscription(ApiModel.getInstance().share()
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        webView.loadUrl(baseBean.getData().toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // The binder is released before super.onDestroy(); it stays null when addView never ran.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}

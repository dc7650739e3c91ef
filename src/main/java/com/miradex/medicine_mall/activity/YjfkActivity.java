/*
 * A feedback screen. A click on tv_tj is ignored when it comes too fast after another. Otherwise
 * it is ignored when tv_tj's text is blank after trimming, with a prompt. When the text is
 * present, the handler shows a success tip and closes the activity.
 */
package com.miradex.medicine_mall.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

public class YjfkActivity extends BaseNetActivity {
    private ImmersiveStatusBar immersiveStatusBar;


    private Unbinder binder;
    @BindView(R.id.tv_tj)
    TextView tv_tj;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("意见反馈");
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.yjfk_activity, null);
        // Binding fills tv_tj and registers onViewClicked through YjfkActivity_ViewBinding.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_tj)
    public void onViewClicked(View view) {
        // The click is dropped whenever CommUtils reports a fast click, before the id is checked.
        if (CommUtils.isCustomFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_tj:
                // The check reads tv_tj's own trimmed text, so text made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(tv_tj.getText().toString().trim())) {
                    CommUtils.showTip("请输入您宝贵的意见！");
                    return;
                }
                //提交之后
                CommUtils.showTip("提交成功");
                // finish() comes after the tip, so the tip still shows once the screen has closed.
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // binder is null if addView never ran.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}

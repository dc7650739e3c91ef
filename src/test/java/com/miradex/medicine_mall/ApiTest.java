/*
 * Calls ApiModel directly against the stub shop server and records each outcome in answers: the
 * parsed bean on success, or the toast HttpFunc shows on failure. The tests check that answers
 * arrive on the main thread and that image URLs point at the server's port. They also check that
 * SMS codes work only once, and that a balance payment or withdrawal beyond the balance is refused
 * without changing anything.
 */
package com.miradex.medicine_mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.HomeBannerBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/** The path from ApiModel to the shop server and back, and the server's rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Outcomes are kept in call order, so each test reads them by index.
     */
    private final List<Object> answers = new ArrayList<>();

    /** Subscribes as a screen does; the answer or the error's tip lands in answers. */
    private <T> void call(AppDriver app, Observable<T> request) {
        request.subscribe(new HttpFunc<T>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onNext(T t) {
                // Fails the test if an answer is delivered off the main thread.
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                answers.add(t);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is expected to toast the error's tip, and that toast text becomes
                // the answer.
                super.onError(e);
                answers.add(app.toast());
            }
        });
        // settle runs the main looper until the request has answered, so answers is filled by the
        // time call returns.
        app.settle();
    }

    @Test
    public void aRequestReachesTheServerAndItsAnswerTheMainThread() throws Exception {
        AppDriver app = new AppDriver();
        call(app, ApiModel.getInstance().getActiveAd(10));
        HomeBannerBean banners = (HomeBannerBean) answers.get(0);
        assertEquals(2, banners.getData().size());
        assertEquals("http://127.0.0.1:" + app.server().port() + "/img/banner-1.png",
                banners.getData().get(0).getImgUrl());
    }

    @Test
    public void smsCodesAreCheckedAndUsedOnce() throws Exception {
        AppDriver app = new AppDriver();
        call(app, ApiModel.getInstance().sendVerifyCode("13900000009", "10"));
        String code = app.server().lastSmsCode("13900000009");
        // Picks a wrong code that differs from the real one, whatever the real one is.
        call(app, ApiModel.getInstance().register("13900000009", "000000".equals(code) ? "111111" : "000000", "12345678", ""));
        call(app, ApiModel.getInstance().register("13900000009", code, "12345678", ""));
        assertEquals("验证码错误或已失效", answers.get(1));
        // A successful registration answers with a plain BaseBean.
        assertEquals(BaseBean.class, answers.get(2).getClass());
        // The code is gone once used: a second account cannot be made with it.
        call(app, ApiModel.getInstance().retrieve("13900000009", code, "87654321"));
        assertEquals("验证码错误或已失效", answers.get(3));
    }

    @Test
    public void theBalanceMustCoverBalancePayAndWithdrawal() throws Exception {
        AppDriver app = new AppDriver().home();
        String lastOrder = app.server().lastOrderId("13800000001");
        // Two VIP packs of 399.00 against a balance of 500.00, paid from the balance (30).
        call(app, ApiModel.getInstance().takeOrder("1", "1", "10", "2", "30", true));
        // The amount asked for is more than the balance, so this is refused too.
        call(app, ApiModel.getInstance().withdrawal("1", "50001", "123456"));
        assertEquals("余额不足", answers.get(0));
        assertEquals("余额不足", answers.get(1));
        // Both refusals leave the balance at 50000 and create no new order.
        assertEquals(50000, app.server().balance("13800000001"));
        assertEquals(lastOrder, app.server().lastOrderId("13800000001"));
    }
}

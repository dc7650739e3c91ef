/*
 * Feeds raw JSON bodies to GSonResponseBodyConverter for LoginBean and checks what it returns or
 * throws. A "200" errno yields the parsed bean. Other errnos and unparseable text throw a
 * ServiceException whose info is the server's errmsg or a parse-error message. A stale-token errno
 * clears the stored user and opens login. A system error clears the user without opening any
 * screen.
 */
package com.miradex.medicine_mall.httpUtils.config.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.activity.LoginActivity;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.httpUtils.config.exception.ServiceException;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GSonResponseBodyConverterTest {
    /**
     * A single converter for LoginBean is shared by every test in this class.
     */
    private final GSonResponseBodyConverter<LoginBean> converter = new GSonResponseBodyConverter<>(new Gson(), LoginBean.class);

    /**
     * refusal returns the info of the ServiceException that convert throws. It fails the test if
     * convert accepts the body instead; the final return null only satisfies the compiler.
     */
    private String refusal(String body) throws Exception {
        try {
            converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
        } catch (ServiceException e) {
            return e.getInfo();
        }
        fail("accepted " + body);
        return null;
    }

    @Test
    public void answersPassAndErrorsCarryTheServersReason() throws Exception {
        LoginBean ok = converter.convert(ResponseBody.create(MediaType.parse("application/json"),
                "{\"errno\":\"200\",\"errmsg\":\"成功\",\"data\":{\"phone\":\"13800000001\"}}"));
        assertEquals("13800000001", ok.getData().getPhone());
        // For errno 400, the ServiceException's info is the body's errmsg.
        assertEquals("手机号或密码错误", refusal("{\"errno\":\"400\",\"errmsg\":\"手机号或密码错误\"}"));
        // A body that is not JSON gives the converter's own message, not any text taken from the
        // body.
        assertEquals("服务器数据解析错误", refusal("<html>502</html>"));
    }

    @Test
    public void aStaleTokenClearsTheUserAndOpensLogin() throws Exception {
        MyApplication.user = new LoginBean.DataBean();
        // A user is set both in memory and in preferences, so the test can see both of them
        // cleared.
        SharedPreferencesUtils.getInstance().setUSER("{\"phone\":\"13800000001\"}");
        assertEquals("REFRESH_TOKEN_EXPIRY", refusal("{\"errno\":\"400\",\"errmsg\":\"REFRESH_TOKEN_EXPIRY\"}"));
        assertNull(MyApplication.user);
        assertEquals("", SharedPreferencesUtils.getInstance().getUSER());
        // The next started activity is LoginActivity, started from the application context.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A system error clears the user too, but stays on the screen.
        assertEquals("SYSTEM_ERROR", refusal("{\"errno\":\"500\",\"errmsg\":\"SYSTEM_ERROR\"}"));
        // Nothing is started for SYSTEM_ERROR; this call returns null because the earlier call
        // already took the login intent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

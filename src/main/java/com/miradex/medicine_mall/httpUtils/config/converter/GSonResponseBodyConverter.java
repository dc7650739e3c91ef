/*
 * Turns each raw HTTP response body into the requested type for Retrofit, first reading it as a
 * JSON object to route on its "errno" and "errmsg" fields. An errno of "200" is parsed whole by
 * Gson into the target type. Four session messages clear the saved user, may open the login
 * screen, then throw. Other codes become specific exceptions, and an "ERROR_PASSWORD" body is
 * still parsed after a null "t" field is rewritten. A body that is not a JSON object ends as a
 * ServiceException with code -3.
 */
package com.miradex.medicine_mall.httpUtils.config.converter;

import com.google.gson.Gson;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.activity.LoginActivity;
import com.miradex.medicine_mall.httpUtils.config.exception.LoginException;
import com.miradex.medicine_mall.httpUtils.config.exception.LoginNoTelException;
import com.miradex.medicine_mall.httpUtils.config.exception.ServiceException;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GSonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public GSonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so the text is kept and reused for logging, routing and
        // the Gson parse.
        String response = value.string();

        KLog.json(response);

        try {
            JSONObject root = new JSONObject(response);
            String code = root.optString("errno");
            // optString turns a numeric errno into text, so both 200 and "200" match.
            if ("200".equals(code)) {
                return gson.fromJson(response, type);
            } else {
                // 登录失效：清除用户信息
                if ("SYSTEM_ERROR".equals(root.optString("errmsg")) ||
                        "REFRESH_TOKEN_EXPIRY".equals(root.optString("errmsg")) ||
                        "ERROR_KEYPARAMS_MISSING_TOKEN".equals(root.optString("errmsg")) ||
                        "ERROR_KEYPARAMS_MISSING_USER_ID".equals(root.optString("errmsg"))) {
                    // Drops both the in-memory user and the stored copy.
                    MyApplication.user = null;
                    new SharedPreferencesUtils(MyApplication.getInstance().getApplicationContext()).setUSER("");
                    // SYSTEM_ERROR clears the session without opening LoginActivity, while the
                    // three token and user-id messages also open it.
                    if (!"SYSTEM_ERROR".equals(root.optString("errmsg"))) {
                        CommUtils.showActivity(MyApplication.getInstance().getApplicationContext(),
                                LoginActivity.class, null);
                    }
                    throw new ServiceException(-2, root.optString("errmsg"));
                } else if (10001 == root.optInt("errno")) {
                    throw new LoginException();
                } else if ("ERROR_MISSING_TELPHONE".equals(root.optString("errmsg"))) {
                    throw new LoginNoTelException(-2, root.optString("errmsg"), root.optString("errmsg"));
                } else if ("ERROR_PASSWORD".equals(root.optString("errmsg"))) {
                    try {
                        // A JSON null reads as "null" here, so the body is rewritten, e.g.
                        // {"t":null} becomes {"data":"[]"} for BasePojo types and {"data":"{}"}
                        // otherwise.
                        if (root.optString("t").equals("null")) {
                            if (type.toString().contains("com.miradex.medicine_mall.pojo.BasePojo")) {
                                response = response.replaceAll("\"t\":null","\"data\":\"[]\"");
                            } else {
                                response = response.replaceAll("\"t\":null","\"data\":\"{}\"");
                            }
                        }
                        T t = gson.fromJson(response, type);
                        return t;
                    } catch (Exception e) {
                        // Any parse failure after the rewrite is reported as code -3.
                        throw new ServiceException(-3, "服务器数据解析错误");
                    }

                } else {
                    throw new ServiceException(-2, root.optString("errmsg"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new ServiceException(-3, "服务器数据解析错误");
        }
    }
}

package com.miradex.medicine_mall.httpUtils.api;

import android.text.TextUtils;

import com.miradex.medicine_mall.httpUtils.config.converter.GSonConverterFactory;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds Retrofit once. The system property mall.base_url (default API.base_url) chooses the
 * server, so a run can point the app at the stub shop server.
 */
public class RetrofitUtils {
    private static RetrofitUtils instance;
    private final Retrofit retrofit;

    private RetrofitUtils() {
        // Every request carries the token stored at login, when there is one.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    String token = SharedPreferencesUtils.getInstance().getToken();
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("mall.base_url", API.base_url))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GSonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public <T> T get(Class<T> service) {
        return retrofit.create(service);
    }
}

/*
 * Static helpers that send asynchronous GET and POST requests through one lazily built, shared
 * OkHttpClient. Each do* method builds a Request, fetches the client from getInstence and enqueues
 * the call, so the result reaches the given Callback on an OkHttp worker thread instead of
 * returning to the caller. The client is created on first use with a 15 s connect timeout, 20 s
 * read and write timeouts and a 10 MiB response cache in a folder under the external storage root.
 */
package com.miradex.medicine_mall.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class okHttp3 {

    /**
     * Built by getInstence and then reused by every request method.
     */
    private static OkHttpClient okHttpClient;

    private okHttp3(){}

    //okhttp3 get请求,参数直接拼接在url后面
    public static void doGet(String url, Callback callback){
        OkHttpClient okHttpClient = getInstence();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    //okhttp3 post请求，传递一个String过去
    public static void doPostToString(String url, String Json, Callback callback){
        // The content type sent is text/x-markdown in UTF-8, whatever the string actually holds.
        MediaType Json_type = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(Json_type,Json))
                .build();
        OkHttpClient okHttpClient = getInstence();
        okHttpClient.newCall(request).enqueue(callback);
    }

    //okhttp3 post请求
    public static void doPostToForm(String url, Map<String,String> From, Callback callback){
        OkHttpClient okHttpClient = getInstence();
        FormBody.Builder formBuilder = new FormBody.Builder() ;
        // Each map entry becomes one form field; an empty map yields an empty form body, and a
        // null map throws before any request is made.
        Set<String> keys = From.keySet() ;
        for (String key : keys) {
            formBuilder.add(key,From.get(key)) ;
        }
        RequestBody formBody = formBuilder.build() ;
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    //okhttp3 post请求，传递一个IO过去
    public static void doPostToIO(String url, String json, Callback callback){
        // The string is written to the sink as UTF-8 only when OkHttp sends the request; no length
        // is declared, so the body goes out without a fixed Content-Length.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                MediaType json_type = MediaType.parse("text/x-markdown; charset=utf-8");
                return json_type;
            }

            @Override
            public void writeTo(BufferedSink bufferedSink) throws IOException {
                bufferedSink.writeUtf8(json);
            }
        };

        Request request = new Request.Builder().url(url).post(body).build();
        OkHttpClient okHttpClient = getInstence();
        okHttpClient.newCall(request).enqueue(callback);
    }

    //okhttp3 提交图片file
    public static void doPostToFile(String url, File file, Callback callback){
        MediaType type = MediaType.parse("text/x-markdown; charset=utf-8");
        OkHttpClient okHttpClient = getInstence();
        // The file's bytes are sent as the raw request body, not as a multipart part, labelled
        // text/x-markdown.
        Request request = new Request.Builder().url(url).post(RequestBody.create(type, file)).build();
        okHttpClient.newCall(request).enqueue(callback);
    }

    //okhttp3双重锁单例模式
    public static OkHttpClient getInstence(){
        // The fast path skips locking once the client exists; the second check inside the lock
        // stops two threads that both saw null from each building a client.
        if (okHttpClient == null) {
            synchronized (okHttp3.class){
                if (okHttpClient == null) {
                    // The cache limit is 10*1024*1024 = 10,485,760 bytes, kept in the "huancun"
                    // folder under the external storage root.
                    File file=new File(Environment.getExternalStorageDirectory(),"huancun");
                    okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                            .writeTimeout(20,TimeUnit.SECONDS)//设置写入超时时间
                            .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                            .cache(new Cache(file.getAbsoluteFile(),10*1024*1024))
                            .build();
                }
            }
        }
        return okHttpClient;
    }

}

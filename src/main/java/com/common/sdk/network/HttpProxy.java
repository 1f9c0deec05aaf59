/*
 * One shared OkHttpClient serves every call. get, formPost and formPostJson each build a request
 * and meet in send, which enqueues it without blocking the caller. OkHttp's callbacks run on its
 * own threads, so both outcomes are posted through mainHandler. The cookie store is static, keyed
 * by host, and shared by every client built from this one with newBuilder.
 */
package com.common.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.cocos.game.MvpApplication;
import com.common.sdk.util.JsonUtil;
import com.common.sdk.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP through OkHttp: GET with the params as query, form POST and JSON POST. The answer reaches
 * the ICallback on the main thread: the body for a 2xx answer, otherwise a failure message. The
 * cookies the server sets are sent back to it; the first of the latest ones set is kept as
 * MvpApplication.cookie, the login cookie for WebActivity.
 */
public class HttpProxy {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Keyed by host only: a cookie set by one host is sent to every path and scheme of that host,
     * and never to another host, not even a subdomain.
     */
    private static final Map<String, List<Cookie>> COOKIES = new HashMap<>();
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    synchronized (COOKIES) {
                        // Each answer that sets cookies replaces the host's whole list: a host
                        // that set a and b, then only c, sends only c afterwards.
                        COOKIES.put(url.host(), new ArrayList<>(cookies));
                    }
                    if (!cookies.isEmpty()) {
                        // Any host's cookies overwrite this field, so it holds the first cookie of
                        // whichever answer set cookies last.
                        MvpApplication.cookie = cookies.get(0);
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    synchronized (COOKIES) {
                        List<Cookie> cookies = COOKIES.get(url.host());
                        // A host with nothing stored gets a new empty list, never null.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                }
            })
            .build();
    private static final HttpProxy INSTANCE = new HttpProxy();
    /**
     * Bound to the main looper, so posted callbacks run there whatever thread the request finished
     * on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpProxy obtain() {
        return INSTANCE;
    }

    /**
     * The client's hooks (an interceptor, a Dns) are set by building on this one:
     * HttpProxy.setClient(HttpProxy.getClient().newBuilder()...build()).
     */
    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * Only calls made after this use the new client; calls already enqueued finish on the old one.
     */
    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public void get(String url, Map<String, String> params, ICallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(callback, "bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The builder percent-encodes each value; a null value adds the name alone, e.g.
                // a=null gives ?a.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).get().build(), callback);
    }

    public void formPost(String url, Map<String, String> params, ICallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty strings, so a=null is sent as a=.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        post(url, body.build(), callback);
    }

    public void formPostJson(String url, Map<String, String> params, ICallback callback) {
        // Serializes the map as one JSON object; a null map becomes {}.
        String json = JsonUtil.parseObjectToJson(params != null ? params : new HashMap<String, String>());
        post(url, RequestBody.create(JSON, json), callback);
    }

    private void post(String url, RequestBody body, ICallback callback) {
        // Checked first because Request.Builder.url throws on an unparsable url; here a bad url
        // becomes an onFail instead.
        if (HttpUrl.parse(url) == null) {
            fail(callback, "bad url: " + url);
            return;
        }
        send(new Request.Builder().url(url).post(body).build(), callback);
    }

    private void send(Request request, final ICallback callback) {
        LogUtils.d("HttpProxy", request.method() + " " + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback gets the message that RxException.handleException derives from the
                // IOException.
                fail(callback, RxException.handleException(e).getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before the response is closed; a missing
                // body counts as empty text.
                final String body = response.body() != null ? response.body().string() : "";
                final int code = response.code();
                response.close();
                // A non-2xx answer reports only its code, e.g. HTTP 404; its body has already been
                // read and is dropped.
                if (!response.isSuccessful()) {
                    fail(callback, "HTTP " + code);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(body);
                    }
                });
            }
        });
    }

    private void fail(final ICallback callback, final String message) {
        // Every failure, local or remote, reaches onFail on the main thread after the current call
        // returns, even when the caller is itself on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(message);
            }
        });
    }
}

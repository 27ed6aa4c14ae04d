/*
 * Sends GET and form POST requests asynchronously and delivers parsed JSON on the main thread.
 * Each public method builds a request through builder, adds a form body for POST, and passes it to
 * enqueue. enqueue parses a successful body with Gson into the type captured by the ResultCallback
 * subclass, then posts either onResponse or onError through a main-looper Handler. The client,
 * handler and Gson instance are static and shared by every call.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OKHttp3Util {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so both callback methods run on the UI thread and may touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static <T> void getAsyn(String url, String token, ResultCallback<T> callback) {
        enqueue(builder(url, token).get().build(), callback);
    }

    public static <T> void postAsyn(String url, String token, Map<String, String> params, ResultCallback<T> callback) {
        enqueue(builder(url, token).post(form(params)).build(), callback);
    }

    public static <T> void postAsyn(String url, Map<String, String> params, ResultCallback<T> callback) {
        enqueue(builder(url, null).post(form(params)).build(), callback);
    }

    private static Request.Builder builder(String url, String token) {
        // Every URL first passes through the other OKHttp3Util's serverUrl; a null token leaves
        // the token header out.
        Request.Builder builder = new Request.Builder().url(com.ixrelin.taotaoshop.utils.OKHttp3Util.serverUrl(url));
        if (token != null) {
            builder.header("token", token);
        }
        return builder;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) params).entrySet()) {
            // String.valueOf turns a null value into the text null rather than skipping the entry.
            builder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    private static <T> void enqueue(final Request request, final ResultCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx statuses become an IOException so they reach onError like network
                    // failures; a 500 arrives as HTTP 500.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // An empty body makes Gson return null, which reaches onResponse as is; JSON
                    // that does not fit mType throws and goes to onError.
                    final T result = gson.fromJson(response.body().string(), callback.mType);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    fail(request, e, callback);
                } finally {
                    // Runs on success and on failure, so the body is closed either way.
                    response.close();
                }
            }
        });
    }

    private static void fail(final Request request, final Exception e, final ResultCallback<?> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            // Reads T from the subclass's declared superclass, so callers must subclass with a
            // concrete type, as in new ResultCallback<DefaultBean>() {...}; a raw subclass makes
            // this cast throw.
            mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}

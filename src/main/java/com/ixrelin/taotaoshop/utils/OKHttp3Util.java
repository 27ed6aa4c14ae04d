/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and hands the parsed result
 * back on the main thread. GET, form POST and multipart upload all build a Request, rewrite its
 * URL with serverUrl and pass it to deliver. deliver parses the body into Data and routes either
 * the result or any failure to a ResultCallback, so callbacks never run on OkHttp's worker
 * threads.
 */
package com.ixrelin.taotaoshop.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixrelin.taotaoshop.bean.Data;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKHttp3Util {
    /**
     * The shared client allows 15 s to connect and 30 s for each read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final UploadDelegate uploadDelegate = new UploadDelegate();

    public static String serverUrl(String url) {
        String base = System.getProperty("taotaoshop.server");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }

    public static void getAsyn(String url, ResultCallback callback) {
        deliver(new Request.Builder().url(serverUrl(url)).build(), callback);
    }

    public static void postAsyn(String url, Map<?, ?> params, ResultCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // params must not be null. Keys and values pass through String.valueOf, so a null value is
        // sent as the text "null".
        for (Map.Entry<?, ?> e : params.entrySet()) {
            body.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        deliver(new Request.Builder().url(serverUrl(url)).post(body.build()).build(), callback);
    }

    public static UploadDelegate getUploadDelegate() {
        return uploadDelegate;
    }

    private static void deliver(final Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Gson returns null for an empty body, which is turned into an error carrying
                    // the HTTP status. Any parse exception also goes to fail.
                    final Data data = GsonUtil.GsonToBean(response.body().string(), Data.class);
                    if (data == null) {
                        throw new IOException("empty response, HTTP " + response.code());
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(data);
                        }
                    });
                } catch (Exception e) {
                    fail(request, e, callback);
                } finally {
                    // Closing in finally releases the response whether parsing succeeded or
                    // failed.
                    response.close();
                }
            }
        });
    }

    private static void fail(final Request request, final Exception e, final ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    public static class UploadDelegate {
        /**
         * fileKeys[i] names the form field for files[i], so fileKeys needs at least as many
         * entries as files. A null files array sends only params. Each file part's type is guessed
         * from its name, with application/octet-stream as the fallback.
         */
        public void postAsyn(String url, String[] fileKeys, File[] files, Map<?, ?> params, ResultCallback callback) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<?, ?> e : params.entrySet()) {
                body.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
            for (int i = 0; files != null && i < files.length; i++) {
                String type = URLConnection.guessContentTypeFromName(files[i].getName());
                body.addFormDataPart(fileKeys[i], files[i].getName(), RequestBody.create(
                        MediaType.parse(type == null ? "application/octet-stream" : type), files[i]));
            }
            deliver(new Request.Builder().url(serverUrl(url)).post(body.build()).build(), callback);
        }
    }

    /**
     * onResponse receives only bodies that parsed successfully. onError receives network,
     * empty-body and parse failures. Both run on the main thread.
     */
    public static abstract class ResultCallback<T extends Data> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}

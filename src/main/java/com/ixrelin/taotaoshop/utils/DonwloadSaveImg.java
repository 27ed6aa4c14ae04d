/*
 * Downloads an image by URL, saves it to the device gallery and reports the outcome in a toast.
 * The request runs on OkHttp's background thread, so done() hands the toast to the main looper.
 */
package com.ixrelin.taotaoshop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DonwloadSaveImg {
    public static void donwloadImg(final Context context, String url) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(context, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory and decoded; bytes that are not an image give
                // a null bitmap and the failure toast.
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // insertImage returns null when the gallery insert fails; the title is
                // "taotaoshop_" plus the current time in milliseconds.
                done(context, bitmap != null && MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        bitmap, "taotaoshop_" + System.currentTimeMillis(), null) != null);
            }
        });
    }

    private static void done(final Context context, final boolean saved) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, saved ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

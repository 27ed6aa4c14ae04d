/*
 * Groups stateless static helpers: short toasts, starting activities, hex MD5 digests, a
 * verification-code request that locks its view for a countdown, pull-to-refresh labels, percent
 * formatting and decimal-exact multiplication.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;

import okhttp3.Request;

public class MyUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void skipActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when a context that is not an Activity, such as
        // the application, starts an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String get32MD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // MD5 gives 16 bytes and each becomes two lowercase hex digits, 32 characters in
                // all; masking with 0xff makes byte -1 print as ff and byte 10 as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms are required to provide MD5 and UTF-8, so these are rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public static void getverification(final Activity activity, final TextView tv, String phone) {
        // Disabled before the request so repeated taps cannot send again; every failure path
        // re-enables it.
        tv.setEnabled(false);
        OKHttp3Util.getAsyn(HttpUrl.SENDVERIFYCODE + phone, null, new OKHttp3Util.ResultCallback<DefaultBean>() {
            @Override
            public void onError(Request request, Exception e) {
                tv.setEnabled(true);
                showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(DefaultBean response) {
                showToast(activity, response.getMessage());
                // Any code other than 1 counts as a rejection: the server's message is still
                // shown, the view is re-enabled and no countdown starts.
                if (response.getCode() != 1) {
                    tv.setEnabled(true);
                    return;
                }
                // Saved so onFinish can put back the label that the countdown text replaces.
                final CharSequence text = tv.getText();
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Sixty seconds, ticking once a second; with 42500 ms left the label reads
                        // 42s, since the division truncates.
                        tv.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        tv.setText(text);
                        tv.setEnabled(true);
                    }
                }.start();
            }
        });
    }

    public static void initListViewTipText(PullToRefreshListView lv, Application application) {
        // Mode BOTH allows pulling at top and bottom; the first proxy labels the top end, the
        // second the bottom end.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = lv.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");
        startLabels.setRefreshingLabel("正在刷新...");
        startLabels.setReleaseLabel("松开刷新");
        ILoadingLayout endLabels = lv.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多");
        endLabels.setRefreshingLabel("正在加载...");
        endLabels.setReleaseLabel("松开加载");
    }

    public static String percent(double value) {
        // The percent format multiplies by 100 and keeps at most two decimals, so 0.125 becomes
        // 12.5% in the default locale.
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    public static double mul(double v1, double v2) {
        // Using Double.toString gives each factor its short decimal form, so 0.1 times 3 returns
        // 0.3, where plain double multiplication gives 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}

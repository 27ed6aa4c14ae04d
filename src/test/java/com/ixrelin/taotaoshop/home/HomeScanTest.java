/*
 * Drives the QR scan entry on the home tab. scan() taps the scan icon and then answer() plays the
 * scanner's part. answer() finds the capture request, feeds it a generated QR image, and hands the
 * result back to the main screen as onActivityResult. The tests cover a valid shop code that
 * reaches the pay form, the login requirement, the camera permission request, non-link text and an
 * unknown shop id.
 */
package com.ixrelin.taotaoshop.home;

import com.ixrelin.taotaoshop.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.LoginActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.ScanActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class HomeScanTest extends AppTest {

    /**
     * Assumes camera permission is already granted, so the tap goes straight to the scanner.
     */
    private static void scan(MainActivity main, String text) {
        click(main.findViewById(R.id.home_iv_msg));
        answer(main, text);
    }

    /** Shows the scanner the home tab opened a QR code holding the text, and hands its answer back as the app receives it. */
    private static void answer(MainActivity main, String text) {
        ShadowActivity.IntentForResult asked;
        // Other activities may have been started for a result first; they are skipped until one
        // matches the capture intent by filterEquals, which ignores extras. If none is queued, the
        // null result ends the test with an exception.
        do {
            asked = shadowOf(main).getNextStartedActivityForResult();
        } while (!asked.intent.filterEquals(new Intent(main, CaptureActivity.class)));
        // The capture screen is built from the same intent the main screen sent, as the system
        // would start it.
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup();
        // A QR image generated from the text is passed in as if it were a camera frame, so the
        // scanner decodes it and finishes with a result.
        capture.get().onPreviewFrame(CodeUtils.createImage(text, 300, 300, null));
        assertTrue(capture.get().isFinishing());
        // Delivering the result against the original intent routes it to the main screen's request
        // code.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(capture.get()).getResultIntent());
    }

    @Test
    public void scanOpensThePayFormAndSubmitsThePayment() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granting the camera permission up front lets the scan icon open the scanner without a
        // permission request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(main, backEnd.url() + "/shop?shop_id=1");
        ScanActivity pay = next(ScanActivity.class);
        TextView to = pay.findViewById(R.id.scan_tv_to);
        waitUntil(() -> "付款给丽人美妆馆".equals(to.getText().toString()));
        click(pay.findViewById(R.id.scan_tv_pay));
        // Paying with an empty amount is refused before any request is made.
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.scan_et_money)).setText("12.5");
        click(pay.findViewById(R.id.scan_tv_pay));
        // With an amount entered, payment reaches the WeChat step, which reports that WeChat
        // cannot be launched.
        waitUntil(() -> "无法调起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanNeedsLoginAndAShopCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Scanning while logged out shows a toast and opens the login screen.
        click(main.findViewById(R.id.home_iv_msg));
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);

        logIn();
        click(main.findViewById(R.id.home_iv_msg));
        // Once logged in and without permission, the tap asks for the camera first.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not call back on its own, so the test grants the permission and passes
        // the granted result to the main screen.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The scanner is already requested after the grant, so the test answers it directly; text
        // that is not a shop link is rejected.
        answer(main, "not a link");
        assertEquals("无效的扫描结果，请扫描商家店铺二维码", ShadowToast.getTextOfLatestToast());
        // Shop id 99 is unknown to the back end, so the pay form opens but reports an invalid
        // code.
        scan(main, backEnd.url() + "/shop?shop_id=99");
        ScanActivity pay = next(ScanActivity.class);
        waitUntil(() -> "无效的商家二维码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pay.findViewById(R.id.scan_et_money)).setText("5");
        click(pay.findViewById(R.id.scan_tv_pay));
        // Paying on that form is still refused with the same toast.
        assertEquals("无效的商家二维码", ShadowToast.getTextOfLatestToast());
    }
}

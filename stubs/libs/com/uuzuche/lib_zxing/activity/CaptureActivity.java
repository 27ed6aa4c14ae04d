// Stand-in for lib_zxing (com.uuzuche.lib_zxing): CaptureActivity, the camera scanner. This host has no
// camera, so preview frames reach it only through onPreviewFrame; the first frame holding a QR code (found, or
// filling the frame) ends the scan with RESULT_OK and the decoded text under CodeUtils' result extras. Back cancels.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
    }

    public void onPreviewFrame(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        Result result;
        try {
            result = new QRCodeReader().decode(image);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // The detector misses some codes whose modules mimic finder patterns; a frame holding only the
            // code, square to the camera, is then read as a pure barcode.
            try {
                result = new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
            } catch (NotFoundException | ChecksumException | FormatException again) {
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        bundle.putString(CodeUtils.RESULT_STRING, result.getText());
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}

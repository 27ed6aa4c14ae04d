/*
 * Shows a QR code and a copy button for the app's Android download link, both filled from a
 * version request made in onCreate. getAppPath fetches the version info, encodes the Android
 * update URL as a square QR bitmap into ivCode and stores the same URL as the hint of
 * superBtnCopy. The copy button later reads that hint back and puts it on the clipboard. The save
 * button passes ivCode to SaveImgFromImageView, so both buttons only carry the link after the
 * request has succeeded.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.AppUpdate;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PartnerDownApkActivity extends BaseActivity {
    private static final String TAG = "PartnerDownApkActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.superBtnCopy)
    SuperButton superBtnCopy;
    @BindView(R.id.superBtnSavePic)
    SuperButton superBtnSavePic;
    private String uid;
    private SharedPreferencesUtil sp;
    private Map map = new HashMap();
    /**
     * Last parsed version info; it is set only when the version request returns code 1.
     */
    private AppUpdate.InfoBean infoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_down);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.constTop)
                .init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        getAppPath();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.superBtnCopy, R.id.superBtnSavePic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.superBtnCopy:
                // The download URL is kept in the button's hint, not a separate field, so this
                // copies whatever hint the button holds at the moment.
                CharSequence hint = superBtnCopy.getHint();
                copyErrorToClipboard(hint.toString());
                break;
            case R.id.superBtnSavePic:
                SaveImgFromImageView saveImgFromImageView = new SaveImgFromImageView();
                saveImgFromImageView.donwloadImg(ivCode);
                break;
        }
    }

    // 复制下载地址到粘贴板
    private void copyErrorToClipboard(String message) {
        // 获取剪贴板服务
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // getSystemService can return null; in that case nothing is copied and no toast is shown.
        if (clipboardManager != null) {
            // 剪贴板服务  添加    对内容和描述进行添加
            ClipData clipData = ClipData.newPlainText("app下载地址", message);
            clipboardManager.setPrimaryClip(clipData);  // 添加进去

            Toast.makeText(PartnerDownApkActivity.this, "app下载地址已经复制到粘贴板",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void getAppPath() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(PartnerDownApkActivity.this, "正在加载...");

        // A plain GET with no parameters; the uid read in onCreate is not sent here.
        OKHttp3Util.getAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetVersion", new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // Only the info part of the response is parsed, and only its android entry is
                    // used below.
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), AppUpdate.InfoBean.class);
                    AppUpdate.InfoBean.AndroidBean android = infoBean.getAndroid();

                    // One dimension value serves as both width and height, giving a square code;
                    // the resource is resolved to pixels for the current screen density.
                    int size = getResources().getDimensionPixelSize(R.dimen.dp141);

                    // The null last argument means no logo is drawn in the middle of the code.
                    Bitmap bitmap = CodeUtils.createImage(android.getUpdate_url(), size, size, null);

                    ivCode.setImageBitmap(bitmap);

                    superBtnCopy.setHint(android.getUpdate_url());

                }
            }
        });
    }

}

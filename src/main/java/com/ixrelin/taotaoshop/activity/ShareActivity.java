/*
 * Fetches the user's promotion poster URL and shows the image. The save button downloads the
 * poster, and the share button sends it to WeChat through the Umeng ShareAction. Both buttons go
 * through onClick, which only shows a tip until imagePath holds a value starting with "http".
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.DonwloadSaveImg;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 分享推广：展示带推广二维码的海报，可保存或分享到微信
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivShare;
    /**
     * Set from the server response and null until then; a value that does not start with "http"
     * also blocks save and share.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        toolbar((Toolbar) findViewById(R.id.toolbar), "分享推广", R.mipmap.left);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        getSharePromotion();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Covers both a request still pending and a response that is not an http(s) URL.
        if (imagePath == null || !imagePath.startsWith("http")) {
            showTips("推广海报加载中，请稍后");
        } else if (v.getId() == R.id.tv_save) {
            DonwloadSaveImg.donwloadImg(this, imagePath);
        } else {
            // Any click other than save, which here means only tv_share, shares the poster to
            // WeChat as an image loaded from the URL.
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(this, imagePath)).share();
        }
    }

    private void getSharePromotion() {
        Map map = new HashMap();
        map.put("uid", new SharedPreferencesUtil(this).getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(Constants.GET_SHARE_PROMOTION, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ShareActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // The info payload is read as one string, the poster URL.
                    imagePath = GsonUtil.GsonToBean(data.getInfoData(), String.class);
                    // Glide loads the value whatever it is; the http check only gates the buttons.
                    Glide.with(ShareActivity.this).load(imagePath).into(ivShare);
                } else {
                    MyUtils.showToast(ShareActivity.this, data.getMsg());
                }
            }
        });
    }
}

/*
 * Shows the signed-in user's partner share page. On creation it posts the stored uid to the
 * partner share endpoint. A successful reply sets infoBean and imagePath, loads the QR code into
 * ivPartnerCode and shows the user name. The share and save buttons both read that state, so
 * before a good reply arrives they only show a tip. Sharing builds a web link card from infoBean
 * and sends it to the WEIXIN platform, and umShareListener logs each outcome.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerShareData;
import com.ixrelin.taotaoshop.utils.DonwloadSaveImg;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PartnerShareActivity extends BaseActivity {

    private static final String TAG ="PartnerShareActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.linPartnerShare)
    LinearLayout linPartnerShare;
    @BindView(R.id.superBtnSaveCode)
    SuperButton superBtnSaveCode;
    @BindView(R.id.superBtnNickName)
    SuperButton superBtnNickName;
    @BindView(R.id.ivPartnerCode)
    ImageView ivPartnerCode;

    /**
     * Read from the stored user in onCreate; requestPartnerShare reads the uid from sp again
     * instead of using this field.
     */
    private String uid;
    private SharedPreferencesUtil sp;
    /**
     * Raw map of request parameters, reused across requests and cleared before each one is filled.
     */
    private Map map = new HashMap();
    /**
     * Stays null until a reply with code 1 parses, so the share button checks it before calling
     * sharePlatform.
     */
    private PartnerShareData.InfoBean infoBean;
    /**
     * QR code address copied from infoBean; the save button accepts it only when it is non-empty
     * and starts with "http".
     */
    private String imagePath;//二维码代下载


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_share);
        // Must come after setContentView so the annotated views exist when they are looked up; the
        // request callback writes into them.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();

        sp = new SharedPreferencesUtil(this);
        // Relies on a stored user being present, because getUser() is dereferenced without a null
        // check.
        uid = sp.getUser().getUid();

        // Runs once per creation; onResume does not repeat it, so the page is not refreshed when
        // it returns to the front.
        requestPartnerShare();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.linPartnerShare, R.id.superBtnSaveCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.linPartnerShare:
                // Sharing needs the parsed share data, so a missing or failed reply only shows a
                // tip.
                if (null == infoBean) {
                    showTips("请先认筹成为投资人!");
                } else {
                    sharePlatform(infoBean);
                }
                break;
            case R.id.superBtnSaveCode:
                if (null == imagePath || imagePath.length() <= 0 || !imagePath.startsWith("http")) {
                    showTips("请先认筹成为投资人!");
                } else {
                    // Hands the QR address to the download helper together with the clicked view's
                    // context.
                    DonwloadSaveImg.donwloadImg(view.getContext(), imagePath);
                }
                break;
        }
    }




    /**
     * 投资人分享以及邀请好友 数据接口
     */
    private void requestPartnerShare() {
        // Loading dialog shown for the whole request; both callbacks dismiss it before doing
        // anything else.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // Clearing first keeps keys from any earlier request out of this post.
        map.clear();
        map.put("uid", sp.getUser().getUid());
        String url = "https://app.mall.example/ymapi/Public/yimei/?service=partner.GetShare";
        OKHttp3Util.postAsyn(url, map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(PartnerShareActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Code 1 means success; for any other code the server's message is shown as a
                // toast and the fields stay as they were.
                if (1 == data.getCode()) {
                    try {
                        // infoBean is assigned before the view updates, so it stays set for
                        // sharing even if a later step in this block throws. Any exception here is
                        // swallowed without a message.
                        infoBean = GsonUtil.GsonToBean(data.getInfoData(), PartnerShareData.InfoBean.class);
                        imagePath = infoBean.getQrcode();

                        Log.e("aaa", imagePath + "," + infoBean.getShareurl() + "," + infoBean.getUser_headimg());
                        // The same address that the save button later checks is loaded into the
                        // image view.
                        Glide.with(PartnerShareActivity.this).load(imagePath).into(ivPartnerCode);
                        superBtnNickName.setText(infoBean.getUser_name());
                    } catch (Exception e) {
                    }
                } else {
                    MyUtils.showToast(PartnerShareActivity.this, data.getMsg());
                }
            }
        });
    }


    /**
     * 三方分享（微信）
     */
    private void sharePlatform(PartnerShareData.InfoBean infoBean) {
        // The card's thumbnail is the bundled app logo, not the user's head image.
        UMImage umLogo = new UMImage(this, R.mipmap.logo);
        // Link target, title and description all come from the last parsed infoBean.
        UMWeb web = new UMWeb(infoBean.getShareurl());
        web.setTitle(infoBean.getTitle());
        web.setThumb(umLogo);
        web.setDescription(infoBean.getContent());
        // Sends only to WEIXIN; the result arrives through umShareListener's callbacks.
        new ShareAction(PartnerShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
    }


    //友盟分享的回调和监听
    private UMShareListener umShareListener = new UMShareListener() {
        //@param platform 平台类型
        @Override
        public void onStart(SHARE_MEDIA platform) {
            MLog.e(TAG, " 分享开始的回调");
        }

        /**
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MLog.e(TAG, " 分享成功啦");
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MLog.e(TAG, " 分享失败啦");
            // A failure is shown to the user only when it carries a throwable; otherwise it is
            // only logged.
            if (t != null) {
                showTips(t.getMessage());
            }
        }

        /**
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MLog.e(TAG, " 分享取消了");
        }
    };


}

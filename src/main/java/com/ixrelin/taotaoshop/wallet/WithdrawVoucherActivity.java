/*
 * Shows the proof images for one withdrawal, identified by the "id" intent extra. onCreate binds
 * the views, adjusts the title bar and starts one asynchronous request. On success, the request's
 * callback parses the response and fills the linIvs container with one image per entry. Tapping an
 * image opens ImageVoucherActivity with that image's address. The reusable map holds the request
 * parameters and is cleared before each request.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.WithDrawVoucherData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

//提现凭证
public class WithdrawVoucherActivity extends BaseActivity {
    private static final String TAG = "WithdrawVoucherActivity";

    @BindView(R.id.linIvs)
    LinearLayout linIvs;

    private String id;
    /**
     * Shared parameter map, cleared and refilled for each request so keys from an earlier request
     * never carry over.
     */
    private Map map = new HashMap();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_voucher);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        id = getIntent().getStringExtra("id");
        requestVoucherById();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only the back view is wired to this handler; any other id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.linLeftBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;

        }
    }


    private void requestVoucherById() {
        // Both callbacks dismiss this loading dialog as their first step, whatever the outcome.
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("id", id);

        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.WithdrawDet", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();

                MyUtils.showToast(WithdrawVoucherActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.getInfoData());
                // Code 1 leads to parsing, code 0 shows the server's message in a dialog, and any
                // other code does nothing beyond closing the loading dialog.
                if (data.getCode() == 1) {
                    // A parse failure, a null bean, or an exception while building the image views
                    // all land in the catch, which shows a tip instead.
                    try {
                        WithDrawVoucherData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), WithDrawVoucherData.InfoBean.class);
                        addGroupImage(infoBean.getCert_img());
                    } catch (Exception e) {
                        showTips("暂无数据");
                    }
                } else if (data.getCode() == 0) {
                    MyUtils.showDialog2(WithdrawVoucherActivity.this, data.getMsg());
                }
            }
        });
    }


    /**
     * Replaces the container's content. A null list leaves the old images in place, while an empty
     * list just clears them. For three entries, three wrap-content ImageViews are added in list
     * order.
     */
    private void addGroupImage(List<WithDrawVoucherData.CertImage> cert_images) {
        if (cert_images == null)
            return;
        linIvs.removeAllViews();
        for (int i = 0; i < cert_images.size(); i++) {
            WithDrawVoucherData.CertImage certImage = cert_images.get(i);
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            Glide.with(this).load(certImage.getPic_cover()).into(iv);
            // The lambda captures this iteration's certImage, so each view opens its own image and
            // not the last one in the list.
            iv.setOnClickListener(v -> startActivity(new Intent(this, ImageVoucherActivity.class).putExtra("imagePath", certImage.getPic_cover())));
            linIvs.addView(iv);
        }


    }


}

/*
 * Shows the refund details of a returned order and lets the user submit the courier and tracking
 * number for the return. The intent extra "type" picks the flow: 0 uses order_goods_id with the
 * member refund services, 1 uses order_id with the collage services, and any other value loads
 * nothing. Every request clears and refills the shared map field, and shows a loading dialog that
 * both callbacks dismiss. setData fills the views and preselects the first courier into cid, which
 * the popup can replace and the submit methods send. After a successful submit, type 0 reloads the
 * details, while type 1 returns RESULT_OK and finishes.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.ExchangeWayAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.RefundInfoData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class ExchangeDetailActivity extends BaseActivity {
    private static final String TAG = "ExchangeDetailActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    @BindView(R.id.exchange_tv)
    TextView exchangeTv;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.exchange_detail_tv_way)
    TextView exchangeDetailTvWay;
    @BindView(R.id.exchange_detail_et_num)
    EditText exchangeDetailEtNum;
    @BindView(R.id.exchange_detail_tv_sure)
    TextView exchangeDetailTvSure;
    @BindView(R.id.exchange_detail_ll_refund)
    LinearLayout exchangeDetailLlRefund;

    /**
     * Set only in the type 0 flow, where getRefundInfo and postRefundShiping send it.
     */
    private String order_goods_id;
    /**
     * Request parameters shared by every request. Each request method clears the map first, so
     * keys left by an earlier call, such as cid and code, are not carried over.
     */
    private Map map;
    /**
     * Last loaded details, null until a load returns code 1. The courier popup reads its express
     * list from here.
     */
    private RefundInfoData.InfoBean infoBean;
    /**
     * Courier id sent as cid on submit. setData sets it to the first courier and a popup selection
     * replaces it. It stays null when the list is empty and nothing has been chosen.
     */
    private String cid;

    private String order_id;
    /**
     * 0 selects the per-item refund flow and 1 the collage flow. onCreate and onClick both branch
     * on it.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        ButterKnife.bind(this);
        toolbar(toolbar, "退款详情", R.mipmap.left);
        map = new HashMap<>();
        // Defaults to 0, so a missing extra takes the per-item path.
        type = getIntent().getIntExtra("type",0);
        if (type == 0){
            order_goods_id = getIntent().getStringExtra("order_goods_id");
            getRefundInfo();
        }else if (type == 1){
            order_id = getIntent().getStringExtra("order_id");
            getCollageRefundInfo();
        }

        SoftHideKeyBoardUtil.assistActivity(ExchangeDetailActivity.this);
    }

    //获取退货信息
    private void getRefundInfo() {
        // Posts order_goods_id to the refund-info service. On code 1 it parses the info payload
        // into infoBean and renders it; other codes only close the dialog. A network error shows a
        // toast. postRefundShiping also calls this to refresh the page after a successful submit.
        map.clear();
        map.put("order_goods_id", order_goods_id);

        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeDetailActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetRefundInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(com.ixrelin.taotaoshop.bean.Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), RefundInfoData.InfoBean.class);
                    setData(infoBean);
                }
            }
        });
    }

    //组团获取退货信息
    private void getCollageRefundInfo() {
        // Same as getRefundInfo, but keyed by order_id against the collage refund-info service.
        map.clear();
        map.put("order_id", order_id);

        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeDetailActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageRefundInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(com.ixrelin.taotaoshop.bean.Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), RefundInfoData.InfoBean.class);
                    setData(infoBean);
                }
            }
        });
    }

    private void setData(RefundInfoData.InfoBean infoBean) {
        // The empty-string concatenation turns a null picture into the text "null" instead of
        // passing null; the placeholder shows while the image loads.
        Glide.with(ExchangeDetailActivity.this).load("" + infoBean.getPicture())
                .placeholder(R.drawable.zwt).into(ivPicture);
        tvGoodsName.setText(infoBean.getGoods_name());
        tvSkuName.setText(infoBean.getSku_name());
        if (infoBean.getType().equals("0")) {
            exchangeTv.setVisibility(View.VISIBLE);
            tvGoodsMoney.setText(infoBean.getGoods_money());
        } else {
            exchangeTv.setVisibility(View.VISIBLE);
            tvGoodsMoney.setText(infoBean.getGoods_money());
        }
        // Quantity and refund amount get text prefixes. For example, num 2 shows "数量：x2" and
        // refund_money 99.00 shows "¥99.00".
        tvGoodsNum.setText("数量：x" + infoBean.getNum());
        tvOrderId.setText(infoBean.getOrder_no());
        tvRefundTime.setText(infoBean.getRefund_time());
        tvRefundType.setText(infoBean.getRefund_type());
        tvRefundReason.setText(infoBean.getRefund_reason());
        tvRefundMoney.setText("¥" + infoBean.getRefund_money());
        tvRefundStatus.setText(infoBean.getRefund_status());
        // if_refund 1 shows the block with courier, tracking number and submit. Any other value
        // hides it, so no shipment can be entered.
        if (infoBean.getIf_refund() == 1) {
            exchangeDetailLlRefund.setVisibility(View.VISIBLE);
        } else {
            exchangeDetailLlRefund.setVisibility(View.GONE);
        }
        // Preselects the first courier so a submit has a cid without opening the popup. An empty
        // list leaves the text and cid unchanged.
        if (infoBean.getExpress_company().size() > 0) {
            exchangeDetailTvWay.setText(infoBean.getExpress_company().get(0).getCompany_name());
            cid = infoBean.getExpress_company().get(0).getCo_id();
        }

    }

    @OnClick({R.id.exchange_detail_tv_way, R.id.exchange_detail_tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_detail_tv_way://快递方式
                showExchangeWayPopWindow();
                break;
            case R.id.exchange_detail_tv_sure:
                // A submit happens only with a non-empty tracking number, and only when type is 0
                // or 1.
                if (!TextUtils.isEmpty(exchangeDetailEtNum.getText().toString())) {
                    if (type == 0){
                        postRefundShiping();
                    }else if (type == 1){
                        postCollageRefundShiping();
                    }
                } else {
                    showTips("请输入您的快递单号");
                }
                break;
        }
    }

    //提交退货物流
    private void postRefundShiping() {
        // Sends order_goods_id, cid and the tracking number as code. Success refetches the details
        // so the status shown is current; failure toasts the server's message.
        map.clear();
        map.put("order_goods_id", order_goods_id);
        map.put("cid", cid);
        map.put("code", exchangeDetailEtNum.getText().toString());

        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeDetailActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostRefundShipping", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    getRefundInfo();
                } else {
                    MyUtils.showToast(ExchangeDetailActivity.this, data.getMsg());
                }
            }
        });
    }

    //提交组团退货物流
    private void postCollageRefundShiping() {
        // Sends order_id, cid and code to the collage shipping service. Success sets RESULT_OK and
        // closes the screen so the caller can react.
        map.clear();
        map.put("order_id", order_id);
        map.put("cid", cid);
        map.put("code", exchangeDetailEtNum.getText().toString());

        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeDetailActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageRefundShipping", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeDetailActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyUtils.showToast(ExchangeDetailActivity.this, data.getMsg());
                }
            }
        });
    }

    //选择快递方式
    private void showExchangeWayPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_window_exchange_detail, null);
        ListView listView = (ListView) view.findViewById(R.id.exchange_detail_lv_way);
        // The popup is as wide as the courier selector and is created focusable.
        final PopupWindow popupWindow = new PopupWindow(view, exchangeDetailTvWay.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        ExchangeWayAdapter adapter = new ExchangeWayAdapter(ExchangeDetailActivity.this, infoBean.getExpress_company());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(exchangeDetailTvWay.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        params.width = exchangeDetailTvWay.getWidth();
        view.setLayoutParams(params);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same express list the adapter was given, so the tapped row
                // maps to its courier.
                RefundInfoData.InfoBean.ExpressCompanyBean expressCompanyBean = infoBean.getExpress_company().get(position);
                exchangeDetailTvWay.setText(expressCompanyBean.getCompany_name());
                cid = expressCompanyBean.getCo_id();
                popupWindow.dismiss();
            }
        });
        // The background drawable is set before the popup is shown.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        // The popup is anchored directly below the selector with no offset.
        popupWindow.showAsDropDown(exchangeDetailTvWay, 0, 0);
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

}

/*
 * Shows a form for asking a refund and return on one order, in one of two modes set by the "type"
 * intent extra: 0 for an ordinary order item and 1 for a group-buy order. onCreate reads the ids
 * and the stored user id, then fetches the goods info from the endpoint for that mode. The
 * response fills the header views through setData and supplies the two option lists that the
 * drop-down popups offer. Picks from the popups set refund_type and refund_reason, and the submit
 * click checks these and the amount field before posting to the submit endpoint for the same mode.
 * One shared parameter map is cleared and refilled for each request.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.ExchangeAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.RefundGoodsInfoData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ExchangeActivity extends BaseActivity {

    private static final String TAG = "ExchangeActivity";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.exchange_iv_img)
    ImageView mExchangeIvImg;
    @BindView(R.id.exchange_tv_name)
    TextView mExchangeTvName;
    @BindView(R.id.exchange_tv_name2)
    TextView mExchangeTvName2;
    @BindView(R.id.exchange_tv_price)
    TextView mExchangeTvPrice;
    @BindView(R.id.exchange_tv_count)
    TextView mExchangeTvCount;
    @BindView(R.id.exchange_rl1)
    RelativeLayout mExchangeRl1;
    @BindView(R.id.exchange_tv_way)
    TextView mExchangeTvWay;
    @BindView(R.id.exchange_rl2)
    RelativeLayout mExchangeRl2;
    @BindView(R.id.exchange_tv_reason)
    TextView mExchangeTvReason;
    @BindView(R.id.exchange_tv)
    TextView exchangeTv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_refund_money)
    EditText etRefundMoney;
    /**
     * Read from the intent only in mode 0, and sent only by the mode 0 requests.
     */
    private String order_goods_id;
    private String order_id;
    private String user_id;
    /**
     * Parameter map reused by all four requests; each request method clears it first so keys from
     * an earlier call, such as refund_type, are not sent again.
     */
    private Map map;
    /**
     * Id of the chosen refund type, set by the deal-way popup; it stays null until a row is
     * picked, and that blocks submit.
     */
    private String refund_type;
    /**
     * Holds the shown text of the chosen reason itself rather than an id, as set by the reason
     * popup.
     */
    private String refund_reason;
    /**
     * 0 or 1 from the intent, and 0 when the extra is absent; any other value loads nothing, and
     * submit then does nothing after its checks pass.
     */
    private int type;
    /**
     * Starts empty, so a popup opened before the info request returns shows no rows; the response
     * replaces both lists whole.
     */
    private List<RefundGoodsInfoData.InfoBean.RefundTypeBean> refundTypeBeen = new ArrayList<>();
    private List<RefundGoodsInfoData.InfoBean.RefundReasonBean> refundReasonBeen = new ArrayList<>();
    private MyApplication app;
    @BindView(R.id.tv_Explain)
    TextView Explain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        toolbar(mToolbar, "申请退货退款", R.mipmap.left);
        SoftHideKeyBoardUtil.assistActivity(this);
        app = (MyApplication) getApplication();
        map = new HashMap();
        SharedPreferencesUtil util = new SharedPreferencesUtil(this);
        user_id = util.getUser().getUid();
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        if (type == 0) {
            order_goods_id = intent.getStringExtra("order_goods_id");
            order_id = intent.getStringExtra("order_id");
            // Mode 0 needs both the order-goods id and the order id, while mode 1 below sends only
            // the order id.
            getRefundGoodsInfo();
        } else if (type == 1) {
            order_id = intent.getStringExtra("order_id");
            getCollageRefundGoodsInfo();
        }

    }

    //获取退货商品信息
    private void getRefundGoodsInfo() {
        map.clear();
        map.put("order_goods_id", order_goods_id);
        map.put("order_id", order_id);
        map.put("user_id", user_id);
        // Both callbacks dismiss this dialog, so it closes whatever the outcome of the request.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Integral.GetRefundGoodsInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // A code of 1 marks success; otherwise the server message is shown and the form
                // stays open with empty option lists.
                if (data.getCode() == 1) {
                    RefundGoodsInfoData.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), RefundGoodsInfoData.InfoBean.class);
                    setData(bean);
                    refundTypeBeen = bean.getRefund_type();
                    refundReasonBeen = bean.getRefund_reason();
                } else {
                    MyUtils.showToast(ExchangeActivity.this, data.getMsg());
                }
            }
        });

    }

    //获取拼团退款商品信息
    private void getCollageRefundGoodsInfo() {
        map.clear();
        map.put("order_id", order_id);
        map.put("user_id", user_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Beauty.GetCollageRefundInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    RefundGoodsInfoData.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), RefundGoodsInfoData.InfoBean.class);
                    setData(bean);
                    refundTypeBeen = bean.getRefund_type();
                    refundReasonBeen = bean.getRefund_reason();
                } else {
                    MyUtils.showToast(ExchangeActivity.this, data.getMsg());
                    // Unlike the ordinary-order load, a failed group-buy load also closes the
                    // screen.
                    finish();
                }
            }
        });

    }

    //设置数据
    private void setData(RefundGoodsInfoData.InfoBean bean) {
        // Concatenation with an empty string turns the logo value into a String for Glide, and the
        // placeholder shows while the image loads.
        Glide.with(this).load("" + bean.getGoods_logo()).placeholder(R.drawable.zwt).into(mExchangeIvImg);
        mExchangeTvName.setText(bean.getGoods_name());
        mExchangeTvName2.setText(bean.getSku_name());
        mExchangeTvCount.setText("数量：x" + bean.getNum());
        exchangeTv.setVisibility(View.VISIBLE);
        mExchangeTvPrice.setText(bean.getPrice());
        // The explanation text is left untouched when the flag is empty. "1" adds a clause saying
        // the peaches spent are not returned, and any other value shows only the maximum refund
        // taken from goods_money.
        if (!TextUtils.isEmpty(bean.getIs_use_peach())) {
            if ("1".equals(bean.getIs_use_peach())) {
                Explain.setText("说明：本次最多可退款" + bean.getGoods_money() + "元，消费的桃子不予退还");
            } else {
                Explain.setText("说明：本次最多可退款" + bean.getGoods_money() + "元");
            }
        }

    }

    @OnClick({R.id.exchange_rl1, R.id.exchange_rl2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchange_rl1:
                showDealWayPopupWindow();
                break;
            case R.id.exchange_rl2:
                showExchangeReasonPopupWindow();
                break;
            case R.id.tv_submit:
                // Checks run in the order type, reason, amount; the first one that fails shows its
                // tip and returns, so each tap shows at most one tip.
                if (TextUtils.isEmpty(refund_type)) {
                    showTips("请选择处理方式！");
                    return;
                }
                if (TextUtils.isEmpty(refund_reason)) {
                    showTips("请选择退款理由！");
                    return;
                }
                // Only emptiness of the trimmed text is checked, so for example "  12.5 " passes
                // and is sent as "12.5".
                if (TextUtils.isEmpty(etRefundMoney.getText().toString().trim())) {
                    showTips("请输入退款金额！");
                    return;
                }
                if (type == 0) {
                    postSubmitRefundInfo();
                } else if (type == 1) {
                    postCollageSubmitRefundInfo();
                }
                break;
        }
    }

    //提交退货退款信息
    private void postSubmitRefundInfo() {
        map.clear();
        map.put("order_goods_id", order_goods_id);
        map.put("order_id", order_id);
        map.put("user_id", user_id);
        map.put("refund_type", refund_type);
        map.put("refund_reason", refund_reason);
        map.put("refund_require_money", etRefundMoney.getText().toString().trim());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Integral.PostSubmitRefundInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    showTips("提交成功！");
                    // Flags the app so the order list reloads, then closes; the group-buy submit
                    // below also sets RESULT_OK for its caller.
                    app.setNeedRefreshOrderList(1);
                    finish();
                } else {
                    MyUtils.showToast(ExchangeActivity.this, data.getMsg());
                }
            }
        });

    }

    //提交拼团退货退款信息
    private void postCollageSubmitRefundInfo() {
        // Same parameters as the ordinary submit, except that order_goods_id is left out.
        map.clear();
        map.put("order_id", order_id);
        map.put("user_id", user_id);
        map.put("refund_type", refund_type);
        map.put("refund_reason", refund_reason);
        map.put("refund_require_money", etRefundMoney.getText().toString().trim());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(ExchangeActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Beauty.PostCollageOrderRefund", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(ExchangeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    showTips("提交成功！");
                    app.setNeedRefreshOrderList(1);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyUtils.showToast(ExchangeActivity.this, data.getMsg());
                }
            }
        });
    }

    //退换货理由
    final private void showExchangeReasonPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_exchange_deal_way, null);
        ListView exchangeDealWayLv = contentView.findViewById(R.id.exchange_deal_way_lv);
        // Full width, wrapping its content in height, and focusable, so it takes input while it is
        // shown.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Display texts are added in the same order as refundReasonBeen, so a row position maps
        // back to one reason.
        final List data = new ArrayList();
        for (int i = 0; i < refundReasonBeen.size(); i++) {
            data.add(refundReasonBeen.get(i).getContent());
        }
        exchangeDealWayLv.setAdapter(new ExchangeAdapter(this, data));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        // Anchored below the reason row and shifted 160 pixels to the left.
        popupWindow.showAsDropDown(mExchangeRl2, -160, 0);
        exchangeDealWayLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                String reason = (String) data.get(position);
                mExchangeTvReason.setText(reason);
                // The text itself is stored, so the submitted reason matches exactly what the row
                // shows.
                refund_reason = reason;
            }
        });
        // 关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    //处理方式
    final private void showDealWayPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_exchange_deal_way, null);
        ListView exchangeDealWayLv = contentView.findViewById(R.id.exchange_deal_way_lv);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final List data = new ArrayList();
        // Rows follow the order of refundTypeBeen, which lets onItemClick use the same position to
        // look up the id.
        for (int i = 0; i < refundTypeBeen.size(); i++) {
            data.add(refundTypeBeen.get(i).getContent());
        }
        exchangeDealWayLv.setAdapter(new ExchangeAdapter(this, data));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        popupWindow.showAsDropDown(mExchangeRl1, -160, 0);
        exchangeDealWayLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                String text = (String) data.get(position);
                mExchangeTvWay.setText(text);
                // The position indexes both lists: with two types loaded, tapping the second row
                // shows its content and sets refund_type to refundTypeBeen.get(1).getId().
                refund_type = refundTypeBeen.get(position).getId();
            }
        });
        // 关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
}

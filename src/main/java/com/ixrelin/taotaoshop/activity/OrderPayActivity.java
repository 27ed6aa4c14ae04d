/*
 * Loads the amount and payment methods of one order, lets the user pick a method, and submits the
 * payment, passing WeChat payments to the WeChat SDK. onCreate reads the order id and tag from the
 * intent and calls getOrderPay. Tag 0 selects the collage endpoints and adapter, and any other
 * value selects the regular ones. The response fills the price text and the method list and
 * preselects the first method. pay posts the chosen method. For "wx" it calls wxPay, and onResume
 * later finishes with RESULT_OK once MyApplication reports status 0; any other method finishes as
 * soon as the server accepts it.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.CollageOrderPayAdapter;
import com.ixrelin.taotaoshop.adapter.OrderPayAdapter;
import com.ixrelin.taotaoshop.bean.CollageOrderPayData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.OrderPayData;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单支付 tag 0拼团订单，1普通订单
 */
public class OrderPayActivity extends BaseActivity {

    private TextView tvPayMoney;
    private MyListView lvPayType;
    private String orderId;
    /**
     * 0 selects the collage endpoints, the user_id key in getOrderPay and CollageOrderPayAdapter;
     * the default 1 and any other value select the regular ones.
     */
    private int tag;
    private String uid;
    /**
     * Unique key of the selected method. It is null until the list loads or when the list is
     * empty, and pay rejects null; "wx" and "zfb" get their own branches in pay.
     */
    private String payType;
    /**
     * Holds wxPay's return value, so it is true only if a request was actually handed to WeChat.
     */
    private boolean wxPaying;
    private MyApplication app;
    /**
     * Raw map reused as the request body by both requests, and cleared before each one so keys
     * from an earlier request are not sent again.
     */
    private Map map = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        toolbar((Toolbar) findViewById(R.id.toolbar), "订单支付", R.mipmap.left);
        tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        lvPayType = (MyListView) findViewById(R.id.lv_pay_type);
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        app = getApplicationContext();
        orderId = getIntent().getStringExtra("order_id");
        // Defaults to 1, so a caller that omits the extra gets a regular order.
        tag = getIntent().getIntExtra("tag", 1);
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        getOrderPay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs again when the user returns from WeChat. wxPay resets the status to -1 before
        // sending, so only a value written after this payment started can equal 0, which is
        // treated as a completed payment.
        if (wxPaying && app.getWxPayStatus() == 0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    private void getOrderPay() {
        map.clear();
        map.put("order_id", orderId);
        // The collage endpoint takes the user under user_id and the regular one under uid.
        map.put(tag == 0 ? "user_id" : "uid", uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(tag == 0 ? Constants.GETCOLLAGEORDERPAY : Constants.GETORDERPAY, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderPayActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Code 1 is the only success; any other code shows the server's message and leaves
                // the method list unset.
                if (data.getCode() != 1) {
                    MyUtils.showToast(OrderPayActivity.this, data.getMsg());
                } else if (tag == 0) {
                    CollageOrderPayData.InfoBeanX info = GsonUtil.GsonToBean(data.getInfoData(), CollageOrderPayData.InfoBeanX.class);
                    tvPayMoney.setText("¥" + info.getInfo().getPay_money());
                    List<CollageOrderPayData.InfoBeanX.PayTypeBean> types = info.getPay_type();
                    // Preselects the first method so pay works without a tap. For example, methods
                    // [wx, zfb] leave payType as "wx" until the adapter reports another choice.
                    payType = types.size() > 0 ? types.get(0).getUnique() : null;
                    CollageOrderPayAdapter adapter = new CollageOrderPayAdapter(OrderPayActivity.this, types);
                    adapter.setOnTypeListener(new CollageOrderPayAdapter.OnTypeListener() {
                        @Override
                        public void getType(String type) {
                            // The adapter reports each row the user picks, which overwrites the
                            // preselection.
                            payType = type;
                        }
                    });
                    lvPayType.setAdapter(adapter);
                } else {
                    OrderPayData.InfoBeanX info = GsonUtil.GsonToBean(data.getInfoData(), OrderPayData.InfoBeanX.class);
                    tvPayMoney.setText("¥" + info.getInfo().getPay_money());
                    List<OrderPayData.InfoBeanX.PayTypeBean> types = info.getPay_type();
                    payType = types.size() > 0 ? types.get(0).getUnique() : null;
                    OrderPayAdapter adapter = new OrderPayAdapter(OrderPayActivity.this, types);
                    adapter.setOnTypeListener(new OrderPayAdapter.OnTypeListener() {
                        @Override
                        public void getType(String type) {
                            payType = type;
                        }
                    });
                    lvPayType.setAdapter(adapter);
                }
            }
        });
    }

    private void pay() {
        if (payType == null) {
            MyUtils.showToast(this, "请选择支付方式");
            return;
        }
        // Refused here, before any request is sent.
        if ("zfb".equals(payType)) {
            MyUtils.showToast(this, "暂不支持支付宝支付");
            return;
        }
        map.clear();
        map.put("user_id", uid);
        map.put("order_id", orderId);
        map.put("pay_type", payType);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在支付...");
        OKHttp3Util.postAsyn(tag == 0 ? Constants.POSTCOLLAGEORDERPAY : Constants.ORDERPAY, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderPayActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() != 1) {
                    MyUtils.showToast(OrderPayActivity.this, data.getMsg());
                } else if ("wx".equals(payType)) {
                    app.setTag(tag);
                    // Stores the order type and clears price, shop name and shop entry, which
                    // ScanActivity sets in MyApplication for its own payments.
                    app.setPrice(null);
                    app.setShop_name(null);
                    app.setShopEntry(null);
                    wxPaying = wxPay(OrderPayActivity.this, data.getInfoData());
                } else {
                    MyUtils.showToast(OrderPayActivity.this, data.getMsg());
                    // A non-WeChat method counts as done once the server accepts it, so the order
                    // list is flagged for refresh and the caller receives RESULT_OK.
                    app.setNeedRefreshOrderList(1);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 调起微信支付，info为后台返回的预支付参数；结果由WXPayEntryActivity写入MyApplication
     */
    static boolean wxPay(Context context, String info) {
        ((MyApplication) context.getApplicationContext()).setWxPayStatus(-1);
        // The status was just set to -1, so callers' onResume checks cannot see a 0 left from an
        // earlier payment. The SDK client is then created and registered under the app id before
        // any request is built.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        api.registerApp(Constants.WX_APP_ID);
        boolean sent = false;
        try {
            // info must be a JSON object holding partnerid, prepayid, package, noncestr, timestamp
            // and sign. A missing key throws JSONException, which is caught and leaves sent false.
            JSONObject json = new JSONObject(info);
            PayReq req = new PayReq();
            req.appId = Constants.WX_APP_ID;
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            // && short-circuits, so sendReq is not called when WeChat is not installed. sent only
            // means the request reached WeChat, not that the payment succeeded.
            sent = api.isWXAppInstalled() && api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!sent) {
            MyUtils.showToast(context, "无法调起微信支付，请确认已安装微信");
        }
        // Callers store this in wxPaying, so a failed launch never arms their onResume finish.
        return sent;
    }
}

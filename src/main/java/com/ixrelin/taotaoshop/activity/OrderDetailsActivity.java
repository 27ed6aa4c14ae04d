/*
 * Loads one order from the server and shows it, along with the action buttons that fit its status.
 * onCreate reads the user's uid from SharedPreferencesUtil and the order id from the "orderid"
 * extra. onResume then calls getOrderInfo each time the screen becomes visible. On a response code
 * of 1, getOrderInfo parses the order into infoBean and hands it to setInfo, which fills the
 * views. Button clicks are routed through onViewClicked to paying, confirming, closing or
 * re-buying. Every request reuses the shared map field, clearing it before adding its own keys.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.OrderDetailsShopListAdapter;
import com.ixrelin.taotaoshop.bean.ConfirmOrder;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.OrderInfoData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class OrderDetailsActivity extends BaseActivity {

    private static final String TAG = "OrderDetailsActivity" ;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_order_details_shop_list)
    MyListView lvOrderDetailsShopList;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.tv_sure_shouhuo)
    TextView tvSureShouhuo;
    @BindView(R.id.ll_wait_shouhuo)
    LinearLayout llWaitShouhuo;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.ll_complete)
    LinearLayout llComplete;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @BindView(R.id.tv_delivery_money)
    TextView tvDeliveryMoney;
    @BindView(R.id.tv_freemoney)
    TextView tvFreemoney;
    @BindView(R.id.tvTaoZi)
    TextView tvTaoZi;
    @BindView(R.id.relTaoZi)
    RelativeLayout relTaoZi;
    @BindView(R.id.tvDaiJinQua)
    TextView tvDaiJinQua;
    @BindView(R.id.relDaiJinQua)
    RelativeLayout relDaiJinQua;

    private String orderid;
    private String uid;
    /**
     * Request parameters shared by every request in this screen; each request method clears it and
     * adds its own keys before posting, so no keys carry over between calls.
     */
    private Map map;
    /**
     * Last order parsed by getOrderInfo; it stays null until the first successful load, and
     * showRedDialog reads its first item.
     */
    private OrderInfoData.InfoBean infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        toolbar(toolbar, "订单详情", R.mipmap.left);
        map = new HashMap();
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        // getStringExtra returns null when the caller set no "orderid" extra, and that null is
        // then sent as order_id.
        orderid = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the status and buttons are refetched whenever the user
        // comes back from another screen, not only on first launch.
        getOrderInfo();
    }

    /**
     * Posts uid and order_id to the order-info service. Only a response code of 1 updates the
     * screen; any other code leaves the current views as they are, without a message.
     */
    private void getOrderInfo() {
        map.clear();
        map.put("uid", uid);
        map.put("order_id", orderid);

        // The loading dialog is dismissed in both callbacks, so a failed or rejected request never
        // leaves it on screen.
        Dialog dialog = MyDialogUtils.createLoadingDialog(OrderDetailsActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Member.GetOrderInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderDetailsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), OrderInfoData.InfoBean.class);
                    setInfo( infoBean);
                }

            }
        });
    }

    private void setInfo(OrderInfoData.InfoBean infoBean) {
        tvOrderNo.setText("订单号：" + infoBean.getOrder_no());
        // The status arrives as a string. "0" shows only llWaitPay, "2" only llWaitShouhuo, "4"
        // only llComplete, and the other listed codes hide all three panels. A value not listed
        // changes neither the status text nor panel visibility.
        switch (infoBean.getOrder_status()){
            case "0":
                tvOrderStatus.setText("待付款");
                llComplete.setVisibility(View.GONE);
                llWaitPay.setVisibility(View.VISIBLE);
                llWaitShouhuo.setVisibility(View.GONE);
                break;
            case "1":
                tvOrderStatus.setText("待发货");
                llComplete.setVisibility(View.GONE);
                llWaitPay.setVisibility(View.GONE);
                llWaitShouhuo.setVisibility(View.GONE);
                break;
            case "2":
                tvOrderStatus.setText("待收货");
                llComplete.setVisibility(View.GONE);
                llWaitPay.setVisibility(View.GONE);
                llWaitShouhuo.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvOrderStatus.setText("已收货");
                llComplete.setVisibility(View.GONE);
                llWaitPay.setVisibility(View.GONE);
                llWaitShouhuo.setVisibility(View.GONE);
                break;
            case "4":
                tvOrderStatus.setText("已完成");
                llComplete.setVisibility(View.VISIBLE);
                llWaitPay.setVisibility(View.GONE);
                llWaitShouhuo.setVisibility(View.GONE);
                break;
            case "5":
                tvOrderStatus.setText("已关闭");
                llComplete.setVisibility(View.GONE);
                llWaitPay.setVisibility(View.GONE);
                llWaitShouhuo.setVisibility(View.GONE);
                break;
            case "-1":
                tvOrderStatus.setText("退款中");
                llComplete.setVisibility(View.GONE);
                llWaitPay.setVisibility(View.GONE);
                llWaitShouhuo.setVisibility(View.GONE);
                break;
        }
        tvUserName.setText(infoBean.getUser_name());
        tvMobile.setText(infoBean.getMobile());
        // The four address parts are joined with no separator; for example "A"+"B"+"C"+"12 Road"
        // shows as "ABC12 Road".
        tvAddress.setText(infoBean.getProvince()+infoBean.getCity()+infoBean.getDistrict()+infoBean.getAddress());
        // Reads the first item, so the order must contain at least one item; an empty list makes
        // get(0) throw IndexOutOfBoundsException.
        tvType.setText(infoBean.getItem().get(0).getShop_name());
        tvPaymentType.setText(infoBean.getPayment_type());
        tvGoodsMoney.setText("¥" + infoBean.getGoods_sum_money());
        tvDeliveryMoney.setText("¥" + infoBean.getShipping_money());
        if ("0".equals(infoBean.getIf_free())) {
            tvFreemoney.setVisibility(View.GONE);
        } else {
            tvFreemoney.setVisibility(View.GONE);
        }
        tvSumMoney.setText("¥" + infoBean.getSum_money());

        // The peach and coupon rows are hidden only when their flag is exactly "0"; any other
        // value, null included, shows the row. The amount is formatted as a deduction, so a
        // peach_num of "5" displays as "¥-5".
        if ("0".equals(infoBean.getIs_use_peach())) {
            relTaoZi.setVisibility(View.GONE);
        } else {
            relTaoZi.setVisibility(View.VISIBLE);
            tvTaoZi.setText(String.format("%s-%s", "¥", infoBean.getPeach_num()));
        }
        if ("0".equals(infoBean.getIs_use_coupon())) {
            relDaiJinQua.setVisibility(View.GONE);
        } else {
            relDaiJinQua.setVisibility(View.VISIBLE);
            tvDaiJinQua.setText(String.format("%s-%s", "¥", infoBean.getUse_coupon_money()));
        }
        tvCreateTime.setText(infoBean.getCreate_time());
        // The adapter also gets the order id, the peach flag and the order total, which the list
        // rows use beyond the item data itself.
        OrderDetailsShopListAdapter adapter = new OrderDetailsShopListAdapter(OrderDetailsActivity.this, infoBean.getItem(), infoBean.getOrder_id());
        adapter.setIsTaoZi(infoBean.getIs_use_peach());
        adapter.setSumMoney(infoBean.getSum_money());
        lvOrderDetailsShopList.setAdapter(adapter);
        // The listener captures this call's infoBean parameter, so position indexes the same item
        // list the adapter was built from.
        lvOrderDetailsShopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OrderDetailsActivity.this, YmServiceDetailActivity.class);
                intent.putExtra("goods_id", infoBean.getItem().get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves all four bound buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.tv_pay_now, R.id.tv_sure_shouhuo, R.id.tv_delete_order, R.id.tv_buy_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_now:
                // Request code 18 must match the check in onActivityResult, which reloads the
                // order after a successful payment.
                Intent intent = new Intent(OrderDetailsActivity.this, OrderPayActivity.class);
                intent.putExtra("order_id", orderid);
                intent.putExtra("type", 0);
                intent.putExtra("tag",1);
                startActivityForResult(intent,18);
                break;
            case R.id.tv_sure_shouhuo:
                confirmOrder();
                break;
            case R.id.tv_delete_order:
                closeOrder();
                break;
            case R.id.tv_buy_again:
                buyAgain();
                break;
        }
    }

    /**
     * Asks the server to put this order's goods back into the cart. On code 1 it shows the server
     * message and opens MainActivity with the "OrderDetail" flag; otherwise it only shows the
     * server message.
     */
    private void buyAgain() {
        map.clear();
        map.put("order_id", orderid);
        map.put("uid", uid);
        Dialog dialog = MyDialogUtils.createLoadingDialog(OrderDetailsActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Member.PostAddCartAngin", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderDetailsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(OrderDetailsActivity.this, data.getMsg());
                    startActivity(new Intent(OrderDetailsActivity.this, MainActivity.class).putExtra("flag","OrderDetail"));
                } else {
                    MyUtils.showToast(OrderDetailsActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Closes the order on the server. On success it sets RESULT_OK so the calling screen can
     * refresh, then finishes this screen; on failure it stays and shows the server message.
     */
    private void closeOrder() {
        map.clear();
        map.put("order_id", orderid);
        map.put("uid", uid);
        Dialog dialog = MyDialogUtils.createLoadingDialog(OrderDetailsActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Member.PostCloseOrder", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderDetailsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    setResult(RESULT_OK);
                    finish();
                    MyUtils.showToast(OrderDetailsActivity.this, data.getMsg());
                } else {
                    MyUtils.showToast(OrderDetailsActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * This service takes the user id under "user_id" rather than "uid". On code 1 it marks the
     * result OK, reloads the order so the new status appears, and opens MyEvaluationActivity.
     */
    private void confirmOrder() {
        map.clear();
        map.put("order_id", orderid);
        map.put("user_id", uid);
        Dialog dialog = MyDialogUtils.createLoadingDialog(OrderDetailsActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Integral.ConfirmOrder", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(OrderDetailsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ConfirmOrder.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ConfirmOrder.InfoBean.class);
                    setResult(RESULT_OK);
                    getOrderInfo();

                    Intent intent = new Intent(OrderDetailsActivity.this, MyEvaluationActivity.class);
                    startActivity(intent);
                } else {
                    MyUtils.showToast(OrderDetailsActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Shows a centred dialog displaying money. The close icon opens OrderEvaluationActivity for
     * the first item of infoBean, so an order must already be loaded. The balance link opens
     * MyYuEActivity, and both actions dismiss the dialog.
     */
    private void showRedDialog(String money) {
        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_order, null);
        LinearLayout ll_integral = (LinearLayout) view.findViewById(R.id.ll_integral);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        TextView tv_see_balance = (TextView) view.findViewById(R.id.tv_see_balance);
        tv_money.setText(money);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, OrderEvaluationActivity.class);
                intent.putExtra("tag", "OrderDetails");
                intent.putExtra("order_id", orderid);
                intent.putExtra("order_goods_id", infoBean.getItem().get(0).getOrder_goods_id());
                intent.putExtra("imageUrl", infoBean.getItem().get(0).getGoods_picture());
                startActivity(intent);
                dialog.dismiss();
            }
        });
        tv_see_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, MyYuEActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_anim);  //添加动画
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The dialog window is sized from the display; on a 1080×1920 screen it becomes 864 wide
        // and 1152 tall after truncation to int.
        p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        window.setAttributes(p);

        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin is one thirteenth of the screen height; for a 1920-pixel-tall display,
        // 1920*0.5/6.5 ≈ 147.7, truncated to 147.
        l.topMargin = (int) (d.getHeight() * 0.5/6.5);
        ll_integral.setGravity(Gravity.CENTER_HORIZONTAL);
        ll_integral.setLayoutParams(l);

        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payment screen (request 18) passes RESULT_OK back to
        // this screen's caller and reloads the order.
        if ((requestCode==18)&&(resultCode==RESULT_OK)){
            setResult(RESULT_OK);
            getOrderInfo();
        }
    }
}

/*
 * Shows one group-buy order, fetched by its id, and lets the user act on it according to its
 * status. getOrderInfo posts the user and order ids, parses a successful reply into infoBean, and
 * hands it to setInfo, which fills the address, goods, member and payment sections. Every click
 * handler then reads that bean, so they depend on at least one successful load. Actions either
 * post to the server and reload on success, or open another screen whose OK result in
 * onActivityResult triggers a reload. A CountDownTimer shows the time left to fill the group and
 * reloads the order when it runs out, while the share flow posts link cards or, for one platform,
 * saves a poster image to the gallery before offering an image share.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CollageOrderDetailBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.ShareDialog;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CollageOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "CollageOrderDetailActivity--";

    /**
     * Holds this instance so anonymous callbacks, the adapter and the share code can use it as a
     * Context without writing the qualified outer this.
     */
    private CollageOrderDetailActivity activity;
    /**
     * The application object carries two flags: needRefresh, read in onResume to reload this
     * screen, and needRefreshOrderList, set here after a state-changing action so an order list
     * elsewhere can reload.
     */
    private MyApplication app;
    private SharedPreferencesUtil sp;
    /**
     * Read once in onCreate from the stored user, so a user must be stored before this screen
     * opens; getOrderInfo, closeOrder and confirmOrder all send it.
     */
    private String uid;
    /**
     * Comes from the "orderid" intent extra and is the only key used to load the order; if the
     * extra is missing it stays null and is sent as such.
     */
    private String orderid;

    private Toolbar toolbar;
    private TextView tv_order_no, tv_order_status, tv_user_name, tv_mobile, tv_address, tv_goods_name, tv_type,
            tv_number, tv_price, tv_freight, tv_collage_peoper_number, tv_hour, tv_minute, tv_second,
            tv_lack_number, tv_share_friend, tv_payment_type, tv_goods_money, tv_delivery_money,
            tv_freemoney, tv_sum_money, tv_sum_point, tvTaoZiDaiJinQuTitle, tvTaoZiDaiJinQu, tv_create_time,
            tv_pay_now, tv_see_balance, tv_delete_order;
    /**
     * At most one timer is live: startClock cancels the old one before making a new one, and
     * onDestroy cancels the last so no tick touches views after the screen is gone.
     */
    private CountDownTimer timer;
    private ImageView iv_goods_picture;
    private LinearLayout ll_goods, ll_collage_member, ll_lack_time, activity_order_details;
    private RelativeLayout ll_wait_pay, ll_complete;
    private MyGridView gv_collage_people;

    /**
     * One parameter map shared by every request; each request method clears it and refills it just
     * before posting.
     */
    private HashMap map;
    /**
     * Set only after a successful order-info response and replaced on each reload; click handlers
     * and share code read the latest value.
     */
    private CollageOrderDetailBean.InfoBean infoBean;

    /**
     * Copied from the order in setInfo and parsed as an int by the member adapter, so it must be a
     * numeric string before the adapter is attached.
     */
    private String group_num;

    /**
     * Starts as an empty list and is swapped for the server's member list in configCollageMember;
     * the adapter reads this field directly, not a copy.
     */
    private List<CollageOrderDetailBean.InfoBean.CollageMemeberBean> collage_memeber = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, which looks up every view by id and then starts
        // the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_order_detail);
        map = new HashMap();
        activity = this;
        app = (MyApplication) getApplication();
        sp = new SharedPreferencesUtil(this);
        // sp.getUser() is dereferenced here without a check, which means this screen assumes a
        // logged-in user.
        uid = sp.getUser().getUid();
        Intent intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate this can load the order a second time if the flag is
        // already 1; the flag is reset to 0 so later resumes do not reload again until some other
        // code sets it.
        if (app.getNeedRefresh() == 1) {
            getOrderInfo();
            app.setNeedRefresh(0);
        }
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_address = findViewById(R.id.tv_address);
        iv_goods_picture = findViewById(R.id.iv_goods_picture);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_type = findViewById(R.id.tv_type);
        tv_number = findViewById(R.id.tv_number);
        tv_price = findViewById(R.id.tv_price);
        tv_freight = findViewById(R.id.tv_freight);
        tv_collage_peoper_number = findViewById(R.id.tv_collage_peoper_number);
        ll_goods = findViewById(R.id.ll_goods);
        ll_lack_time = findViewById(R.id.ll_lack_time);
        tv_hour = findViewById(R.id.tv_hour);
        tv_minute = findViewById(R.id.tv_minute);
        tv_second = findViewById(R.id.tv_second);
        gv_collage_people = findViewById(R.id.gv_collage_people);
        tv_lack_number = findViewById(R.id.tv_lack_number);
        tv_share_friend = findViewById(R.id.tv_share_friend);
        ll_collage_member = findViewById(R.id.ll_collage_member);
        tv_payment_type = findViewById(R.id.tv_payment_type);
        tv_goods_money = findViewById(R.id.tv_goods_money);
        tv_delivery_money = findViewById(R.id.tv_delivery_money);
        tv_freemoney = findViewById(R.id.tv_freemoney);
        tv_sum_money = findViewById(R.id.tv_sum_money);
        tv_sum_point = findViewById(R.id.tv_sum_point);
        tvTaoZiDaiJinQuTitle = findViewById(R.id.tvTaoZiDaiJinQuTitle);
        tvTaoZiDaiJinQu = findViewById(R.id.tvTaoZiDaiJinQu);
        tv_create_time = findViewById(R.id.tv_create_time);
        tv_pay_now = findViewById(R.id.tv_pay_now);
        ll_wait_pay = findViewById(R.id.ll_wait_pay);
        tv_see_balance = findViewById(R.id.tv_see_balance);
        tv_delete_order = findViewById(R.id.tv_delete_order);
        ll_complete = findViewById(R.id.ll_complete);
        activity_order_details = findViewById(R.id.activity_order_details);
        // Sets the toolbar title and back icon; the back press comes back through
        // ToolBarLeftListener, which finishes the activity.
        toolbar(toolbar, "订单详情", R.mipmap.left);

        tv_share_friend.setOnClickListener(this);
        tv_delete_order.setOnClickListener(this);
        tv_pay_now.setOnClickListener(this);
        tv_see_balance.setOnClickListener(this);
        ll_goods.setOnClickListener(this);

        // Runs last so every view field is assigned before the response callback fills them.
        getOrderInfo();
    }

    private void getOrderInfo() {
        // Clearing first drops keys left by an earlier request on the shared map, such as goods_id
        // or type, so only user_id and order_id are sent.
        map.clear();
        map.put("user_id", uid);
        map.put("order_id", orderid);

        // The loading dialog is dismissed in both callbacks, so it stays up only for the length of
        // the request.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageOrderInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity,"网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Code 1 means success; any other code shows the server's message and leaves the
                // screen as it was, including any previous infoBean.
                if (data.getCode() == 1) {
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), CollageOrderDetailBean.InfoBean.class);
                    setInfo(infoBean);
                }else {
                    MyUtils.showToast(activity,data.getMsg());
                }
            }
        });
    }

    /**
     * Maps order_status to the two button bars, then fills the sections; the labels set here must
     * match the onClick switches, which pick the action by the same status string and not by the
     * label.
     */
    private void setInfo(CollageOrderDetailBean.InfoBean infoBean) {
        tv_order_no.setText("订单号：" + infoBean.getOrder_no());
        tv_order_status.setText(infoBean.getCollage_status_name());

        group_num = infoBean.getGroup_num();

        // A status not listed here leaves bar visibility as the layout or a previous load set it,
        // and the later config calls still run.
        switch (infoBean.getOrder_status()) {
            case "0":
                ll_complete.setVisibility(View.GONE);
                ll_wait_pay.setVisibility(View.VISIBLE);
                tv_pay_now.setText("立即付款");
                break;
            // Paid but not yet shipped: only the refund button shows, and onClick sends status "1"
            // to the refund screen.
            case "1":
                ll_complete.setVisibility(View.VISIBLE);
                ll_wait_pay.setVisibility(View.GONE);
                tv_see_balance.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setText("退款退货");
                break;
            // Shipped: the pay button turns into confirm receipt and a refund button appears;
            // logistics is offered only when shipping_type is not "0".
            case "2":
                ll_complete.setVisibility(View.VISIBLE);
                ll_wait_pay.setVisibility(View.VISIBLE);
                // shipping_type must be non-null here, since equals is called on it directly; the
                // same holds for cases "3" and "4".
                if (infoBean.getShipping_type().equals("0")) {
                    tv_see_balance.setVisibility(View.GONE);
                } else {
                    tv_see_balance.setVisibility(View.VISIBLE);
                }
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setText("退款退货");
                tv_pay_now.setText("确认收货");
                break;
            case "3":
                ll_complete.setVisibility(View.VISIBLE);
                ll_wait_pay.setVisibility(View.VISIBLE);
                if (infoBean.getShipping_type().equals("0")) {
                    tv_see_balance.setVisibility(View.GONE);
                } else {
                    tv_see_balance.setVisibility(View.VISIBLE);
                }
                tv_delete_order.setVisibility(View.GONE);
                tv_pay_now.setText("晒单评价");
                break;
            case "4":
                ll_complete.setVisibility(View.VISIBLE);
                ll_wait_pay.setVisibility(View.VISIBLE);
                if (infoBean.getShipping_type().equals("0")) {
                    tv_see_balance.setVisibility(View.GONE);
                } else {
                    tv_see_balance.setVisibility(View.VISIBLE);
                }
                tv_delete_order.setVisibility(View.GONE);
                tv_pay_now.setText("删除订单");
                break;
            // Both bars are hidden, so no action button is reachable in this status.
            case "5":
                ll_complete.setVisibility(View.GONE);
                ll_wait_pay.setVisibility(View.GONE);
                break;
            // Refund in progress: the one visible button opens the refund detail screen with
            // request code 222.
            case "-1":
                ll_wait_pay.setVisibility(View.GONE);
                ll_complete.setVisibility(View.VISIBLE);
                tv_see_balance.setVisibility(View.GONE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setText("查看退款");
                break;
        }

        // The sections are filled after the bars so that a failure in one of them, such as a bad
        // number in the member section, does not stop the status buttons from showing.
        configAddress(infoBean);
        configGoods(infoBean);
        configCollageMember(infoBean);
        configPay(infoBean);
    }

    /**
     * Fills the payment summary; amounts are shown as the server's strings with a yuan sign
     * prefixed, with no formatting or arithmetic here.
     */
    private void configPay(CollageOrderDetailBean.InfoBean infoBean) {
        tv_payment_type.setText(infoBean.getPayment_type());
        tv_goods_money.setText("¥" + infoBean.getGoods_sum_money());
        tv_delivery_money.setText("¥" + infoBean.getShipping_money());

        if(!"0".equals(infoBean.getIf_free())){
            tv_freemoney.setVisibility(View.GONE);
        }else{
            tv_freemoney.setVisibility(View.GONE);
        }
        tv_sum_money.setText("¥" + infoBean.getSum_money());
        // Peach deduction takes precedence: if both is_use_peach and is_use_coupon are "1", only
        // the peach line shows, for example peach_num "5" gives "¥-5"; if neither is "1", both
        // deduction views are hidden.
        if(("1").equals(infoBean.getIs_use_peach())){
            tvTaoZiDaiJinQuTitle.setVisibility(View.VISIBLE);
            tvTaoZiDaiJinQu.setVisibility(View.VISIBLE);

            tvTaoZiDaiJinQuTitle.setText("桃子抵扣:");
            tvTaoZiDaiJinQu.setText(String.format("%s-%s", "¥", infoBean.getPeach_num()));
        }else if(("1").equals(infoBean.getIs_use_coupon())){
            tvTaoZiDaiJinQuTitle.setVisibility(View.VISIBLE);
            tvTaoZiDaiJinQu.setVisibility(View.VISIBLE);

            tvTaoZiDaiJinQuTitle.setText("代金券抵扣:");
            tvTaoZiDaiJinQu.setText(String.format("%s-%s", "¥", infoBean.getUse_coupon_money()));
        }else{
            tvTaoZiDaiJinQuTitle.setVisibility(View.GONE);
            tvTaoZiDaiJinQu.setVisibility(View.GONE);
        }
        tv_create_time.setText(infoBean.getCreate_time());
    }

    /**
     * Shows the group-member panel by collage_status: "0" means the group is still filling, while
     * "1" and "2" show members without countdown or share; any other status leaves the panel and
     * the member list as before.
     */
    private void configCollageMember(final CollageOrderDetailBean.InfoBean infoBean) {
        switch (infoBean.getCollage_status()) {
            case "0":
                // While the order is unpaid the member panel stays hidden, even if collage info is
                // present.
                if ("0".equals(infoBean.getOrder_status())) {
                    ll_collage_member.setVisibility(View.GONE);
                } else if (infoBean.getCollage_info() != null) {
                    ll_collage_member.setVisibility(View.VISIBLE);
                    ll_lack_time.setVisibility(View.VISIBLE);
                    // finish_time is expected as a date-time string whose digits, once dashes,
                    // colons and spaces are removed, give at least 14 characters.
                    startClock(infoBean.getCollage_info().getFinish_time());

                    collage_memeber = infoBean.getCollage_memeber();

                    // need_num must parse as an integer, because %d needs a number and
                    // Integer.valueOf throws on non-numeric text.
                    tv_lack_number.setText(String.format("还差%d个人就可以拼团成功了",
                            Integer.valueOf(infoBean.getCollage_info().getNeed_num())));
                } else {
                    ll_collage_member.setVisibility(View.GONE);
                }
                break;
            case "1":
                ll_collage_member.setVisibility(View.VISIBLE);
                ll_lack_time.setVisibility(View.GONE);
                tv_lack_number.setVisibility(View.GONE);
                tv_share_friend.setVisibility(View.GONE);

                collage_memeber = infoBean.getCollage_memeber();
                break;
            case "2":
                ll_collage_member.setVisibility(View.VISIBLE);
                ll_lack_time.setVisibility(View.GONE);
                tv_lack_number.setVisibility(View.GONE);
                tv_share_friend.setVisibility(View.GONE);

                collage_memeber = infoBean.getCollage_memeber();
                break;
        }
        // A new adapter is attached on every load, so the grid always reflects the current
        // collage_memeber and group_num.
        gv_collage_people.setAdapter(new MyCollageOrderDetailMemberAdapter());
        gv_collage_people.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every cell, including the placeholder cell, opens the same member list for this
                // collage.
                Intent intent = new Intent(activity, CollageMemberActivity.class);
                intent.putExtra("collage_id", infoBean.getCollage_id());
                intent.putExtra("collage_status", infoBean.getCollage_status());
                startActivity(intent);
            }
        });
    }

    /**
     * Counts down from now to finish_time. The string is reduced to digits and cut into
     * fixed-width fields for year, month, day, hour, minute and second, which are set on a
     * Calendar in the device's default time zone.
     */
    private void startClock(String finish_time) {
        Date cur = new Date(System.currentTimeMillis());
        long curLong = cur.getTime();

        String endTimeStr = finish_time.replace("-", "").replace(":", "").replace(" ", "");

        int year = Integer.parseInt(endTimeStr.substring(0, 4));
        int month = Integer.parseInt(endTimeStr.substring(4, 6));
        int day = Integer.parseInt(endTimeStr.substring(6, 8));
        int hour = Integer.parseInt(endTimeStr.substring(8, 10));
        int minute = Integer.parseInt(endTimeStr.substring(10, 12));
        int second = Integer.parseInt(endTimeStr.substring(12, 14));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so a month field of "05" becomes 4.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        long endLong = calendar.getTimeInMillis();

        // A finish time in the past gives a negative difference; zeros are then shown and no timer
        // starts, so the onFinish reload cannot loop.
        long totalMillisecond = endLong - curLong;
        if (timer != null) {
            timer.cancel();
        }
        if (totalMillisecond <= 0) {
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        } else {
            timer = new CountDownTimer(totalMillisecond, 1000) {
                @Override
                public void onTick(long millisecond) {
                    // Splits the remaining milliseconds into h:m:s. For example 3725000 ms is 3725
                    // s, so the second is 5 ("05"), the minute is (3725−5)/60=62 with 62%60=2
                    // ("02"), and the hour is (62−2)/60=1 ("01"). Hours are not wrapped at 24, so
                    // two days left shows 48.
                    long second = millisecond / 1000;
                    long last_second = second % 60;
                    String end_second =
                            last_second < 10 ? "0" + last_second : "" + last_second;

                    long minute = (second - last_second) / 60;
                    long last_minute = minute % 60;
                    String end_minute =
                            last_minute < 10 ? "0" + last_minute : "" + last_minute;

                    long hour = (minute - last_minute) / 60;
                    String end_hour = hour < 10 ? "0" + hour : "" + hour;

                    tv_hour.setText(end_hour);
                    tv_minute.setText(end_minute);
                    tv_second.setText(end_second);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the order is reloaded, so the status and panels
                    // change to whatever the server now reports.
                    getOrderInfo();
                }
            };
            timer.start();
        }
    }

    private void configGoods(CollageOrderDetailBean.InfoBean infoBean) {
        GlideUtils.GlideForUrl(activity, infoBean.getGoods_picture(), R.drawable.zwt, iv_goods_picture);
        tv_goods_name.setText(infoBean.getGoods_name());
        tv_type.setText(infoBean.getSku_name());
        tv_number.setText("数量 ×" + infoBean.getNum());
        tv_price.setText("¥" + infoBean.getGoods_money());
        // The freight line is always hidden; delivery cost appears in the payment section instead.
        tv_freight.setVisibility(View.GONE);

        tv_collage_peoper_number.setText(infoBean.getGroup_num() + "人成团");
    }

    private void configAddress(CollageOrderDetailBean.InfoBean infoBean) {
        tv_user_name.setText(infoBean.getUser_name());
        tv_mobile.setText(infoBean.getMobile());
        // Province, city, district and street are joined with no separator, in that order.
        tv_address.setText(infoBean.getProvince() + infoBean.getCity()
                + infoBean.getDistrict() + infoBean.getAddress());
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Every branch reads infoBean, so a tap before the first successful load reaches a null
        // bean.
        switch (v.getId()) {
            case R.id.tv_share_friend:
                //分享拼团
                share();
                break;
            case R.id.tv_see_balance:
                //查看物流
                Intent detailsIntent = new Intent(activity, LogisticsDetailsActivity.class);
                detailsIntent.putExtra("type", 1);
                detailsIntent.putExtra("orderid", infoBean.getOrder_id());
                startActivity(detailsIntent);
                break;
            case R.id.tv_delete_order:
                //退款退货 查看退款
                switch (infoBean.getOrder_status()) {
                    case "1":
                        //退款退货
                        Intent intent = new Intent(activity, ExchangeActivity.class);
                        intent.putExtra("order_id", infoBean.getOrder_id());
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, 111);
                        break;
                    case "2":
                        //退款退货  申请退款
                        Intent intent2 = new Intent(activity, ExchangeActivity.class);
                        intent2.putExtra("order_id", infoBean.getOrder_id());
                        intent2.putExtra("type", 1);
                        startActivityForResult(intent2, 111);
                        break;
                    case "-1":
                        //查看退款
                        Intent intent3 = new Intent(activity, ExchangeDetailActivity.class);
                        intent3.putExtra("type", 1);
                        intent3.putExtra("order_id", infoBean.getOrder_id());
                        startActivityForResult(intent3, 222);
                        break;
                }
                break;
            case R.id.tv_pay_now:
                // The action follows the status, not the button text: "0" opens payment (code 21),
                // "2" confirms receipt, "3" opens evaluation (code 7) and "4" deletes the order;
                // other statuses do nothing.
                switch (infoBean.getOrder_status()) {
                    case "0":
                        //立即付款
                        Intent intent = new Intent(activity, OrderPayActivity.class);
                        intent.putExtra("order_id", infoBean.getOrder_id());
                        intent.putExtra("tag", 0);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, 21);
                        break;
                    case "2":
                        //确认收货
                        confirmOrder();
                        break;
                    case "3":
                        //晒单评价
                        Intent i = new Intent(activity, OrderEvaluationActivity.class);
                        i.putExtra("type", "1");
                        i.putExtra("tag", "OrderDetails");
                        i.putExtra("order_id", infoBean.getOrder_id());   //订单ID
                        i.putExtra("imageUrl", infoBean.getGoods_picture());
                        startActivityForResult(i, 7);
                        break;
                    case "4":
                        //删除订单
                        closeOrder();
                        break;
                }
                break;
            case R.id.ll_goods:
                getCollageDetail();
                break;
        }
    }

    /**
     * Before opening the product page, asks the server for the collage goods record; the reply
     * code decides between the collage product page and the plain service page.
     */
    private void getCollageDetail() {
        map.clear();
        map.put("goods_id",infoBean.getGoods_id());
        map.put("collage_goods_id",infoBean.getCollage_goods_id());
        // uid is added only for a logged-in user, so the server can answer for guests too.
        if(sp.isLogin()){
            map.put("uid",sp.getUser().getUid());
        }

        final Dialog dialog = MyDialogUtils.createLoadingDialog(this,"正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageGoodsInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Code 1 opens the collage page. Code 0 shows the server's message and then opens
                // the ordinary service detail for the same goods id. Any other code only dismisses
                // the dialog.
                if(data.getCode() == 1){
                    Intent intent = new Intent(activity, CollageDetailActivity.class);
                    intent.putExtra("goods_id",infoBean.getGoods_id());
                    intent.putExtra("collage_goods_id",infoBean.getCollage_goods_id());
                    startActivity(intent);
                }else if(data.getCode() == 0){
                    showTips(data.getMsg());
                    Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id",infoBean.getGoods_id());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a bottom sheet of share targets; the window is stretched to full width and pinned to
     * the bottom, with decor padding removed so it reaches the screen edges.
     */
    public void share() {
        View view = LayoutInflater.from(activity).inflate(R.layout.customshare_layout, null);
        final Dialog shareDialog = new Dialog(this, R.style.common_dialog);
        shareDialog.setContentView(view);
        shareDialog.show();

        View.OnClickListener shareOnclickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_weixin:
                        sharePlatform(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_weixinfriend:
                        sharePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq:
                        sharePlatform(SHARE_MEDIA.QQ);
                        break;
                    case R.id.share_qqzone:
                        sharePlatform(SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
                // Each tap, including cancel, which falls to the default branch, closes the sheet
                // after any share is started.
                shareDialog.dismiss();
            }
        };

        ViewGroup weixinShare = view.findViewById(R.id.view_share_weixin);// 按钮点击事件
        ViewGroup weixinfriend = view.findViewById(R.id.view_share_weixinfriend);
        ViewGroup qqShare = view.findViewById(R.id.view_share_qq);
        ViewGroup qqZone = view.findViewById(R.id.share_qqzone);
        TextView share_cancel = view.findViewById(R.id.share_cancel_btn);

        weixinShare.setOnClickListener(shareOnclickListener);
        weixinfriend.setOnClickListener(shareOnclickListener);
        qqShare.setOnClickListener(shareOnclickListener);
        qqZone.setOnClickListener(shareOnclickListener);
        share_cancel.setOnClickListener(shareOnclickListener);

        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * For WEIXIN, WEIXIN_CIRCLE and QQ, shares a web card made from the goods share URL, title and
     * description with the app logo as thumbnail. QZONE ignores that card and goes through the
     * poster download instead.
     */
    private void sharePlatform(SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, R.mipmap.logo);//本地图片

        UMWeb web = new UMWeb(infoBean.getGoods_share_url());
        web.setTitle(infoBean.getGoods_share_title());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(infoBean.getGoods_share_desc());//描述

        switch (platform) {
            case WEIXIN:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case QQ:
                Log.e("分享","分享到qq_CollageOrderDetail");
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
            case QZONE:
                //先保存海报，保存到相册
                map.clear();
                map.put("goods_id",infoBean.getGoods_id());
                map.put("collage_goods_id",infoBean.getCollage_goods_id());
                map.put("collage_id",infoBean.getCollage_id());
                map.put("type","1");
                if(sp.isLogin()){
                    map.put("uid",sp.getUser().getUid());
                }

                final Dialog dialog = MyDialogUtils.createLoadingDialog(activity,"正在加载...");
                OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.ShareGoodInfo", map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        if(data.getCode() == 1){
                            // The info data is parsed as a single string, which is used as the
                            // poster image URL; a reply code other than 1 ends the flow silently.
                            String img = GsonUtil.GsonToBean(data.getInfoData(),String.class);
                            downLoadPhotoToGallery(img);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    // 文件下载到相册
    private void downLoadPhotoToGallery(final String path) {
        // Downloads the image at path with a new OkHttp client, writes it into a taotaoshop folder
        // on external storage under a timestamped name, registers it with the media store, then
        // opens the image share dialog. OkHttp callbacks run off the main thread, so UI work is
        // posted with runOnUiThread.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(path).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTips("网络请求超时，请重试！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The folder is created on demand; the file name is the current time in
                    // milliseconds plus .jpg, so each download gets a new file.
                    File dir = new File(Environment.getExternalStorageDirectory(), "taotaoshop");
                    //如果文件夹不存在就创建文件夹
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    String strFileName = System.currentTimeMillis() + ".jpg";
                    File destFile = new File(dir, strFileName);

                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        fos = new FileOutputStream(destFile);

                        // Copies the body in 8 KB chunks until read returns -1, then flushes
                        // before the file is handed to the media store.
                        byte[] b = new byte[1024 * 8];
                        int len = 0;
                        while ((len = is.read(b)) != -1) {
                            fos.write(b, 0, len);
                        }
                        fos.flush();
                        // insertImage adds a gallery entry from the saved file, and the scanner
                        // broadcast on the folder asks the media scanner to pick up the new file.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), destFile.getAbsolutePath(), strFileName, null);
                        // 最后通知图库更新
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir)));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        response.body().close();
                    }
                    // Runs after the try block even if writing failed, and shares the remote URL
                    // passed in, not the saved file.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showShareDialog(path);
                        }
                    });
                } else {
                    showTips("下载失败，请重试！");
                }
            }
        });
    }

    /**
     * Offers the poster as an image share; SCALE compression shrinks it by size. The dialog's
     * ll_wx id shares to WEIXIN and its ll_qq id shares to WEIXIN_CIRCLE.
     */
    private void showShareDialog(String path) {
        final UMImage image = new UMImage(activity, path);

        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

        final ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.show();
        shareDialog.setOnCallbackLister(new ShareDialog.ClickListenerInterface() {
            @Override
            public void click(int ID) {
                switch (ID){
                    //分享到微信
                    case R.id.ll_wx:
                        shareDialog.dismiss();

                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                    //分享到朋友圈
                    case R.id.ll_qq:
                        shareDialog.dismiss();

                        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();
                        break;
                }

            }
        });
    }

    /**
     * Posts a close-order request with type "1"; on success the order is reloaded so the buttons
     * follow the new status, and the order list is flagged for refresh.
     */
    private void closeOrder() {
        map.clear();
        map.put("order_id", infoBean.getOrder_id());
        map.put("type", "1");
        map.put("uid", uid);

        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostCloseOrder", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity,"网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    getOrderInfo();
                    app.setNeedRefreshOrderList(1);
                    MyUtils.showToast(activity,data.getMsg());
                } else {
                    MyUtils.showToast(activity,data.getMsg());
                }
            }
        });
    }

    /**
     * Confirms receipt for a shipped order; success reloads this order and flags the order list,
     * while failure shows the server's message.
     */
    private void confirmOrder() {
        map.clear();
        map.put("order_id", infoBean.getOrder_id());
        map.put("user_id", uid);

        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageOrderConfirm", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity,"网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    getOrderInfo();
                    app.setNeedRefreshOrderList(1);
                } else {
                    MyUtils.showToast(activity,data.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first, since platform sharing can return through this
        // activity; this screen's own request codes are handled after it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 21 comes from payment, 111 from the refund form, 7 from evaluation and 222 from
            // refund detail. All four reload on RESULT_OK, but only payment and evaluation also
            // flag the order list.
            case 21:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                    app.setNeedRefreshOrderList(1);
                }
                break;
            case 111:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                }
                break;
            case 7:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                    app.setNeedRefreshOrderList(1);
                }
                break;
            case 222:
                if (resultCode == RESULT_OK) {
                    getOrderInfo();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    //拼团成员头像，未满员时多显示一个占位图
    public class MyCollageOrderDetailMemberAdapter extends BaseAdapter {

        /**
         * Shows one avatar per member and one extra placeholder cell while the group is short. For
         * example, with group_num "3" and two members the count is 3 and the third cell is the
         * placeholder; with three members it is 3 with no placeholder.
         */
        @Override
        public int getCount() {
            return collage_memeber.size() == Integer.parseInt(group_num) ? collage_memeber.size() :
                    collage_memeber.size()+1;
        }

        @Override
        public Object getItem(int position) {
            // Items are never looked up through the adapter, so no item or id is returned; getView
            // indexes collage_memeber directly.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflated rows keep a ViewHolder in their tag, so recycled rows skip the id lookup.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_collage_member, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (collage_memeber.size() == Integer.parseInt(group_num)) {
                GlideUtils.GlideToCircle(activity, collage_memeber.get(position).getUser_head(), R.drawable.zwt, holder.iv_member);
            } else {
                // Positions past the member list get the add-member image; the last index equals
                // the member count only in the short-group case.
                if(position < collage_memeber.size()){
                    GlideUtils.GlideToCircle(activity, collage_memeber.get(position).getUser_head(), R.drawable.zwt, holder.iv_member);
                }else{
                    Glide.with(activity).load(R.mipmap.collage_member).placeholder(R.drawable.zwt).into(holder.iv_member);
                }
            }
            return convertView;
        }

        class ViewHolder {
            public View rootView;
            public ImageView iv_member;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.iv_member = (ImageView) rootView.findViewById(R.id.iv_member);
            }

        }

    }

    /**
     * Passed to every ShareAction on this screen; all four callbacks are empty, so share success,
     * failure and cancel give the user no feedback here.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}

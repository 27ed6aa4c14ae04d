/*
 * Confirms an order before submission in one of three modes, chosen by the "tag" intent extra: a
 * cart checkout ("cart"), a direct purchase ("YmServiceDetail") or a group purchase
 * ("CollageDetail"). The matching setInfo method fills the price, delivery, peach and coupon rows
 * from a server bean passed in the intent, and getUserDefaultAddress loads the address card.
 * Toggling the peach or coupon row recomputes only the displayed total, on the device. On submit,
 * the same mode picks one of three create-order requests that send the check states, address id
 * and buyer message, then open OrderPayActivity. Choosing another address re-requests that mode's
 * pricing endpoint and re-runs its fill method. Every request reuses the shared map field and
 * clears it first.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.AffirmOrderFuWuAdapter;
import com.ixrelin.taotaoshop.adapter.AffirmOrderFuWuAdapter1;
import com.ixrelin.taotaoshop.adapter.AffirmOrderFuWuAdapter2;
import com.ixrelin.taotaoshop.bean.ConfirmCartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.ixrelin.taotaoshop.bean.PostBuyNowCollage;
import com.ixrelin.taotaoshop.bean.PostCreateCollageOrderData;
import com.ixrelin.taotaoshop.bean.PostCreateOrderData;
import com.ixrelin.taotaoshop.bean.UserDefaultAddressData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;
import com.ixrelin.taotaoshop.view.ImageViewState;
import com.ixrelin.taotaoshop.view.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class AffirmOrderActivity extends BaseActivity {

    private static final String TAG = "AffirmOrderActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Launch mode read from the intent. It is checked again on submit and after an address change,
     * so one value must pick the same fill, submit and re-request path each time. An unknown value
     * fills nothing, and submit then does nothing.
     */
    private String tag;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_consigner)
    TextView tvConsigner;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.et_message_content)
    EditText etMessageContent;
    @BindView(R.id.tv_deliverymoney)
    TextView tvDeliverymoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_is_default)
    TextView tvIsDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_fuwu)
    MyListView lvFuwu;
    @BindView(R.id.tv_shopname)
    TextView tvShopName;
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @BindView(R.id.tv_freemoney)
    TextView tvFreemoney;

    @BindView(R.id.ll_fuwu)
    LinearLayout llFuwu;
    @BindView(R.id.ll_selecttaozi)
    LinearLayout llSelectTaozi;
    @BindView(R.id.tv_order_peach_num_user_tel)
    TextView tvOrderPeachNumUserTel;
    @BindView(R.id.tv_available_number)
    TextView tvAvailableNumber;
    @BindView(R.id.tv_surplus_number)
    TextView tvSurplusNumber;
    @BindView(R.id.ivTaoZiCheck)
    ImageViewState ivTaoZiCheck;
    @BindView(R.id.linTaoZiCheck)
    LinearLayout linTaoZiCheck;
    @BindView(R.id.tvMoneyTaoZi)
    TextView tvMoneyTaoZi;
    @BindView(R.id.relTaoZi)
    RelativeLayout relTaoZi;

    @BindView(R.id.constDaiJinQua)
    ConstraintLayout constDaiJinQua;
    @BindView(R.id.ivDaiJinQuCheck)
    ImageViewState ivDaiJinQuCheck;
    @BindView(R.id.linDaiJinCheck)
    LinearLayout linDaiJinCheck;
    @BindView(R.id.tvMoneyDaiJinQua)
    TextView tvMoneyDaiJinQua;
    @BindView(R.id.relDaiJinQua)
    RelativeLayout relDaiJinQua;
    @BindView(R.id.tvDaiJinQuTotal)
    TextView tvDaiJinQuTotal;
    @BindView(R.id.tvDaiJinQuCanUse)
    TextView tvDaiJinQuCanUse;
    /**
     * Starts empty. On a successful cart submit it collects the returned order ids, joined by
     * commas.
     */
    private String order_id = "";


    // 是否使用桃子
    private int IsTaoZi = 0;
    // 是否使用聚惠券
    private int IsDaiJinQuan = 0;
    /**
     * skuId, shopId and goodsId are copied from the intent in the two buy-now modes and reused
     * when the pricing is re-requested after an address change.
     */
    private String skuId;
    private String shopId;
    private String goodsId;
    /**
     * Held as a String even when the intent carried an int, so it can go straight into the request
     * map.
     */
    private String goodsNum;
    private String userId;
    private String cartId;
    /**
     * Set by the default-address response or by the address picker result, and sent on submit. It
     * stays null until one of them has run.
     */
    private String address_id;
    /**
     * Raw map that holds request parameters. Each request method clears it before filling, so only
     * the last request's keys are present.
     */
    private Map map;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.iv_select_address)
    ImageView ivSelectAddress;
    /**
     * Cart pricing bean from the intent. It is read only by the first setInfo call; a later
     * address change fills from a freshly parsed bean instead.
     */
    private ConfirmCartInfoData.InfoBean ConfirmCart;
    /**
     * The user's peach balance as sent by the server. An empty string becomes "0" before it is
     * parsed.
     */
    private String peach_num;
    /**
     * Peach amount this order can use as sent by the server. It is shown as the per-order limit.
     */
    private String order_peach_num;
    /**
     * The peach amount actually applied: the smaller of peach_num and order_peach_num. It is
     * subtracted from the total when the peach row is checked and is posted as peach_num on
     * submit.
     */
    private String taozi = "";
    private SharedPreferencesUtil sp;
    private String collage_id;
    private String collage_goods_id;
    /**
     * "1"/"0" flag for the coupon. Each fill method sets it from availability, and each submit
     * method overwrites it from the coupon check state before sending.
     */
    private String strIsUseCoupon = "0";
    // 优惠券数量
    private String daiJinQuanNum;
    /**
     * Order total before any peach or coupon deduction. Each toggle recomputes from this base
     * rather than from the text on screen, so repeated toggling never deducts twice.
     */
    private String Totalmoney;
    /**
     * Delivery charge taken from the pricing bean and posted as delivery_money on submit.
     */
    private String Deliverymoney;
    /**
     * Delivery charge from the cart intent. It is used only to re-request cart pricing after an
     * address change.
     */
    private String deliveryMoney;
    /**
     * Flash-sale id. setInfo1 overwrites it from the response bean, and both the buy-now
     * re-request and the buy-now submit send it.
     */
    private String seckill_id;
    private PostBuyNow.InfoBean postBuyNow;
    private MyApplication app;
    private PostBuyNowCollage.InfoBean postBuyNowCollage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sumbit_order);
        // Views must be bound before init(), because the fill methods write into them straight
        // away.
        ButterKnife.bind(this);
        toolbar(toolbar, "确认订单", R.mipmap.left);
        init();
        // Installs the helper that adjusts the layout for the soft keyboard, so the message field
        // stays reachable.
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the mode and the mode's extras, fills the screen from the bean passed in the intent,
     * and then starts the default-address request. The address request runs whatever the tag is.
     */
    private void init() {
        sp = new SharedPreferencesUtil(this);
        app = (MyApplication) getApplication();
        map = new HashMap();
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        if ("cart".equals(tag)) {
            userId = intent.getStringExtra("user_id");
            cartId = intent.getStringExtra("cart_id");
            goodsNum = intent.getStringExtra("goods_num");
            deliveryMoney = intent.getStringExtra("delivery_money");
            // The cart bean arrives already computed by the previous screen, so no pricing request
            // is made on entry.
            ConfirmCart = (ConfirmCartInfoData.InfoBean) intent.getSerializableExtra("ConfirmCart");
            setInfo(ConfirmCart);
        } else if ("YmServiceDetail".equals(tag)) {
            userId = intent.getStringExtra("user_id");
            shopId = intent.getStringExtra("shop_id");
            goodsId = intent.getStringExtra("goods_id");
            // The buy-now modes pass goods_num as an int. A missing extra becomes "0", and 3
            // becomes "3".
            goodsNum = intent.getIntExtra("goods_num", 0) + "";
            skuId = intent.getStringExtra("sku_id");
            // This value can be replaced by setInfo1 on the next line but one, which reads
            // seckill_id from the bean.
            seckill_id = intent.getStringExtra("seckill_id");
            postBuyNow = (PostBuyNow.InfoBean) intent.getSerializableExtra("PostBuyNow");
            setInfo1(postBuyNow);
        } else if ("CollageDetail".equals(tag)) {
            collage_id = intent.getStringExtra("collage_id");
            collage_goods_id = intent.getStringExtra("collage_goods_id");
            userId = intent.getStringExtra("user_id");
            shopId = intent.getStringExtra("shop_id");
            goodsId = intent.getStringExtra("goods_id");
            goodsNum = intent.getIntExtra("goods_num", 0) + "";
            skuId = intent.getStringExtra("sku_id");
            // The group bean is read under the key "PostBuyNow", the same key the direct-purchase
            // mode uses.
            postBuyNowCollage = (PostBuyNowCollage.InfoBean) intent.getSerializableExtra("PostBuyNow");
            setInfo2(postBuyNowCollage);
        }
        MLog.e("num", goodsNum);
        /*获取用户默认地址信息*/
        getUserDefaultAddress();
    }

    // 拼团购买
    private void setInfo2(PostBuyNowCollage.InfoBean postBuyNow) {
        PostBuyNowCollage.InfoBean.GoodsInfoBean goods = postBuyNow.getGoods_info();
        tvShopName.setText(postBuyNow.getShop_name());
        Totalmoney = String.valueOf(postBuyNow.getTotal_money());
        double money = postBuyNow.getMoney();
        Deliverymoney = postBuyNow.getDelivery_moneys();
        postBuyNow.getIs_free();
        String is_relate = postBuyNow.getIs_relate();
        peach_num = postBuyNow.getPeach_num();
        order_peach_num = postBuyNow.getOrder_peach_num();
        String tel = postBuyNow.getOrder_peach_num_user_tel();
        // 是否可用优惠券
        String IsC = postBuyNow.getIs_coupon();
        // 优惠券
        daiJinQuanNum = postBuyNow.getIs_coupon_val();

        // parseNum maps empty strings to 0, so missing peach values hide the row instead of
        // throwing in Double.parseDouble.
        if (is_relate.equals("1") && parseNum(postBuyNow.getPeach_num()) > 0 && parseNum(postBuyNow.getOrder_peach_num()) > 0) {
            llSelectTaozi.setVisibility(View.VISIBLE);
            // The deduction line follows the current check state. After an address change the
            // checks were cleared first, so it stays hidden.
            if (ivTaoZiCheck.isChecked()) {
                relTaoZi.setVisibility(View.VISIBLE);
            }
            tvOrderPeachNumUserTel.setText(String.format("已为你自动关联果园账号%s", tel));
            if (order_peach_num.length() == 0) {
                order_peach_num = "0";
            }
            if (peach_num.length() == 0) {
                peach_num = "0";
            }
            tvAvailableNumber.setText(String.format("本次可用:%s", order_peach_num));
            tvSurplusNumber.setText(String.format("账户剩余:%s", peach_num));
            // Takes the smaller value. Balance 50 with limit 30 gives "30", balance 10 with limit
            // 30 gives "10", and equal values take order_peach_num.
            if (Double.parseDouble(peach_num) > Double.parseDouble(order_peach_num) || Double.parseDouble(peach_num) == Double.parseDouble(order_peach_num)) {
                taozi = order_peach_num;
            } else {
                taozi = peach_num;
            }
            tvMoneyTaoZi.setText(String.format("%s-%s", "¥", taozi));
            // Marks the peach option as offered. Submit recomputes this flag from the check box
            // anyway.
            IsTaoZi = 1;
        } else {
            llSelectTaozi.setVisibility(View.GONE);
            IsTaoZi = 0;
        }
        tvMoney.setText(String.format("%s%s", "¥", money));
        tvDeliverymoney.setText(String.format("%s%s", "¥", Deliverymoney));
        tvFreemoney.setVisibility(View.GONE);
        tvTotalmoney.setText(String.format("%s%s", "¥", Totalmoney));
        // Compared numerically here, so "0" and "0.00" both hide the coupon. An empty is_coupon
        // falls through to the value check.
        if (IsC.length() > 0 && Double.parseDouble(IsC) == 0) { // 不可用优惠券
            constDaiJinQua.setVisibility(View.GONE);
            relDaiJinQua.setVisibility(View.GONE);
            strIsUseCoupon = "0";
        } else {
            if (daiJinQuanNum.length() == 0 || Double.parseDouble(daiJinQuanNum) == 0) {
                constDaiJinQua.setVisibility(View.GONE);
                relDaiJinQua.setVisibility(View.GONE);
                strIsUseCoupon = "0";
            } else {
                constDaiJinQua.setVisibility(View.VISIBLE);
                if (ivDaiJinQuCheck.isChecked()) {
                    relDaiJinQua.setVisibility(View.VISIBLE);
                }
                tvDaiJinQuTotal.setText(String.format("账户剩余:%s", postBuyNow.getAvailable_coupon()));
                // The usable coupon value is concatenated onto the label.
                tvDaiJinQuCanUse.setText("本次可用:" + daiJinQuanNum);
                // 聚惠券
                tvMoneyDaiJinQua.setText(String.format("%s-%s", "¥", daiJinQuanNum));
                strIsUseCoupon = "1";
            }
        }
        // The adapter expects a list, so the single goods item is wrapped in one.
        List<PostBuyNowCollage.InfoBean.GoodsInfoBean> goodsListBeans = new ArrayList<>();
        goodsListBeans.add(goods);
        AffirmOrderFuWuAdapter2 affirmOrderFuWuAdapter2 = new AffirmOrderFuWuAdapter2(this, goodsListBeans);
        lvFuwu.setAdapter(affirmOrderFuWuAdapter2);
    }

    // 立即购买
    private void setInfo1(PostBuyNow.InfoBean postBuyNow) {
        // Replaces any flash-sale id from the intent, so a later re-request and submit use the
        // server's value.
        seckill_id = postBuyNow.getSeckill_id();
        PostBuyNow.InfoBean.GoodsInfoBean goods = postBuyNow.getGoods_info();
        tvShopName.setText(postBuyNow.getShop_name());
        Totalmoney = postBuyNow.getTotal_money();
        String money = postBuyNow.getMoney();
        Deliverymoney = postBuyNow.getDelivery_moneys();
        postBuyNow.getIs_free();
        String is_relate = postBuyNow.getIs_relate();
        peach_num = postBuyNow.getPeach_num();
        order_peach_num = postBuyNow.getOrder_peach_num();
        String tel = postBuyNow.getOrder_peach_num_user_tel();
        String IsC = postBuyNow.getIs_coupon();
        // 优惠券数量
        daiJinQuanNum = postBuyNow.getIs_coupon_val();

        if (is_relate.equals("1") && parseNum(postBuyNow.getPeach_num()) > 0 && parseNum(postBuyNow.getOrder_peach_num()) > 0) {
            llSelectTaozi.setVisibility(View.VISIBLE);
            if (ivTaoZiCheck.isChecked()) {
                relTaoZi.setVisibility(View.VISIBLE);
                // This 0 does not last: the branch always ends by setting IsTaoZi to 1 below.
                IsTaoZi = 0;
            }
            tvOrderPeachNumUserTel.setText(String.format("已为你自动关联果园账号%s", tel));
            if (order_peach_num.length() == 0) {
                order_peach_num = "0";
            }
            if (peach_num.length() == 0) {
                peach_num = "0";
            }
            tvAvailableNumber.setText(String.format("本次可用:%s", order_peach_num));
            tvSurplusNumber.setText(String.format("账户剩余:%s", peach_num));
            if (Double.parseDouble(peach_num) > Double.parseDouble(order_peach_num) || Double.parseDouble(peach_num) == Double.parseDouble(order_peach_num)) {
                taozi = order_peach_num;
            } else {
                taozi = peach_num;
            }
            tvMoneyTaoZi.setText(String.format("%s-%s", "¥", taozi));
            IsTaoZi = 1;
        } else {
            llSelectTaozi.setVisibility(View.GONE);
            IsTaoZi = 0;
        }
        tvMoney.setText(String.format("%s%s", "¥", money));
        tvDeliverymoney.setText(String.format("%s%s", "¥", Deliverymoney));
        tvFreemoney.setVisibility(View.GONE);
        tvTotalmoney.setText(String.format("%s%s", "¥", Totalmoney));

        // Exact string match, so only "0" hides the coupon. Any other value goes on to the value
        // check.
        if (IsC.equals("0")) { // 不可用优惠券
            constDaiJinQua.setVisibility(View.GONE);
            relDaiJinQua.setVisibility(View.GONE);
            strIsUseCoupon = "0";
        } else {
            // The coupon is hidden only for a non-empty value that parses to zero. An empty value
            // falls to the else branch and shows the row.
            if (daiJinQuanNum.length() > 0 && Double.parseDouble(daiJinQuanNum) == 0) {
                constDaiJinQua.setVisibility(View.GONE);
                relDaiJinQua.setVisibility(View.GONE);
                strIsUseCoupon = "0";
            } else {
                constDaiJinQua.setVisibility(View.VISIBLE);
                if (ivDaiJinQuCheck.isChecked()) {
                    relDaiJinQua.setVisibility(View.VISIBLE);
                }
                tvDaiJinQuTotal.setText(String.format("账户剩余:%s", postBuyNow.getAvailable_coupon()));
                tvDaiJinQuCanUse.setText(String.format("本次可用:%s", daiJinQuanNum));
                // 聚惠券
                tvMoneyDaiJinQua.setText(String.format("%s-%s", "¥", daiJinQuanNum));
                strIsUseCoupon = "1";
            }
        }
        List<PostBuyNow.InfoBean.GoodsInfoBean> goodsListBeans = new ArrayList<>();
        goodsListBeans.add(goods);
        AffirmOrderFuWuAdapter1 affirmOrderFuWuAdapter1 = new AffirmOrderFuWuAdapter1(this, goodsListBeans);
        lvFuwu.setAdapter(affirmOrderFuWuAdapter1);
    }

    // 购物车购买
    private void setInfo(ConfirmCartInfoData.InfoBean confirmCart) {

        Totalmoney = confirmCart.getTotal_money();
        String money = confirmCart.getMoney();
        Deliverymoney = confirmCart.getDelivery_moneys();
        String isRelate = confirmCart.getIs_relate();
        confirmCart.getIs_free();
        // 聚惠券
        String coupon_amount = confirmCart.getCoupon_amount();
        daiJinQuanNum = confirmCart.getOrder_coupon_val();
        // 桃子
        peach_num = confirmCart.getPeach_num();
        order_peach_num = confirmCart.getOrder_peach_num();
        String tel = confirmCart.getOrder_peach_num_user_tel();

        // Case for both options. Peach needs the account linked and both peach values above zero;
        // the coupon needs both coupon values above zero.
        if (isRelate.equals("1") && parseNum(confirmCart.getPeach_num()) > 0 && parseNum(confirmCart.getOrder_peach_num()) > 0
                && parseNum(coupon_amount) > 0 && parseNum(daiJinQuanNum) > 0) {
            // Repeats the peach test with Double.parseDouble. The outer condition already proved
            // these strings non-empty, so the parse cannot hit an empty string.
            if (isRelate.equals("1") && Double.parseDouble(confirmCart.getPeach_num()) > 0 && Double.parseDouble(confirmCart.getOrder_peach_num()) > 0) {
                llSelectTaozi.setVisibility(View.VISIBLE);
                if (ivTaoZiCheck.isChecked()) {
                    relTaoZi.setVisibility(View.VISIBLE);
                }
                tvOrderPeachNumUserTel.setText(String.format("已为你自动关联果园账号%s", tel));
                if (order_peach_num.length() == 0) {
                    order_peach_num = "0";
                }
                if (peach_num.length() == 0) {
                    peach_num = "0";
                }
                tvAvailableNumber.setText(String.format("本次可用:%s", order_peach_num));
                tvSurplusNumber.setText(String.format("账户剩余:%s", peach_num));
                if (Double.parseDouble(peach_num) > Double.parseDouble(order_peach_num) || Double.parseDouble(peach_num) == Double.parseDouble(order_peach_num)) {
                    taozi = order_peach_num;
                } else {
                    taozi = peach_num;
                }
                tvMoneyTaoZi.setText(String.format("%s-%s", "¥", taozi));
                IsTaoZi = 1;
            } else {
                llSelectTaozi.setVisibility(View.GONE);
                IsTaoZi = 0;
            }
            if (Double.parseDouble(coupon_amount) > 0 && Double.parseDouble(daiJinQuanNum) > 0) {
                constDaiJinQua.setVisibility(View.VISIBLE);
                if (ivDaiJinQuCheck.isChecked()) {
                    relDaiJinQua.setVisibility(View.VISIBLE);
                }
                // In cart mode the remaining coupon balance comes from coupon_amount, not from a
                // separate available-coupon field.
                tvDaiJinQuTotal.setText(String.format("账户剩余:%s", coupon_amount));
                tvDaiJinQuCanUse.setText(String.format("本次可用:%s", daiJinQuanNum));
                tvMoneyDaiJinQua.setText(String.format("%s-%s", "¥", daiJinQuanNum));
                strIsUseCoupon = "1";
            } else {
                constDaiJinQua.setVisibility(View.GONE);
                relDaiJinQua.setVisibility(View.GONE);
                strIsUseCoupon = "0";
            }
        } else if (isRelate.equals("1") && parseNum(confirmCart.getPeach_num()) > 0 && parseNum(confirmCart.getOrder_peach_num()) > 0) {
            llSelectTaozi.setVisibility(View.VISIBLE);
            constDaiJinQua.setVisibility(View.GONE);
            relDaiJinQua.setVisibility(View.GONE);
            strIsUseCoupon = "0";
            if (ivTaoZiCheck.isChecked()) {
                relTaoZi.setVisibility(View.VISIBLE);
            }
            tvOrderPeachNumUserTel.setText(String.format("已为你自动关联果园账号%s", tel));
            if (order_peach_num.length() == 0) {
                order_peach_num = "0";
            }
            if (peach_num.length() == 0) {
                peach_num = "0";
            }
            tvAvailableNumber.setText(String.format("本次可用:%s", order_peach_num));
            tvSurplusNumber.setText(String.format("账户剩余:%s", peach_num));
            if (Double.parseDouble(peach_num) > Double.parseDouble(order_peach_num) || Double.parseDouble(peach_num) == Double.parseDouble(order_peach_num)) {
                taozi = order_peach_num;
            } else {
                taozi = peach_num;
            }
            tvMoneyTaoZi.setText(String.format("%s-%s", "¥", taozi));
            IsTaoZi = 1;
        } else if (parseNum(coupon_amount) > 0 && parseNum(daiJinQuanNum) > 0) {
            constDaiJinQua.setVisibility(View.VISIBLE);
            llSelectTaozi.setVisibility(View.GONE);
            IsTaoZi = 0;
            relTaoZi.setVisibility(View.GONE);
            if (ivDaiJinQuCheck.isChecked()) {
                relDaiJinQua.setVisibility(View.VISIBLE);
            }
            tvDaiJinQuTotal.setText(String.format("账户剩余:%s", coupon_amount));
            tvDaiJinQuCanUse.setText(String.format("本次可用:%s", daiJinQuanNum));
            tvMoneyDaiJinQua.setText(String.format("%s-%s", "¥", daiJinQuanNum));
            strIsUseCoupon = "1";
        } else {
            llSelectTaozi.setVisibility(View.GONE);
            IsTaoZi = 0;
            relTaoZi.setVisibility(View.GONE);
            constDaiJinQua.setVisibility(View.GONE);
            relDaiJinQua.setVisibility(View.GONE);
            strIsUseCoupon = "0";
        }

        tvMoney.setText(String.format("%s%s", "¥", money));
        tvDeliverymoney.setText(String.format("%s%s", "¥", Deliverymoney));
        tvFreemoney.setVisibility(View.GONE);
        tvTotalmoney.setText(String.format("%s%s", "¥", Totalmoney));

        if (bothVisibile()) {
            ivDaiJinQuCheck.isChecked();
        }

        // get(0) needs at least one group; an empty list throws here. Groups after the first are
        // not shown.
        List<ConfirmCartInfoData.InfoBean.GoodsListBean> goods_list = confirmCart.getGoods_list();
        tvShopName.setText(goods_list.get(0).getShop_name());
        initFuwuList(goods_list.get(0).getGoods_info());
    }

    /**
     * True only when the peach row and the coupon row are both visible. The click handler then
     * treats the two options as mutually exclusive.
     */
    private boolean bothVisibile() {
        if (constDaiJinQua.getVisibility() == View.VISIBLE && llSelectTaozi.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty string gives 0 and "12.5" gives 12.5. A null argument throws on length(), and text
     * that is not a number throws NumberFormatException.
     */
    private static double parseNum(String s) {
        return s.length() == 0 ? 0 : Double.parseDouble(s);
    }

    /*获取用户默认地址信息*/
    private void getUserDefaultAddress() {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetUserDefaultAddress", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AffirmOrderActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    UserDefaultAddressData.InfoBean userDefaultAddressData = GsonUtil.GsonToBean(data.getInfoData(), UserDefaultAddressData.InfoBean.class);
                    setAddress(userDefaultAddressData);
                } else {
                    MyUtils.showToast(AffirmOrderActivity.this, data.getMsg());
                }
            }
        });
    }

    private void setAddress(UserDefaultAddressData.InfoBean userDefaultAddressData) {
        tvConsigner.setText(userDefaultAddressData.getConsigner());
        tvMobile.setText(userDefaultAddressData.getMobile());
        // INVISIBLE keeps the badge's space in the layout, so the address text does not shift.
        if (userDefaultAddressData.getIs_default().equals("0")) {
            tvIsDefault.setVisibility(View.INVISIBLE);
        } else {
            tvIsDefault.setVisibility(View.VISIBLE);
        }
        address_id = userDefaultAddressData.getId();
        // Province, city, district and street are joined with no separator.
        tvAddress.setText(userDefaultAddressData.getProvince_name() + userDefaultAddressData.getCity_name() + userDefaultAddressData.getDistrict_name() + userDefaultAddressData.getAddress());
    }

    /**
     * Shows the cart goods of one group through the cart-specific adapter.
     */
    private void initFuwuList(List<ConfirmCartInfoData.InfoBean.GoodsListBean.GoodsInfoBean> goodsInfo) {
        AffirmOrderFuWuAdapter affirmOrderFuWuAdapter = new AffirmOrderFuWuAdapter(this, goodsInfo);
        lvFuwu.setAdapter(affirmOrderFuWuAdapter);
    }

    /**
     * Handles the peach and coupon toggles, the address picker and submit.
     */
    @OnClick({R.id.linTaoZiCheck, R.id.ll_select_address, R.id.tv_submit_order, R.id.linDaiJinCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Coupon toggle. When both options are shown, checking the coupon unchecks peach, so
            // at most one deduction applies. Unchecking either one restores the base total.
            case R.id.linDaiJinCheck:
                //   聚惠券
                if (bothVisibile()) { // 都显示
                    if (ivDaiJinQuCheck.isChecked()) {// 聚惠券选中
                        ivTaoZiCheck.setChecked(false);
                        ivDaiJinQuCheck.setChecked(false);
                        relTaoZi.setVisibility(View.GONE);
                        relDaiJinQua.setVisibility(View.GONE);
                        // Restores the base total through %s on a double, so "100" is shown as
                        // "100.0".
                        tvTotalmoney.setText(String.format("%s%s", "¥", Double.parseDouble(Totalmoney)));
                    } else {
                        ivTaoZiCheck.setChecked(false);
                        ivDaiJinQuCheck.setChecked(true);
                        relTaoZi.setVisibility(View.GONE);
                        relDaiJinQua.setVisibility(View.VISIBLE);
                        // For example, Totalmoney "100" and daiJinQuanNum "15.5" give 84.5. "#.##"
                        // keeps at most two decimals and drops trailing zeros, so 85.0 shows as
                        // "85".
                        double itemTotal = Double.parseDouble(Totalmoney) - Double.parseDouble(daiJinQuanNum);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        tvTotalmoney.setText(String.format("%s%s", "¥", decimalFormat.format(itemTotal)));
                    }
                } else if (constDaiJinQua.getVisibility() == View.VISIBLE) { // 只支持聚惠券
                    if (ivDaiJinQuCheck.isChecked()) {// 聚惠券选中
                        ivDaiJinQuCheck.setChecked(false);
                        relDaiJinQua.setVisibility(View.GONE);
                        tvTotalmoney.setText(String.format("%s%s", "¥", Double.parseDouble(Totalmoney)));
                    } else {
                        ivDaiJinQuCheck.setChecked(true);
                        relDaiJinQua.setVisibility(View.VISIBLE);
                        double itemTotal = Double.parseDouble(Totalmoney) - Double.parseDouble(daiJinQuanNum);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        tvTotalmoney.setText(String.format("%s%s", "¥", decimalFormat.format(itemTotal)));
                    }
                }
                break;
            // Peach toggle, the mirror of the coupon case. It subtracts taozi, the smaller of the
            // balance and the per-order limit.
            case R.id.linTaoZiCheck: // 桃子
                if (bothVisibile()) { // 都显示
                    if (ivTaoZiCheck.isChecked()) {// 桃子选中
                        ivTaoZiCheck.setChecked(false);
                        ivDaiJinQuCheck.setChecked(false);
                        relTaoZi.setVisibility(View.GONE);
                        relDaiJinQua.setVisibility(View.GONE);
                        tvTotalmoney.setText(String.format("%s%s", "¥", Double.parseDouble(Totalmoney)));
                    } else {
                        ivTaoZiCheck.setChecked(true);
                        ivDaiJinQuCheck.setChecked(false);
                        relDaiJinQua.setVisibility(View.GONE);
                        relTaoZi.setVisibility(View.VISIBLE);
                        // For example, Totalmoney "100" and taozi "30" show "¥70".
                        double itemTotal = Double.parseDouble(Totalmoney) - Double.parseDouble(taozi);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        tvTotalmoney.setText(String.format("%s%s", "¥", decimalFormat.format(itemTotal)));
                    }
                } else if (llSelectTaozi.getVisibility() == View.VISIBLE) { // 只支持桃子
                    if (ivTaoZiCheck.isChecked()) {// 桃子选中
                        ivTaoZiCheck.setChecked(false);
                        relTaoZi.setVisibility(View.GONE);
                        tvTotalmoney.setText(String.format("%s%s", "¥", Double.parseDouble(Totalmoney)));
                    } else {
                        ivTaoZiCheck.setChecked(true);
                        relTaoZi.setVisibility(View.VISIBLE);
                        double itemTotal = Double.parseDouble(Totalmoney) - Double.parseDouble(taozi);
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        tvTotalmoney.setText(String.format("%s%s", "¥", decimalFormat.format(itemTotal)));
                    }
                }
                break;
            case R.id.ll_select_address:
                // Request code 9 is the one onActivityResult matches. The "type" extra 1 is passed
                // to the address screen.
                Intent intent1 = new Intent(AffirmOrderActivity.this, AddressManageActivity.class);
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 9);
                break;
            // Submit follows the same tag as init, so each mode posts to its own create-order
            // endpoint.
            case R.id.tv_submit_order:
                if ("cart".equals(tag)) {
                    postCreateOrder();
                } else if ("YmServiceDetail".equals(tag)) {
                    postCreateOrderBuyNow(); // 立即购买
                } else if ("CollageDetail".equals(tag)) { // 拼团详情
                    postCreateOrderBuyNowCollage();
                }
                break;
        }
    }

    // 拼团提交订单
    private void postCreateOrderBuyNowCollage() {
        map.clear();
        map.put("collage_id", collage_id);
        map.put("collage_goods_id", collage_goods_id);
        map.put("user_id", sp.getUser().getUid());
        map.put("goods_id", postBuyNowCollage.getGoods_info().getGoods_id());
        map.put("sku_id", postBuyNowCollage.getGoods_info().getSku_id());
        map.put("goods_num", postBuyNowCollage.getGoods_info().getGoods_num());
        map.put("address_id", address_id);
        map.put("buyer_message", etMessageContent.getText().toString().trim());
        // The check box decides the flag. The availability flag set by setInfo2 is overwritten
        // here.
        if (ivTaoZiCheck.isChecked()) {
            IsTaoZi = 1;
        } else {
            IsTaoZi = 0;
        }
        map.put("is_use_peach", IsTaoZi);
        // taozi is sent even when is_use_peach is 0. In that case it keeps its last value, or ""
        // if no peach row was ever filled.
        map.put("peach_num", taozi);
        map.put("delivery_money", Deliverymoney);
        if (ivDaiJinQuCheck.isChecked()) {
            strIsUseCoupon = "1";
        } else {
            strIsUseCoupon = "0";
        }
        map.put("is_use_coupon", strIsUseCoupon);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在提交...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageCreateOrder", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AffirmOrderActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MLog.e("pt", data.getInfoData());
                    PostCreateCollageOrderData.InfoBean result = GsonUtil.GsonToBean(data.getInfoData(), PostCreateCollageOrderData.InfoBean.class);
                    Intent intent = new Intent(AffirmOrderActivity.this, OrderPayActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("tag", 0);
                    intent.putExtra("order_id", result.getCollage_order_id());
                    startActivity(intent);
                    finish();
                } else {
                    MyUtils.showToast(AffirmOrderActivity.this, data.getMsg());
                }
            }
        });
    }

    //    立即购买提交订单
    private void postCreateOrderBuyNow() {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("goods_id", postBuyNow.getGoods_info().getGoods_id());
        map.put("sku_id", postBuyNow.getGoods_info().getSku_id());
        map.put("goods_num", postBuyNow.getGoods_info().getGoods_num());
        map.put("address_id", address_id);
        map.put("buyer_message", etMessageContent.getText().toString().trim());
        if (ivTaoZiCheck.isChecked()) {
            IsTaoZi = 1;
        } else {
            IsTaoZi = 0;
        }
        map.put("is_use_peach", IsTaoZi);
        map.put("peach_num", taozi);
        map.put("delivery_money", Deliverymoney);
        map.put("seckill_id", seckill_id);
        if (ivDaiJinQuCheck.isChecked()) {
            strIsUseCoupon = "1";
        } else {
            strIsUseCoupon = "0";
        }
        map.put("is_use_coupon", strIsUseCoupon);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在提交...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostCreateOrderByNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AffirmOrderActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    app.setNeedRefresh(1);
                    List<PostCreateOrderData.InfoBean> result = GsonUtil.jsonToList(data.getInfoData(), PostCreateOrderData.InfoBean.class);
                    Intent intent = new Intent(AffirmOrderActivity.this, OrderPayActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("tag", 1);
                    // Only the first returned order id is passed on. An empty list throws here.
                    intent.putExtra("order_id", result.get(0).getOrder_id());
                    startActivity(intent);
                    finish();
                } else {
                    MyUtils.showToast(AffirmOrderActivity.this, data.getMsg());
                }
            }
        });
    }


    /*提交订单*/
    private void postCreateOrder() {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("cart_id", cartId);
        map.put("address_id", address_id);
        map.put("buyer_message", etMessageContent.getText().toString());
        if (ivTaoZiCheck.isChecked()) {
            IsTaoZi = 1;
        } else {
            IsTaoZi = 0;
        }
        map.put("is_use_peach", IsTaoZi);
        map.put("peach_num", taozi);
        map.put("delivery_money", Deliverymoney);
        if (ivDaiJinQuCheck.isChecked()) {
            strIsUseCoupon = "1";
        } else {
            strIsUseCoupon = "0";
        }
        map.put("is_use_coupon", strIsUseCoupon);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在提交...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostCreateOrder", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AffirmOrderActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    app.setNeedRefresh(1);
                    List<PostCreateOrderData.InfoBean> result = GsonUtil.jsonToList(data.getInfoData(), PostCreateOrderData.InfoBean.class);
                    // 多个订单号以逗号拼接
                    for (int i = 0; i < result.size(); i++) {
                        // For ids "11" and "12" this builds "11,12,". The substring below removes
                        // the trailing comma to give "11,12". An empty list leaves order_id empty,
                        // and substring(0, -1) then throws.
                        order_id += result.get(i).getOrder_id() + ",";
                    }
                    order_id = order_id.substring(0, order_id.length() - 1);
                    Intent intent = new Intent(AffirmOrderActivity.this, OrderPayActivity.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("type", 0);
                    intent.putExtra("tag", 1);
                    startActivity(intent);
                    finish();
                } else {
                    MyUtils.showToast(AffirmOrderActivity.this, data.getMsg());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {
            String consigner = data.getStringExtra("Consigner");
            String mobile = data.getStringExtra("Mobile");
            String address = data.getStringExtra("Address");
            String isDefault = data.getStringExtra("Isdefault");
            String addressId = data.getStringExtra("id");
            tvConsigner.setText(consigner);
            tvMobile.setText(mobile);
            if (isDefault.equals("0")) {
                tvIsDefault.setVisibility(View.INVISIBLE);
            } else {
                tvIsDefault.setVisibility(View.VISIBLE);
            }
            address_id = addressId;
            tvAddress.setText(address);
            if ("YmServiceDetail".equals(tag)) {
                // The request is asynchronous, so the check boxes are cleared before the response
                // re-runs the fill method. The refill then sees both options unchecked, and the
                // total is redrawn without deductions.
                requestByAddress(address_id);//  不使用桃子和优惠券
                ivTaoZiCheck.setChecked(false);
                relTaoZi.setVisibility(View.GONE);
                ivDaiJinQuCheck.setChecked(false);
                relDaiJinQua.setVisibility(View.GONE);
            } else if ("CollageDetail".equals(tag)) {
                requestByAddressCollage(address_id);
                ivTaoZiCheck.setChecked(false);
                relTaoZi.setVisibility(View.GONE);
                ivDaiJinQuCheck.setChecked(false);
                relDaiJinQua.setVisibility(View.GONE);
            } else if ("cart".equals(tag)) {
                requestByAddressCart(address_id);
                ivTaoZiCheck.setChecked(false);
                relTaoZi.setVisibility(View.GONE);
                ivDaiJinQuCheck.setChecked(false);
                relDaiJinQua.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * Re-requests direct-purchase pricing for the new address, using the ids captured from the
     * intent. The seckill id is added only when present and non-empty. A successful response is
     * passed to setInfo1, which redraws every price row.
     */
    private void requestByAddress(String address_id) {
        map.clear();
        map.put("user_id", userId);
        map.put("shop_id", shopId);
        map.put("goods_id", goodsId);
        MLog.e("num", goodsNum);
        map.put("goods_num", goodsNum);
        map.put("sku_id", skuId);
        map.put("address_id", address_id);
        if (seckill_id != null && seckill_id.length() > 0) {
            map.put("seckill_id", seckill_id);
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.PostBuyNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    PostBuyNow.InfoBean result = GsonUtil.GsonToBean(data.getInfoData(), PostBuyNow.InfoBean.class);
                    setInfo1(result);
                    dialog.dismiss();
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }

    /**
     * Re-requests group-purchase pricing with the collage ids and the new address, and passes the
     * result to setInfo2.
     */
    private void requestByAddressCollage(String address_id) {
        map.clear();
        map.clear();
        map.put("collage_id", collage_id);
        map.put("collage_goods_id", collage_goods_id);
        map.put("user_id", userId);
        map.put("shop_id", shopId);
        map.put("goods_id", goodsId);
        map.put("goods_num", goodsNum);
        map.put("sku_id", skuId);
        map.put("address_id", address_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Beauty.CollageBuyNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    PostBuyNowCollage.InfoBean result = GsonUtil.GsonToBean(data.getInfoData(), PostBuyNowCollage.InfoBean.class);
                    setInfo2(result);
                    dialog.dismiss();
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }

    /**
     * Re-requests cart pricing with the cart id and the delivery charge from the intent, and
     * passes the parsed bean to setInfo, which rebuilds the four-case layout and the goods list.
     */
    private void requestByAddressCart(String address_id) {
        map.clear();
        map.put("user_id", userId);
        map.put("goods_id", goodsId);
        map.put("goods_num", goodsNum);
        map.put("cart_id", cartId);
        map.put("delivery_money", deliveryMoney);
        map.put("address_id", address_id);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.ConfirmCartInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ConfirmCartInfoData.InfoBean confirmCartInfoData = GsonUtil.GsonToBean(data.getInfoData(), ConfirmCartInfoData.InfoBean.class);
                    setInfo(confirmCartInfoData);
                } else {
                    showTips(data.getMsg());
                }
            }
        });
    }
}

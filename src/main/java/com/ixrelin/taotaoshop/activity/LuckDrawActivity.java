/*
 * Runs an eight-cell prize wheel tied to an order. On start it posts the user id and order id to
 * fetch the eight prizes and the remaining draw count, then fills the cells from the reply.
 * Tapping start posts a draw request; on success the prize info is fetched again, and a background
 * thread sends a timed stream of Handler messages that light one cell at a time, ending on the
 * cell matching the returned id. The draw is then reported back to the server and the prize is
 * shown in a dialog. A second button opens a paged, pull-to-refresh dialog of past draws whose
 * rows lead to the balance screen or an order's details; all requests share one parameter map,
 * po_id stays null until prize info arrives, and pr_id is set only by a successful draw.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.LuckBean;
import com.ixrelin.taotaoshop.bean.LuckRecordBean;
import com.ixrelin.taotaoshop.bean.PrizeBean;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class LuckDrawActivity extends BaseActivity implements View.OnClickListener {
    private LuckDrawActivity activity;
    private String TAG = "LuckDrawActivity--";
    /**
     * The record dialog most recently opened; each opening replaces it, and tapping a row
     * dismisses it before moving to another screen.
     */
    private AlertDialog recordDialog;
    private Toolbar toolbar;
    private TextView tv_luck_number;
    private ImageView iv_zhezhao1, iv_prize_logo1, iv_zhezhao2, iv_prize_logo2, iv_zhezhao3, iv_prize_logo3, iv_zhezhao4, iv_prize_logo4, iv_zhezhao5, iv_prize_logo5, iv_zhezhao6,
            iv_prize_logo6, iv_zhezhao7, iv_prize_logo7, iv_zhezhao8, iv_prize_logo8;
    private TextView tv_prize1, tv_prize2, tv_prize3, tv_prize4, tv_prize5, tv_prize6, tv_prize7, tv_prize8;
    private LinearLayout ll_see_luck;
    private RelativeLayout rl_start;
    /**
     * Text size applied only to cells whose prize type is "0".
     */
    private float tvsize = 18;
    /**
     * Set from the prize info reply and sent with every draw and record request, so it is null
     * until that reply has arrived.
     */
    private String po_id;
    /**
     * Remaining draws kept as the server's string; onClick compares it with "0" to decide whether
     * a draw may start.
     */
    private String residue_num;
    /**
     * List view of the record dialog opened last; record callbacks report to whichever list view
     * this field holds when they run.
     */
    private PullToRefreshListView lv_luck_record;
    /**
     * Step counter of the spin, reset to zero by configLuck and then advanced only by its
     * background thread; each value selects cell number % 8 + 1.
     */
    private int number = 0;
    /**
     * Page of draw records last asked for, starting at 1; pull-up raises it and a failed
     * later-page request lowers it back.
     */
    private int page = 1;
    private String uid;
    private SharedPreferencesUtil sp;
    private MyLuckRecordAdapter myLuckRecordAdapter;
    /**
     * The adapter reads this field on every call, so a page-1 reply may point it at a new list
     * object without rebinding.
     */
    private List<LuckRecordBean.InfoBean> recordList = new ArrayList<>();
    /**
     * Comes from the launching intent and is sent with the prize info request; the value "0" also
     * makes a successful draw store is_prize as 0.
     */
    private String order_id;
    /**
     * Id of the latest successful draw, read by luckPush; empty until a draw succeeds.
     */
    private String pr_id = "";
    private MyApplication app;
    /**
     * Raw parameter map reused by every request method; each one clears it before putting its own
     * keys.
     */
    private HashMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        // getStringExtra returns null when the launching intent has no "order_id" extra.
        order_id = getIntent().getStringExtra("order_id");
        app = (MyApplication) getApplication();
        map = new HashMap();
        activity = LuckDrawActivity.this;
        sp = new SharedPreferencesUtil(LuckDrawActivity.this);
        // The user id is read once here and reused by every request.
        uid = sp.getUser().getUid();
        initView();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_luck_number = (TextView) findViewById(R.id.tv_luck_number);
        iv_zhezhao1 = (ImageView) findViewById(R.id.iv_zhezhao1);
        iv_prize_logo1 = (ImageView) findViewById(R.id.iv_prize_logo1);
        tv_prize1 = (TextView) findViewById(R.id.tv_prize1);
        iv_zhezhao2 = (ImageView) findViewById(R.id.iv_zhezhao2);
        iv_prize_logo2 = (ImageView) findViewById(R.id.iv_prize_logo2);
        tv_prize2 = (TextView) findViewById(R.id.tv_prize2);
        iv_zhezhao3 = (ImageView) findViewById(R.id.iv_zhezhao3);
        iv_prize_logo3 = (ImageView) findViewById(R.id.iv_prize_logo3);
        tv_prize3 = (TextView) findViewById(R.id.tv_prize3);
        iv_zhezhao8 = (ImageView) findViewById(R.id.iv_zhezhao8);
        iv_prize_logo8 = (ImageView) findViewById(R.id.iv_prize_logo8);
        tv_prize8 = (TextView) findViewById(R.id.tv_prize8);
        rl_start = (RelativeLayout) findViewById(R.id.rl_start);
        iv_zhezhao4 = (ImageView) findViewById(R.id.iv_zhezhao4);
        iv_prize_logo4 = (ImageView) findViewById(R.id.iv_prize_logo4);
        tv_prize4 = (TextView) findViewById(R.id.tv_prize4);
        iv_zhezhao7 = (ImageView) findViewById(R.id.iv_zhezhao7);
        iv_prize_logo7 = (ImageView) findViewById(R.id.iv_prize_logo7);
        tv_prize7 = (TextView) findViewById(R.id.tv_prize7);
        iv_zhezhao6 = (ImageView) findViewById(R.id.iv_zhezhao6);
        iv_prize_logo6 = (ImageView) findViewById(R.id.iv_prize_logo6);
        tv_prize6 = (TextView) findViewById(R.id.tv_prize6);
        iv_zhezhao5 = (ImageView) findViewById(R.id.iv_zhezhao5);
        iv_prize_logo5 = (ImageView) findViewById(R.id.iv_prize_logo5);
        tv_prize5 = (TextView) findViewById(R.id.tv_prize5);
        ll_see_luck = (LinearLayout) findViewById(R.id.ll_see_luck);

        // The toolbar's left button ends up in ToolBarLeftListener below.
        toolbar(toolbar, "转盘抽奖", R.mipmap.left);
        rl_start.setOnClickListener(this);
        ll_see_luck.setOnClickListener(this);
        // Requested only after every cell view is bound, because the reply writes into all eight
        // cells.
        getPrizeInfo();
    }

    /**
     * Called at start and again after each successful draw, so the remaining count and the cells
     * are refreshed from the server each time.
     */
    private void getPrizeInfo() {
        // Clearing first drops keys left by an earlier request on the shared map.
        map.clear();
        map.put("uid", uid);
        map.put("order_id", order_id);
        // The loading dialog is dismissed in both callbacks, so every outcome closes it.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.example/api/?service=Index.GetPrizeInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");

            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Only code 1 counts as success; any other code shows the server message and
                // leaves the cells, po_id and residue_num as they were.
                if (data.getCode() == 1) {
                    PrizeBean.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), PrizeBean.InfoBean.class);
                    configInfo(info);
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Stores the draw id and remaining count, then sets cell n from prize_goods entry n-1 for n =
     * 1 to 8. Type "0" hides the logo and shows a fixed label in the luck color at tvsize; "1"
     * shows the bundled R.mipmap.redbao image; "2" loads goods_logo from its URL, with
     * R.drawable.zwt as placeholder. The list needs at least eight entries, since get(7) throws
     * otherwise; any other type leaves the cell unchanged, and a null type throws
     * NullPointerException from the string switch.
     */
    private void configInfo(PrizeBean.InfoBean info) {
        po_id = info.getPrize_info().getPo_id();
        residue_num = info.getPrize_info().getResidue_num();

        // The count is displayed exactly as received.
        tv_luck_number.setText(residue_num);

        // Cell 1; the seven switches below repeat this for entries 1 to 7 and cells 2 to 8, the
        // same numbering configLuck's id and the MESSAGE_1 to MESSAGE_8 codes use.
        switch (info.getPrize_goods().get(0).getPrize_type()) {
            case "0":
                iv_prize_logo1.setVisibility(View.GONE);
                tv_prize1.setText("谢谢参与");
                tv_prize1.setTextColor(getResources().getColor(R.color.luck));
                tv_prize1.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo1.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo1);
                tv_prize1.setText(info.getPrize_goods().get(0).getPrize_name());
                break;
            case "2":
                iv_prize_logo1.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(0).getGoods_logo(), R.drawable.zwt, iv_prize_logo1);
                tv_prize1.setText(info.getPrize_goods().get(0).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(1).getPrize_type()) {
            case "0":
                iv_prize_logo2.setVisibility(View.GONE);
                tv_prize2.setText("谢谢参与");
                tv_prize2.setTextColor(getResources().getColor(R.color.luck));
                tv_prize2.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo2.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo2);
                tv_prize2.setText(info.getPrize_goods().get(1).getPrize_name());
                break;
            case "2":
                iv_prize_logo2.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(1).getGoods_logo(), R.drawable.zwt, iv_prize_logo2);
                tv_prize2.setText(info.getPrize_goods().get(1).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(2).getPrize_type()) {
            case "0":
                iv_prize_logo3.setVisibility(View.GONE);
                tv_prize3.setText("谢谢参与");
                tv_prize3.setTextColor(getResources().getColor(R.color.luck));
                tv_prize3.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo3.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo3);
                tv_prize3.setText(info.getPrize_goods().get(2).getPrize_name());
                break;
            case "2":
                iv_prize_logo3.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(2).getGoods_logo(), R.drawable.zwt, iv_prize_logo3);
                tv_prize3.setText(info.getPrize_goods().get(2).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(3).getPrize_type()) {
            case "0":
                iv_prize_logo4.setVisibility(View.GONE);
                tv_prize4.setText("谢谢参与");
                tv_prize4.setTextColor(getResources().getColor(R.color.luck));
                tv_prize4.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo4.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo4);
                tv_prize4.setText(info.getPrize_goods().get(3).getPrize_name());
                break;
            case "2":
                iv_prize_logo4.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(3).getGoods_logo(), R.drawable.zwt, iv_prize_logo4);
                tv_prize4.setText(info.getPrize_goods().get(3).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(4).getPrize_type()) {
            case "0":
                iv_prize_logo5.setVisibility(View.GONE);
                tv_prize5.setText("谢谢参与");
                tv_prize5.setTextColor(getResources().getColor(R.color.luck));
                tv_prize5.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo5.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo5);
                tv_prize5.setText(info.getPrize_goods().get(4).getPrize_name());
                break;
            case "2":
                iv_prize_logo5.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(4).getGoods_logo(), R.drawable.zwt, iv_prize_logo5);
                tv_prize5.setText(info.getPrize_goods().get(4).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(5).getPrize_type()) {
            case "0":
                iv_prize_logo6.setVisibility(View.GONE);
                tv_prize6.setText("谢谢参与");
                tv_prize6.setTextColor(getResources().getColor(R.color.luck));
                tv_prize6.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo6.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo6);
                tv_prize6.setText(info.getPrize_goods().get(5).getPrize_name());
                break;
            case "2":
                iv_prize_logo6.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(5).getGoods_logo(), R.drawable.zwt, iv_prize_logo6);
                tv_prize6.setText(info.getPrize_goods().get(5).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(6).getPrize_type()) {
            case "0":
                iv_prize_logo7.setVisibility(View.GONE);
                tv_prize7.setText("谢谢参与");
                tv_prize7.setTextColor(getResources().getColor(R.color.luck));
                tv_prize7.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo7.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo7);
                tv_prize7.setText(info.getPrize_goods().get(6).getPrize_name());
                break;
            case "2":
                iv_prize_logo7.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(6).getGoods_logo(), R.drawable.zwt, iv_prize_logo7);
                tv_prize7.setText(info.getPrize_goods().get(6).getPrize_name());
                break;
        }
        switch (info.getPrize_goods().get(7).getPrize_type()) {
            case "0":
                iv_prize_logo8.setVisibility(View.GONE);
                tv_prize8.setText("谢谢参与");
                tv_prize8.setTextColor(getResources().getColor(R.color.luck));
                tv_prize8.setTextSize(tvsize);
                break;
            case "1":
                iv_prize_logo8.setVisibility(View.VISIBLE);
                Glide.with(activity).load(R.mipmap.redbao).placeholder(R.drawable.zwt).into(iv_prize_logo8);
                tv_prize8.setText(info.getPrize_goods().get(7).getPrize_name());
                break;
            case "2":
                iv_prize_logo8.setVisibility(View.VISIBLE);
                GlideUtils.GlideForUrl(activity, info.getPrize_goods().get(7).getGoods_logo(), R.drawable.zwt, iv_prize_logo8);
                tv_prize8.setText(info.getPrize_goods().get(7).getPrize_name());
                break;
        }
    }

    /**
     * The toolbar's left button closes the screen after BaseActivity's own handling.
     */
    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Two views share this listener: ll_see_luck opens the record dialog and rl_start starts a
        // draw.
        switch (v.getId()) {
            case R.id.ll_see_luck:
                // A new dialog view is inflated on each tap, so lv_luck_record and recordDialog
                // are replaced every time.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_luck_record, null);
                ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
                lv_luck_record = (PullToRefreshListView) inflate.findViewById(R.id.lv_luck_record);
                // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the
                // next page.
                lv_luck_record.setMode(PullToRefreshBase.Mode.BOTH);
                lv_luck_record.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        page = 1;
                        getLuckRecord(page);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // The field is raised before the request; getLuckRecord lowers it again if
                        // this page fails.
                        page++;
                        getLuckRecord(page);
                    }
                });
                recordDialog = new AlertDialog.Builder(activity).setView(inflate).create();
                recordDialog.show();
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recordDialog.dismiss();
                    }
                });
                // Each opening starts from page 1, whose reply binds a new adapter to the new list
                // view.
                page = 1;
                getLuckRecord(page);
                break;
            case R.id.rl_start:
                // Only the exact string "0" blocks a draw; null, which residue_num holds until
                // prize info arrives, lets the request go out.
                if ("0".equals(residue_num)) {
                    showTips("您目前没有抽奖机会");
                } else {
                    startLuckDraw();
                    // Disabled so repeated taps send no further draws; startLuckDraw's failure
                    // paths and the result dialog's dismiss listener turn it back on.
                    rl_start.setClickable(false);
                }
                break;

        }
    }

    /**
     * The parameter page shadows the field: callbacks compare this request's page with
     * LuckDrawActivity.this.page, the page last asked for.
     */
    private void getLuckRecord(int page) {
        map.clear();
        map.put("uid", uid);
        map.put("po_id", po_id);
        // pageno is put as an int while pagesize is the string "6", so each page holds up to six
        // records.
        map.put("pageno", page);
        map.put("pagesize", "6");
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.example/api/?service=Index.PrizeRecords", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                // Stops the pull-to-refresh indicator on every outcome.
                lv_luck_record.onRefreshComplete();
                // Rolls a failed pull-up back so the next pull-up asks for the same page: pulling
                // to page 3 fails, the field returns to 2, and the next pull-up requests 3 again.
                // Page 1 is never rolled back, nor is a field that has moved since this request
                // started, such as after a pull-down reset it to 1.
                if (page > 1 && LuckDrawActivity.this.page == page) {
                    LuckDrawActivity.this.page = page - 1;
                }
                MyUtils.showToast(activity, "网络请求超时，请重试！");

            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                lv_luck_record.onRefreshComplete();
                if (data.getCode() == 1) {
                    // Page 1 replaces the whole list and binds a new adapter to the current list
                    // view; later pages append.
                    if (page == 1) {
                        // Empties the old list object before the field is pointed at the newly
                        // parsed one.
                        recordList.clear();
                        recordList = GsonUtil.jsonToList(data.getInfoData(), LuckRecordBean.InfoBean.class);
                        initRecordList();
                    } else {
                        recordList.addAll(GsonUtil.jsonToList(data.getInfoData(), LuckRecordBean.InfoBean.class));
                        // With no adapter yet one is created and bound; otherwise the existing
                        // adapter is told the data grew.
                        if (myLuckRecordAdapter == null) {
                            initRecordList();
                        } else {
                            myLuckRecordAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    // A non-success code leaves the list and the page field unchanged.
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Binds a new adapter to whichever list view lv_luck_record holds now; the adapter reads
     * recordList at call time and keeps no copy of its own.
     */
    private void initRecordList() {
        myLuckRecordAdapter = new MyLuckRecordAdapter();
        lv_luck_record.setAdapter(myLuckRecordAdapter);
    }

    /**
     * Asks the server for a draw result with uid and po_id; unlike the other requests it shows no
     * loading dialog.
     */
    private void startLuckDraw() {
        map.clear();
        map.put("uid", uid);
        map.put("po_id", po_id);
        OKHttp3Util.postAsyn("https://app.example/api/?service=Index.PrizeNow", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failure re-enables the start button that onClick disabled, since no spin will
                // follow.
                rl_start.setClickable(true);
                MyUtils.showToast(activity, "网络请求超时，请重试！");

            }

            @Override
            public void onResponse(Data data) {
                if (data.getCode() == 1) {
                    // An order id of "0" stores is_prize as 0 in SharedPreferences after each
                    // successful draw.
                    if ("0".equals(order_id)) {
                        sp.putInt("is_prize", 0);
                    }
                    // The refetched prize info updates residue_num and the cells; its reply
                    // arrives independently of the spin started below.
                    getPrizeInfo();
                    LuckBean.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), LuckBean.InfoBean.class);
                    // Starts the spin thread, which ends with MESSAGE_STOP; that handler calls
                    // luckPush.
                    configLuck(infoBean);
                    // Stored after the spin starts, but luckPush reads it only when MESSAGE_STOP
                    // is handled, after at least 56 steps of 100 ms or more, so by then it holds
                    // this draw's id.
                    pr_id = infoBean.getPr_id();
                    app.setNeedRefreshOrderList(1);
                } else {
                    // A non-success code also re-enables start and shows the server's message.
                    rl_start.setClickable(true);
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * Runs the spin on a new thread. number counts steps from 0 to num + 55, and each step sends
     * the message for cell number % 8 + 1 to mHandler; that makes seven full turns plus num extra
     * steps. The last step has number num + 55, so ids 1 to 8 stop on cells 1 to 8 in order: id 3
     * gives 59 steps, the last at number 58, and 58 % 8 = 2 selects MESSAGE_3. Id 0 ends on cell 8
     * as well. A MESSAGE_STOP carrying prize_type and prize_name follows the loop.
     */
    private void configLuck(final LuckBean.InfoBean infoBean) {
        number = 0;
        // Integer.parseInt throws NumberFormatException for an id that is not a decimal integer,
        // before any thread starts.
        final int num = Integer.parseInt(infoBean.getId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (number < num + 7 * 8) {
                    Message message = new Message();
                    // Maps by remainder: number 0 sends MESSAGE_1, 7 sends MESSAGE_8, and 8 wraps
                    // back to MESSAGE_1.
                    switch (number % 8) {
                        case 0:
                            message.what = MESSAGE_1;
                            break;
                        case 1:
                            message.what = MESSAGE_2;
                            break;
                        case 2:
                            message.what = MESSAGE_3;
                            break;
                        case 3:
                            message.what = MESSAGE_4;
                            break;
                        case 4:
                            message.what = MESSAGE_5;
                            break;
                        case 5:
                            message.what = MESSAGE_6;
                            break;
                        case 6:
                            message.what = MESSAGE_7;

                            break;
                        case 7:
                            message.what = MESSAGE_8;
                            break;

                    }
                    // Raised before the delay test, so the waits below depend on how many steps
                    // have already been sent.
                    number++;
                    mHandler.sendMessage(message);
                    // Slows the spin in stages: steps 1 to 45 wait 100 ms, 47 to 53 wait 300 ms,
                    // and step 46 and every step from 54 on wait 400 ms, since neither earlier
                    // branch covers 46. For id 3 that is 45 × 100 + 400 + 7 × 300 + 6 × 400 = 9400
                    // ms before the stop message.
                    if (number < 46) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            // An interrupt only cuts the current wait short; the loop carries on.
                            e.printStackTrace();
                        }
                    } else if (number > 46 && number < 46 + 8) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Thread.sleep(400);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Sent after the final step and its wait, so the last lit cell stays shown when
                // the result dialog opens.
                Message message = new Message();
                message.what = MESSAGE_STOP;
                Bundle bundle = new Bundle();
                // The prize type and name travel in the message bundle for the handler to read.
                bundle.putString("prize_type", infoBean.getPrize_type());
                bundle.putString("prize_name", infoBean.getPrize_name());
                message.setData(bundle);
                mHandler.sendMessage(message);

            }
        }).start();
    }

    /**
     * Message codes: 1 to 8 name the cell to light, 9 ends the spin.
     */
    public static final int MESSAGE_1 = 1;
    public static final int MESSAGE_2 = 2;
    public static final int MESSAGE_3 = 3;
    public static final int MESSAGE_4 = 4;
    public static final int MESSAGE_5 = 5;
    public static final int MESSAGE_6 = 6;
    public static final int MESSAGE_7 = 7;
    public static final int MESSAGE_8 = 8;
    public static final int MESSAGE_STOP = 9;

    /**
     * Built with the no-argument constructor in a field initializer, so it uses the looper of the
     * thread that creates the activity, the main thread; every view change the spin thread asks
     * for runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each of MESSAGE_1 to MESSAGE_8 shows that cell's overlay image and hides the other
            // seven, so one cell appears lit at a time.
            switch (msg.what) {
                case MESSAGE_1:
                    iv_zhezhao1.setVisibility(View.VISIBLE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_2:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.VISIBLE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_3:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.VISIBLE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_4:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.VISIBLE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_5:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.VISIBLE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_6:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.VISIBLE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_7:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.VISIBLE);
                    iv_zhezhao8.setVisibility(View.GONE);
                    break;
                case MESSAGE_8:
                    iv_zhezhao1.setVisibility(View.GONE);
                    iv_zhezhao2.setVisibility(View.GONE);
                    iv_zhezhao3.setVisibility(View.GONE);
                    iv_zhezhao4.setVisibility(View.GONE);
                    iv_zhezhao5.setVisibility(View.GONE);
                    iv_zhezhao6.setVisibility(View.GONE);
                    iv_zhezhao7.setVisibility(View.GONE);
                    iv_zhezhao8.setVisibility(View.VISIBLE);

                    break;
                case MESSAGE_STOP:
                    // The result is pushed before the finishing check, so it is reported even
                    // while the screen is closing.
                    luckPush();
                    // A screen left during the spin has no window left to show the result on.
                    if (isFinishing()) {
                        break;
                    }
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View inflate = inflater.inflate(R.layout.dialog_luck, null);
                    RelativeLayout rl_bg = (RelativeLayout) inflate.findViewById(R.id.rl_bg);
                    ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
                    TextView tv_rule = (TextView) inflate.findViewById(R.id.tv_rule);
                    Bundle data = msg.getData();
                    final String prize_type = data.getString("prize_type");
                    String prize_name = data.getString("prize_name");
                    // Type "0" uses background bg0 and hides the text; "1" uses bg2 and "2" uses
                    // bg1, both showing the prize name. Any other type keeps the layout defaults,
                    // and a null type throws NullPointerException.
                    switch (prize_type) {
                        case "0":
                            rl_bg.setBackgroundResource(R.mipmap.dialogluck_bg0);
                            tv_rule.setVisibility(View.GONE);
                            break;
                        case "1":
                            rl_bg.setBackgroundResource(R.mipmap.dialogluck_bg2);
                            tv_rule.setVisibility(View.VISIBLE);
                            tv_rule.setText("恭喜你,获得了" + prize_name);
                            break;
                        case "2":
                            rl_bg.setBackgroundResource(R.mipmap.dialogluck_bg1);
                            tv_rule.setVisibility(View.VISIBLE);
                            tv_rule.setText("恭喜你,获得了" + prize_name);
                            break;
                    }
                    final AlertDialog dialog = new AlertDialog.Builder(activity).setView(inflate).create();
                    dialog.show();
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // Only dismissal, by the close icon or any other way, re-enables the start
                    // button and clears the lit cell, so the winning cell stays marked while the
                    // dialog is open.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            rl_start.setClickable(true);
                            iv_zhezhao1.setVisibility(View.GONE);
                            iv_zhezhao2.setVisibility(View.GONE);
                            iv_zhezhao3.setVisibility(View.GONE);
                            iv_zhezhao4.setVisibility(View.GONE);
                            iv_zhezhao5.setVisibility(View.GONE);
                            iv_zhezhao6.setVisibility(View.GONE);
                            iv_zhezhao7.setVisibility(View.GONE);
                            iv_zhezhao8.setVisibility(View.GONE);
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Reports the finished draw by pr_id; a reply is ignored and only a failure shows a toast.
     */
    private void luckPush() {
        map.clear();
        map.put("uid", uid);
        map.put("pr_id", pr_id);
        OKHttp3Util.postAsyn("https://app.example/api/?service=Index.PrizePush", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {

            }
        });
    }


    /**
     * Lists recordList through the outer field; getItem returns null and getItemId returns 0, so
     * row data must be read from recordList by position.
     */
    private class MyLuckRecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return recordList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_luck_record, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows are recycled, so text and the click listener are reset on every bind; the
            // listener captures this call's position.
            holder.tv_luck_goods_name.setText(recordList.get(position).getPrize_name());
            holder.tv_luck_goods_time.setText(recordList.get(position).getCreate_time());
            holder.tv_luck_goods_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" opens MyYuEActivity and "2" opens OrderDetailsActivity with the
                    // record's order id under the key "orderid"; both dismiss recordDialog first,
                    // and any other type ignores the tap.
                    switch (recordList.get(position).getPrize_type()) {
                        case "1":
                            recordDialog.dismiss();
                            startActivity(new Intent(activity, MyYuEActivity.class));
                            break;
                        case "2":
                            recordDialog.dismiss();
                            Intent intent = new Intent(activity, OrderDetailsActivity.class);
                            intent.putExtra("orderid", recordList.get(position).getOrder_id());
                            startActivity(intent);
                            break;
                    }

                }
            });
            return convertView;
        }

        /**
         * View 对象缓存类
         */
        class ViewHolder {
            public View rootView;
            public TextView tv_luck_goods_name;
            public TextView tv_luck_goods_time;

            /**
             * Looks the two text views up once per inflated row so getView skips findViewById on
             * recycled rows.
             */
            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.tv_luck_goods_name = (TextView) rootView.findViewById(R.id.tv_luck_goods_name);
                this.tv_luck_goods_time = (TextView) rootView.findViewById(R.id.tv_luck_goods_time);
            }
        }
    }
}

/*
 * Shows flash-sale goods for one time slot and one industry, with a horizontal strip of time slots
 * and a countdown to the chosen slot's start or end. Each load posts industry_id, seckill_time,
 * page number, page size 10 and, when logged in, uid to one endpoint. The full loader rebuilds the
 * slot strip and the industry list from the reply; the slot-click loader only replaces the goods.
 * Pulling down, picking an industry in the toolbar popup and a finished countdown all reload page
 * 1, and pulling up asks for the next page. The fields page, seckill_time, industry_id, selete and
 * timer are shared by these paths, so each load uses whatever the last slot or industry choice
 * left in them.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.SeckillClassifyAdapter;
import com.ixrelin.taotaoshop.adapter.SkillClockAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.SeckillListBean;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

// 秒杀商品列表
public class SecKillListActivity extends BaseActivity {

    private String TAG = "SecKillListActivity--";

    private Toolbar toolbar;

    /**
     * Horizontal strip of time slots; configClock gives it a new adapter on every full load.
     */
    private RecyclerView rv_skill_clock;
    private TextView tv_seckill_type; // 秒杀类型
    private TextView tv_hour, // 倒计时小时
            tv_minute, // 分
            tv_second; // 秒

    /**
     * Countdown row: startClock shows it, and a slot in the ended state hides it.
     */
    private LinearLayout ll_daojishi; // 倒计时

    /**
     * Goods list with both pull directions enabled; every response callback, success or error,
     * ends its refresh state.
     */
    private PullToRefreshListView lv_seckill;

    private MyApplication app;
    private SharedPreferencesUtil sp;
    /**
     * Parameter map reused by both loaders; it is cleared before each request so that a uid put in
     * while logged in is not sent once the user is no longer logged in.
     */
    private HashMap map;
    private SecKillListActivity activity;

    /**
     * Sent as "0" until an industry is picked in the popup, then kept for all later loads.
     */
    private String industry_id = "0"; //行业id
    /**
     * page is the last page that loaded successfully; the full loader writes it only inside a
     * successful response, so a failed pull-up asks for the same next page again. clockLong is the
     * slot length in hours that startClock adds to a slot's start hour; an empty server value
     * becomes 0.
     */
    private int page = 1, clockLong; //秒杀时间长
    /**
     * Empty until a slot is clicked; afterwards every full reload sends it, and configClock
     * selects the slot with that time again.
     */
    private String seckill_time = ""; //秒杀时间
    /**
     * Replaced by each full load and shown in the popup grid; before the first successful load it
     * is empty, so the popup has no entries.
     */
    private List<SeckillListBean.InfoBean.IndustryBean> industry = new ArrayList<>();
    // 默认选择的按钮
    private int selete = 0;
    /**
     * A new adapter is built on every page-1 load; later pages only notify it.
     */
    private MySeckillGoodsAdapter mySeckillGoodsAdapter;
    /**
     * On page 1 the field is pointed at the response's list, which the new adapter and the
     * item-click listener both hold; later pages are appended to that same object, so both see the
     * added rows.
     */
    private List<SeckillListBean.InfoBean.SeckillGoodsBean> seckill_goods = new ArrayList<>();

    private View seckill_view;
    /**
     * At most one countdown runs: startClock cancels the old timer before making a new one, and
     * onDestroy cancels it.
     */
    private CountDownTimer timer;

    /**
     * Set by configClock to the first slot of the latest full response.
     */
    SeckillListBean.InfoBean.SeckillTimesBean min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_kill_list);
        app = (MyApplication) getApplication();
        activity = this;
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        // initView starts the first request, so map, sp and activity must be set before it.
        initView();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        showClassifyPopupWindow();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rv_skill_clock = (RecyclerView) findViewById(R.id.rv_skill_clock);
        tv_seckill_type = (TextView) findViewById(R.id.tv_seckill_type);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_second = (TextView) findViewById(R.id.tv_second);
        ll_daojishi = (LinearLayout) findViewById(R.id.ll_daojishi);
        lv_seckill = (PullToRefreshListView) findViewById(R.id.lv_seckill);
        seckill_view = findViewById(R.id.seckill_view);
        toolbar(toolbar, "秒杀专区", R.mipmap.left, R.mipmap.seckill_fenlei);
        //下拉刷新上拉加载
        lv_seckill.setMode(PullToRefreshBase.Mode.BOTH);
        lv_seckill.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page first makes the response replace the list instead of appending to
                // it.
                page = 1;
                getSeckillList(page, seckill_time);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for the next page without changing the field; page only moves forward when
                // that response succeeds.
                getSeckillList(page + 1, seckill_time);
            }
        });
        // The first load sends an empty seckill_time and industry "0".
        getSeckillList(page, seckill_time);
    }

    /**
     * 按秒杀时间获取第一页秒杀列表
     */
    private void getSeckillList(String sec_time) {
        // Loader for a clicked slot: page is set to 1 so the reply replaces the goods, and unlike
        // the full loader it leaves the industry list and the slot strip untouched, so the strip
        // keeps the highlight the user just set.
        page = 1;
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("industry_id", industry_id);
        map.put("seckill_time", sec_time);
        map.put("pageno", 1);
        map.put("pagesize", "10");
        // uid is added only for a logged-in user.
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        OKHttp3Util.postAsyn(
                "https://api.mall.example/ymapi/Public/yimei/?service=Index.SeckillGoods", map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        // Called on both outcomes so the pull indicator closes even when the
                        // request was not started by a pull.
                        lv_seckill.onRefreshComplete();
                        activity.showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        lv_seckill.onRefreshComplete();
                        // Any other code leaves the list and countdown unchanged and shows no
                        // message.
                        if (data.getCode() == 1) {
                            SeckillListBean.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), SeckillListBean.InfoBean.class);
                            // An empty duration becomes 0; a non-numeric value would throw
                            // NumberFormatException from parseInt.
                            clockLong = info.getSeckill_duration_time().length() == 0 ? 0 : Integer.parseInt(info.getSeckill_duration_time());
                            if (page == 1) {
                                // clear empties the previous list object, which the old adapter
                                // still holds, before the field is pointed at the new list passed
                                // to configGoods.
                                seckill_goods.clear();
                                seckill_goods = info.getSeckill_goods();
                                configGoods(seckill_goods);
                            } else {
                                seckill_goods.addAll(info.getSeckill_goods());
                                mySeckillGoodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 获取秒杀列表
     */
    private void getSeckillList(final int page, String sec_time) {
        // Full loader used by the first load, both pull directions, an industry change and a
        // finished countdown; the page parameter shadows the field.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        map.clear();
        map.put("industry_id", industry_id);
        map.put("seckill_time", sec_time);
        // The requested page, e.g. 3 when pulling up after page 2 has loaded.
        map.put("pageno", page);
        map.put("pagesize", "10");
        if (sp.isLogin()) {
            map.put("uid", sp.getUser().getUid());
        }
        OKHttp3Util.postAsyn(
                "https://api.mall.example/ymapi/Public/yimei/?service=Index.SeckillGoods", map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        lv_seckill.onRefreshComplete();
                        activity.showTips("网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        lv_seckill.onRefreshComplete();
                        if (data.getCode() == 1) {
                            SeckillListBean.InfoBean info = GsonUtil.GsonToBean(data.getInfoData(), SeckillListBean.InfoBean.class);
                            // The field is advanced only here, after a successful reply; the
                            // qualifier is needed because the parameter has the same name.
                            SecKillListActivity.this.page = page;
                            industry = info.getIndustry();                         //秒杀行业
                            clockLong = info.getSeckill_duration_time().length() == 0 ? 0 : Integer.parseInt(info.getSeckill_duration_time());
                            // The strip is rebuilt on every successful full load, next pages
                            // included, using the new slot list and duration.
                            configClock(info.getSeckill_times(), clockLong); //选择秒杀时间

                            // Tests the requested page, not the field, so a pull-up reply for page
                            // 2 is appended.
                            if (page == 1) {
                                seckill_goods.clear();
                                seckill_goods = info.getSeckill_goods();
                                configGoods(seckill_goods);
                            } else {
                                // Appends to the list the adapter holds, then redraws.
                                seckill_goods.addAll(info.getSeckill_goods());
                                mySeckillGoodsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter over the given list and opens a detail screen on tap, chosen by the
     * goods' sale state.
     */
    private void configGoods(final List<SeckillListBean.InfoBean.SeckillGoodsBean> seckill_goods) {
        mySeckillGoodsAdapter = new MySeckillGoodsAdapter(seckill_goods);
        lv_seckill.setAdapter(mySeckillGoodsAdapter);
        lv_seckill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list index is the click position minus one, so the first goods row arrives
                // as position 1; states other than "0" to "3" do nothing.
                switch (seckill_goods.get(position - 1).getSeckill_type()) {
                    // States "0" and "3" open the plain goods detail with goods_id only, while "1"
                    // and "2" open the sale detail with sid, goods_id and type set to the state.
                    case "0": //已抢光详情
                        Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                        intent.putExtra("goods_id", seckill_goods.get(position - 1).getGoods_id());
                        startActivity(intent);
                        break;
                    case "1": //抢购中
                        Intent intent1 = new Intent(activity, SecKillGoodsDetailActivity.class);
                        intent1.putExtra("sid", seckill_goods.get(position - 1).getId());
                        intent1.putExtra("goods_id", seckill_goods.get(position - 1).getGoods_id());
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                        break;
                    case "2": //即将开始
                        Intent intent2 = new Intent(activity, SecKillGoodsDetailActivity.class);
                        intent2.putExtra("sid", seckill_goods.get(position - 1).getId());
                        intent2.putExtra("goods_id", seckill_goods.get(position - 1).getGoods_id());
                        intent2.putExtra("type", 2);
                        startActivity(intent2);
                        break;
                    case "3": //已结束
                        Intent intent3 = new Intent(activity, YmServiceDetailActivity.class);
                        intent3.putExtra("goods_id", seckill_goods.get(position - 1).getGoods_id());
                        startActivity(intent3);
                        break;
                }
            }
        });
    }

    /**
     * 配置时钟
     */
    private void configClock(final List<SeckillListBean.InfoBean.SeckillTimesBean> times, final int clockLong) {
        // Rebuilds the slot strip: picks which slot to highlight, sets the click and state
        // callbacks, then attaches the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_skill_clock.setLayoutManager(linearLayoutManager);
        // times must hold at least one entry; get(0) throws on an empty list.
        min = times.get(0);
        List<SeckillListBean.InfoBean.SeckillTimesBean> seckill_type = new ArrayList<>();
        // Gathers the slots whose state is "1".
        for (int i = 0; i < times.size(); i++) {
            if ("1".equals(times.get(i).getSeckill_type())) {
                seckill_type.add(times.get(i));
            }
        }
        //获取正在进行的时间信息
        if (seckill_type.size() > 0) {
            //获取seckill_type中最大的时间信息对象
            SeckillListBean.InfoBean.SeckillTimesBean currenttimes = Collections.max(seckill_type);
            //根据时间信息对象获取其在集合times中的下标
            selete = times.indexOf(currenttimes);
        }
        // A slot whose time equals the stored seckill_time overrides that pick, the last match
        // winning; if neither rule applies, selete keeps its previous value, 0 at first.
        for (int i = 0; i < times.size(); i++) {
            if (seckill_time.equals(times.get(i).getSeckill_time())) {
                selete = i;
            }
        }
        SkillClockAdapter skillClockAdapter = new SkillClockAdapter(times);
        // The adapter reports a slot's state label and time through this callback; the brace-less
        // else binds to the following if, so the two labels below are tested only when the slot is
        // not ended.
        skillClockAdapter.setClockTvCallBack(new SkillClockAdapter.ClockTvCallBack() {
            @Override
            public void skillType(String skill_type, String clock_time) {
                tv_seckill_type.setText(skill_type); //秒杀类型
                if (skill_type.equals("已结束"))
                    ll_daojishi.setVisibility(View.GONE);
                else

                if (skill_type.equals("抢购中")) {
                    // An in-progress slot counts down to its end, an upcoming slot to its start.
                    startClock(clock_time, clockLong, "1");
                } else if (skill_type.equals("即将开始")) {
                    startClock(clock_time, clockLong, "2");
                }
            }
        });
        // On tap: highlight the slot, set the state label, start or stop the countdown, save the
        // slot time and reload its goods.
        skillClockAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SkillClockAdapter skillClockAdapter1 = (SkillClockAdapter) adapter;
                skillClockAdapter1.setChecked(position);                    //刷新标志
                skillClockAdapter1.notifyDataSetChanged();                  //刷新加载
                SeckillListBean.InfoBean.SeckillTimesBean seckillTimesBean = (SeckillListBean.InfoBean.SeckillTimesBean) skillClockAdapter1.getData().get(position);
                switch (seckillTimesBean.getSeckill_type()) {
                    case "1":
                        tv_seckill_type.setText("抢购中");
                        startClock(seckillTimesBean.getSeckill_time(), clockLong, "1");
                        break;
                    case "2":
                        tv_seckill_type.setText("即将开始");
                        startClock(seckillTimesBean.getSeckill_time(), clockLong, "2");
                        break;
                    // Any state other than "1" or "2" cancels the timer, so its onFinish reload
                    // does not run, and hides the countdown.
                    default:
                        if (timer != null) {
                            timer.cancel();
                        }
                        tv_seckill_type.setText("已结束");
                        ll_daojishi.setVisibility(View.GONE);
                        break;
                }
                // Saved so later full reloads send this time and configClock highlights the same
                // slot.
                seckill_time = seckillTimesBean.getSeckill_time();
                // Uses the one-argument loader, which keeps the strip as the user left it.
                getSeckillList(seckillTimesBean.getSeckill_time());
            }
        });
        // Highlights selete and scrolls it into view before the adapter is attached.
        skillClockAdapter.setChecked(selete);
        skillClockAdapter.notifyDataSetChanged();
        rv_skill_clock.scrollToPosition(selete);
        rv_skill_clock.setAdapter(skillClockAdapter);
    }

    /**
     * 展示分类列表
     */
    private void showClassifyPopupWindow() {
        // This view is shown while the popup is open; the dismiss listener hides it again.
        seckill_view.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_window_ym_org_classify, null);
        MyGridView gv = (MyGridView) view.findViewById(R.id.ym_org_classify_gv);
        // Focusable popup; with the background set below, a touch outside closes it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The grid lists the industries from the last successful full load.
        gv.setAdapter(new SeckillClassifyAdapter(this, industry));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An industry change restarts at page 1 and keeps the current slot time.
                page = 1;
                industry_id = industry.get(position).getIndustry_id();
                getSeckillList(page, seckill_time);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.pop_bg));
        // Drops below the toolbar, shifted 160 px to the left.
        popupWindow.showAsDropDown(toolbar, -160, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                seckill_view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 开启时钟
     */
    private void startClock(String clockTime, int clockLong, String type) {
        // Counts down to today at clockHour:00:00, where clockHour is the slot's end hour for type
        // "1" and its start hour otherwise; clockTime must be an integer hour string or parseInt
        // throws.
        ll_daojishi.setVisibility(View.VISIBLE);
        long curTime = System.currentTimeMillis();
        long etime = new Date(curTime).getTime();

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DATE);
        int nowhour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.set(Calendar.YEAR, nowYear);
        calendar.set(Calendar.MONTH, nowMonth);
        calendar.set(Calendar.DAY_OF_MONTH, nowDay);

        int clockHour;
        if (type.equals("1")) { //正在秒杀
            // E.g. slot "20" with clockLong 2 gives 22, so the target is 22:00:00 today.
            clockHour = Integer.parseInt(clockTime) + clockLong; //结束时间
            // Capped at 24; a lenient Calendar rolls hour 24 over to 00:00 the next day.
            if (clockHour > 24) {
                clockHour = 24;
            }
            calendar.set(Calendar.HOUR_OF_DAY, clockHour);
        } else { //即将开始
            // For an upcoming slot, e.g. "14", the target is 14:00:00 today.
            clockHour = Integer.parseInt(clockTime); //开始时间
            calendar.set(Calendar.HOUR_OF_DAY, clockHour);
        }
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long ttime = calendar.getTimeInMillis();

        // E.g. now 21:15:30 with target 22:00:00 gives remain = 2,670,000 ms.
        long remain = ttime - etime;
        // A target already reached stops any running countdown and shows 00:00:00.
        if (remain <= 0) {
            if (timer != null) {
                timer.cancel();
            }
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        } else {
            if (timer != null) {
                timer.cancel();
            }
            // Ticks once per second and calls onFinish when remain runs out.
            timer = new CountDownTimer(remain, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Trace for 2,670,000 ms: sss = 2670, s = 30, m = (2640 / 60) % 60 = 44, h =
                    // 2640 / 3600 = 0, shown as 00:44:30; integer division drops partial seconds.
                    long sss = millisUntilFinished / 1000; //转换秒
                    long s = sss % 60;

                    String second;
                    if (s < 10) {
                        second = "0" + s;
                    } else {
                        second = s + "";
                    }

                    long m = (sss - s) / 60 % 60;
                    String minute;
                    if (m < 10) {
                        minute = "0" + m;
                    } else {
                        minute = m + "";
                    }

                    // Hours are not wrapped, so a countdown longer than a day would show more than
                    // 24.
                    long h = (sss - s) / 60 / 60;
                    String hour;
                    if (h < 10) {
                        hour = "0" + h;
                    } else {
                        hour = h + "";
                    }
                    tv_hour.setText(hour);
                    tv_minute.setText(minute);
                    tv_second.setText(second);
                }

                @Override
                public void onFinish() {
                    // Reloads page 1 through the full loader, which fetches fresh slot states and
                    // rebuilds the strip.
                    page = 1;
                    getSeckillList(page, seckill_time);
                }
            };
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks and keeps onFinish from reloading after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 秒杀商品列表适配器
     */
    private class MySeckillGoodsAdapter extends BaseAdapter {

        /**
         * The same list object the activity holds, so appended pages show after
         * notifyDataSetChanged.
         */
        private List<SeckillListBean.InfoBean.SeckillGoodsBean> list;

        public MySeckillGoodsAdapter(List<SeckillListBean.InfoBean.SeckillGoodsBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; the click listener reads seckill_goods
            // directly instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row and its holder when there is one; otherwise it inflates the
            // row and stores a new holder in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_seckill_goods, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            GlideUtils.GlideForUrl(activity, list.get(position).getGoods_logo(), R.drawable.zwt, viewHolder.iv_seckill_goods);
            viewHolder.item_home_goodsname.setText(list.get(position).getGoods_name());
            viewHolder.item_home_goodsprice.setText("¥" + list.get(position).getSeckill_price());
            viewHolder.item_home_goodsoldprice.setText("¥" + list.get(position).getGoods_price());
            // setFlags replaces the paint's flags with strike-through only.
            viewHolder.item_home_goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A non-zero peach_num takes priority over a coupon; is_coupon "1" shows the coupon
            // value instead.
            if (list.get(position).getPeach_num() != 0) {
                viewHolder.linTaoZiDaiJin.setVisibility(View.VISIBLE);
                viewHolder.ivTaoZiDaiJin.setImageResource(R.mipmap.itemtz);
                viewHolder.tvTaoZiDaiJin.setText(String.format("%s", list.get(position).getPeach_num()));
            } else if (list.get(position).getIs_coupon().equals("1")) {
                viewHolder.linTaoZiDaiJin.setVisibility(View.VISIBLE);
                viewHolder.ivTaoZiDaiJin.setImageResource(R.mipmap.coupon);
                viewHolder.tvTaoZiDaiJin.setText(String.format("%s", list.get(position).getIs_coupon_val()));
            } else {
                // INVISIBLE keeps the badge's space so rows stay aligned.
                viewHolder.linTaoZiDaiJin.setVisibility(View.INVISIBLE);
            }

            // Each of the four known states sets the button text, background, bar and label, so a
            // recycled row never keeps another row's state; an unknown state leaves them as they
            // were.
            switch (list.get(position).getSeckill_type()) { //秒杀状态 0-已抢光 1-抢购中 2-即将开始 3-已结束
                case "0": //已抢光
                    viewHolder.tv_go_buy.setText("已抢光");
                    viewHolder.tv_go_buy.setBackgroundResource(R.drawable.shape_skill_bg2);
                    viewHolder.pb_buy.setVisibility(View.GONE);
                    viewHolder.tv_have_buy.setVisibility(View.GONE);
                    break;
                case "1":
                    viewHolder.tv_go_buy.setText("去抢购");
                    viewHolder.tv_go_buy.setBackgroundResource(R.mipmap.pttvbg);
                    viewHolder.pb_buy.setVisibility(View.VISIBLE);
                    viewHolder.tv_have_buy.setVisibility(View.VISIBLE);
                    // sales_rate drives both the bar and the label, e.g. 35 gives progress 35 and
                    // "已售:35%".
                    viewHolder.pb_buy.setProgress(list.get(position).getSales_rate());
                    viewHolder.tv_have_buy.setText("已售:" + list.get(position).getSales_rate() + "%");
                    break;
                case "2":
                    viewHolder.tv_go_buy.setText("即将开始");
                    viewHolder.tv_go_buy.setBackgroundResource(R.drawable.shape_skill_bg2);
                    viewHolder.pb_buy.setVisibility(View.GONE);
                    viewHolder.tv_have_buy.setVisibility(View.GONE);
                    break;
                case "3":
                    viewHolder.tv_go_buy.setText("已结束");
                    viewHolder.tv_go_buy.setBackgroundResource(R.drawable.shape_skill_bg2);
                    viewHolder.pb_buy.setVisibility(View.GONE);
                    viewHolder.tv_have_buy.setVisibility(View.GONE);
                    break;
            }
            return convertView;
        }

        /**
         * Looks up the row's child views once per inflated row, so getView avoids repeated
         * findViewById calls.
         */
        class ViewHolder {

            public View rootView;
            public ImageView iv_seckill_goods;
            public TextView item_home_goodsname;
            public TextView item_home_goodsprice;
            public TextView item_home_goodsoldprice;
            public TextView tvTaoZiDaiJin;
            public ImageView ivTaoZiDaiJin;
            public LinearLayout linTaoZiDaiJin;
            public TextView tv_go_buy;
            public ProgressBar pb_buy;
            public TextView tv_have_buy;
            public LinearLayout ll_rush_buy;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.iv_seckill_goods = (ImageView) rootView.findViewById(R.id.iv_seckill_goods);
                this.item_home_goodsname = (TextView) rootView.findViewById(R.id.item_home_goodsname);
                this.item_home_goodsprice = (TextView) rootView.findViewById(R.id.item_home_goodsprice);
                this.item_home_goodsoldprice = (TextView) rootView.findViewById(R.id.item_home_goodsoldprice);
                this.tvTaoZiDaiJin = (TextView) rootView.findViewById(R.id.tvTaoZiDaiJin);
                this.ivTaoZiDaiJin = (ImageView) rootView.findViewById(R.id.ivTaoZiDaiJin);
                this.linTaoZiDaiJin = (LinearLayout) rootView.findViewById(R.id.linTaoZiDaiJin);
                this.tv_go_buy = (TextView) rootView.findViewById(R.id.tv_go_buy);
                this.pb_buy = (ProgressBar) rootView.findViewById(R.id.pb_buy);
                this.tv_have_buy = (TextView) rootView.findViewById(R.id.tv_have_buy);
                this.ll_rush_buy = (LinearLayout) rootView.findViewById(R.id.ll_rush_buy);
            }
        }
    }

}

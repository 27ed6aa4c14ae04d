/*
 * Shows the user's coin balance, withdrawable amount and a paged list of coin records fetched from
 * the server, and gates withdrawal on account linkage. Every load goes through getBalance: the
 * first load in initView, pull-up paging, and the return from TaoBiWithdrawActivity. The shared
 * pageNo decides whether a response replaces or extends the shared data list. Fields taken from
 * the latest response (is_relate_ptgy, can_coin, balance, ptgy_register_url) are cached for the
 * click handlers to read later.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MyTaoBiBean;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 我的桃币
 */
public class MyTaoBiActivity extends BaseActivity {

    private String TAG = "MyTaoBiActivity";
    private Toolbar toolbar;
    private TextView tv_balance;
    private TextView tv_withdraw_money;
    private TextView tv_withdraw;
    private TextView tv_tbnum;
    private TextView tv_withdrawnum;
    private TextView tv_taozibili;
    private LinearLayout ll_ygl;
    private TextView tv_go_register;
    private LinearLayout ll_wgl;
    private PullToRefreshListView lv_taobi_details;
    private String balance;
    private String can_coin;
    private MyTaoBiAdapter myTaoBiAdapter;
    private String uid;
    /**
     * Request parameters reused for every call; getBalance clears them first so keys from an
     * earlier request never carry over.
     */
    private HashMap map;
    /**
     * One-based page index: bumped before a "load more" request, rolled back if that request
     * fails, and reset to 1 for a full reload.
     */
    private int pageNo = 1;
    /**
     * Backing list read directly by MyTaoBiAdapter: emptied and refilled on page 1, appended to on
     * later pages.
     */
    private List<MyTaoBiBean.InfoBean.CoinRecordsBean> data = new ArrayList<>();
    /**
     * The click handler allows withdrawal only for "1", while the response handler shows the
     * unlinked layout only for "0". Any other value is therefore drawn as linked but still blocked
     * on click.
     */
    private String is_relate_ptgy;
    private String ptgy_register_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tao_bi);
        // Read once per activity instance and sent as "uid" with every request.
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        map = new HashMap();
        initView();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_withdraw_money = (TextView) findViewById(R.id.tv_withdraw_money);
        tv_withdraw = (TextView) findViewById(R.id.tv_withdraw);
        tv_tbnum = (TextView) findViewById(R.id.tv_tbnum);
        tv_withdrawnum = (TextView) findViewById(R.id.tv_withdrawnum);
        tv_taozibili = (TextView) findViewById(R.id.tv_taozibili);
        ll_ygl = (LinearLayout) findViewById(R.id.ll_ygl);
        tv_go_register = (TextView) findViewById(R.id.tv_go_register);
        ll_wgl = (LinearLayout) findViewById(R.id.ll_wgl);
        lv_taobi_details = (PullToRefreshListView) findViewById(R.id.lv_taobi_details);

        toolbar(toolbar, "我的桃币", R.mipmap.left);

        tv_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // can_coin is parsed as a double. For example, "0.00" gives 0 and shows the
                // zero-amount tip, while "12.5" opens the withdraw screen with balance and amount
                // as extras.
                if ("1".equals(is_relate_ptgy)) {
                    if (Double.valueOf(can_coin)>0) {
                        Intent taobiIntent = new Intent(MyTaoBiActivity.this, TaoBiWithdrawActivity.class);
                        taobiIntent.putExtra("balance", balance);
                        taobiIntent.putExtra("money", can_coin);
                        // Request code 22 is matched in onActivityResult so a finished withdrawal
                        // triggers a reload.
                        startActivityForResult(taobiIntent, 22);
                    } else {
                        showTips("您可提现的桃币数量为0");
                    }

                } else {
                    showTips("您还未关联蟠桃果园,请前往注册");
                }
            }
        });
        tv_go_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent action = new Intent();
                action.setAction("android.intent.action.VIEW");
                // Opens the registration URL from the most recent response with a generic VIEW
                // intent.
                action.setData(Uri.parse(ptgy_register_url));
                startActivity(action);
            }
        });

        // Only pulling from the bottom is enabled, so the gesture always means "load next page",
        // never a refresh from the top.
        lv_taobi_details.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lv_taobi_details.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request; onError undoes this if the request fails.
                pageNo++;
                getBalance();
            }
        });
        pageNo = 1;
        getBalance();
    }

    /**
     * Rebuilds the parameters for the current pageNo, shows a loading dialog and posts
     * asynchronously. Both callbacks dismiss the dialog and end the pull indicator, so neither
     * stays on screen whatever the outcome.
     */
    private void getBalance() {
        map.clear();
        map.put("uid", uid);
        map.put("pageno", pageNo);
        // Page size is fixed at 10 and sent as a string, while pageno is sent as an int.
        map.put("pagesize", "10");
        final Dialog dialog = MyDialogUtils.createLoadingDialog(MyTaoBiActivity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Adv.GetMyCoin", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Rolling back lets the next pull retry the same page. For example, if page 3
                // fails, pageNo returns to 2 and the next pull asks for 3 again. Page 1 is never
                // lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                lv_taobi_details.onRefreshComplete();
                dialog.dismiss();
                MyUtils.showToast(MyTaoBiActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                lv_taobi_details.onRefreshComplete();
                dialog.dismiss();
                // Code 1 is success. Any other code only shows the server's message, leaving the
                // balances and the list as they were.
                if (data.getCode() == 1) {
                    MyTaoBiBean.InfoBean myTaoBiBean = GsonUtil.GsonToBean(data.getInfoData(), MyTaoBiBean.InfoBean.class);
                    is_relate_ptgy = myTaoBiBean.getIs_relate_ptgy();
                    balance = myTaoBiBean.getCoin();
                    tv_balance.setText(balance);
                    can_coin = myTaoBiBean.getCan_peach();
                    ptgy_register_url = myTaoBiBean.getPtgy_register_url();
                    // Unlinked accounts see the register block with withdrawable values forced to
                    // "0". Linked accounts see can_peach written into three views, along with the
                    // peach count.
                    if ("0".equals(is_relate_ptgy)) {
                        ll_wgl.setVisibility(View.VISIBLE);
                        ll_ygl.setVisibility(View.GONE);
                        tv_withdraw_money.setText("0");
                        tv_withdrawnum.setText("0个");
                    } else {
                        ll_wgl.setVisibility(View.GONE);
                        ll_ygl.setVisibility(View.VISIBLE);
                        tv_withdraw_money.setText(myTaoBiBean.getCan_peach());
                        // The same can_peach value appears as the money amount with "元" and as the
                        // number of peaches deducted.
                        tv_withdrawnum.setText(myTaoBiBean.getCan_peach() + "元");
                        tv_taozibili.setText("(扣除桃子" + myTaoBiBean.getCan_peach()+"个" + ")");
                        tv_tbnum.setText(String.valueOf(myTaoBiBean.getPeach()));
                    }
                    List<MyTaoBiBean.InfoBean.CoinRecordsBean> coin_records = myTaoBiBean.getCoin_records();
                    // Page 1 replaces the list and installs a fresh adapter through initLv. Later
                    // pages append and notify myTaoBiAdapter, so they depend on a page-1 response
                    // having created it.
                    if (pageNo == 1) {
                        MyTaoBiActivity.this.data.clear();
                        // An empty first page still reaches initLv, so the list is redrawn empty
                        // rather than keeping old rows.
                        if (coin_records.size() == 0) {
                            showTips("暂无资金明细");
                        } else {
                            MyTaoBiActivity.this.data.addAll(coin_records);
                        }
                        initLv();
                    } else {
                        if (coin_records.size() == 0) {
                            showTips("暂无更多数据");
                        } else {
                            MyTaoBiActivity.this.data.addAll(coin_records);
                            myTaoBiAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    MyUtils.showToast(MyTaoBiActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Creates a new adapter over the shared data list on each page-1 load, replacing the previous
     * one.
     */
    private void initLv() {
        myTaoBiAdapter = new MyTaoBiAdapter();
        lv_taobi_details.setAdapter(myTaoBiAdapter);

    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * Reads the activity's data list directly, so getCount tracks whatever getBalance last put
     * there.
     */
    class MyTaoBiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                // Rows are inflated without a parent; the holder is stored as the tag so recycled
                // rows skip the view lookups.
                convertView = LayoutInflater.from(MyTaoBiActivity.this).inflate(R.layout.item_taobi_detail, null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tv_type.setText(data.get(position).getNote());
            // Positive amounts get a "+" prefix and the taobijia color. Zero or negative amounts
            // are shown as given with taobijian. For example, "5" shows "+5", while "-3" and "0"
            // show unchanged.
            if (Double.valueOf(data.get(position).getNum()) > 0) {
                vh.tv_money.setText("+" + data.get(position).getNum());
                vh.tv_money.setTextColor(getResources().getColor(R.color.taobijia));
            } else {
                vh.tv_money.setText(data.get(position).getNum());
                vh.tv_money.setTextColor(getResources().getColor(R.color.taobijian));
            }
            vh.tv_time.setText(data.get(position).getCreate_time());
            return convertView;
        }

        public class ViewHolder {
            public View rootView;
            public TextView tv_type;
            public TextView tv_time;
            public TextView tv_money;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.tv_type = (TextView) rootView.findViewById(R.id.tv_type);
                this.tv_time = (TextView) rootView.findViewById(R.id.tv_time);
                this.tv_money = (TextView) rootView.findViewById(R.id.tv_money);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the withdraw screen (code 22) reloads; resetting pageNo to 1
        // rebuilds the balances and the list from the start.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            pageNo = 1;
            getBalance();
        }
    }
}

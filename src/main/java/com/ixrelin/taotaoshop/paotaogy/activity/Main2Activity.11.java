package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.GouMaiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyTransactionCode;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyTransactionCodeBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ConvertRateBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Hosts the delegated-sale, purchase-record and transaction-code dialogs. Every request reads the
 * token from preferences, and "111" means no login, so no request is sent. On a response, code 1
 * is success, code 3 means the login expired, and any other code shows the server message.
 */
public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Backs the purchase-record adapter. Page 1 replaces it and later pages append to it.
     */
    private List<BuyPeachRecordBean.ResultBean> buyPeachRecordBean;

    private GouMaiJiLuAdapter buyPeachRecordAdapter;

    /**
     * Request body for the delegated-sale submit. It is reused and cleared before each submit.
     */
    private Map<String, String> map;

    //委托出售
    private void showWeiTuoChuShouDialog() {

        // Delegated-sale dialog. It fetches the rate first, then recomputes the net amount as the
        // count is typed.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_wei_tuo_chu_shou, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView tv_rate = (TextView) view.findViewById(R.id.tv_rate);
        final EditText et_count = (EditText) view.findViewById(R.id.et_count);
        final EditText et_realNum = (EditText) view.findViewById(R.id.et_realNum);

//获取委托出售汇率
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");

        // Without a token the dialog still opens, but the rate stays blank and typing does not
        // fill et_realNum.
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/DelegateTransactionView", token, new OKHttp3Util.ResultCallback<ConvertRateBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(final ConvertRateBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        tv_rate.setText(MyUtils.percent(response.getResult()));
                        // The watcher is attached only once the rate arrives. Text typed before
                        // that does not update et_realNum until the next change.
                        et_count.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Net amount = count × (1 − rate), and an empty field counts as 0.
                                // For example, a count of 100 at a rate of 0.05 gives 100 × 0.95 =
                                // 95.
                                double num = MyUtils.mul(Double.parseDouble(TextUtils.isEmpty(et_count.getText().toString().trim()) ? "0" : et_count.getText().toString().trim()), 1 - response.getResult());
                                et_realNum.setText(String.valueOf(DoubleTwo.formatDouble2(num)));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    } else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        // Setting the token back to "111" marks the user as logged out. Every
                        // later request on this screen is skipped until login stores a new token.
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, response.getMessage());
                    }
                }
            });
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submitting without a count. The server gets only what the user typed, not
                // the computed net amount.
                if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入蟠桃数量！");
                    return;
                }
                // Clearing first means only "count" is posted, with no leftover keys from an
                // earlier submit.
                map.clear();
                map.put("count", et_count.getText().toString().trim());

                //提交委托出售
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");

                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");

                    OKHttp3Util.postAsyn("https://app.orchard.example/api/Transaction/DelegateTransaction", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MLog.e("Main2Activity", "请求失败=" + e.toString());
                            MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                            loading.dismiss();
                        }

                        @Override
                        public void onResponse(DefaultBean response) {
                            MLog.e("Main2Activity", "请求成功=" + response.toString());
                            loading.dismiss();
                            if (response.getCode() == 1) {
                                // The sale dialog closes only on success. On any other result the
                                // typed count stays, so the user can retry.
                                dialog.dismiss();
                                MyUtils.showToast(Main2Activity.this, response.getMessage());
                            } else if (response.getCode() == 3) {
                                MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                SPrefUtil.setString(Main2Activity.this, "token", "111");
                                MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                            } else {
                                MyUtils.showToast(Main2Activity.this, response.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Page currently shown in the purchase-record list. It is set to 1 when the dialog opens and
     * on pull-down, and incremented on pull-up.
     */
    private int buyPeachRecordPageNo;

    //购买记录
    private void showGouMaiJiLuDialog() {

        final View view = LayoutInflater.from(this).inflate(R.layout.layout_gou_mai_ji_lu, null);

        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final PullToRefreshListView lv_goumaijilu = (PullToRefreshListView) view.findViewById(R.id.lv_goumaijilu);
        //初始化lv_goumaijilu控件
        MyUtils.initListViewTipText(lv_goumaijilu, Main2Activity.this.getApplication());

        tv_title.setText("购买记录");
        tv_title.setTypeface(MyApplication.hwhp);
        // Each opening starts again from the first page, so the list is rebuilt rather than
        // appended to.
        buyPeachRecordPageNo = 1;

        getBuyPeachRecord(lv_goumaijilu, buyPeachRecordPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads one page of purchase records into the given list. It stops the pull indicator on every
     * outcome, and it does nothing when no token is stored.
     */
    private void getBuyPeachRecord(final PullToRefreshListView lv_goumaijilu, final int pageNo) {
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/GetBuyPeachRecordList?pageNo=" + pageNo, token, new OKHttp3Util.ResultCallback<BuyPeachRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    // Ends the pull-to-refresh animation even on failure, or the list would stay
                    // stuck in its refreshing state.
                    lv_goumaijilu.onRefreshComplete();
                }

                @Override
                public void onResponse(BuyPeachRecordBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_goumaijilu.onRefreshComplete();
                    if (response.getCode() == 1) {
                        // Page 1 swaps in the server list and builds a new adapter around it.
                        // Later pages add to the same list object the adapter already holds, so
                        // notifying is enough.
                        if (pageNo == 1) {
                            buyPeachRecordBean.clear();
                            buyPeachRecordBean = response.getResult();
                            initBuyPeachRecordList(lv_goumaijilu, buyPeachRecordBean);
                        } else {
                            buyPeachRecordBean.addAll(response.getResult());
                            buyPeachRecordAdapter.notifyDataSetChanged();
                        }
                    } else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Binds the adapter and wires pull-down to reload page 1 and pull-up to fetch the next page.
     * It is called again on every page-1 load.
     */
    private void initBuyPeachRecordList(final PullToRefreshListView lv_goumaijilu, List<BuyPeachRecordBean.ResultBean> buyPeachRecordBean) {
        buyPeachRecordAdapter = new GouMaiJiLuAdapter(Main2Activity.this, buyPeachRecordBean);
        lv_goumaijilu.setAdapter(buyPeachRecordAdapter);
        lv_goumaijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "购买记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_goumaijilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新方法
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                buyPeachRecordPageNo = 1;
                getBuyPeachRecord(lv_goumaijilu, buyPeachRecordPageNo);
            }

            //上拉加载方法
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is advanced before the request goes out, and the response
                // handler relies on it. Any pageNo other than 1 appends.
                buyPeachRecordPageNo++;
                getBuyPeachRecord(lv_goumaijilu, buyPeachRecordPageNo);
            }
        });
    }

    //购买交易码
    private void showGouMaiJiaoYiMaDialog() {

        final View view = LayoutInflater.from(this).inflate(R.layout.layout_gou_mai_jiao_yi_ma, null);

        // Transaction-code purchase dialog. It first shows the fee and validity, then buys on
        // confirm.
        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        //获取交易码的金额和有效期
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/BuyTransactionCodeView", token, new OKHttp3Util.ResultCallback<BuyTransactionCodeBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(BuyTransactionCodeBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        // The fee goes through DoubleTwo.formatDouble2, and the day count is shown
                        // as returned.
                        tv_content.setText("提示：购买交易验证码需要" + DoubleTwo.formatDouble2(response.getResult().getTransactionCodeCost()) + "个蟠桃手续费，有效期" + response.getResult().getTransactionCodeDays() + "天。");
                    } else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, response.getMessage());
                    }
                }
            });
        }

        tv_sure.setTypeface(MyApplication.hwhp);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/BuyTransactionCode", token, new OKHttp3Util.ResultCallback<BuyTransactionCode>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MLog.e("Main2Activity", "请求失败=" + e.toString());
                            MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                            loading.dismiss();
                        }

                        @Override
                        public void onResponse(BuyTransactionCode response) {
                            MLog.e("Main2Activity", "请求成功=" + response.toString());
                            loading.dismiss();
                            if (response.getCode() == 1) {
                                // The purchase dialog is closed before the result dialog opens, so
                                // only one is on screen. On failure it stays open for another try.
                                dialog.dismiss();
                                //显示我的交易码
                                showWoDeJiaoYiMaDialog(response.getResult());
                            } else if (response.getCode() == 3) {
                                MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                SPrefUtil.setString(Main2Activity.this, "token", "111");
                                MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                            } else {
                                MyUtils.showToast(Main2Activity.this, response.getMessage());
                            }
                        }
                    });
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //我的交易码
    private void showWoDeJiaoYiMaDialog(BuyTransactionCode.ResultBean resultBean) {

        final View view = LayoutInflater.from(this).inflate(R.layout.layout_wo_de_jiao_yi_ma, null);

        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.4"), Float.parseFloat("0.8"));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

        // Begin and end are shown exactly as the server returned them, with no date parsing.
        tv_time.setText("有效期：" + resultBean.getBeginTransaction() + "至" + resultBean.getEndTransaction());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

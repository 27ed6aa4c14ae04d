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
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShengZhangJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.WeiTuoChuShouJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhongZiZhuanPanTaoJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.ConvertRateBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DelegateTransactionRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SeedConvertRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {


    private String[] jiaoyizhongxin;
    private Map<String, String> map;
    private int seedConvertRecordPageNo;
    private List<SeedConvertRecordBean.ResultBean> seedConvertRecordBean;
    private ZhongZiZhuanPanTaoJiLuAdapter seedConvertRecordAdapter;
    private int delegateTransactionRecordPageNo;
    private List<DelegateTransactionRecordBean.ResultBean> delegateTransactionRecordBean;
    private WeiTuoChuShouJiLuAdapter delegateTransactionRecordAdapter;

    /**
     * 交易中心弹窗
     */
    private void showJiaoYiZhongXinDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_jiao_yi_zhong_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("交易中心");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView listView = (ListView) view.findViewById(R.id.lv_jiaoyizhongxin);
        ShengZhangJiLuAdapter shengZhangJiLuAdapter = new ShengZhangJiLuAdapter(this, jiaoyizhongxin);
        listView.setAdapter(shengZhangJiLuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        showChuShouPanTaoDialog();
                        break;
                    case 1:
                        showChuShouJiLuDialog();
                        break;
                    case 2:
                        showGouMaiJiLuDialog();
                        break;
                    case 3:
                        showGouMaiJiaoYiMaDialog();
                        break;
                    case 4:
                        showWeiTuoChuShouDialog();
                        break;
                    case 5:
                        showWeiTuoChuShouJiLuDialog();
                        break;
                    case 6:
                        showZhongZiZhuanPanTaoDialog();
                        break;
                    case 7:
                        showZhongZiZhuanPanTaoJiLuDialog();
                        break;
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 种子转桃记录
     */
    private void showZhongZiZhuanPanTaoJiLuDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_zhong_zi_zhuan_pan_tao_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("种子转换蟠桃记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        PullToRefreshListView lv_zhongzizhuanpantaojilu = (PullToRefreshListView) view.findViewById(R.id.lv_zhongzizhuanpantaojilu);
        MyUtils.initListViewTipText(lv_zhongzizhuanpantaojilu, getApplication());
        seedConvertRecordPageNo = 1;
        getSeedConvertRecordList(lv_zhongzizhuanpantaojilu, seedConvertRecordPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getSeedConvertRecordList(final PullToRefreshListView lv_zhongzizhuanpantaojilu, final int pageno) {
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Transaction/GetSeedConvertRecordList?pageNo=" + pageno;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<JsonElement>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_zhongzizhuanpantaojilu.onRefreshComplete();
                }

                @Override
                public void onResponse(JsonElement response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_zhongzizhuanpantaojilu.onRefreshComplete();
                    SeedConvertRecordBean bean = new Gson().fromJson(response.toString(), SeedConvertRecordBean.class);
                    if (bean.getCode() == 1) {
                        if (pageno == 1) {
                            seedConvertRecordBean.clear();
                            seedConvertRecordBean = bean.getResult();
                            initSeedConbertRecord(lv_zhongzizhuanpantaojilu, seedConvertRecordBean);
                        } else {
                            seedConvertRecordBean.addAll(bean.getResult());
                            seedConvertRecordAdapter.notifyDataSetChanged();
                        }
                    } else if (bean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }
            });
        }
    }

    private void initSeedConbertRecord(final PullToRefreshListView lv_zhongzizhuanpantaojilu, List<SeedConvertRecordBean.ResultBean> seedConvertRecordBean) {

        seedConvertRecordAdapter = new ZhongZiZhuanPanTaoJiLuAdapter(this, seedConvertRecordBean);
        lv_zhongzizhuanpantaojilu.setAdapter(seedConvertRecordAdapter);
        lv_zhongzizhuanpantaojilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "种子转换蟠桃记录1", Toast.LENGTH_SHORT).show();
            }
        });
        lv_zhongzizhuanpantaojilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                seedConvertRecordPageNo = 1;
                getSeedConvertRecordList(lv_zhongzizhuanpantaojilu, seedConvertRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                seedConvertRecordPageNo++;
                getSeedConvertRecordList(lv_zhongzizhuanpantaojilu, seedConvertRecordPageNo);
            }
        });
    }

    /**
     * 种子转桃
     */
    private void showZhongZiZhuanPanTaoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_zhong_zi_zhuan_pan_tao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText et_count = (EditText) view.findViewById(R.id.et_count);
        final EditText et_taozino = (EditText) view.findViewById(R.id.et_taozino);
        final EditText et_rate = (EditText) view.findViewById(R.id.et_rate);
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Transaction/SeedConvertView";
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<ConvertRateBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(final ConvertRateBean convertRateBean) {
                    MLog.e("Main2Activity", "请求成功=" + convertRateBean.toString());
                    loading.dismiss();
                    if (convertRateBean.getCode() == 1) {
                        et_rate.setText(MyUtils.percent(convertRateBean.getResult()));
                        et_count.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                double cc = MyUtils.mul(Double.parseDouble(TextUtils.isEmpty(et_count.getText().toString().trim()) ? "0" : et_count.getText().toString().trim()), (1 - convertRateBean.getResult()));
                                et_taozino.setText(String.valueOf(DoubleTwo.formatDouble2(cc)));
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                    } else if (convertRateBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, convertRateBean.getMessage());
                    }
                }
            });
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入种子数量！");
                } else {
                    map.clear();
                    map.put("count", et_count.getText().toString().trim());
                    String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                    if (!token.equals("111")) {
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        String url = "http://app.shop.example/api/Transaction/SeedConvert";
                        OKHttp3Util.postAsyn(url, token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
            }
        });
    }

    /**
     * 委托出售记录
     */
    private void showWeiTuoChuShouJiLuDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_wei_tuo_chu_shou_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("委托出售记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        PullToRefreshListView lv_weituochushoujilu = (PullToRefreshListView) view.findViewById(R.id.lv_weituochushoujilu);
        MyUtils.initListViewTipText(lv_weituochushoujilu, getApplication());
        delegateTransactionRecordPageNo = 1;
        getDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getDelegateTransactionRecord(final PullToRefreshListView lv_weituochushoujilu, final int pageno) {
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Transaction/GetDelegateTransactionRecordList?pageNo=" + pageno;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<JsonElement>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_weituochushoujilu.onRefreshComplete();
                }

                @Override
                public void onResponse(JsonElement response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_weituochushoujilu.onRefreshComplete();
                    DelegateTransactionRecordBean bean = new Gson().fromJson(response, DelegateTransactionRecordBean.class);
                    if (bean.getCode() == 1) {
                        if (pageno == 1) {
                            delegateTransactionRecordBean.clear();
                            delegateTransactionRecordBean = bean.getResult();
                            initDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordBean);
                        } else {
                            delegateTransactionRecordBean.addAll(bean.getResult());
                            delegateTransactionRecordAdapter.notifyDataSetChanged();
                        }
                    } else if (bean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }
            });
        }
    }

    private void initDelegateTransactionRecord(final PullToRefreshListView lv_weituochushoujilu, List<DelegateTransactionRecordBean.ResultBean> delegateTransactionRecordBean) {
        delegateTransactionRecordAdapter = new WeiTuoChuShouJiLuAdapter(this, delegateTransactionRecordBean);
        lv_weituochushoujilu.setAdapter(delegateTransactionRecordAdapter);
        lv_weituochushoujilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "委托出售记录1", Toast.LENGTH_SHORT).show();
            }
        });
        lv_weituochushoujilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                delegateTransactionRecordPageNo = 1;
                getDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                delegateTransactionRecordPageNo++;
                getDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordPageNo);
            }
        });
    }
}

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
import com.ixrelin.taotaoshop.paotaogy.adapter.ChuShouJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.KaiKenJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShengZhangJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.ConvertRateBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SellPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener,View.OnClickListener {

    private Map<String, String> map;

    //去挂售
    private void showChuShouPanTaoDialog(){
        final View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_chu_shou_pan_tao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view,Float.parseFloat("0.45"),Float.parseFloat("0.85"));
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
        final EditText et_buyerNo = (EditText) view.findViewById(R.id.et_buyerNo);
        final EditText et_buyerName = (EditText) view.findViewById(R.id.et_buyerName);
        final EditText et_rate = (EditText) view.findViewById(R.id.et_rate);
        final EditText et_realNo = (EditText) view.findViewById(R.id.et_realNo);
        //获取token
        String token = SPrefUtil.getString(this, "token", "111");
        if(!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.orchard.example/api/Transaction/SellPeachView", token, new OKHttp3Util.ResultCallback<ConvertRateBean>() {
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
                        et_rate.setText(MyUtils.percent(response.getResult()));
                        et_count.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                double et_count_str = Double.parseDouble(TextUtils.isEmpty(et_count.getText().toString().trim())?"0":et_count.getText().toString().trim());
                                double v = MyUtils.mul(et_count_str, (1 - response.getResult()));
                                et_realNo.setText(String.valueOf(DoubleTwo.formatDouble2(v)));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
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
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(et_count.getText().toString().trim())){
                    MyUtils.showToast(Main2Activity.this,"请输入蟠桃数量！");
                    return;
                }
                if(TextUtils.isEmpty(et_buyerNo.getText().toString().trim())){
                    MyUtils.showToast(Main2Activity.this,"请输入买方账号！");
                    return;
                }
                if(TextUtils.isEmpty(et_buyerName.getText().toString().trim())){
                    MyUtils.showToast(Main2Activity.this,"请输入买方姓名！");
                    return;
                }
                map.clear();
                map.put("count",et_count.getText().toString().trim());
                map.put("buyerNo",et_buyerNo.getText().toString().trim());
                map.put("buyerName",et_buyerName.getText().toString().trim());
//获取token
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if(!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("http://app.orchard.example/api/Transaction/SellPeach", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
        });
    }
    //出售记录
    private void showChuShouJiLuDialog(){
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_chu_shou_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view,Float.parseFloat("0.6"),Float.parseFloat("0.8"));
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTypeface(MyApplication.hwhp);
        textView.setText("出售记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final PullToRefreshListView lv_chushoujilu = (PullToRefreshListView) view.findViewById(R.id.lv_chushoujilu);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MyUtils.initListViewTipText(lv_chushoujilu,Main2Activity.this.getApplication());
        sellPeachRecordPageNo = 1;
        getSellPeachRecord(lv_chushoujilu,sellPeachRecordPageNo);
    }

    private int sellPeachRecordPageNo;
    private List<SellPeachRecordBean.ResultBean> sellPeachRecordBean;
    private ChuShouJiLuAdapter sellPeachRecordAdapter;
    private void getSellPeachRecord(final PullToRefreshListView lv_chushoujilu,final int sellPeachRecordPageNo) {
        //获取token
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if(!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.orchard.example/api/Transaction/GetSellPeachRecordList?pageNo=" + sellPeachRecordPageNo, token, new OKHttp3Util.ResultCallback<SellPeachRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_chushoujilu.onRefreshComplete();
                }

                @Override
                public void onResponse(SellPeachRecordBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_chushoujilu.onRefreshComplete();
                    if (response.getCode() == 1) {
                        if (sellPeachRecordPageNo == 1) {
                            sellPeachRecordBean.clear();
                            sellPeachRecordBean = response.getResult();
                            initSellPeachRecord(lv_chushoujilu, sellPeachRecordBean);
                        } else {
                            sellPeachRecordBean.addAll(response.getResult());
                            sellPeachRecordAdapter.notifyDataSetChanged();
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

    private void initSellPeachRecord(final PullToRefreshListView lv_chushoujilu,final List<SellPeachRecordBean.ResultBean> sellPeachRecordBean) {
        sellPeachRecordAdapter = new ChuShouJiLuAdapter(Main2Activity.this,sellPeachRecordBean);
        lv_chushoujilu.setAdapter(sellPeachRecordAdapter);
        lv_chushoujilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "出售记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_chushoujilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                sellPeachRecordPageNo = 1;
                getSellPeachRecord(lv_chushoujilu,sellPeachRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                sellPeachRecordPageNo++;
                getSellPeachRecord(lv_chushoujilu,sellPeachRecordPageNo);
            }
        });
    }

    //生长记录
    private String[] shengzhangjilu;
    private void showShengZhangJiLuDialog(){
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_sheng_zhang_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTypeface(MyApplication.hwhp);
        textView.setText("生长记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView lv_shengzhangjilu = (ListView) view.findViewById(R.id.lv_shengzhangjilu);
        lv_shengzhangjilu.setAdapter(new ShengZhangJiLuAdapter(Main2Activity.this,shengzhangjilu));
        lv_shengzhangjilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, shengzhangjilu[position], Toast.LENGTH_SHORT).show();
                switch (position){
                    case 0:showShengZhangQuShiDialog();break;
                    case 1:showShouYiJiLuDialog();break;
                    case 2:showCaiZhaiJiLuDialog();break;
                    case 3:showBoZhongJiLuDialog();break;
                    case 4:showKaiKenJiLuDialog();break;
                    case 5:showTouTaoJiLuDialog();break;
                    case 6:showShiFeiJiLuDialog();break;
                    case 7:showZhuangBeiJiLuDialog();break;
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

    //开垦记录
    private void showKaiKenJiLuDialog(){
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_bo_zhong_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view,Float.parseFloat("0.5"),Float.parseFloat("0.8"));
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTypeface(MyApplication.hwhp);
        textView.setText("开垦记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final PullToRefreshListView lv_bozhongjilu = (PullToRefreshListView) view.findViewById(R.id.lv_bozhongjilu);
        MyUtils.initListViewTipText(lv_bozhongjilu,Main2Activity.this.getApplication());
        kaiKenPageNo =1;
        getKaikenJiLuz(lv_bozhongjilu,kaiKenPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private int kaiKenPageNo;
    private void getKaikenJiLuz(final PullToRefreshListView lv_bozhongjilu,final int kaiKenPageNo) {
        //获取token
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if(!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.orchard.example/api/Record/PlantAndPickRecord?actionType=1&pageNo=" + kaiKenPageNo, token, new OKHttp3Util.ResultCallback<PlantAndPickRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_bozhongjilu.onRefreshComplete();
                }

                @Override
                public void onResponse(PlantAndPickRecordBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.getResult().toString());
                    loading.dismiss();
                    lv_bozhongjilu.onRefreshComplete();
                    if (response.getCode() == 1) {
                        if (kaiKenPageNo == 1) {
                            kaikenBean.clear();
                            kaikenBean = response.getResult();
                            initKaiKenJiLu(lv_bozhongjilu, kaikenBean);
                        } else {
                            kaikenBean.addAll(response.getResult());
                            kaiKenJiLuAdapter.notifyDataSetChanged();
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

    private List<PlantAndPickRecordBean.ResultBean> kaikenBean;
    private KaiKenJiLuAdapter kaiKenJiLuAdapter;
    private void initKaiKenJiLu(final PullToRefreshListView lv_bozhongjilu,final List<PlantAndPickRecordBean.ResultBean> kaikenBean) {
        kaiKenJiLuAdapter = new KaiKenJiLuAdapter(Main2Activity.this,kaikenBean);
        lv_bozhongjilu.setAdapter(kaiKenJiLuAdapter);
        lv_bozhongjilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "开垦记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_bozhongjilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                kaiKenPageNo = 1;
                getKaikenJiLuz(lv_bozhongjilu,kaiKenPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                kaiKenPageNo++;
                getKaikenJiLuz(lv_bozhongjilu,kaiKenPageNo);
            }
        });
    }

}

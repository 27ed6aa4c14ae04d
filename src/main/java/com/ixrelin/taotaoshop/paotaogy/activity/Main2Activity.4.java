package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhanNeiXinAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.FeedbackListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ZhuangBeiBean;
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

    private ImageView iv_plant;
    private ImageView iv_assart;
    private ImageView iv_pick;
    private ImageView iv_fertilization;
    private ImageView iv_dapeng;
    private String userNo;
    private Map<String, String> map;
    private ZhanNeiXinAdapter zhanNeiXinAdapter;

    //默认显示图片
    public void defaultActionImg() {
        iv_assart.setImageResource(R.mipmap.ptgycz);
        iv_plant.setImageResource(R.mipmap.ptgyczj);
        iv_fertilization.setImageResource(R.mipmap.ptgyyulu);
        iv_pick.setImageResource(R.mipmap.ptgyso);
    }

    private void showTakeEquipmentDialog(int type, int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_take_equipment, null);
        Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.27"), Float.parseFloat("0.85"));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takeEquipment(type, position);
            }
        });
    }

    /**
     * 领取装备接口
     */
    private void takeEquipment(int type, int position) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://shop.example/api/HomePage/GardenEquipmentRecycling?userNo=" + userNo + "&type=" + type + "&position=" + position, token, new OKHttp3Util.ResultCallback<DefaultBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", new Object[]{"请求失败=" + e.toString()});
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();
                }

                @Override
                public void onResponse(DefaultBean defaultBean) {
                    MLog.e("Main2Activity", new Object[]{"请求成功=" + defaultBean.toString()});
                    dialog.dismiss();
                    if (defaultBean.getCode() == 1) {
                        getMain(0, null, null);
                    } else if (defaultBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, defaultBean.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 输入二级密码的弹框1(装备商城三级拆分率)
     */
    private void showShuRuErJiMiMaDialog1() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shu_ru_er_ji_mi_ma, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.27"), Float.parseFloat("0.85"));
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText et_password = (EditText) view.findViewById(R.id.et_password);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入二级密码！");
                } else {
                    final String password = MyUtils.get32MD5Str(et_password.getText().toString().trim());
                    map.clear();
                    map.put("payPassword", password);
                    final String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                    if (!token.equals("111")) {
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        OKHttp3Util.postAsyn("http://shop.example/api/Transaction/CheckPayPassword", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                MLog.e("Main2Activity", new Object[]{"请求失败=" + e.toString()});
                                MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                                loading.dismiss();
                            }

                            @Override
                            public void onResponse(DefaultBean defaultBean) {
                                MLog.e("Main2Activity", new Object[]{"请求成功=" + defaultBean.toString()});
                                loading.dismiss();
                                if (defaultBean.getCode() == 1) {
                                    dialog.dismiss();
                                    showZhuangBeiShangChengDialog();
                                } else if (defaultBean.getCode() == 3) {
                                    MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                    SPrefUtil.setString(Main2Activity.this, "token", "111");
                                    MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                                } else {
                                    MyUtils.showToast(Main2Activity.this, defaultBean.getMessage());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 装备商城弹框(三级拆分率显示,购买)
     */
    private void showZhuangBeiShangChengDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_zhuang_bei_shang_cheng, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.35"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_dapeng = (TextView) view.findViewById(R.id.tv_dapeng);
        TextView tv_xiannv = (TextView) view.findViewById(R.id.tv_xiannv);
        TextView tv_xiaotianquan = (TextView) view.findViewById(R.id.tv_xiaotianquan);
        final TextView tv_dapeng_price = (TextView) view.findViewById(R.id.tv_dapeng_price);
        final TextView tv_xiannv_price = (TextView) view.findViewById(R.id.tv_xiannv_price);
        final TextView tv_xiaotianquan_price = (TextView) view.findViewById(R.id.tv_xiaotianquan_price);
        final ImageView iv_dapeng = (ImageView) view.findViewById(R.id.iv_dapeng);
        ImageView iv_xiannv = (ImageView) view.findViewById(R.id.iv_xiannv);
        ImageView iv_xiaotianquan = (ImageView) view.findViewById(R.id.iv_xiaotianquan);
        iv_dapeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyEquipment(3);
            }
        });
        iv_xiannv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyEquipment(1);
            }
        });
        iv_xiaotianquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyEquipment(2);
            }
        });
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/华文琥珀.ttf");
        tv_title.setTypeface(typeface);
        tv_dapeng.setTypeface(typeface);
        tv_xiannv.setTypeface(typeface);
        tv_xiaotianquan.setTypeface(typeface);
        tv_title.setText("装备商城");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog1 = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://shop.example/api/HomePage/GetEquipmentShop", token, new OKHttp3Util.ResultCallback<ZhuangBeiBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", new Object[]{"请求失败=" + e.toString()});
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog1.dismiss();
                }

                @Override
                public void onResponse(ZhuangBeiBean zhuangBeiBean) {
                    MLog.e("Main2Activity", new Object[]{"请求成功=" + zhuangBeiBean.toString()});
                    dialog1.dismiss();
                    if (zhuangBeiBean.getCode() == 1) {
                        for (int i = 0; i < zhuangBeiBean.getResult().size(); i++) {
                            switch (zhuangBeiBean.getResult().get(i).getEquipment()) {
                                case 1:
                                    tv_xiannv.setText("拆分率:" + MyUtils.percent(zhuangBeiBean.getResult().get(i).getGrowUpPercent()));
                                    tv_xiannv_price.setText(String.valueOf(DoubleTwo.formatDouble2(zhuangBeiBean.getResult().get(i).getPrice())));
                                    break;
                                case 2:
                                    tv_xiaotianquan.setText("拆分率:" + MyUtils.percent(zhuangBeiBean.getResult().get(i).getGrowUpPercent()));
                                    tv_xiaotianquan_price.setText(String.valueOf(DoubleTwo.formatDouble2(zhuangBeiBean.getResult().get(i).getPrice())));
                                    break;
                                case 3:
                                    tv_dapeng.setText("拆分率:" + MyUtils.percent(zhuangBeiBean.getResult().get(i).getGrowUpPercent()));
                                    tv_dapeng_price.setText(String.valueOf(DoubleTwo.formatDouble2(zhuangBeiBean.getResult().get(i).getPrice())));
                                    break;
                            }
                        }
                    } else if (zhuangBeiBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, zhuangBeiBean.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 购买装备接口
     */
    private void buyEquipment(int i) {
        map.clear();
        map.put("equipmentId", String.valueOf(i));
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.postAsyn("http://shop.example/api/HomePage/BuyEquipment", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", new Object[]{"请求失败=" + e.toString()});
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();
                }

                @Override
                public void onResponse(DefaultBean defaultBean) {
                    MLog.e("Main2Activity", new Object[]{"请求成功=" + defaultBean.toString()});
                    dialog.dismiss();
                    if (defaultBean.getCode() == 1) {
                        MyUtils.showToast(Main2Activity.this, defaultBean.getMessage());
                    } else if (defaultBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, defaultBean.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 显示站内信弹框
     */
    private void showZhanNeiXinDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_zhan_nei_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("站内信");
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showXinZengZhanNeiXinDialog();
            }
        });
        final PullToRefreshListView lv_zhanneixin = (PullToRefreshListView) view.findViewById(R.id.lv_zhanneixin);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MyUtils.initListViewTipText(lv_zhanneixin, getApplication());
        feedbacksListPageNo = 1;
        getFeedBacks(lv_zhanneixin, feedbacksListPageNo);
    }

    private int feedbacksListPageNo;

    /**
     * 请求站内信
     * 获取意见反馈信息列表
     */
    private void getFeedBacks(final PullToRefreshListView lv_zhanneixin, final int pageNo) {
        final String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://shop.example/api/Feedback/GetFeedbacks?pageNo=" + pageNo, token, new OKHttp3Util.ResultCallback<FeedbackListBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", new Object[]{"请求失败=" + e.toString()});
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();
                    lv_zhanneixin.onRefreshComplete();
                }

                @Override
                public void onResponse(FeedbackListBean feedbackListBean1) {
                    MLog.e("Main2Activity", new Object[]{"请求成功=" + feedbackListBean1.toString()});
                    dialog.dismiss();
                    lv_zhanneixin.onRefreshComplete();
                    if (feedbackListBean1.getCode() == 1) {
                        if (pageNo == 1) {
                            feedbackListBean.clear();
                            feedbackListBean = feedbackListBean1.getResult();
                            initFeedBacksList(lv_zhanneixin, feedbackListBean);
                        } else {
                            feedbackListBean.addAll(feedbackListBean1.getResult());
                            zhanNeiXinAdapter.notifyDataSetChanged();
                        }
                    } else if (feedbackListBean1.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, feedbackListBean1.getMessage());
                    }
                }
            });
        }
    }

    private List<FeedbackListBean.ResultBean> feedbackListBean;

    private void initFeedBacksList(final PullToRefreshListView lv_zhanneixin, final List<FeedbackListBean.ResultBean> result) {
            zhanNeiXinAdapter = new ZhanNeiXinAdapter(Main2Activity.this, result);
            lv_zhanneixin.setAdapter(zhanNeiXinAdapter);
            lv_zhanneixin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showZhanNeiXinXiangQingDialog(result.get(position - 1));
                }
            });
            lv_zhanneixin.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //下拉刷新
                    feedbacksListPageNo = 1;
                    getFeedBacks(lv_zhanneixin, feedbacksListPageNo);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //上拉加载
                    feedbacksListPageNo = feedbacksListPageNo + 1;
                    getFeedBacks(lv_zhanneixin, feedbacksListPageNo);
                }
            });
    }

}

package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.ixrelin.taotaoshop.paotaogy.adapter.BoZhongJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShiFeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShouYiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhuangBeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.EquipmentRewardRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GrowRecordListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ManureRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.List;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private ZhuangBeiJiLuAdapter zhuangBeiJiLuAdapter;
    private List<EquipmentRewardRecordBean.ResultBean> equipmentRewardRecordBean;
    private int equipmentRewardRecordPageNo;

    private int shouYiJiLuListPageNo;
    private ShouYiJiLuAdapter shouYiJiLuAdapter;
    private List<GrowRecordListBean.ResultBean> growRecordListBean;

    private int boZhongPageNo;
    private BoZhongJiLuAdapter boZhongJiLuAdapter;
    private List<PlantAndPickRecordBean.ResultBean> boZhongBean;

    private int shiFeiPageNo;
    private ShiFeiJiLuAdapter shiFeiJiLuAdapter;
    private List<ManureRecordBean.ResultBean> shiFeiBean;

    /**
     * 装备奖励记录
     */
    private void showZhuangBeiJiLuDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_zhuang_bei_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, dialogView, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("装备奖励记录");
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        PullToRefreshListView lv_zhuangbeijilu = (PullToRefreshListView) dialogView.findViewById(R.id.lv_zhuangbeijilu);
        MyUtils.initListViewTipText(lv_zhuangbeijilu, getApplication());
        equipmentRewardRecordPageNo = 1;
        getEquipmentRewardRecord(lv_zhuangbeijilu, equipmentRewardRecordPageNo);
        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取装备奖励记录数据
     */
    private void getEquipmentRewardRecord(final PullToRefreshListView lv_zhuangbeijilu, final int pageNo) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Record/EquipmentRewardRecord?pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<EquipmentRewardRecordBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();//关闭进度框
                    lv_zhuangbeijilu.onRefreshComplete();
                }

                @Override
                public void onResponse(EquipmentRewardRecordBean equipmentRewardRecordBean1) {
                    MLog.e("Main2Activity", "请求成功=" + equipmentRewardRecordBean1.toString());
                    dialog.dismiss();//关闭进度框
                    lv_zhuangbeijilu.onRefreshComplete();
                    if (equipmentRewardRecordBean1.getCode() == 1) {
                        if (pageNo == 1) {
                            equipmentRewardRecordBean.clear();
                            equipmentRewardRecordBean = equipmentRewardRecordBean1.getResult();
                            initEquipmentRewardRecord(lv_zhuangbeijilu, equipmentRewardRecordBean);
                        } else {
                            equipmentRewardRecordBean.addAll(equipmentRewardRecordBean1.getResult());
                            zhuangBeiJiLuAdapter.notifyDataSetChanged();
                        }
                    } else if (equipmentRewardRecordBean1.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, equipmentRewardRecordBean1.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 初始化装备奖励记录
     */
    private void initEquipmentRewardRecord(final PullToRefreshListView lv_zhuangbeijilu, List<EquipmentRewardRecordBean.ResultBean> equipmentRewardRecordBean1) {
        zhuangBeiJiLuAdapter = new ZhuangBeiJiLuAdapter(this, equipmentRewardRecordBean1);
        lv_zhuangbeijilu.setAdapter(zhuangBeiJiLuAdapter);
        lv_zhuangbeijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "装备奖励记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_zhuangbeijilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                equipmentRewardRecordPageNo = 1;
                getEquipmentRewardRecord(lv_zhuangbeijilu, equipmentRewardRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                equipmentRewardRecordPageNo++;
                getEquipmentRewardRecord(lv_zhuangbeijilu, equipmentRewardRecordPageNo);
            }
        });
    }

    /**
     * 收益记录
     */
    private void showShouYiJiLuDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_shou_yi_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, dialogView, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("收益记录");
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //listView
        PullToRefreshListView lv_shouyijilu = (PullToRefreshListView) dialogView.findViewById(R.id.lv_shouyijilu);
        MyUtils.initListViewTipText(lv_shouyijilu, getApplication());
        shouYiJiLuListPageNo = 1;
        getGrowRecordList(lv_shouyijilu, shouYiJiLuListPageNo);
    }

    private void getGrowRecordList(final PullToRefreshListView lv_shouyijilu, final int pageNo) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Record/GetGrowRecordList?pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<GrowRecordListBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();//关闭进度框
                    lv_shouyijilu.onRefreshComplete();
                }

                @Override
                public void onResponse(GrowRecordListBean growRecordListBean1) {
                    MLog.e("Main2Activity", "请求成功=" + growRecordListBean1.toString());
                    dialog.dismiss();//关闭进度框
                    lv_shouyijilu.onRefreshComplete();
                    if (growRecordListBean1.getCode() == 1) {
                        if (pageNo == 1) {
                            growRecordListBean.clear();
                            growRecordListBean = growRecordListBean1.getResult();
                            initGrowRecordList(lv_shouyijilu, growRecordListBean);
                        } else {
                            growRecordListBean.addAll(growRecordListBean1.getResult());
                            shouYiJiLuAdapter.notifyDataSetChanged();
                        }
                    } else if (growRecordListBean1.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, growRecordListBean1.getMessage());
                    }
                }
            });
        }
    }

    private void initGrowRecordList(final PullToRefreshListView lv_shouyijilu, List<GrowRecordListBean.ResultBean> growRecordListBean) {
        shouYiJiLuAdapter = new ShouYiJiLuAdapter(this, growRecordListBean);
        lv_shouyijilu.setAdapter(shouYiJiLuAdapter);
        lv_shouyijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "收益记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_shouyijilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                shouYiJiLuListPageNo = 1;
                getGrowRecordList(lv_shouyijilu, shouYiJiLuListPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                shouYiJiLuListPageNo++;
                getGrowRecordList(lv_shouyijilu, shouYiJiLuListPageNo);
            }
        });
    }

    /**
     * 播种记录
     */
    private void showBoZhongJiLuDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_bo_zhong_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, dialogView, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("播种记录");
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        PullToRefreshListView lv_bozhongjilu = (PullToRefreshListView) dialogView.findViewById(R.id.lv_bozhongjilu);
        MyUtils.initListViewTipText(lv_bozhongjilu, getApplication());
        boZhongPageNo = 1;
        getBoZhongJiLu(lv_bozhongjilu, boZhongPageNo);
        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getBoZhongJiLu(final PullToRefreshListView lv_bozhongjilu, final int pageNo) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Record/PlantAndPickRecord?actionType=" + 2 + "&pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<PlantAndPickRecordBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();//关闭进度框
                    lv_bozhongjilu.onRefreshComplete();
                }

                @Override
                public void onResponse(PlantAndPickRecordBean plantAndPickRecordBean) {
                    MLog.e("Main2Activity", "请求成功=" + plantAndPickRecordBean.getResult().toString());
                    dialog.dismiss();//关闭进度框
                    lv_bozhongjilu.onRefreshComplete();
                    if (plantAndPickRecordBean.getCode() == 1) {
                        if (pageNo == 1) {
                            boZhongBean.clear();
                            boZhongBean = plantAndPickRecordBean.getResult();
                            initBoZhongJiLu(lv_bozhongjilu, boZhongBean);
                        } else {
                            boZhongBean.addAll(plantAndPickRecordBean.getResult());
                            boZhongJiLuAdapter.notifyDataSetChanged();
                        }


                    } else if (plantAndPickRecordBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, plantAndPickRecordBean.getMessage());
                    }
                }
            });
        }
    }

    private void initBoZhongJiLu(final PullToRefreshListView lv_bozhongjilu, List<PlantAndPickRecordBean.ResultBean> boZhongBean) {
        boZhongJiLuAdapter = new BoZhongJiLuAdapter(this, boZhongBean);
        lv_bozhongjilu.setAdapter(boZhongJiLuAdapter);
        lv_bozhongjilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "播种记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_bozhongjilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                boZhongPageNo = 1;
                getBoZhongJiLu(lv_bozhongjilu, boZhongPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                boZhongPageNo++;
                getBoZhongJiLu(lv_bozhongjilu, boZhongPageNo);
            }
        });
    }

    /**
     * 施肥记录
     */
    private void showShiFeiJiLuDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_shi_fei_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, dialogView, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("施肥记录");
        ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);
        PullToRefreshListView lv_shifeijilu = (PullToRefreshListView) dialogView.findViewById(R.id.lv_shifeijilu);
        //取消
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MyUtils.initListViewTipText(lv_shifeijilu, getApplication());
        shiFeiPageNo = 1;
        getManureRecord(lv_shifeijilu, shiFeiPageNo);
    }

    private void getManureRecord(final PullToRefreshListView lv_shifeijilu, final int pageNo) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "http://app.shop.example/api/Record/ManureRecord?pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<ManureRecordBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();//关闭进度框
                    lv_shifeijilu.onRefreshComplete();
                }

                @Override
                public void onResponse(ManureRecordBean manureRecordBean) {
                    MLog.e("Main2Activity", "请求成功=" + manureRecordBean.toString());
                    dialog.dismiss();//关闭进度框
                    lv_shifeijilu.onRefreshComplete();
                    if (manureRecordBean.getCode() == 1) {
                        if (pageNo == 1) {
                            shiFeiBean.clear();
                            shiFeiBean = manureRecordBean.getResult();
                            initShiFeiJiLu(lv_shifeijilu, shiFeiBean);
                        } else {
                            shiFeiBean.addAll(manureRecordBean.getResult());
                            shiFeiJiLuAdapter.notifyDataSetChanged();
                        }
                    } else if (manureRecordBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, manureRecordBean.getMessage());
                    }
                }
            });
        }
    }
}

package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.text.TextUtils;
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
import com.ixrelin.taotaoshop.paotaogy.adapter.CaiZhaiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShiFeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GrowRecord;
import com.ixrelin.taotaoshop.paotaogy.bean.ManureRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.TouTaoBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import com.ixrelin.taotaoshop.paotaogy.view.BaseFundChartView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private int shiFeiPageNo;

    private ShiFeiJiLuAdapter shiFeiJiLuAdapter;

    private int caiZhaiPageNo;
    private CaiZhaiJiLuAdapter caiZhaiJiLuAdapter;
    private List<PlantAndPickRecordBean.ResultBean> caiZhaiBean;

    private Map<String, String> map;

    private int touTaoListPageNo;

    private List<TouTaoBean.ResultBean> touTaoListBean;
    private int leftMove;
    private TouTaoJiLuAdapter touTaoJiLuAdapter;

    private void initShiFeiJiLu(final PullToRefreshListView lv_shifeijilu, List<ManureRecordBean.ResultBean> bean) {
        shiFeiJiLuAdapter = new ShiFeiJiLuAdapter(this, bean);
        lv_shifeijilu.setAdapter(shiFeiJiLuAdapter);
        lv_shifeijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "施肥记录" + 1, 0).show();
            }
        });
        lv_shifeijilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                shiFeiPageNo = 1;
                getManureRecord(lv_shifeijilu, shiFeiPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                shiFeiPageNo++;
                getManureRecord(lv_shifeijilu, shiFeiPageNo);
            }
        });
    }


    private void showShengZhangQuShiDialog() {
        View viewSzqs = LayoutInflater.from(this).inflate(R.layout.layout_sheng_zhang_qu_shi, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, viewSzqs, Float.parseFloat("0.4"), Float
                .parseFloat("0.8"));
        final BaseFundChartView qushi = (BaseFundChartView) viewSzqs.findViewById(R.id.shengzhangqushi);
        ImageView close = (ImageView) viewSzqs.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        String USER_TOKEN = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!USER_TOKEN.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            String url = "https://app.orchard.example/api/Record/GetGrowRecord";
            OKHttp3Util.getAsyn(url, USER_TOKEN, new OKHttp3Util.ResultCallback<GrowRecord>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(GrowRecord growRecord) {
                    MLog.e("Main2Activity", "请求成功=" + growRecord.toString());
                    loading.dismiss();
                    if (growRecord.getCode() == 1) {
                        setXY(qushi, growRecord.getResult());

                    } else if (growRecord.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, growRecord.getMessage());
                    }
                }
            });
        }
    }


    // 传入x,y轴的值
    private void setXY(BaseFundChartView chartview, GrowRecord.ResultBean resultBean) {
        // 1.先装载X轴数据
        String[] dateX = new String[resultBean.getList().size() + 1];
        dateX[0] = "";
        for (int i = 0; i < resultBean.getList().size(); i++) {
            dateX[i + 1] = resultBean.getList().get(i).getDate().substring(5, 10);
        }
        chartview.setDateX(dateX);

        // 2.装载Y轴数据
        float[] dateY = new float[11];
        double yTop = resultBean.getYTop();
        MLog.e("Main2Activity", yTop + "");
        float v = (float) (yTop / 10);
        MLog.e("Main2Activity", v + "");
        for (int i = 0; i <= 10; i++) {
            dateY[i] = v * i;
        }
        chartview.setDateY(dateY);


        // 3.传入数据
        List<float[]> listpot = new ArrayList<>();
        float[] p = new float[resultBean.getList().size() + 1];
        p[0] = 0;
        for (int i = 0; i < resultBean.getList().size(); i++) {
            p[i + 1] = (float) resultBean.getList().get(i).getTotalManureCount();
        }
        listpot.add(p);
        chartview.setData(listpot);
    }

    private void showTouTaoJiLuDialog() {
        View viewTouTaoJiLu = LayoutInflater.from(this).inflate(R.layout.layout_tou_tao_ji_lu, null);
        final Dialog needquitshare = MyDialogUtils.showChosedDialog(this, viewTouTaoJiLu, Float.parseFloat("0.6"), Float
                .parseFloat("0.8"));
        TextView tv_title = (TextView) viewTouTaoJiLu.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("偷桃记录");
        ImageView close = (ImageView) viewTouTaoJiLu.findViewById(R.id.iv_close);
        PullToRefreshListView lv_toutaojilu = (PullToRefreshListView) viewTouTaoJiLu.findViewById(R.id.lv_toutaojilu);
        MyUtils.initListViewTipText(lv_toutaojilu, getApplication());
        touTaoListPageNo = 1;
        getTouTaoJiLuList(lv_toutaojilu, touTaoListPageNo);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needquitshare.dismiss();
            }
        });

    }

    private void getTouTaoJiLuList(final PullToRefreshListView lv_toutaojilu, final int i) {
        String USER_TOKEN = SPrefUtil.getString(this, "token", "111");
        if (!USER_TOKEN.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.orchard.example/api/Record/ManagerCommissionRecord?pageNo=" + i;
            OKHttp3Util.getAsyn(url, USER_TOKEN, new OKHttp3Util.ResultCallback<TouTaoBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_toutaojilu.onRefreshComplete();
                }

                @Override
                public void onResponse(TouTaoBean touTaoBean) {
                    MLog.e("Main2Activity", "请求成功=" + touTaoBean.toString());
                    loading.dismiss();
                    lv_toutaojilu.onRefreshComplete();
                    if (touTaoBean.getCode() == 1) {
                        if (i == 1) {
                            touTaoListBean.clear();
                            touTaoListBean = touTaoBean.getResult();
                            initTouTaoList(lv_toutaojilu, touTaoListBean);
                        } else {
                            touTaoListBean.addAll(touTaoBean.getResult());
                            touTaoJiLuAdapter.notifyDataSetChanged();
                        }

                    } else if (touTaoBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, touTaoBean.getMessage());
                    }
                }
            });
        }
    }

    private void initTouTaoList(PullToRefreshListView lv_toutaojilu, List<TouTaoBean.ResultBean> bean) {
        touTaoJiLuAdapter = new TouTaoJiLuAdapter(this, bean);
        lv_toutaojilu.setAdapter(touTaoJiLuAdapter);
        lv_toutaojilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "偷桃记录" + 1, 0).show();
            }
        });
        lv_toutaojilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                touTaoListPageNo = 1;
                getTouTaoJiLuList(lv_toutaojilu, touTaoListPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                touTaoListPageNo++;
                getTouTaoJiLuList(lv_toutaojilu, touTaoListPageNo);
            }
        });
    }

    private void showCaiZhaiJiLuDialog() {
        View viewCaiZhaiJiLu = LayoutInflater.from(this).inflate(R.layout.layout_cai_zhai_ji_lu, null);
        final Dialog needquitshare = MyDialogUtils.showChosedDialog(this, viewCaiZhaiJiLu, Float.parseFloat("0.5"), Float
                .parseFloat("0.8"));
        TextView tv_title = (TextView) viewCaiZhaiJiLu.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("采摘记录");
        ImageView close = (ImageView) viewCaiZhaiJiLu.findViewById(R.id.iv_close);
        PullToRefreshListView lv_caizhaijilu = (PullToRefreshListView) viewCaiZhaiJiLu.findViewById(R.id.lv_caizhaijilu);
        MyUtils.initListViewTipText(lv_caizhaijilu, getApplication());
        caiZhaiPageNo = 1;
        getCaiZhaiJiLu(lv_caizhaijilu, caiZhaiPageNo);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needquitshare.dismiss();
            }
        });
    }

    private void getCaiZhaiJiLu(final PullToRefreshListView lv_caizhaijilu, final int i) {
        String USER_TOKEN = SPrefUtil.getString(this, "token", "111");
        if (!USER_TOKEN.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.orchard.example/api/Record/PlantAndPickRecord?actionType=" + 4 + "&pageNo=" + i;
            OKHttp3Util.getAsyn(url, USER_TOKEN, new OKHttp3Util.ResultCallback<PlantAndPickRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_caizhaijilu.onRefreshComplete();
                }

                @Override
                public void onResponse(PlantAndPickRecordBean plantAndPickRecordBean) {
                    MLog.e("Main2Activity", "请求成功=" + plantAndPickRecordBean.getResult().toString());
                    loading.dismiss();
                    lv_caizhaijilu.onRefreshComplete();
                    if (plantAndPickRecordBean.getCode() == 1) {
                        if (i == 1) {
                            caiZhaiBean.clear();
                            caiZhaiBean = plantAndPickRecordBean.getResult();
                            initCaiZhaiJiLu(lv_caizhaijilu, caiZhaiBean);
                        } else {
                            caiZhaiBean.addAll(plantAndPickRecordBean.getResult());
                            caiZhaiJiLuAdapter.notifyDataSetChanged();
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

    private void initCaiZhaiJiLu(PullToRefreshListView lv_caizhaijilu, List<PlantAndPickRecordBean.ResultBean> bean) {
        caiZhaiJiLuAdapter = new CaiZhaiJiLuAdapter(this, bean);
        lv_caizhaijilu.setAdapter(caiZhaiJiLuAdapter);
        lv_caizhaijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "采摘记录" + 1, 0).show();
            }
        });
        lv_caizhaijilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                caiZhaiPageNo = 1;
                getCaiZhaiJiLu(lv_caizhaijilu, caiZhaiPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                caiZhaiPageNo++;
                getCaiZhaiJiLu(lv_caizhaijilu, caiZhaiPageNo);
            }
        });
    }

    private void showShuRuErJiMiMaDialog() {
        View viewErJiMiMa = LayoutInflater.from(this).inflate(R.layout.layout_shu_ru_er_ji_mi_ma, null);
        final Dialog needquitshare = MyDialogUtils.showChosedDialog(this, viewErJiMiMa, Float.parseFloat("0.27"),
                Float
                        .parseFloat("0.85"));
        TextView tv_sure = (TextView) viewErJiMiMa.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView close = (ImageView) viewErJiMiMa.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needquitshare.dismiss();
            }
        });
        final EditText et_password = (EditText) viewErJiMiMa.findViewById(R.id.et_password);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入二级密码！");
                } else {
                    String password = MyUtils.get32MD5Str(et_password.getText().toString().trim());
                    map.clear();
                    map.put("payPassword", password);
                    String USER_TOKEN = SPrefUtil.getString(Main2Activity.this, "token", "111");
                    if (!USER_TOKEN.equals("111")) {
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        String url = "https://app.orchard.example/api/Transaction/CheckPayPassword";
                        OKHttp3Util.postAsyn(url, USER_TOKEN, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                MLog.e("Main2Activity", "请求失败=" + e.toString());
                                MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                                loading.dismiss();
                            }

                            @Override
                            public void onResponse(DefaultBean editUserInfoBean) {
                                MLog.e("Main2Activity", "请求成功=" + editUserInfoBean.toString());
                                loading.dismiss();
                                if (editUserInfoBean.getCode() == 1) {
                                    needquitshare.dismiss();
                                    showJiaoYiZhongXinDialog();
                                } else if (editUserInfoBean.getCode() == 3) {
                                    MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                    SPrefUtil.setString(Main2Activity.this, "token", "111");
                                    MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                                } else {
                                    MyUtils.showToast(Main2Activity.this, editUserInfoBean.getMessage());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void showMiMaCuoWuDialog() {
        View viewCuoWu = LayoutInflater.from(this).inflate(R.layout.layout_mi_ma_cuo_wu, null);
        final Dialog needquitshare = MyDialogUtils.showChosedDialog(this, viewCuoWu, Float.parseFloat("0.4"), Float
                .parseFloat("0.8"));
        TextView tv_title = (TextView) viewCuoWu.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("密码错误");
        ImageView close = (ImageView) viewCuoWu.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needquitshare.dismiss();
            }
        });
    }

    private int imageSelect(int oldPosition, int nowPosition, int allNumber) {
        if (oldPosition < leftMove) {
            if (nowPosition < oldPosition) {
                allNumber -= 1;
            }
        }
        return allNumber;
    }
}

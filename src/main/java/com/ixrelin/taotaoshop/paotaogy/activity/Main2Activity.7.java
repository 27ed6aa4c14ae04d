package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.GeRenZhongXinAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.CaiMiFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.MainBean;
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

    private ImageView iv_dapeng;//大鹏
    private ImageView iv_dog;//哮天犬
    private TouTaoAdapter toutaoAdapter;
    private String userNo;
    private int toutaoPageNo;//偷桃页数索引
    private List<CaiMiFriendsBean.ResultBean> toutaoBean;// 趣偷桃偷好友的状态 和数据
    private String[] gerenzhongxin;
    private int isExistXn1, isExistXn2, isExistXn3, isExistXn4;
    private MainBean.ResultBean.StoreBean storeBean;

    private Map<String, String> map;

    private void initTouTao(final PullToRefreshListView lv_toutao, final List<CaiMiFriendsBean.ResultBean> toutaoBean) {
        lv_toutao.setAdapter(toutaoAdapter = new TouTaoAdapter(Main2Activity.this, toutaoBean));
        lv_toutao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                caiMi(toutaoAdapter, toutaoBean.get(position - 1));//每次点击后刷新状态
            }
        });
        lv_toutao.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                toutaoPageNo = 1;
                caiMiFriends(lv_toutao, toutaoPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ++toutaoPageNo;
                caiMiFriends(lv_toutao, toutaoPageNo);
            }
        });
    }

    private void caiMi(final TouTaoAdapter touTaoAdapter, final CaiMiFriendsBean.ResultBean friend) {
        map.clear();
        map.put("friendId", String.valueOf(friend.getUserId()));
        map.put("count", String.valueOf(friend.getValidCount()));
        map.put("manureId", String.valueOf(friend.getManureId()));
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            MLog.e("Main2Activity", "当前用户的token已获取");
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("http://api.orchard.example/api/HomePage/CaiMi", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();
                }

                @Override
                public void onResponse(DefaultBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    dialog.dismiss();
                    if (response.getCode() == 1) {
                        friend.setValidCount(Double.parseDouble("0"));
                        touTaoAdapter.notifyDataSetChanged();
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

    private void showWoDeCangKuDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_wo_de_cang_ku, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        //雨露
        TextView tv_yulu = (TextView) inflate.findViewById(R.id.tv_yulu);
        //哮天犬
        TextView tv_houzi = (TextView) inflate.findViewById(R.id.tv_houzi);
        //小仙女
        TextView tv_xiannv = (TextView) inflate.findViewById(R.id.tv_xiannv);
        //蟠桃
        TextView tv_pantao = (TextView) inflate.findViewById(R.id.tv_pantao);
        //大鹏
        TextView tv_dapeng = (TextView) inflate.findViewById(R.id.tv_dapeng);
        //种子
        TextView tv_zhongzi = (TextView) inflate.findViewById(R.id.tv_zhongzi);

        ImageView iv_dog = (ImageView) inflate.findViewById(R.id.iv_dog);
        ImageView iv_xiannv = (ImageView) inflate.findViewById(R.id.iv_xiannv);
        ImageView iv_dapeng = (ImageView) inflate.findViewById(R.id.iv_dapeng);
        iv_dapeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPutEquipmentDialog(3, 1);
            }
        });
        iv_dog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showPutEquipmentDialog(2, 1);
            }
        });
        iv_xiannv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isExistXn1 == 0) {
                    showPutEquipmentDialog(1, 1);
                } else if (isExistXn2 == 0) {
                    showPutEquipmentDialog(1, 2);
                } else if (isExistXn3 == 0) {
                    showPutEquipmentDialog(1, 3);
                } else if (isExistXn4 == 0) {
                    showPutEquipmentDialog(1, 4);
                } else {
                    showPutEquipmentDialog(1, 1);
                }
            }
        });
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/华文琥珀.ttf");
        tv_title.setTypeface(typeface);
        //雨露
        tv_yulu.setTypeface(typeface);
        //哮天犬
        tv_houzi.setTypeface(typeface);
        //小仙女
        tv_xiannv.setTypeface(typeface);
        //蟠桃
        tv_pantao.setTypeface(typeface);
        //大鹏
        tv_dapeng.setTypeface(typeface);
        //种子
        tv_zhongzi.setTypeface(typeface);
        //雨露
        MLog.e("雨露数量：" + storeBean.getManure());
        tv_yulu.setText("雨露-" + DoubleTwo.formatDouble2(storeBean.getManure()));
        //蟠桃
        MLog.e("蟠桃数量：" + storeBean.getPeachCount());
        tv_pantao.setText("蟠桃-" + DoubleTwo.formatDouble2(storeBean.getPeachCount()));
        //种子
        tv_zhongzi.setText("种子-" + DoubleTwo.formatDouble2(storeBean.getSeed()));

        for (int i = 0; i < storeBean.getEquipments().size(); i++) {
            switch (storeBean.getEquipments().get(i).getEquipment()) {
                case 1://小仙女
                    tv_xiannv.setText("小仙女-" + storeBean.getEquipments().get(i).getCount());
                    break;
                case 2://哮天犬
                    tv_houzi.setText("哮天犬-" + storeBean.getEquipments().get(i).getCount());
                    break;
                case 3://大鹏
                    tv_dapeng.setText("大鹏-" + storeBean.getEquipments().get(i).getCount());
                    break;
            }
        }
        tv_title.setText("我的仓库");
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //放入设备对话框
    private void showPutEquipmentDialog(final int type, final int positin) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_put_equipment, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.27"), Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    MLog.e("Main2Activity", "当前用户的token已获取");
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.getAsyn("http://api.orchard.example/api/HomePage/GardenEquipmentPlaced?userNo=" + userNo + "&type=" + type + "&position=" + positin, token, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                                getMain(0, null, null);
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

    private void showRightMenu(View view) {
        View mView = LayoutInflater.from(this).inflate(R.layout.item_right_menu, null);
        final PopupWindow popupWindow = new PopupWindow(mView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tv_sheng_zhang_ji_lu = (TextView) mView.findViewById(R.id.tv_sheng_zhang_ji_lu);
        tv_sheng_zhang_ji_lu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShengZhangJiLuDialog();
            }
        });
        TextView tv_jiao_yi_zhong_xin = (TextView) mView.findViewById(R.id.tv_jiao_yi_zhong_xin);
        tv_jiao_yi_zhong_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShuRuErJiMiMaDialog();
            }
        });
        TextView tv_ge_ren_zhong_xin = (TextView) mView.findViewById(R.id.tv_ge_ren_zhong_xin);
        tv_ge_ren_zhong_xin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGeRenZhongXinDialog();
            }
        });
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.showAsDropDown(view, 0, -600);
    }

    private void showGeRenZhongXinDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ge_ren_zhong_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("个人中心");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView lv_gerenzhongxin = (ListView) view.findViewById(R.id.lv_gerenzhongxin);
        lv_gerenzhongxin.setAdapter(new GeRenZhongXinAdapter(getApplicationContext(), gerenzhongxin));
        lv_gerenzhongxin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://个人资料
                        showGeRenZiLiaoDialog();
                        break;
                    case 1://修改登录密码
                        showXiuGaiDengLuMiMaDialog();
                        break;
                    case 2://修改二级密码
                        showXiuGaiErJiMiMaDialog();
                        break;
                    case 3://修改手机号
                        showXiuGaiShouJiHaoDialog();
                        break;
                    case 4://开发新会员
                        showKaiFaXinHuiYuanDialog();
                        break;
                    case 5://我的好友
                        showWoDeHaoYouDialog();
                        break;
                    case 6://退出登录
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        Intent intent = new Intent(Main2Activity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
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

    //修改手机号
    private void showXiuGaiShouJiHaoDialog() {
        View inflate = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_xiu_gai_shou_ji_hao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, inflate, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("修改手机号");
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText et_mobile = (EditText) inflate.findViewById(R.id.et_mobile);
        final EditText et_verify_code = (EditText) inflate.findViewById(R.id.et_verify_code);
        final TextView tv_getCode = (TextView) inflate.findViewById(R.id.tv_getCode);
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机号！");
                    return;
                }
                MyUtils.getverification(Main2Activity.this, tv_getCode, et_mobile.getText().toString().trim());
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(et_verify_code.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机验证码！");
                    return;
                }
                map.clear();
                map.put("mobile", et_mobile.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString().trim());
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    MLog.e("Main2Activity", "当前用户的token已获取");
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("http://api.orchard.example/api/User/ModifyMobile", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                                MyUtils.showToast(Main2Activity.this, response.getMessage());
                                dialog.dismiss();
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

}

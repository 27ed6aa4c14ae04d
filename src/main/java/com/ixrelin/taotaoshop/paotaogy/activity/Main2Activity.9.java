package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.RecommendViewBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private String userNo;
    private Map<String, String> map;

    /**
     * 修改个人资料
     */
    private void showXiuGaiGeRenZiLiaoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_xiu_gai_ge_ren_zi_liao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//消失

            }
        });


        final EditText et_nickName = (EditText) view.findViewById(R.id.et_nickName);
        final EditText et_weChatNo = (EditText) view.findViewById(R.id.et_weChatNo);
        final EditText et_aliPayNo = (EditText) view.findViewById(R.id.et_aliPayNo);
        final ImageView iv_nv = (ImageView) view.findViewById(R.id.iv_nv);
        final ImageView iv_nan = (ImageView) view.findViewById(R.id.iv_nan);
        final int[] sextype = {10};
        LinearLayout ll_nv = (LinearLayout) view.findViewById(R.id.ll_nv);
        LinearLayout ll_nan = (LinearLayout) view.findViewById(R.id.ll_nan);
        ll_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_nv.setImageResource(R.mipmap.ptgynv);
                iv_nan.setImageResource(R.mipmap.ptgyn);
                sextype[0] = 20;
            }
        });
        ll_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_nv.setImageResource(R.mipmap.ptgyn);
                iv_nan.setImageResource(R.mipmap.ptgynv);
                sextype[0] = 10;
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_nickName.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入昵称！");
                    return;
                }
                if (TextUtils.isEmpty(et_weChatNo.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入微信！");
                    return;
                }
                if (TextUtils.isEmpty(et_aliPayNo.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入支付宝！");
                    return;
                }
                map.clear();
                map.put("userNo", userNo);
                map.put("nickName", et_nickName.getText().toString().trim());
                map.put("sexType", String.valueOf(sextype[0]));
                map.put("weChatNo", et_weChatNo.getText().toString().trim());
                map.put("alipayNo", et_aliPayNo.getText().toString().trim());
                //发送请求 修改个人资料
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("http://app.shop.example/api/User/ModifyUser", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
     * 修改登录密码
     */
    private void showXiuGaiDengLuMiMaDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_xiu_gai_deng_lu_mi_ma, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.65"), Float.parseFloat("0.85"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("修改登录密码");

        final EditText et_username = (EditText) view.findViewById(R.id.et_username);
        final EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
        final EditText et_verify_code = (EditText) view.findViewById(R.id.et_verify_code);
        final EditText et_password = (EditText) view.findViewById(R.id.et_password);
        final EditText et_password2 = (EditText) view.findViewById(R.id.et_password2);

        final TextView tv_verify_code = (TextView) view.findViewById(R.id.tv_verify_code);
        tv_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机号！");
                    return;
                }
                MyUtils.getverification(Main2Activity.this, tv_verify_code, et_phone.getText().toString().trim());

            }
        });


        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_username.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入用户名！");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(et_verify_code.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机验证码！");
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入密码！");
                    return;
                }
                if (TextUtils.isEmpty(et_password2.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请再次输入密码！");
                    return;
                }
                if (!et_password.getText().toString().trim().equals(et_password2.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "两次密码不一样！");
                    return;
                }
                String pswMD5 = MyUtils.get32MD5Str(et_password.getText().toString().trim());

                map.clear();
                map.put("userNo", et_username.getText().toString());
                map.put("password", pswMD5);
                map.put("mobile", et_phone.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString());
                //发送请求  修改登录密码
                final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                OKHttp3Util.postAsyn("http://app.shop.example/api/Account/ModifyLoginPassword", map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
        });


        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//消失

            }
        });


    }


    private void showKaiFaXinHuiYuanDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_kai_fa_xin_hui_yuan, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.65"), Float.parseFloat("0.85"));

        TextView tv_title=(TextView)view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("开发新会员");

        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();//消失

            }
        });


        final EditText et_recommendNo = (EditText) view.findViewById(R.id.et_recommendNo);
        final EditText et_userName = (EditText) view.findViewById(R.id.et_userName);
        final EditText et_realName = (EditText) view.findViewById(R.id.et_realName);
        final EditText et_monile = (EditText) view.findViewById(R.id.et_monile);
        final EditText et_alipayNo = (EditText) view.findViewById(R.id.et_alipayNo);
        final EditText et_wechatNo = (EditText) view.findViewById(R.id.et_wechatNo);
        final TextView tv_operateRecommendCost = (TextView) view.findViewById(R.id.tv_operateRecommendCost);

        LinearLayout ll_nv = (LinearLayout) view.findViewById(R.id.ll_nv);
        LinearLayout ll_nan = (LinearLayout) view.findViewById(R.id.ll_nan);
        final ImageView iv_nv = (ImageView) view.findViewById(R.id.iv_nv);
        final ImageView iv_nan = (ImageView) view.findViewById(R.id.iv_nan);
        final String[] operateId = {""};

        //发送请求 获取推荐人以及费用等数据
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.shop.example/api/User/RecommendView", token, new OKHttp3Util.ResultCallback<RecommendViewBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(RecommendViewBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        operateId[0] = String.valueOf(response.getResult().getOperateId());
                        et_recommendNo.setText(response.getResult().getRecommendNo());
                        tv_operateRecommendCost.setText(String.valueOf(response.getResult().getOperateRecommendCost()) + "个");

                        if (!response.getResult().isIsModifyRecommend()) {
                            et_recommendNo.setEnabled(false);
                        } else {
                            et_recommendNo.setEnabled(true);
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


        final int[] sexType = {10};

        ll_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_nan.setImageResource(R.mipmap.ptgynv);
                iv_nv.setImageResource(R.mipmap.ptgyn);
                sexType[0] = 10;
            }
        });
        ll_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_nan.setImageResource(R.mipmap.ptgyn);
                iv_nv.setImageResource(R.mipmap.ptgynv);
                sexType[0] = 20;
            }
        });


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_recommendNo.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入推荐人！");
                    return;
                }
                if (TextUtils.isEmpty(et_userName.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入新会员！");
                    return;
                }
                if (TextUtils.isEmpty(et_realName.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入姓名！");
                    return;
                }
                if (TextUtils.isEmpty(et_monile.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入手机号！");
                    return;
                }
                if (TextUtils.isEmpty(et_alipayNo.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入支付宝！");
                    return;
                }
                if (TextUtils.isEmpty(et_wechatNo.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入微信！");
                    return;
                }

                map.clear();
                map.put("operatorId", String.valueOf(operateId[0]));
                map.put("recommendNo", et_recommendNo.getText().toString().trim());
                map.put("userName", et_userName.getText().toString().trim());
                map.put("realName", et_realName.getText().toString().trim());
                map.put("mobile", et_monile.getText().toString().trim());
                map.put("sexType", String.valueOf(sexType[0]));
                map.put("weChatNo", et_wechatNo.getText().toString().trim());
                map.put("alipayNo", et_alipayNo.getText().toString().trim());


                //发送请求 开发新会员
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("http://app.shop.example/api/User/Recommend", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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

package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.WoDeHaoYouAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GetFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.UserInfoBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    private ImageLoader loader;

    private Map<String, String> map;

    private ImageView iv_imageUrl;

    private int myFriendsPageNo;
    private List<GetFriendsBean.ResultBean> myFriendsBean;
    private WoDeHaoYouAdapter myFriendsAdapter;

    /**
     * 我的好友
     */
    private void showWoDeHaoYouDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_wo_de_hao_you, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("我的好友");
        //设置下拉刷新文本
        final PullToRefreshListView lv_wodehaoyou = (PullToRefreshListView) view.findViewById(R.id.lv_wodehaoyou);
        MyUtils.initListViewTipText(lv_wodehaoyou, getApplication());
        myFriendsPageNo = 1;
        getMyFriends(lv_wodehaoyou, myFriendsPageNo);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getMyFriends(final PullToRefreshListView lv_wodehaoyou, final int pageNo) {
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //显示加载框
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.shop.example/api/User/GetFriends?pageNo=" + pageNo, token, new OKHttp3Util.ResultCallback<GetFriendsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_wodehaoyou.onRefreshComplete();
                }

                @Override
                public void onResponse(GetFriendsBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_wodehaoyou.onRefreshComplete();
                    if (response.getCode() == 1) {
                        if (pageNo == 1) {
                            myFriendsBean.clear();
                            myFriendsBean = response.getResult();
                            initMyFriends(lv_wodehaoyou, myFriendsBean);
                        } else {
                            myFriendsBean.addAll(response.getResult());
                            myFriendsAdapter.notifyDataSetChanged();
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

    private void initMyFriends(final PullToRefreshListView lv_wodehaoyou, List<GetFriendsBean.ResultBean> list) {
        myFriendsAdapter = new WoDeHaoYouAdapter(Main2Activity.this, list);
        lv_wodehaoyou.setAdapter(myFriendsAdapter);
        //listview的点击事件
        lv_wodehaoyou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        //设置监听器，即下拉刷新，上拉加载事件
        lv_wodehaoyou.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                myFriendsPageNo = 1;
                getMyFriends(lv_wodehaoyou, myFriendsPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载下一页
                myFriendsPageNo++;
                getMyFriends(lv_wodehaoyou, myFriendsPageNo);

            }
        });
    }



    /**
     * 修改二级密码
     */
    private void showXiuGaiErJiMiMaDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_xiu_gai_er_ji_mi_ma, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.65"), Float.parseFloat("0.85"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("修改二级密码");
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText et_userNo = (EditText) view.findViewById(R.id.et_userNo);
        final EditText et_mobile = (EditText) view.findViewById(R.id.et_mobile);
        final EditText et_verify_code = (EditText) view.findViewById(R.id.et_verify_code);
        final EditText et_password = (EditText) view.findViewById(R.id.et_password);
        final EditText et_password1 = (EditText) view.findViewById(R.id.et_password1);
        final TextView tv_getCode = (TextView) view.findViewById(R.id.tv_getCode);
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
                if (TextUtils.isEmpty(et_userNo.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入用户名！");
                    return;
                }
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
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
                if (TextUtils.isEmpty(et_password1.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请再次输入密码！");
                    return;
                }
                if (!et_password.getText().toString().trim().equals(et_password1.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "两次密码不一样！");
                    return;
                }
                //MD5加密
                String md5Pass = MyUtils.get32MD5Str(et_password.getText().toString().trim());
                map.clear();
                map.put("userNo", et_userNo.getText().toString().trim());
                map.put("payPassword", md5Pass);
                map.put("mobile", et_mobile.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString().trim());
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    //显示加载框
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("http://app.shop.example/api/User/ModifyPayPassword", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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

    private void showGeRenZiLiaoDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_ge_ren_zi_liao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.6"), Float.parseFloat("0.85"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("个人资料");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_imageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
        final TextView tv_userNo = (TextView) view.findViewById(R.id.tv_userNo);
        final TextView tv_realName = (TextView) view.findViewById(R.id.tv_realName);
        final TextView tv_nickName = (TextView) view.findViewById(R.id.tv_nickName);
        final TextView tv_roleName = (TextView) view.findViewById(R.id.tv_roleName);
        final ImageView iv_roleId = (ImageView) view.findViewById(R.id.iv_roleId);
        final TextView tv_sexTypeName = (TextView) view.findViewById(R.id.tv_sexTypeName);
        final TextView tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
        final TextView tv_weChatNo = (TextView) view.findViewById(R.id.tv_weChatNo);
        final TextView tv_alipayNo = (TextView) view.findViewById(R.id.tv_alipayNo);

        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //显示加载框
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.shop.example/api/User/UserInfo", token, new OKHttp3Util.ResultCallback<UserInfoBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(UserInfoBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        Glide.with(Main2Activity.this).load("http://app.shop.example/" + response.getResult().getImageUrl()).into(iv_imageUrl);
                        tv_userNo.setText(response.getResult().getUserNo());
                        tv_realName.setText(response.getResult().getRealName());
                        tv_roleName.setText(response.getResult().getRoleName());
                        tv_sexTypeName.setText(response.getResult().getSexTypeName());
                        tv_mobile.setText(response.getResult().getMobile());
                        tv_weChatNo.setText(response.getResult().getWeChatNo());
                        tv_alipayNo.setText(response.getResult().getAlipayNo());
                        tv_nickName.setText(response.getResult().getNickName());
                        switch (response.getResult().getRoleId()) {
                            case 1:
                                iv_roleId.setImageResource(R.mipmap.ptgychushi);
                                break;
                            case 2:
                                iv_roleId.setImageResource(R.mipmap.ptgyfanren);
                                break;
                            case 3:
                                iv_roleId.setImageResource(R.mipmap.ptgybanxian);
                                break;
                            case 4:
                                iv_roleId.setImageResource(R.mipmap.ptgytbing);
                                break;
                            case 5:
                                iv_roleId.setImageResource(R.mipmap.ptgytjiang);
                                break;
                            case 6:
                                iv_roleId.setImageResource(R.mipmap.ptgytpeng);
                                break;
                            case 7:
                                iv_roleId.setImageResource(R.mipmap.ptgyrulai);
                                break;
                            case 8:
                                iv_roleId.setImageResource(R.mipmap.ptgyyhdd);
                                break;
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
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(false)
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .cropSize(1, 1, 200, 200)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        iv_imageUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgSelActivity.startActivity(Main2Activity.this, config, 3);
            }
        });
        ImageView iv_xiu_gai = (ImageView) view.findViewById(R.id.iv_xiu_gai);
        iv_xiu_gai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showXiuGaiGeRenZiLiaoDialog();
            }
        });
    }
}

package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.AppUpgradingBean;
import com.ixrelin.taotaoshop.paotaogy.bean.MainBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import com.ixrelin.taotaoshop.paotaogy.utils.UpdateApk;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    @BindView(R.id.iv_imageUrl)
    ImageView ivImageUrl;
    @BindView(R.id.tv_roleName)
    TextView tvRoleName;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_TotalManureCount)
    TextView tvTotalManureCount;
    @BindView(R.id.tv_taozi)
    TextView tvTaozi;
    @BindView(R.id.tv_xiannv)
    TextView tvXiannv;
    @BindView(R.id.tv_dapeng)
    TextView tvDapeng;
    @BindView(R.id.tv_xiaotianquan)
    TextView tvXiaotianquan;
    // 土地自定义容器
    private FrameLayout imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
            imageView7, imageView8, imageView9, imageView10, imageView11, imageView12,
            imageView13, imageView14, imageView15;
    // 土地高度 在屏幕的上边
    private int landTop;
    //判断是否有土地种桃子
    private int isAssart1, isAssart2, isAssart3, isAssart4, isAssart5;
    private int isAssart6, isAssart7, isAssart8, isAssart9, isAssart10;
    private int isAssart11, isAssart12, isAssart13, isAssart14, isAssart15;
    //是否有仙女
    private int isExistXn1, isExistXn2, isExistXn3, isExistXn4;
    //是否有哮天犬
    private int isExistDog1;
    //是否有大鹏
    private int isExistYing1;
    //小块土地原图宽高
    private int rWidth, rHeight;
    //小块土地原图
    private Bitmap bitmap;
    private Bitmap landBg;//额外加的土地块
    private int imageWidth, imageHeight;
    // 仙女和桃树图片要左移的距离
    private int leftMove;
    private ImageView iv_xiannv1, iv_xiannv2, iv_xiannv3, iv_xiannv4, iv_dog, iv_dapeng, iv_landBg;
    private RelativeLayout relativeLayout;
    //桃树的当前数量
    private double count1, count2, count3, count4, count5, count6, count7, count8, count9, count10;
    private double count11, count12, count13, count14, count15;
    //当前用户编号
    private String userNo;
    private int storeId;
    private int landId1, landId2, landId3, landId4, landId5, landId6, landId7, landId8, landId9, landId10;
    private int landId11, landId12, landId13, landId14, landId15;
    private Bitmap bg;
    //当前手机的版本号
    private int oldVersion;
    //服务器的最新版本号
    private int newVersion;

    private int position;


    //存商铺信息
    private MainBean.ResultBean.StoreBean storeBean;
    //所有土地
    private List<MainBean.ResultBean.LandsBean> landsBean;
    private int gardenId;


    private void getMyVersion() {
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.example/api/HomePage/AppUpgrading?appType=2", token, new OKHttp3Util.ResultCallback<AppUpgradingBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(AppUpgradingBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        checkVersion(response.getResult());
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
     * 检查版本
     *
     * @param result
     */
    private void checkVersion(AppUpgradingBean.ResultBean result) {
        try {
            oldVersion = getVersionName();
            newVersion = result.getVersionCode();
            MLog.e("Main2Activity", "老版本：" + oldVersion + ";新版本：" + newVersion);
            if (newVersion > oldVersion) {
                showUpdateDialog(result.getName(), result.getPath(), result.isIsEnforce());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示更新dialog
     *
     * @param name
     * @param path
     * @param isEnforce
     */
    private void showUpdateDialog(final String name, final String path, final boolean isEnforce) {
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_gou_mai_jiao_yi_ma, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close);
        tv_content.setText("检测到新版本，请更新！");
        tv_sure.setTypeface(MyApplication.hwhp);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_content.setText("正在下载，请稍等....");
                tv_sure.setClickable(false);
                new UpdateApk(Main2Activity.this).downloadApk(path, name);
            }
        });
        if (isEnforce) {
            closeButton.setVisibility(View.GONE);// 如果为强制更新的话。不能直接关闭的
            dialog.setCancelable(false); // 按其他地方不消失
        } else {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 返回版本号
     */
    private int getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();

        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionCode;


    }

    /**
     * 设置主页面所有数据
     *
     * @param result
     */
    private void setMainData(MainBean.ResultBean result) {
        //设置用户头像
        Glide.with(this).load("http://app.example/" + result.getImageUrl()).into(ivImageUrl);
        //设置用户等级
        tvRoleName.setText(result.getRoleName());
        //设置用户昵称
        tvNickName.setText(result.getNickName());
        //设置总生长值
        MLog.e("Main2Activity", "总生长：" + result.getTotalManureCount());
        tvTotalManureCount.setText("总生长：" + DoubleTwo.formatDouble2(result.getTotalManureCount()));
        isExistXn1 = 0;
        isExistXn2 = 0;
        isExistXn3 = 0;
        isExistXn4 = 0;
        isExistDog1 = 0;
        isExistYing1 = 0;
        iv_xiannv1.setImageResource(R.mipmap.ptgyxxn1);
        iv_xiannv2.setImageResource(R.mipmap.ptgyxxn1);
        iv_xiannv3.setImageResource(R.mipmap.ptgyxxn1);
        iv_xiannv4.setImageResource(R.mipmap.ptgyxxn1);
        iv_dog.setVisibility(View.INVISIBLE);
        iv_dapeng.setVisibility(View.INVISIBLE);
        //仙女数量
        int xiannvCount = 0;
        //大鹏数量
        int dapengCount = 0;
        //哮天犬数量
        int dogCount = 0;
        for (int i = 0; i < result.getEquipments().size(); i++) {
            switch (result.getEquipments().get(i).getEquipment()) {
                case 1:
                    //仙女在土地上面
                    xiannvCount = xiannvCount + 1;
                    switch (result.getEquipments().get(i).getPosition()) {
                        case 1:
                            isExistXn1 = 1;
                            iv_xiannv1.setImageResource(R.mipmap.ptgyxxn);
                            break;
                        case 2:
                            isExistXn2 = 1;
                            iv_xiannv2.setImageResource(R.mipmap.ptgyxxn);
                            break;
                        case 3:
                            isExistXn3 = 1;
                            iv_xiannv3.setImageResource(R.mipmap.ptgyxxn);
                            break;
                        case 4:
                            isExistXn4 = 1;
                            iv_xiannv4.setImageResource(R.mipmap.ptgyxxn);
                            break;
                        default:
                            break;
                    }

                    break;
                case 2:
                    dogCount++;
                    isExistDog1 = 1;
                    iv_dog.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    dapengCount++;
                    isExistYing1 = 1;
                    iv_dapeng.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        tvXiannv.setText(String.valueOf(xiannvCount));
        tvDapeng.setText(String.valueOf(dapengCount));
        tvXiaotianquan.setText(String.valueOf(dogCount));

        double m = 0.0;
        for (int i = 0; i < result.getLands().size(); i++) {
            double a = result.getLands().get(i).getCurrentCount();
            m = m + a;
            // 取两位小数
            BigDecimal bg = new BigDecimal(m);
            m = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        MLog.e("Main2Activity", "桃子数量:" + String.valueOf(m));
        tvTaozi.setText(String.valueOf(DoubleTwo.formatDouble2(m)));
        userNo = result.getUserNo();
        storeBean = result.getStore();
        landsBean = result.getLands();
        storeId = result.getStore().getId();
        gardenId = result.getGardenId();
        MLog.e("Main2Activity", "开垦总数=" + result.getLands().size());
        for (int i = 0; i < result.getLands().size(); i++) {
            final ImageView imageView = new ImageView(Main2Activity.this);   //新建ImageView
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            imageView.setImageResource(R.mipmap.ptgytao);

            params.topMargin = -45;
            imageView.setLayoutParams(params);
            switch (result.getLands().get(i).getLandNo()) {
                case 1:
                    isAssart1 = 1;
                    landId1 = result.getLands().get(i).getId();
                    count1 = result.getLands().get(i).getCurrentCount();
                    imageView1.addView(imageView);
                    MLog.e("Main2Activity", "1");
                    break;
                case 2:
                    isAssart2 = 1;
                    landId2 = result.getLands().get(i).getId();
                    count2 = result.getLands().get(i).getCurrentCount();
                    imageView2.addView(imageView);
                    MLog.e("Main2Activity", "2");
                    break;
                case 3:
                    isAssart3 = 1;
                    landId3 = result.getLands().get(i).getId();
                    count3 = result.getLands().get(i).getCurrentCount();
                    imageView3.addView(imageView);
                    MLog.e("Main2Activity", "3");
                    break;
                case 4:
                    isAssart4 = 1;
                    landId4 = result.getLands().get(i).getId();
                    count4 = result.getLands().get(i).getCurrentCount();
                    imageView4.addView(imageView);
                    break;
                case 5:
                    isAssart5 = 1;
                    landId5 = result.getLands().get(i).getId();
                    count5 = result.getLands().get(i).getCurrentCount();
                    imageView5.addView(imageView);
                    break;
                case 6:
                    isAssart6 = 1;
                    landId6 = result.getLands().get(i).getId();
                    count6 = result.getLands().get(i).getCurrentCount();
                    imageView6.addView(imageView);
                    break;
                case 7:
                    isAssart7 = 1;
                    landId7 = result.getLands().get(i).getId();
                    count7 = result.getLands().get(i).getCurrentCount();
                    imageView7.addView(imageView);
                    break;
                case 8:
                    isAssart8 = 1;
                    landId8 = result.getLands().get(i).getId();
                    count8 = result.getLands().get(i).getCurrentCount();
                    imageView8.addView(imageView);
                    break;
                case 9:
                    isAssart9 = 1;
                    landId9 = result.getLands().get(i).getId();
                    count9 = result.getLands().get(i).getCurrentCount();
                    imageView9.addView(imageView);
                    break;
                case 10:
                    isAssart10 = 1;
                    landId10 = result.getLands().get(i).getId();
                    count10 = result.getLands().get(i).getCurrentCount();
                    imageView10.addView(imageView);
                    break;
                case 11:
                    isAssart11 = 1;
                    landId11 = result.getLands().get(i).getId();
                    count11 = result.getLands().get(i).getCurrentCount();
                    imageView11.addView(imageView);
                    break;
                case 12:
                    isAssart12 = 1;
                    landId12 = result.getLands().get(i).getId();
                    count12 = result.getLands().get(i).getCurrentCount();
                    imageView12.addView(imageView);
                    break;
                case 13:
                    isAssart13 = 1;
                    landId13 = result.getLands().get(i).getId();
                    count13 = result.getLands().get(i).getCurrentCount();
                    imageView13.addView(imageView);
                    break;
                case 14:
                    isAssart14 = 1;
                    landId14 = result.getLands().get(i).getId();
                    count14 = result.getLands().get(i).getCurrentCount();
                    imageView14.addView(imageView);
                    break;
                case 15:
                    isAssart15 = 1;
                    landId15 = result.getLands().get(i).getId();
                    count15 = result.getLands().get(i).getCurrentCount();
                    imageView15.addView(imageView);
                    break;
                default:
                    break;

            }
        }

    }


    /**
     * 计算适配尺寸
     */
    private void countWidthAndHeight() {
        //获取屏幕宽高
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Log.e("Main2Activity", "屏幕宽度：" + String.valueOf(width));
        Log.e("Main2Activity", "屏幕高度：" + String.valueOf(height));
        //计算土地在屏幕的上边的距离
        landTop = height * 920 / 1920;
        Log.e("Main2Activity", "土地据上距离：" + String.valueOf(landTop));
        //小块土地宽高
        //获取要缩放图片的宽和高
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ptgytudi);
        rWidth = bitmap.getWidth();
        rHeight = bitmap.getHeight();
        Log.e("Main2Activity", "小块土地宽度：" + String.valueOf(bitmap.getWidth()));
        Log.e("Main2Activity", "小块土地高度：" + String.valueOf(bitmap.getHeight()));
        // 少量偏差
        imageWidth = width * 185 / 841 - 10;
        Log.e("Main2Activity", "当前显示小块土地的宽度：" + String.valueOf(imageWidth));
        //计算缩放的比例
        float radio = (float) imageWidth / rWidth;
        imageHeight = Math.round(rHeight * radio);
        Log.e("Main2Activity", "当前显示小块土地的高度：" + String.valueOf(imageHeight));
        //获取背景图的宽和高
        bg = BitmapFactory.decodeResource(getResources(), R.mipmap.ptgymainbg);
        int bw = bg.getWidth();
        int bh = bg.getHeight();
        Log.e("Main2Activity", "背景图宽度：" + String.valueOf(bw));
        Log.e("Main2Activity", "背景图高度：" + String.valueOf(bh));
        //计算xn和tz要左移的距离;
        leftMove = Math.round(imageWidth * 0.22702703f) + 5;
        Log.e("Main2Activity", "图片需要左移的距离：" + String.valueOf(leftMove));
        //添加土地快
        landBg = BitmapFactory.decodeResource(getResources(), R.mipmap.ptgydd);
        int lBgHeight = landBg.getHeight();
        int lBgWidth = landBg.getWidth();
        lBgHeight = Math.round(lBgHeight * ((float) width / lBgWidth));
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(width, lBgHeight);
        bgParams.topMargin = landTop;
        bgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv_landBg.setLayoutParams(bgParams);

        iv_landBg.setImageResource(R.mipmap.ptgydiii);
        RelativeLayout.LayoutParams relativeLayoutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayoutLp.topMargin = landTop+15;
        relativeLayoutLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(relativeLayoutLp);


    }



}

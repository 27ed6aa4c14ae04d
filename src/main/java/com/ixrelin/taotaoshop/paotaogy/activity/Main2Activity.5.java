package com.ixrelin.taotaoshop.paotaogy.activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.AddFeedbackViewBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.FeedbackListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ZnxImageBean;
import com.ixrelin.taotaoshop.paotaogy.utils.ImagPagerUtil;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.ReadImgToBinary2;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import java.util.Map;

import okhttp3.Request;

public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    private Map<String, String> map;
    private ImageLoader loader;

    private EditText et_znx_title, et_znx_content;
    private Map znxImageBase64;//用于存放新增站内信的图片凭证
    private ImageView iv_znx_image1;
    private ImageView iv_znx_image2;
    private ImageView iv_znx_image3;
    private String imagePic1, imagePic2, imagePic3;
    private int isSelectPic = 0, isSelectPic1 = 0, isSelectPic2 = 0;

    /**
     * 显示站内信详情
     */
    private void showZhanNeiXinXiangQingDialog(FeedbackListBean.ResultBean resultBean) {
        final View dialog_view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_zhan_nei_xin_xiang_qing, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, dialog_view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) dialog_view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("站内信详情");
        TextView tv_znx_title = (TextView) dialog_view.findViewById(R.id.tv_znx_title);
        TextView tv_znx_body = (TextView) dialog_view.findViewById(R.id.tv_znx_body);
        ImageView iv_znx_image1 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image1);
        ImageView iv_znx_image2 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image2);
        ImageView iv_znx_image3 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image3);

        tv_znx_title.setText(resultBean.getTitle());
        tv_znx_body.setText(resultBean.getBody());

        switch (resultBean.getImagePaths().size()) {
            case 1:
                Glide.with(Main2Activity.this).load("http://app.shop.example/" + resultBean.getImagePaths().get(0)).into(iv_znx_image1);
                iv_znx_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                break;
            case 2:
                Glide.with(Main2Activity.this).load("http://app.shop.example/" + resultBean.getImagePaths().get(0)).into(iv_znx_image1);
                Glide.with(Main2Activity.this).load("http://app.shop.example/" + resultBean.getImagePaths().get(1)).into(iv_znx_image2);
                iv_znx_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                iv_znx_image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                break;
            case 3:
                Glide.with(Main2Activity.this).load("http://app.shop.example/" + resultBean.getImagePaths().get(0)).into(iv_znx_image1);
                Glide.with(Main2Activity.this).load("http://app.shop.example/" + resultBean.getImagePaths().get(1)).into(iv_znx_image2);
                Glide.with(Main2Activity.this).load("http://app.shop.example/" + resultBean.getImagePaths().get(2)).into(iv_znx_image3);
                iv_znx_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                iv_znx_image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                iv_znx_image3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                break;
        }
        TextView tv_sure = (TextView) dialog_view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        //判断站内信状态
        if (resultBean.getStatus() != 1) {
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击撤销
                dialog.dismiss();
                cancleFeedback(resultBean.getFeedbackId());
            }
        });
        ImageView iv_close = (ImageView) dialog_view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 撤销站内信
     */
    private void cancleFeedback(int feedbackId) {
        map.clear();
        map.put("feedbackId", String.valueOf(feedbackId));
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在提交...");
            OKHttp3Util.postAsyn("http://app.shop.example/api/Feedback/CancleFeedback", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
     * 添加站内信
     */
    private void showXinZengZhanNeiXinDialog() {
        final View dialog_view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_xin_zeng_zhan_nei_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, dialog_view, Float.parseFloat("0.65"), Float.parseFloat("0.85"));
        TextView tv_title = (TextView) dialog_view.findViewById(R.id.tv_title);
        iv_znx_image1 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image1);
        iv_znx_image2 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image2);
        iv_znx_image3 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image3);
        et_znx_title = (EditText) dialog_view.findViewById(R.id.et_znx_title);
        et_znx_content = (EditText) dialog_view.findViewById(R.id.et_znx_content);
        final TextView tv_content = (TextView) dialog_view.findViewById(R.id.tv_content);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("新增站内信");
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("http://app.shop.example/api/Feedback/AddFeedbackView", token, new OKHttp3Util.ResultCallback<AddFeedbackViewBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(AddFeedbackViewBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        String stip = response.getResult().getTips();
                        stip = stip.replace("\\n", "\n");
                        tv_content.setText(response.getResult().getTips().replace("\\n", "\n"));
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
        ImgSelConfig config = new ImgSelConfig.Builder(
                Main2Activity.this,
                loader)
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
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
        iv_znx_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectPic == 0) {
                    ImgSelActivity.startActivity(Main2Activity.this, config, 0);
                } else {
                    if (TextUtils.isEmpty(imagePic3)) {//第三张为空
                        if (TextUtils.isEmpty(imagePic2)) {//第二张为空
                            imagePic1 = "";
                            iv_znx_image1.setImageResource(R.mipmap.ptgyaddimg);
                            iv_znx_image2.setVisibility(View.INVISIBLE);
                            isSelectPic = 0;
                            znxImageBase64.remove(1);
                        } else {//第二张不为空
                            imagePic1 = imagePic2;
                            imagePic2 = "";
                            Glide.with(Main2Activity.this).load(imagePic1).into(iv_znx_image1);
                            iv_znx_image2.setImageResource(R.mipmap.ptgyaddimg);
                            iv_znx_image3.setVisibility(View.INVISIBLE);
                            isSelectPic1 = 0;
                            znxImageBase64.put(1, ReadImgToBinary2.imgToBase64(imagePic1));
                            znxImageBase64.remove(2);
                        }
                    } else {//第三张不为空
                        imagePic1 = imagePic2;
                        imagePic2 = imagePic3;
                        imagePic3 = "";
                        Glide.with(Main2Activity.this).load(imagePic1).into(iv_znx_image1);
                        Glide.with(Main2Activity.this).load(imagePic2).into(iv_znx_image2);
                        iv_znx_image3.setImageResource(R.mipmap.ptgyaddimg);
                        isSelectPic2 = 0;
                        znxImageBase64.put(1, ReadImgToBinary2.imgToBase64(imagePic1));
                        znxImageBase64.put(2, ReadImgToBinary2.imgToBase64(imagePic2));
                        znxImageBase64.remove(3);
                    }
                }
            }
        });
        iv_znx_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectPic1 == 0) {
                    ImgSelActivity.startActivity(Main2Activity.this, config, 1);
                } else {
                    if (TextUtils.isEmpty(imagePic3)) {//第三张为空
                        imagePic2 = "";
                        iv_znx_image3.setVisibility(View.INVISIBLE);
                        iv_znx_image2.setImageResource(R.mipmap.ptgyaddimg);
                        isSelectPic1 = 0;
                        znxImageBase64.remove(2);
                    } else {//第三张不为空
                        imagePic2 = imagePic3;
                        imagePic3 = "";
                        Glide.with(Main2Activity.this).load(imagePic2).into(iv_znx_image2);
                        iv_znx_image3.setImageResource(R.mipmap.ptgyaddimg);
                        isSelectPic2 = 0;
                        znxImageBase64.put(2, ReadImgToBinary2.imgToBase64(imagePic2));
                        znxImageBase64.remove(3);
                    }
                }
            }
        });
        iv_znx_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectPic2 == 0) {
                    ImgSelActivity.startActivity(Main2Activity.this, config, 2);
                } else {
                    imagePic3 = "";
                    iv_znx_image3.setImageResource(R.mipmap.ptgyaddimg);
                    isSelectPic2 = 0;
                    znxImageBase64.remove(3);
                }

            }
        });
        TextView tv_sure = (TextView) dialog_view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断标题
                if (TextUtils.isEmpty(et_znx_title.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入标题!");
                    return;
                }
                //判断内容
                if (TextUtils.isEmpty(et_znx_content.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入内容!");
                    return;
                }
                dialog.dismiss();
                feedbackImage();
            }
        });
        ImageView iv_close = (ImageView) dialog_view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交站内信图片凭证
     */
    private void feedbackImage() {
        String imagePaths = "";
        switch (znxImageBase64.size()) {
            case 1:
                imagePaths = (String) znxImageBase64.get(1);
                break;
            case 2:
                imagePaths = znxImageBase64.get(1) + "*****" + znxImageBase64.get(2);
                break;
            case 3:
                imagePaths = znxImageBase64.get(1) + "*****" + znxImageBase64.get(2) + "*****" + znxImageBase64.get(3);
                break;
        }
        map.clear();
        map.put("imagePaths", imagePaths);
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在提交...");
            OKHttp3Util.postAsyn("http://app.shop.example/api/Feedback/FeedbackImage", token, map, new OKHttp3Util.ResultCallback<ZnxImageBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    clearZnxImg();//清除上传的图片
                }

                @Override
                public void onResponse(ZnxImageBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        addFeedBack(response.getResult());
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

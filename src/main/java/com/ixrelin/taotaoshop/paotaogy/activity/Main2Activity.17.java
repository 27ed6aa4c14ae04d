package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.ReadImgToBinary2;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Screen with three picture slots filled one after another and a head photo that is uploaded as
 * soon as it is picked. Back must be pressed twice within 2000 ms to close it.
 */
public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private int position;

    private ImageView iv_imageUrl,iv_znx_image1,iv_znx_image2,iv_znx_image3;

    private String imagePic1,imagePic2,imagePic3,headImg;


    private int isSelectPic;
    private int isSelectPic1;
    private int isSelectPic2;
    private long exitTime;
    private Map<String, String> map;
    private Map znxImageBase64;




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                // With several results, each pass overwrites the slot, so the last path wins.
                for (String item : data.getStringArrayListExtra("result")) {
                    imagePic1=item;
                    Glide.with(Main2Activity.this).load(item).into(iv_znx_image1);
                    isSelectPic=1;
                    // Filling slot 1 reveals slot 2, and filling slot 2 reveals slot 3.
                    iv_znx_image2.setVisibility(View.VISIBLE);
                    // Keys 1 to 3 match the slots, and picking again replaces that slot's Base64.
                    znxImageBase64.put(1,ReadImgToBinary2.imgToBase64(imagePic1));
                }
            }
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                for (String item : data.getStringArrayListExtra("result")) {
                    imagePic2=item;
                    Glide.with(Main2Activity.this).load(item).into(iv_znx_image2);
                    isSelectPic1=1;
                    iv_znx_image3.setVisibility(View.VISIBLE);
                    znxImageBase64.put(2,ReadImgToBinary2.imgToBase64(imagePic2));
                }
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                for (String item : data.getStringArrayListExtra("result")) {
                    imagePic3=item;
                    isSelectPic2=1;
                    znxImageBase64.put(3,ReadImgToBinary2.imgToBase64(imagePic3));
                }
            }
        }

        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data!=null){
                // Every returned path triggers its own upload. The last one picked stays in
                // iv_imageUrl.
                for (String item : data.getStringArrayListExtra("result")) {
                    //选择了图片后
                    Glide.with(this).load(item).into(iv_imageUrl);
                    headImg=ReadImgToBinary2.imgToBase64(item);

                    // The map is reused, so clearing it keeps "photo" as the only field sent.
                    map.clear();
                    map.put("photo", headImg);
                    String token = SPrefUtil.getString(this, "token", "111");
                    // "111" is the stored value for "no token" and also the default when none is
                    // saved, so the upload is only sent for a real token.
                    if (!token.equals("111")) {
                        MLog.e("Main2Activity", "当前用户的token：" + "***");
                        /*发起“更换头像”网络请求*/
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        OKHttp3Util.postAsyn("https://api.shop.example/api/User/ModifyPhoto", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                MLog.e("Main2Activity", "请求失败=" + e.toString());
                                MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                                // The dialog is dismissed on both the error path and the response
                                // path, so it never stays on screen after a reply.
                                loading.dismiss();
                            }

                            @Override
                            public void onResponse(DefaultBean response) {
                                MLog.e("Main2Activity", "请求成功=" + response.toString());
                                loading.dismiss();
                                // Code 1 and any code other than 3 just show the server message.
                                // Code 3 means the login expired.
                                if (response.getCode() == 1) {
                                    MyUtils.showToast(Main2Activity.this, response.getMessage());

                                } else if (response.getCode() == 3) {
                                    MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                    // Resetting to "111" makes later photo picks skip the upload
                                    // until the user logs in again.
                                    SPrefUtil.setString(Main2Activity.this, "token", "111");
                                    MyUtils.skipActivity(Main2Activity.this, LoginActivity.class,null);
                                } else {
                                    MyUtils.showToast(Main2Activity.this, response.getMessage());
                                }
                            }
                        });
                    }

                }
            }
        }

    }


    private void showPic(List<String> selectedFiles) {
        // Lists of size 0 or more than 3 leave every view unchanged.
        switch (selectedFiles.size()) {
            case 1:
                // Hiding first keeps slots from an earlier, larger selection from staying visible.
                // INVISIBLE keeps their layout space.
                hideAllPic();
                iv_znx_image1.setVisibility(View.VISIBLE);
                Glide.with(this).load(selectedFiles.get(0)).into(iv_znx_image1);
                break;
            case 2:
                hideAllPic();
                iv_znx_image1.setVisibility(View.VISIBLE);
                iv_znx_image2.setVisibility(View.VISIBLE);
                Glide.with(this).load(selectedFiles.get(0)).into(iv_znx_image1);
                Glide.with(this).load(selectedFiles.get(1)).into(iv_znx_image2);
                break;
            case 3:
                hideAllPic();
                iv_znx_image1.setVisibility(View.VISIBLE);
                iv_znx_image2.setVisibility(View.VISIBLE);
                iv_znx_image3.setVisibility(View.VISIBLE);
                Glide.with(this).load(selectedFiles.get(0)).into(iv_znx_image1);
                Glide.with(this).load(selectedFiles.get(1)).into(iv_znx_image2);
                Glide.with(this).load(selectedFiles.get(2)).into(iv_znx_image3);
                break;
        }

    }

    private void hideAllPic() {
        iv_znx_image1.setVisibility(View.INVISIBLE);
        iv_znx_image2.setVisibility(View.INVISIBLE);
        iv_znx_image3.setVisibility(View.INVISIBLE);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the hint. A second press
            // within 2000 ms finishes the activity.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this.getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up is reported as not handled.
        return false;
    }

    /**
     * 手势操作
     */
    private class GISGestureListener extends GestureDetector.SimpleOnGestureListener {
        private Context mContext;

        GISGestureListener(Context Context) {
            super();
            mContext = Context;
        }


        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            Log.e("当前的坐标", "X:" + x + "   Y:" + y);
            // A position above 1 picks by tap coordinates; otherwise position itself is used.
            if (position > 1) {
                int pic = imageSelect(x, y, position);
                imgSelect(pic);
            } else {
                imgSelect(position);
            }
            return false;
        }

    }
}

package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;

/**
 * Main screen of the orchard. It builds a slanted 3 x 5 grid of land tiles in code, routes taps on
 * those tiles through a gesture detector, and keeps one tool mode (LandAction) that the toolbar
 * buttons toggle.
 */
public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private TextView tv_addnum;
    private int imageWidth;//地的宽度
    private int leftMove;//地向左移动的距离
    private int imageHeight;
    private ImageView iv_menu;
    private ImageView iv_toutao;//偷桃
    private ImageView iv_zhuangbeishangcheng;
    private ImageView iv_shiwushangcheng;
    private ImageView iv_wodecangku;//我的仓库
    private ImageView iv_gonggao;//公告
    private ImageView iv_zhanneixin;//站内信
    /**
     * A value of 1 means the matching figure is present. A click on that figure only does anything
     * in that case.
     */
    private int isExistXn1, isExistXn2, isExistXn3, isExistXn4, isExistDog1, isExistYing1;
    private ImageView iv_assart;//初垦
    private ImageView iv_plant;//种植
    private ImageView iv_fertilization;//施肥
    private ImageView iv_pick;//采摘
    private ImageView iv_refresh;//刷新
    private ImageView iv_xiannv1;
    private ImageView iv_xiannv2;
    private ImageView iv_xiannv3;
    private ImageView iv_xiannv4;
    private ImageView iv_dapeng;
    private ImageView iv_dog;
    private FrameLayout imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
            imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15;
    private int LandAction = 0;//0为不操作 1为初垦 2为种植桃子 3为施肥 4为采摘
    private RelativeLayout relativeLayout;//地的布局
    private GestureDetector mGestureDetector;
    /**
     * Id (1 to 15) of the tile touched most recently. It stays 0 until the first touch.
     */
    private int position;

    private class GISGestureListener extends GestureDetector.SimpleOnGestureListener {
        private Context mContext;

        GISGestureListener(Context context) {
            mContext = context;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int x = (int) e.getX();
            int y = (int) e.getY();
            Log.e("当前的坐标", "X:" + x + "   Y:" + y);
            // Neighbouring tiles overlap, so a tap inside one tile's bounds may belong to another.
            // For any tile after the first, the tile number and the tap point (relative to the
            // touched tile, because MotionEvent coordinates are view-local) go to imageSelect.
            // Tile 1 is passed on directly.
            if (position > 1) {
                int imageSelect = imageSelect(x, y, position);
                imgSelect(imageSelect);
            } else {
                imgSelect(position);
            }
            // Returning false marks the tap as not consumed by the detector.
            return false;
        }
    }

    private void initLand() {
        ImageView img_rili = new ImageView(Main2Activity.this);
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RelativeLayout resolves this rule against the view with id 6 at layout time, so tile 6
        // may be added after this view. It must stay in the same parent, though.
        dateParams.addRule(RelativeLayout.ALIGN_BOTTOM, 6);
        dateParams.topMargin = -32;
        img_rili.setLayoutParams(dateParams);
        img_rili.setImageResource(R.mipmap.ptgypz);
        relativeLayout.addView(img_rili);
        imageView1 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Each row starts leftMove further right than the row below it, so rows read as a slanted
        // grid. With leftMove 40, row one starts at 80, row two (tile 6) at 40 and row three (tile
        // 11) at 0.
        layoutParams1.leftMargin = leftMove * 2;
        // Ids 1 to 15 are plain integers that onTouch switches on, and the sibling rules below
        // refer to them. Changing one means changing both places.
        imageView1.setId(1);
        imageView1.setLayoutParams(layoutParams1);
        imageView1.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView1);
        imageView2 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParamsfangkuai2 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParamsfangkuai2.addRule(RelativeLayout.ALIGN_LEFT, 1);
        layoutParamsfangkuai2.addRule(RelativeLayout.ALIGN_TOP, 1);
        // Each tile in a row is placed relative to the previous tile and then shifted right by
        // imageWidth - leftMove, so neighbours overlap by leftMove. With imageWidth 200 and
        // leftMove 40, tile 2 starts 160 px right of tile 1.
        layoutParamsfangkuai2.leftMargin = imageWidth - leftMove;
        imageView2.setId(2);
        imageView2.setLayoutParams(layoutParamsfangkuai2);
        imageView2.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView2);
        //方块3
        imageView3 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, 2);
        layoutParams2.addRule(RelativeLayout.ALIGN_TOP, 2);
        layoutParams2.leftMargin = imageWidth - leftMove;
        imageView3.setId(3);
        imageView3.setLayoutParams(layoutParams2);
        imageView3.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView3);
        //方块4
        imageView4 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams3.addRule(RelativeLayout.ALIGN_LEFT, 3);
        layoutParams3.addRule(RelativeLayout.ALIGN_TOP, 3);
        layoutParams3.leftMargin = imageWidth - leftMove;
        imageView4.setId(4);
        imageView4.setLayoutParams(layoutParams3);
        imageView4.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView4);
        //方块5
        imageView5 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams4.addRule(RelativeLayout.ALIGN_LEFT, 4);
        layoutParams4.addRule(RelativeLayout.ALIGN_TOP, 4);
        layoutParams4.leftMargin = imageWidth - leftMove;
        imageView5.setId(5);
        imageView5.setLayoutParams(layoutParams4);
        imageView5.setBackgroundResource(R.mipmap.ptgytudi5);
        relativeLayout.addView(imageView5);
        //方块6
        imageView6 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams5.addRule(RelativeLayout.ALIGN_TOP, 1);
        layoutParams5.leftMargin = leftMove;
        // The new row hangs from the top of the row above it, lowered by imageHeight - 5, so the
        // two rows overlap vertically by 5 px.
        layoutParams5.topMargin = imageHeight - 5;
        imageView6.setId(6);
        imageView6.setLayoutParams(layoutParams5);
        imageView6.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView6);
        //方块7
        imageView7 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams6.addRule(RelativeLayout.ALIGN_LEFT, 6);
        layoutParams6.addRule(RelativeLayout.ALIGN_TOP, 6);
        layoutParams6.leftMargin = imageWidth - leftMove;
        imageView7.setId(7);
        imageView7.setLayoutParams(layoutParams6);
        imageView7.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView7);
        //方块8
        imageView8 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams7.addRule(RelativeLayout.ALIGN_LEFT, 7);
        layoutParams7.addRule(RelativeLayout.ALIGN_TOP, 7);
        layoutParams7.leftMargin = imageWidth - leftMove;
        imageView8.setId(8);
        imageView8.setLayoutParams(layoutParams7);
        imageView8.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView8);
        //方块9
        imageView9 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams8.addRule(RelativeLayout.ALIGN_LEFT, 8);
        layoutParams8.addRule(RelativeLayout.ALIGN_TOP, 8);
        layoutParams8.leftMargin = imageWidth - leftMove;
        imageView9.setId(9);
        imageView9.setLayoutParams(layoutParams8);
        imageView9.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView9);
        //方块10
        imageView10 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams9.addRule(RelativeLayout.ALIGN_LEFT, 9);
        layoutParams9.addRule(RelativeLayout.ALIGN_TOP, 9);
        layoutParams9.leftMargin = imageWidth - leftMove;
        imageView10.setId(10);
        imageView10.setLayoutParams(layoutParams9);
        imageView10.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView10);
        //方块11
        imageView11 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams10.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams10.addRule(RelativeLayout.ALIGN_TOP, 6);
        layoutParams10.topMargin = imageHeight - 5;
        imageView11.setId(11);
        imageView11.setLayoutParams(layoutParams10);
        imageView11.setBackgroundResource(R.mipmap.ptgytudi11);
        relativeLayout.addView(imageView11);
        //方块12
        imageView12 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams11.addRule(RelativeLayout.ALIGN_LEFT, 11);
        layoutParams11.addRule(RelativeLayout.ALIGN_TOP, 11);
        layoutParams11.leftMargin = imageWidth - leftMove;
        imageView12.setId(12);
        imageView12.setLayoutParams(layoutParams11);
        imageView12.setBackgroundResource(R.mipmap.ptgytudi12);
        relativeLayout.addView(imageView12);
        //方块13
        imageView13 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams12.addRule(RelativeLayout.ALIGN_LEFT, 12);
        layoutParams12.addRule(RelativeLayout.ALIGN_TOP, 12);
        layoutParams12.leftMargin = imageWidth - leftMove;
        imageView13.setId(13);
        imageView13.setLayoutParams(layoutParams12);
        imageView13.setBackgroundResource(R.mipmap.ptgytudi);
        relativeLayout.addView(imageView13);
        //方块14
        imageView14 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams13.addRule(RelativeLayout.ALIGN_LEFT, 13);
        layoutParams13.addRule(RelativeLayout.ALIGN_TOP, 13);
        layoutParams13.leftMargin = imageWidth - leftMove;
        imageView14.setId(14);
        imageView14.setLayoutParams(layoutParams13);
        imageView14.setBackgroundResource(R.mipmap.ptgytudi);
        relativeLayout.addView(imageView14);
        //方块15
        imageView15 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams14.addRule(RelativeLayout.ALIGN_LEFT, 14);
        layoutParams14.addRule(RelativeLayout.ALIGN_TOP, 14);
        layoutParams14.leftMargin = imageWidth - leftMove;
        imageView15.setId(15);
        imageView15.setLayoutParams(layoutParams14);
        imageView15.setBackgroundResource(R.mipmap.ptgytudi15);
        relativeLayout.addView(imageView15);
    }

    private void showLandCountPop(View view, double count) {
        View inflate = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_show_land_count, null);
        TextView tv_count = (TextView) inflate.findViewById(R.id.tv_count);
        tv_count.setText("蟠桃数量:" + DoubleTwo.formatDouble2(count));
        // The popup is exactly one tile wide and focusable, so it takes input until it is
        // dismissed.
        PopupWindow defaultpopup = new PopupWindow(inflate, imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Measuring with zero specs (UNSPECIFIED) gives the content's natural height before the
        // popup is shown. Here that height is only logged.
        defaultpopup.getContentView().measure(0, 0);
        defaultpopup.setTouchable(true);
        defaultpopup.setOutsideTouchable(true);
        // A background drawable, even a transparent one, is what lets outside touches dismiss the
        // popup on older Android versions.
        defaultpopup.setBackgroundDrawable(new ColorDrawable(0));
        MLog.e("Main2Activity", defaultpopup.getContentView().getMeasuredHeight() + "");
        MLog.e("Main2Activity", "111111111111111111");
        // A negative y offset lifts the popup above the anchor's bottom edge by three tile
        // heights. With imageHeight 60 that is 180 px up.
        defaultpopup.showAsDropDown(view, 0, -imageHeight * 3);
    }

    /**
     * This method reads imageView1 to imageView15, so initLand has to run first or these calls hit
     * null fields.
     */
    private void initView() {
        // The detector is created before any tile gets its touch listener, so onTouch never finds
        // it unset.
        mGestureDetector = new GestureDetector(this, new GISGestureListener(this));
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        imageView4.setOnClickListener(this);
        imageView5.setOnClickListener(this);
        imageView6.setOnClickListener(this);
        imageView7.setOnClickListener(this);
        imageView8.setOnClickListener(this);
        imageView9.setOnClickListener(this);
        imageView10.setOnClickListener(this);
        imageView11.setOnClickListener(this);
        imageView12.setOnClickListener(this);
        imageView13.setOnClickListener(this);
        imageView14.setOnClickListener(this);
        imageView15.setOnClickListener(this);
        imageView1.setOnTouchListener(this);
        imageView2.setOnTouchListener(this);
        imageView3.setOnTouchListener(this);
        imageView4.setOnTouchListener(this);
        imageView5.setOnTouchListener(this);
        imageView6.setOnTouchListener(this);
        imageView7.setOnTouchListener(this);
        imageView8.setOnTouchListener(this);
        imageView9.setOnTouchListener(this);
        imageView10.setOnTouchListener(this);
        imageView11.setOnTouchListener(this);
        imageView12.setOnTouchListener(this);
        imageView13.setOnTouchListener(this);
        imageView14.setOnTouchListener(this);
        imageView15.setOnTouchListener(this);
        iv_gonggao = (ImageView) findViewById(R.id.iv_gonggao);
        iv_gonggao.setOnClickListener(this);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(this);
        iv_wodecangku = (ImageView) findViewById(R.id.iv_wodecangku);
        iv_wodecangku.setOnClickListener(this);
        iv_toutao = (ImageView) findViewById(R.id.iv_toutao);
        iv_toutao.setOnClickListener(this);
        iv_zhanneixin = (ImageView) findViewById(R.id.iv_zhanneixin);
        iv_zhanneixin.setOnClickListener(this);
        iv_zhuangbeishangcheng = (ImageView) findViewById(R.id.iv_zhuangbeishangcheng);
        iv_zhuangbeishangcheng.setOnClickListener(this);
        iv_shiwushangcheng = (ImageView) findViewById(R.id.iv_shiwushangcheng);
        iv_shiwushangcheng.setOnClickListener(this);
        iv_assart = (ImageView) findViewById(R.id.iv_assart);
        iv_assart.setOnClickListener(this);
        iv_plant = (ImageView) findViewById(R.id.iv_plant);
        iv_plant.setOnClickListener(this);
        iv_fertilization = (ImageView) findViewById(R.id.iv_fertilization);
        iv_fertilization.setOnClickListener(this);
        iv_pick = (ImageView) findViewById(R.id.iv_pick);
        iv_pick.setOnClickListener(this);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(this);
        tv_addnum = (TextView) findViewById(R.id.tv_addnum);
        iv_xiannv1 = (ImageView) findViewById(R.id.iv_xiannv1);
        iv_xiannv1.setOnClickListener(this);
        iv_xiannv2 = (ImageView) findViewById(R.id.iv_xiannv2);
        iv_xiannv2.setOnClickListener(this);
        iv_xiannv3 = (ImageView) findViewById(R.id.iv_xiannv3);
        iv_xiannv3.setOnClickListener(this);
        iv_xiannv4 = (ImageView) findViewById(R.id.iv_xiannv4);
        iv_xiannv4.setOnClickListener(this);
        iv_dapeng = (ImageView) findViewById(R.id.iv_dapeng);
        iv_dapeng.setOnClickListener(this);
        iv_dog = (ImageView) findViewById(R.id.iv_dog);
        iv_dog.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        switch (v.getId()) {
            case 1:
                // Position has to be set before the event goes to the detector, because
                // onSingleTapUp reads it while that call is running.
                position = 1;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 2:
                position = 2;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 3:
                position = 3;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 4:
                position = 4;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 5:
                position = 5;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 6:
                position = 6;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 7:
                position = 7;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 8:
                position = 8;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 9:
                position = 9;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 10:
                position = 10;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 11:
                position = 11;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 12:
                position = 12;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 13:
                position = 13;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 14:
                position = 14;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            case 15:
                position = 15;
                flag = mGestureDetector.onTouchEvent(event);
                break;
            default:
                break;
        }
        // The detector's answer is returned unchanged. When it is false, the tile's own touch
        // handling also runs, which can lead on to onClick.
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                // Any non-tool button clears the tool mode and its highlight first, so a later
                // tile tap doesn't run the old action.
                LandAction = 0;
                defaultActionImg();
                showRightMenu(v);
                break;
            case R.id.iv_toutao:
                LandAction = 0;
                defaultActionImg();
                showTouTaoDialog();
                break;
            case R.id.iv_zhuangbeishangcheng:
                LandAction = 0;
                defaultActionImg();
                showShuRuErJiMiMaDialog1();
                break;
            case R.id.iv_shiwushangcheng:
                LandAction = 0;
                defaultActionImg();
                // This button closes the screen instead of opening a dialog.
                finish();
                break;
            case R.id.iv_wodecangku:
                LandAction = 0;
                defaultActionImg();
                showWoDeCangKuDialog();
                break;
            case R.id.iv_gonggao:
                LandAction = 0;
                defaultActionImg();
                showGuoYuanGongGaoDialog();
                break;
            case R.id.iv_zhanneixin:
                LandAction = 0;
                defaultActionImg();
                showZhanNeiXinDialog();
                break;
            case R.id.iv_assart:
                // Tapping the active tool again turns the mode off. Tapping another tool switches
                // to it. defaultActionImg runs before the highlight is set, so only one tool ever
                // appears highlighted.
                if (LandAction == 1) {
                    LandAction = 0;
                    defaultActionImg();
                } else {
                    LandAction = 1;
                    defaultActionImg();
                    iv_assart.setImageResource(R.mipmap.ptgycz1);
                }
                break;
            case R.id.iv_plant:
                if (LandAction == 2) {
                    LandAction = 0;
                    defaultActionImg();
                } else {
                    LandAction = 2;
                    defaultActionImg();
                    iv_plant.setImageResource(R.mipmap.ptgyczj1);
                }
                break;
            case R.id.iv_fertilization:
                if (LandAction == 3) {
                    LandAction = 0;
                    defaultActionImg();
                } else {
                    LandAction = 3;
                    defaultActionImg();
                    iv_fertilization.setImageResource(R.mipmap.ptgyyulu4);
                }
                break;
            case R.id.iv_pick:
                if (LandAction == 4) {
                    LandAction = 0;
                    defaultActionImg();
                } else {
                    LandAction = 4;
                    defaultActionImg();
                    iv_pick.setImageResource(R.mipmap.ptgyso1);
                }
                break;
            case R.id.iv_refresh:
                LandAction = 0;
                defaultActionImg();
                getMain(0, null, null);
                break;
            case R.id.iv_xiannv1:
                // When the figure is absent the click is ignored and the current tool mode stays
                // as it is.
                if (isExistXn1 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                }
                break;
            case R.id.iv_xiannv2:
                if (isExistXn2 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                }
                break;
            case R.id.iv_xiannv3:
                if (isExistXn3 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                }
                break;
            case R.id.iv_xiannv4:
                if (isExistXn4 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                }
                break;
            case R.id.iv_dapeng:
                if (isExistYing1 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                }
                break;
            case R.id.iv_dog:
                if (isExistDog1 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断应用是否安装
     */
    public static boolean isApkInstalled(Context context, String packagename) {
        // A null or empty package name returns false without asking the PackageManager.
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        ApplicationInfo info;
        try {
            // 获取PackageManager 对象
            PackageManager packageManager = context.getPackageManager();
            // 获取该包名对应的应用信息
            info = packageManager.getApplicationInfo(packagename,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {// 抛出异常说明没有此应用
            e.printStackTrace();
            info = null;
        }
        // True only when the lookup succeeded. Any NameNotFoundException leaves info null.
        return info != null;
    }

    private void showShiWuShangChengDialog() {
        View layout = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_gou_mai_jiao_yi_ma, null);
        // The dialog is captured by the listeners below, so it must stay effectively final.
        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, layout, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        tv_content.setText("未检测到手机上安装桃乙淘，请先下载安装！");
        tv_sure.setTypeface(MyApplication.hwhp);
        // Both the confirm button and the close icon only dismiss the dialog. Neither one starts a
        // download.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

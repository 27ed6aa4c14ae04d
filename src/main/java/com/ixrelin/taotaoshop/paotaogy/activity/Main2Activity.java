/*
 * Runs a full-screen orchard game screen. It lays out fifteen overlapping land tiles, loads the
 * player's garden from the server and draws peaches, equipment and totals from that data, then
 * turns taps on tiles into open, plant, fertilize, pick or count actions according to the tool
 * held in LandAction. onCreate has to run playMusic, ButterKnife binding, countWidthAndHeight,
 * initLand, initView and getMain in that order, because each step uses sizes or views made by an
 * earlier one. Every other feature is a dialog built on demand that calls the server through
 * OKHttp3Util with a token from SPrefUtil; the string "111" means no login, and a response code of
 * 3 writes that sentinel back and opens LoginActivity. Paged lists share one scheme: a page
 * counter field, a list field that the adapter holds by reference, and pull-down and pull-up
 * listeners that reload page 1 or append the next page. The shared map field carries form
 * parameters, and each sender clears it before filling it.
 */
package com.ixrelin.taotaoshop.paotaogy.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.BoZhongJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.CaiZhaiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ChuShouJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.GeRenZhongXinAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.GouMaiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.KaiKenJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.NewsListAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShengZhangJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShiFeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShouYiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.WeiTuoChuShouJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.WoDeHaoYouAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhanNeiXinAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhongZiZhuanPanTaoJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhuangBeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.AddFeedbackViewBean;
import com.ixrelin.taotaoshop.paotaogy.bean.AppUpgradingBean;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyTransactionCode;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyTransactionCodeBean;
import com.ixrelin.taotaoshop.paotaogy.bean.CaiMiFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ConvertRateBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DelegateTransactionRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.EquipmentRewardRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.FeedbackListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GetFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GrowRecord;
import com.ixrelin.taotaoshop.paotaogy.bean.GrowRecordListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.KaiKenBean;
import com.ixrelin.taotaoshop.paotaogy.bean.MainBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ManureRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.NewsDetailsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.NewsListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.RecommendViewBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SeedConvertRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SellPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.TouTaoBean;
import com.ixrelin.taotaoshop.paotaogy.bean.UserInfoBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ZhongZhiBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ZhuangBeiBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ZnxImageBean;
import com.ixrelin.taotaoshop.paotaogy.utils.Constant;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.ImagPagerUtil;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.ReadImgToBinary2;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import com.ixrelin.taotaoshop.paotaogy.utils.UpdateApk;
import com.ixrelin.taotaoshop.paotaogy.view.BaseFundChartView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * The activity is its own click listener for the toolbar and equipment icons and its own touch
 * listener for the fifteen tiles. Tile taps reach imgSelect only through onTouch and the gesture
 * detector, never through onClick.
 */
public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private static final String TAG = "Main2Activity";
    /**
     * Header views injected by ButterKnife.bind in onCreate. They stay null until that call, so
     * setMainData must not run before it.
     */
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
    @BindView(R.id.iv_imageUrl)
    ImageView ivImageUrl;
    /**
     * The icon fields below are looked up in initView, which onCreate runs before the first
     * getMain, so setMainData and defaultActionImg find them already set.
     */
    private ImageView iv_toutao;         //偷桃图标
    private ImageView iv_zhanneixin;        //站内信图标
    private ImageView iv_assart;         //开垦图标
    private ImageView iv_plant;          //播种图标
    private ImageView iv_fertilization;  //施肥图标
    private ImageView iv_pick;           //采摘图标
    private ImageView iv_refresh;          //刷新图标
    private ImageView iv_menu;             //功能菜单
    /**
     * Land strip image behind the tiles. onCreate looks it up before countWidthAndHeight, because
     * that method sets its size and top margin.
     */
    private ImageView iv_landBg;
    /**
     * Avatar view of the most recent profile dialog. showGeRenZiLiaoDialog reassigns it each time,
     * and a picked head image is drawn into whichever dialog set it last.
     */
    private ImageView iv_imageUrl;
    private ImageView iv_shiwushangcheng;  //实物商城
    private ImageView iv_zhuangbeishangcheng; //装备商城
    private ImageView iv_wodecangku;          //我的仓库
    private ImageView iv_dapeng;              //大鹏
    private ImageView iv_xiannv1;
    private ImageView iv_xiannv2;
    private ImageView iv_xiannv3;
    private ImageView iv_xiannv4;
    private ImageView iv_dog;
    private ImageView iv_gonggao;            //公告
    /**
     * Land tiles numbered 1 to 15, built in initLand with view ids equal to their numbers.
     * onTouch, the layout rules and setMainData all rely on that id-to-number match.
     */
    private FrameLayout imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15;
    /**
     * Peach count of each opened tile from the last home response, shown by showLandCountPop. A
     * tile no longer listed keeps its old value, but the value is only read while the matching
     * isAssart flag is 1.
     */
    private double count1, count2, count3, count4, count5, count6, count7, count8, count9, count10, count11, count12, count13, count14, count15;
    /**
     * Server land id for each tile, sent as landId by the plant, fertilize and pick dialogs.
     * setMainData fills it together with the counts.
     */
    private int landId1, landId2, landId3, landId4, landId5, landId6, landId7, landId8, landId9, landId10, landId11, landId12, landId13, landId14, landId15;
    /**
     * Root layout. addCart adds its moving image here so the image can cross the whole screen, and
     * measures window positions relative to this view.
     */
    private RelativeLayout main;
    /**
     * Container that holds the tile grid. countWidthAndHeight places it below landTop and initLand
     * fills it.
     */
    private RelativeLayout relativeLayout;
    /**
     * Garden id from the last home response, sent with open and plant requests.
     */
    private int gardenId;
    /**
     * Store id from the last home response, sent with the open, plant, fertilize and pick
     * requests.
     */
    private int storeId;
    private final int V1 = 1;
    private final int V2 = 2;
    private final int V3 = 3;
    private final int V4 = 4;
    private final int V5 = 5;
    private final int V6 = 6;
    private final int V7 = 7;
    private final int V8 = 8;
    private final int V9 = 9;
    private final int V10 = 10;
    private final int V11 = 11;
    private final int V12 = 12;
    private final int V13 = 13;
    private final int V14 = 14;
    private final int V15 = 15;
    /**
     * Base64 form of the avatar picked most recently, built in onActivityResult and posted as the
     * photo parameter.
     */
    private String headImg;         //头像
    /**
     * Local path of attachment slot 1. An empty string marks a free slot, and the slot tap
     * handlers shift the paths left when a slot is removed.
     */
    private String imagePic1;
    private String imagePic2;
    private String imagePic3;
    /**
     * Tile number written by onTouch just before it feeds the event to the gesture detector, so
     * onSingleTapUp reads the tile that received this touch.
     */
    private int position;
    /**
     * Labels of the personal-center list. Their order is the order of the position switch in
     * showGeRenZhongXinDialog, so adding or moving an entry also means changing that switch.
     */
    private String[] gerenzhongxin = {"个人资料", "修改登录密码", "修改二级密码", "修改手机号", "开发新会员", "我的好友", "退出登录"};
    /**
     * Labels of the trading-center list, matched by index to the switch in
     * showJiaoYiZhongXinDialog.
     */
    private String[] jiaoyizhongxin = {"出售蟠桃", "出售记录", "购买记录", "购买交易验证码", "委托出售", "委托出售记录", "种子转蟠桃", "种子转换蟠桃记录"};
    /**
     * Labels of the growth-record list, matched by index to the switch in
     * showShengZhangJiLuDialog.
     */
    private String[] shengzhangjilu = {"生长走势", "收益记录", "采摘记录", "播种记录", "开垦记录", "偷桃记录", "施肥记录", "装备奖励记录"};
    /**
     * Per-tile opened flags (1 when the home response lists that landNo) and equipment presence
     * flags. setMainData resets all of them before applying a response, and imgSelect and onClick
     * read them to decide what a tap does.
     */
    private int isAssart1 = 0, isAssart2 = 0, isAssart3 = 0, isAssart4 = 0, isAssart5 = 0, isAssart6 = 0, isAssart7 = 0, isAssart8 = 0, isAssart9 = 0, isAssart10 = 0, isAssart11 = 0, isAssart12 = 0, isAssart13 = 0, isAssart14 = 0, isAssart15 = 0,
            isExistXn1 = 0, isExistXn2 = 0, isExistXn3 = 0, isExistXn4 = 0, isExistDog1 = 0, isExistYing1 = 0;
    /**
     * Path measurer for the flying image in addCart. Each addCart call replaces it with a measurer
     * for its own path.
     */
    private PathMeasure mPathMeasure;
    /**
     * Two-element buffer that getPosTan fills on every animation frame, reused instead of
     * allocating a new array per frame.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * One detector shared by all tiles, created in initView with a GISGestureListener. It turns
     * the raw touches that onTouch forwards into single taps.
     */
    private GestureDetector mGestureDetector;
    /**
     * Bitmaps decoded in countWidthAndHeight only to read their pixel sizes for the layout math.
     */
    private Bitmap bitmap, bg, landBg;
    /**
     * Layout sizes from countWidthAndHeight, plus the attachment-slot flags isSelectPic,
     * isSelectPic1 and isSelectPic2 for slots 1 to 3, each 1 while its slot is filled.
     */
    private int oldVersion, newVersion, imageWidth, imageHeight, isSelectPic = 0, isSelectPic1 = 0, isSelectPic2 = 0, leftMove, rWidth, landTop, rHeight;
    /**
     * User number from the home response, used in the equipment placing and removal queries and in
     * the profile edit form.
     */
    private String userNo;
    /**
     * Fields of the newest message form. showXinZengZhanNeiXinDialog reassigns them, and
     * addFeedBack reads the title and body from them after the form has closed.
     */
    private EditText et_znx_title, et_znx_content;
    /**
     * Attachment slot views of the newest message form, used by onActivityResult to show picked
     * images.
     */
    private ImageView iv_znx_image1, iv_znx_image2, iv_znx_image3;
    /**
     * Selected tool: 0 for none, 1 set by iv_assart, 2 by iv_plant, 3 by iv_fertilization, 4 by
     * iv_pick. imgSelect reads it on a tile tap and then resets it to 0.
     */
    private int LandAction = 0;//土地动作
    /**
     * Label that shows the picked amount after the flying-image animation in addCart.
     */
    private TextView tv_addnum;          //加肥时的数量显示
    /**
     * Base64 attachment data keyed by slot number 1 to 3. The slot handlers keep the keys
     * contiguous from 1, which feedbackImage relies on when it reads keys 1 up to the map size.
     */
    private Map znxImageBase64 = new HashMap();
    /**
     * Request parameters shared by every form on this screen. Each sender clears it first, so keys
     * from an earlier form are not sent again.
     */
    private Map<String, String> map = new HashMap<>();//所有请求参数集合
    /**
     * Store data from the last home response. showWoDeCangKuDialog reads it and fetches the home
     * data first while it is still null.
     */
    private MainBean.ResultBean.StoreBean storeBean;
    /**
     * Land list from the last home response, kept alongside the per-tile fields.
     */
    private List<MainBean.ResultBean.LandsBean> landsBean;
    /**
     * Background music player, created once in playMusic and released in onDestroy.
     */
    private MediaPlayer mp;
    /**
     * Time of the last back press that showed the exit hint. onKeyDown compares the current time
     * against it.
     */
    private long exitTime = 0L;
    /**
     * Adapters are kept in fields so a later page can append to their list and call
     * notifyDataSetChanged without rebuilding the view.
     */
    private NewsListAdapter newsListAdapter;
    private ZhanNeiXinAdapter zhanNeiXinAdapter;
    private ShouYiJiLuAdapter shouYiJiLuAdapter;
    private TouTaoJiLuAdapter touTaoJiLuAdapter;
    private ZhuangBeiJiLuAdapter zhuangBeiJiLuAdapter;
    private ShiFeiJiLuAdapter shiFeiJiLuAdapter;
    private KaiKenJiLuAdapter kaiKenJiLuAdapter;
    private BoZhongJiLuAdapter boZhongJiLuAdapter;
    private CaiZhaiJiLuAdapter caiZhaiJiLuAdapter;
    private ChuShouJiLuAdapter sellPeachRecordAdapter;
    private ZhongZiZhuanPanTaoJiLuAdapter seedConvertRecordAdapter;
    private GouMaiJiLuAdapter buyPeachRecordAdapter;
    private WeiTuoChuShouJiLuAdapter delegateTransactionRecordAdapter;
    private WoDeHaoYouAdapter myFriendsAdapter;
    private TouTaoAdapter toutaoAdapter;
    //各列表的页码与数据
    private int newsListPageNo = 1;
    /**
     * Each paged list has a page counter that starts at 1 and a list field. Once page 1 arrives,
     * the list field and the adapter share one list object, so appending later pages to the field
     * changes what the adapter shows.
     */
    private List<NewsListBean.ResultBean> newsListBean = new ArrayList<>();
    private int feedbacksListPageNo = 1;
    private List<FeedbackListBean.ResultBean> feedbackListBean = new ArrayList<>();
    private int shouYiJiLuListPageNo = 1;
    private List<GrowRecordListBean.ResultBean> growRecordListBean = new ArrayList<>();
    private int touTaoListPageNo = 1;
    private List<TouTaoBean.ResultBean> touTaoListBean = new ArrayList<>();
    private int equipmentRewardRecordPageNo = 1;
    private List<EquipmentRewardRecordBean.ResultBean> equipmentRewardRecordBean = new ArrayList<>();
    private int shiFeiPageNo = 1;
    private List<ManureRecordBean.ResultBean> shiFeiBean = new ArrayList<>();
    private int kaiKenPageNo = 1;
    private List<PlantAndPickRecordBean.ResultBean> kaikenBean = new ArrayList<>();
    private int boZhongPageNo = 1;
    private List<PlantAndPickRecordBean.ResultBean> boZhongBean = new ArrayList<>();
    private int caiZhaiPageNo = 1;
    private List<PlantAndPickRecordBean.ResultBean> caiZhaiBean = new ArrayList<>();
    private int sellPeachRecordPageNo = 1;
    private List<SellPeachRecordBean.ResultBean> sellPeachRecordBean = new ArrayList<>();
    private int seedConvertRecordPageNo = 1;
    private List<SeedConvertRecordBean.ResultBean> seedConvertRecordBean = new ArrayList<>();
    private int buyPeachRecordPageNo = 1;
    private List<BuyPeachRecordBean.ResultBean> buyPeachRecordBean = new ArrayList<>();
    private int delegateTransactionRecordPageNo = 1;
    private List<DelegateTransactionRecordBean.ResultBean> delegateTransactionRecordBean = new ArrayList<>();
    private int myFriendsPageNo = 1;
    private List<GetFriendsBean.ResultBean> myFriendsBean = new ArrayList<>();
    private int toutaoPageNo = 1;
    private List<CaiMiFriendsBean.ResultBean> toutaoBean = new ArrayList<>();
    //图片选择器的图片加载
    private ImageLoader loader = new ImageLoader() {
        // The image picker calls this to draw each thumbnail. Glide loads the local path straight
        // into the picker's ImageView.
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Setup order matters. The layout must be inflated before binding and lookups.
     * countWidthAndHeight must compute sizes before initLand builds tiles from them. initView
     * needs the tiles to attach listeners. getMain comes last because setMainData writes into all
     * of those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflating here gives findViewById and ButterKnife a view tree to resolve against.
        setContentView(R.layout.activity_main2);
        //播放背景音乐
        playMusic();

        // Binding fills the header TextViews and ivImageUrl that setMainData writes to.
        ButterKnife.bind(this);
        // main, relativeLayout and iv_landBg are needed by countWidthAndHeight and initLand, so
        // they are looked up before those calls.
        main = (RelativeLayout) findViewById(R.id.activity_main2);
        relativeLayout = (RelativeLayout) findViewById(R.id.tudi);
        iv_landBg = (ImageView) findViewById(R.id.iv_landBg);
        Log.e(TAG, "onCreate执行了");
        //获取屏幕和图片的宽和高
        countWidthAndHeight();
        //初始化数据
        initLand();
        initView();

        // Flag 0 loads the home data with no follow-up animation.
        getMain(0, null, null);
    }

    /**
     * Starts the background track. The player is created only on the first call; later calls
     * resume the existing player.
     */
    private void playMusic() {
        if (mp == null) {
            // MediaPlayer.create returns a player already prepared with the raw bg resource, so
            // start can follow at once.
            mp = MediaPlayer.create(this, R.raw.bg);

            // Any exception while starting, including from a player that could not be created, is
            // printed, and the screen simply runs without music.
            try {
                //开始播放
                mp.start();
                //设置监听器，播放结束之后的回调
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // The first pass through the track plays once. When it completes, looping is
                    // switched on and playback restarts, so from then on the track repeats without
                    // this callback firing again.
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        //设置循环播放
                        mp.setLooping(true);
                        mp.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The player already exists, so it is only resumed.
            mp.start();
        }
        Log.e(TAG, "开始播放阴雨");
    }

    /**
     * Resumes the music when the screen returns to the front, pairing with the pause in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mp != null) {
            mp.start();
        }
    }

    /**
     * Pauses rather than stops, so onResume can continue from the same point without preparing
     * again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mp != null) {
            mp.pause();
        }
    }

    /**
     * stop and release free the player. Setting the field to null makes a later playMusic build a
     * new player instead of touching a released one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }


    /**
     * Loads the home data and redraws the garden. Flag 0 only redraws. Flag 1 then flies the
     * picked amount v from layout into the warehouse icon, and flag 2 then plays the fertilize
     * animation over layout. Both follow-ups run after setMainData because it empties and refills
     * every tile.
     */
    private void getMain(final int flag, final FrameLayout layout,final String v) {
        // The token defaults to the sentinel "111", which the whole screen treats as not logged
        // in. With the sentinel no request is sent and nothing changes on screen.
        String token = SPrefUtil.getString(this,"token","111");
        if(!token.equals("111")){
            // The log line prints a mask in place of the token.
            MLog.e(TAG, "当前用户的token：" + "***");
            // Loading dialog, dismissed in both callbacks so it never outlives the request.
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
            // The response is taken as a raw JsonElement and parsed below with Gson into MainBean.
            OKHttp3Util.getAsyn("https://app.shop.example/api/HomePage/Main", token, new OKHttp3Util.ResultCallback<JsonElement>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A network failure leaves the current garden on screen and only shows a retry
                    // hint.
                    MLog.e(TAG, "请求失败=" +e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    dialog.dismiss();
                }

                @Override
                public void onResponse(JsonElement response) {
                    MLog.e(TAG, "请求成功=" + response.toString());
                    dialog.dismiss();
                    // Gson maps the JSON text onto MainBean. Code 1 means success, 3 an expired
                    // login, and anything else a server message.
                    MainBean bean = new Gson().fromJson(response.toString(), MainBean.class);
                    if (bean.getCode() == 1) {
                        //设置数据
                        setMainData(bean.getResult());
                        // Picking passes flag 1, so the flight starts from a tile that setMainData
                        // has just rebuilt.
                        if(flag==1){
                            //给地添加庄稼
                            addCart(layout,v);
                        }
                        // Fertilizing passes flag 2, so the popup is anchored to the refreshed
                        // tile.
                        if(flag==2){
                            showShiFeiPop(layout);
                        }
                    } else if (bean.getCode() == 3) {
                        // Code 3 means the session expired. The stored token is overwritten with
                        // the sentinel so later calls send nothing, and the login screen opens.
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class,null);
                    } else {
                        // Any other code shows the server's message and leaves the screen as it
                        // was.
                        MyUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }
            });

        }

    }


    /**
     * Fetches upgrade info for app type 2 and hands a code-1 result to checkVersion, which decides
     * whether to prompt.
     */
    private void getMyVersion() {
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.example/api/HomePage/AppUpgrading?appType=2", token, new OKHttp3Util.ResultCallback<AppUpgradingBean>() {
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
                    // Same code convention as the other requests: 1 success, 3 expired login,
                    // otherwise the server message.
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
        // getVersionName can throw when the package is not found. The catch keeps that from
        // reaching the network callback, and in that case no dialog is shown.
        try {
            oldVersion = getVersionName();
            newVersion = result.getVersionCode();
            MLog.e("Main2Activity", "老版本：" + oldVersion + ";新版本：" + newVersion);
            // Integer version codes are compared. For example, installed 12 and offered 13 shows
            // the dialog, while an equal or lower offered code shows nothing.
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
        // The update prompt reuses the transaction-code layout for its text, confirm button and
        // close button.
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_gou_mai_jiao_yi_ma, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close);
        tv_content.setText("检测到新版本，请更新！");
        tv_sure.setTypeface(MyApplication.hwhp);
        // Confirming replaces the text with a downloading message, disables the button so the
        // download cannot start twice, and passes path and name to UpdateApk.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_content.setText("正在下载，请稍等....");
                tv_sure.setClickable(false);
                new UpdateApk(Main2Activity.this).downloadApk(path, name);
            }
        });
        // A forced update hides the close button and makes the dialog ignore back and outside
        // taps, so the download is the only way forward.
        if (isEnforce) {
            closeButton.setVisibility(View.GONE);// 如果为强制更新的话。不能直接关闭的
            dialog.setCancelable(false); // 按其他地方不消失
        } else {
            // An optional update shows the close button, which only dismisses the dialog.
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
        // Reads this package's own PackageInfo. The value returned is versionCode, an integer,
        // which is what checkVersion compares.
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
        Glide.with(this).load("https://app.example/" + result.getImageUrl()).into(ivImageUrl);
        //设置用户等级
        tvRoleName.setText(result.getRoleName());
        //设置用户昵称
        tvNickName.setText(result.getNickName());
        //设置总生长值
        MLog.e("Main2Activity", "总生长：" + result.getTotalManureCount());
        // setMainData redraws the whole home state from one response: header texts, equipment
        // slots and counts, the peach total, stored ids, and the peach image on each opened tile.
        // It first puts every flag and slot image back to its empty state, so equipment or land
        // missing from the new response disappears.
        tvTotalManureCount.setText("总生长：" + DoubleTwo.formatDouble2(result.getTotalManureCount()));
        // Cleared before the loop so that a slot, dog or dapeng removed on the server does not
        // stay marked as present.
        isExistXn1 = 0;
        isExistXn2 = 0;
        isExistXn3 = 0;
        isExistXn4 = 0;
        isExistDog1 = 0;
        isExistYing1 = 0;
        // Empty-slot image for all four xiannv slots. The loop below swaps in the filled image
        // only for the positions the response lists.
        iv_xiannv1.setImageResource(R.mipmap.ptgyxxn1);
        iv_xiannv2.setImageResource(R.mipmap.ptgyxxn1);
        iv_xiannv3.setImageResource(R.mipmap.ptgyxxn1);
        iv_xiannv4.setImageResource(R.mipmap.ptgyxxn1);
        // INVISIBLE rather than GONE keeps the space reserved, so neighbouring views do not shift
        // while the icons are hidden.
        iv_dog.setVisibility(View.INVISIBLE);
        iv_dapeng.setVisibility(View.INVISIBLE);
        //仙女数量
        int xiannvCount = 0;
        //大鹏数量
        int dapengCount = 0;
        //哮天犬数量
        int dogCount = 0;
        // Each equipment entry is counted by its type: 1 for the xiannv slots, 2 for iv_dog, 3 for
        // iv_dapeng. Unknown types are skipped.
        for (int i = 0; i < result.getEquipments().size(); i++) {
            switch (result.getEquipments().get(i).getEquipment()) {
                case 1:
                    //仙女在土地上面
                    xiannvCount = xiannvCount + 1;
                    // The position chooses which of the four slots is shown filled and sets that
                    // slot's presence flag, which onClick checks before offering removal.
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
                        // A type-1 entry whose position is outside 1 to 4 still counts toward
                        // xiannvCount but fills no slot.
                        default:
                            break;
                    }

                    break;
                case 2:
                    // Any number of type-2 entries turns on the single iv_dog view; the text below
                    // shows the real count.
                    dogCount++;
                    isExistDog1 = 1;
                    iv_dog.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    // Any number of type-3 entries turns on the single iv_dapeng view.
                    dapengCount++;
                    isExistYing1 = 1;
                    iv_dapeng.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // Counts are written after the loop, so each text shows the total over all entries.
        tvXiannv.setText(String.valueOf(xiannvCount));
        tvDapeng.setText(String.valueOf(dapengCount));
        tvXiaotianquan.setText(String.valueOf(dogCount));

        // Running sum of currentCount over all lands, rounded half-up to two places after every
        // addition. Rounding at each step can differ from rounding once: two lands of 0.004 give
        // 0.00 here, while 0.008 rounded at the end would give 0.01.
        double m = 0.0;
        for (int i = 0; i < result.getLands().size(); i++) {
            double a = result.getLands().get(i).getCurrentCount();
            m = m + a;
            // 取两位小数
            BigDecimal bg = new BigDecimal(m);
            // new BigDecimal(m) takes the exact binary value of the double, then setScale rounds
            // it to two places.
            m = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        MLog.e("Main2Activity", "桃子数量:" + String.valueOf(m));
        tvTaozi.setText(String.valueOf(DoubleTwo.formatDouble2(m)));
        // Values kept for later requests and for the warehouse dialog.
        userNo = result.getUserNo();
        storeBean = result.getStore();
        landsBean = result.getLands();
        // storeId is read from the same store object that storeBean now holds.
        storeId = result.getStore().getId();
        gardenId = result.getGardenId();
        MLog.e("Main2Activity", "开垦总数=" + result.getLands().size());
        // All fifteen tiles are emptied before the lands are drawn again, so repeated refreshes do
        // not pile up peach images.
        for (FrameLayout land : new FrameLayout[]{imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15}) {
            land.removeAllViews();
        }
        // Every tile starts closed; only lands listed in this response are reopened below.
        isAssart1 = isAssart2 = isAssart3 = isAssart4 = isAssart5 = isAssart6 = isAssart7 = isAssart8 = isAssart9 = isAssart10 = isAssart11 = isAssart12 = isAssart13 = isAssart14 = isAssart15 = 0;
        for (int i = 0; i < result.getLands().size(); i++) {
            // A new ImageView for each land, because a view can belong to only one parent.
            final ImageView imageView = new ImageView(Main2Activity.this);   //新建ImageView
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            imageView.setImageResource(R.mipmap.ptgytao);

            // The negative top margin lifts the peach above the top edge of its tile.
            params.topMargin = -45;
            imageView.setLayoutParams(params);
            // The server's landNo chooses the tile. Numbers outside 1 to 15 reach the default
            // branch and are neither drawn nor marked.
            switch (result.getLands().get(i).getLandNo()) {
                // For each matched number the tile is marked opened, its server id and count are
                // stored, and the peach image is added to it.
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
                // An unknown landNo is ignored, so the total above can include a land that no tile
                // shows.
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
        // Derives all tile geometry from the screen size and bitmap sizes. initLand and the popups
        // use the results, so this must run before them.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Log.e("Main2Activity", "屏幕宽度：" + String.valueOf(width));
        Log.e("Main2Activity", "屏幕高度：" + String.valueOf(height));
        //计算土地在屏幕的上边的距离
        landTop = height * 920 / 1920;
        // landTop, set just above, places the land strip at 920/1920 of the screen height: 920
        // pixels on a 1920-pixel-high screen, and 613 on a 1280-pixel one after integer division.
        Log.e("Main2Activity", "土地据上距离：" + String.valueOf(landTop));
        //小块土地宽高
        //获取要缩放图片的宽和高
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ptgytudi);
        // Only the width and height of the tile bitmap are used, as the ratio for scaling.
        rWidth = bitmap.getWidth();
        rHeight = bitmap.getHeight();
        Log.e("Main2Activity", "小块土地宽度：" + String.valueOf(bitmap.getWidth()));
        Log.e("Main2Activity", "小块土地高度：" + String.valueOf(bitmap.getHeight()));
        // 少量偏差
        imageWidth = width * 185 / 841 - 10;
        Log.e("Main2Activity", "当前显示小块土地的宽度：" + String.valueOf(imageWidth));
        //计算缩放的比例
        float radio = (float) imageWidth / rWidth;
        // The height keeps the bitmap's aspect ratio. For a 300x180 bitmap and imageWidth 227,
        // radio is about 0.7567 and imageHeight is round(136.2) = 136.
        imageHeight = Math.round(rHeight * radio);
        Log.e("Main2Activity", "当前显示小块土地的高度：" + String.valueOf(imageHeight));
        //获取背景图的宽和高
        bg = BitmapFactory.decodeResource(getResources(), R.mipmap.ptgymainbg);
        // The background size is only logged; nothing below uses it.
        int bw = bg.getWidth();
        int bh = bg.getHeight();
        Log.e("Main2Activity", "背景图宽度：" + String.valueOf(bw));
        Log.e("Main2Activity", "背景图高度：" + String.valueOf(bh));
        //计算xn和tz要左移的距离;
        leftMove = Math.round(imageWidth * 0.22702703f) + 5;
        // leftMove, computed on the line above, is how far each tile overlaps its neighbour and
        // how far each row shifts. With imageWidth 227 it is round(51.54) + 5 = 57.
        Log.e("Main2Activity", "图片需要左移的距离：" + String.valueOf(leftMove));
        //添加土地快
        landBg = BitmapFactory.decodeResource(getResources(), R.mipmap.ptgydd);
        // The land strip keeps its aspect ratio at full screen width: its height is scaled by the
        // screen width divided by its own bitmap width.
        int lBgHeight = landBg.getHeight();
        int lBgWidth = landBg.getWidth();
        lBgHeight = Math.round(lBgHeight * ((float) width / lBgWidth));
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(width, lBgHeight);
        // The strip sits at landTop and is centred horizontally.
        bgParams.topMargin = landTop;
        bgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv_landBg.setLayoutParams(bgParams);

        // The strip shows a different drawable from the one measured above; only the measured
        // bitmap's proportions set its size.
        iv_landBg.setImageResource(R.mipmap.ptgydiii);
        RelativeLayout.LayoutParams relativeLayoutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The tile container sits 15 pixels below the strip's top. Wrapping content lets it grow
        // to fit the three rows built in initLand.
        relativeLayoutLp.topMargin = landTop+15;
        relativeLayoutLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(relativeLayoutLp);


    }

    /**
     * Turns a completed single tap on a tile into a land action. It relies on onTouch having set
     * position for the tile that received the touch.
     */
    private class GISGestureListener extends GestureDetector.SimpleOnGestureListener {
        private Context mContext;

        /**
         * The stored context is kept but the tap handling uses the activity's fields directly.
         */
        GISGestureListener(Context context) {
            mContext = context;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // onSingleTapUp fires on the finger lift of a tap that did not turn into a scroll or
            // long press.
            int x = (int) e.getX();
            int y = (int) e.getY();
            Log.e("当前的坐标", "X:" + x + "   Y:" + y);
            // Neighbouring tiles overlap, so a tap inside one tile's bounds may belong to another.
            // For any tile after the first, the tile number and the tap point (relative to the
            // touched tile, because MotionEvent coordinates are view-local) go to imageSelect.
            // A row's first tile (1, 6, 11) has no left neighbour and is passed on directly.
            if (position % 5 != 1) {
                // With leftMove 57 on tile 7, a tap at (40, 20) becomes tile 6 because x < 57 and
                // y < x, while a tap at (40, 50) stays tile 7.
                int imageSelect = imageSelect(x, y, position);
                imgSelect(imageSelect);
            } else {
                imgSelect(position);
            }
            // Returning false leaves the tap unconsumed by the detector.
            return false;
        }
    }

    /**
     * Builds the fifteen tile frames in three rows of five inside relativeLayout. Tile 1 and the
     * row starters use parent rules; every other tile aligns to the previous id and moves right by
     * imageWidth - leftMove, so neighbours overlap by leftMove. With imageWidth 227 and leftMove
     * 57, row 1 starts at x = 114, 284, 454, 624 and 794.
     */
    private void initLand() {
        // Extra decoration aligned to the bottom of view id 6. RelativeLayout resolves that rule
        // at layout time, after tile 6 has been added below.
        ImageView img_rili = new ImageView(Main2Activity.this);
        RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dateParams.addRule(RelativeLayout.ALIGN_BOTTOM, 6);
        // The negative margin pulls the decoration 32 pixels up.
        dateParams.topMargin = -32;
        img_rili.setLayoutParams(dateParams);
        img_rili.setImageResource(R.mipmap.ptgypz);
        relativeLayout.addView(img_rili);
        imageView1 = new FrameLayout(Main2Activity.this);
        // Every tile gets the same imageWidth by imageHeight size computed in countWidthAndHeight.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Tile 1 starts two leftMove steps from the left edge, so row 1 sits furthest right of the
        // three rows.
        layoutParams1.leftMargin = leftMove * 2;
        // The id equals the tile number. Later tiles name it in ALIGN_LEFT and ALIGN_TOP rules,
        // and onTouch maps it back to a position.
        imageView1.setId(1);
        imageView1.setLayoutParams(layoutParams1);
        imageView1.setBackgroundResource(R.mipmap.ptgypic8);
        relativeLayout.addView(imageView1);
        imageView2 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParamsfangkuai2 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        // Tile 2 starts at tile 1's left and top edges, and its left margin then moves it one step
        // right.
        layoutParamsfangkuai2.addRule(RelativeLayout.ALIGN_LEFT, 1);
        layoutParamsfangkuai2.addRule(RelativeLayout.ALIGN_TOP, 1);
        // A step of imageWidth - leftMove, 170 pixels in the example, is less than the tile width,
        // which creates the overlap that imageSelect corrects for.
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
        // Tile 5 and some later tiles use their own background images; the rest share the default
        // tile image.
        imageView5.setBackgroundResource(R.mipmap.ptgytudi5);
        relativeLayout.addView(imageView5);
        //方块6
        imageView6 = new FrameLayout(Main2Activity.this);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        // Row 2 begins at the parent's left edge shifted by leftMove, and sits imageHeight - 5
        // below row 1, so the rows overlap by 5 pixels.
        layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams5.addRule(RelativeLayout.ALIGN_TOP, 1);
        layoutParams5.leftMargin = leftMove;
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
        // Row 3 starts flush with the parent's left edge, one leftMove further left than row 2,
        // which gives the grid its slant.
        layoutParams10.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams10.addRule(RelativeLayout.ALIGN_TOP, 6);
        layoutParams10.topMargin = imageHeight - 5;
        imageView11.setId(11);
        imageView11.setLayoutParams(layoutParams10);
        // Tile 11's background differs from its row neighbours, in the same way as tile 5.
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
        // Tiles 13 and 14 use the bitmap that countWidthAndHeight measured.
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

    /**
     * Shows a small popup with the tile's peach count above the tapped tile.
     */
    private void showLandCountPop(View view, double count) {
        View inflate = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_show_land_count, null);
        TextView tv_count = (TextView) inflate.findViewById(R.id.tv_count);
        tv_count.setText("蟠桃数量:" + DoubleTwo.formatDouble2(count));
        // The popup is as wide as a tile, and the true flag makes it focusable so back closes it.
        PopupWindow defaultpopup = new PopupWindow(inflate, imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // measure(0, 0) measures the content without constraints so its height can be logged
        // before showing.
        defaultpopup.getContentView().measure(0, 0);
        defaultpopup.setTouchable(true);
        defaultpopup.setOutsideTouchable(true);
        // Setting a background drawable, together with outside-touchable, lets a tap outside the
        // popup dismiss it.
        defaultpopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        MLog.e("Main2Activity", defaultpopup.getContentView().getMeasuredHeight() + "");
        MLog.e("Main2Activity", "111111111111111111");
        // The offset -imageHeight * 3 moves the popup from the tile's bottom edge to well above
        // the tile.
        defaultpopup.showAsDropDown(view, 0, -imageHeight * 3);
    }

    /**
     * Wires the listeners: every tile gets both click and touch handling, and the toolbar and
     * equipment icons get this activity as their click listener.
     */
    private void initView() {
        // One detector serves every tile, since only one touch sequence runs at a time and
        // position says which tile it belongs to.
        mGestureDetector = new GestureDetector(this, new GISGestureListener(this));
        // Setting a click listener makes each tile clickable, so the tile keeps the touch stream
        // after ACTION_DOWN and the later ACTION_UP still reaches onTouch and the gesture
        // detector.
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
        // Touches are where tile taps are resolved; onClick has no case for the tile ids.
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
        // tv_addnum is only looked up here; addCart makes it visible and hides it again.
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

    /**
     * Records which tile is being touched in position and forwards the event to the shared
     * detector. Ids outside 1 to 15 return false without touching the detector.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        switch (v.getId()) {
            case 1:
                position = 1;
                // The detector's result is returned, so the view's own handling continues whenever
                // the detector does not claim the event.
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
        return flag;
    }

    /**
     * Handles every toolbar and equipment icon. Icons that open something first clear the tool
     * selection; the four tool icons toggle LandAction.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_menu:
                // Opening the menu also cancels any selected tool, so a later tile tap only shows
                // counts.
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
                // This icon closes the garden screen instead of opening a dialog.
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
            // Tapping the selected tool again clears it; otherwise it becomes the tool and its
            // icon switches to the highlighted image. defaultActionImg first resets all four
            // icons, so at most one is highlighted.
            case R.id.iv_assart:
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
                // Refresh reloads the home data without a follow-up animation.
                getMain(0, null, null);
                break;
            case R.id.iv_xiannv1:
                // Only a filled slot reacts. The arguments are equipment type 1 and the slot
                // number, the same codes setMainData reads.
                if (isExistXn1 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                    showTakeEquipmentDialog(1, 1);
                }
                break;
            case R.id.iv_xiannv2:
                if (isExistXn2 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                    showTakeEquipmentDialog(1, 2);
                }
                break;
            case R.id.iv_xiannv3:
                if (isExistXn3 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                    showTakeEquipmentDialog(1, 3);
                }
                break;
            case R.id.iv_xiannv4:
                if (isExistXn4 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                    showTakeEquipmentDialog(1, 4);
                }
                break;
            case R.id.iv_dapeng:
                // Type 3 in slot 1 is the single dapeng position.
                if (isExistYing1 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                    showTakeEquipmentDialog(3, 1);
                }
                break;
            case R.id.iv_dog:
                // Type 2 in slot 1 is the single iv_dog position.
                if (isExistDog1 == 1) {
                    LandAction = 0;
                    defaultActionImg();
                    showTakeEquipmentDialog(2, 1);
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
        // An empty or null name returns false without asking PackageManager.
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
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // case becomes false.
            e.printStackTrace();
            info = null;
        }
        // Any info returned counts as installed.
        return info != null;
    }

    /**
     * Shows a notice in the same layout as the update prompt; both its buttons only close it.
     */
    private void showShiWuShangChengDialog() {
        View layout = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_gou_mai_jiao_yi_ma, null);
        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, layout, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        TextView tv_sure = (TextView) layout.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        tv_content.setText("未检测到手机上安装桃乙淘，请先下载安装！");
        tv_sure.setTypeface(MyApplication.hwhp);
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

    //默认显示图片
    public void defaultActionImg() {
        // Resets the four tool icons to their plain images; callers then highlight the chosen one,
        // if any.
        iv_assart.setImageResource(R.mipmap.ptgycz);
        iv_plant.setImageResource(R.mipmap.ptgyczj);
        iv_fertilization.setImageResource(R.mipmap.ptgyyulu);
        iv_pick.setImageResource(R.mipmap.ptgyso);
    }

    /**
     * Asks for confirmation before removing equipment. Confirming closes the prompt and calls
     * takeEquipment with the same type and slot.
     */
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
        // Removes equipment from a slot through a GET with userNo, type and position in the query.
        // A code-1 reply reloads the garden so the slot empties.
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            // The values are appended to the query as they are; userNo comes from the last home
            // response.
            OKHttp3Util.getAsyn("https://shop.example/api/HomePage/GardenEquipmentRecycling?userNo=" + userNo + "&type=" + type + "&position=" + position, token, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                        // The reload redraws slots and counts from the server instead of editing
                        // views locally.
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
        // Asks for the second-level password before opening the equipment shop; the shop opens
        // only after the server accepts it.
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
                // Blank input is stopped locally with a hint and no request is sent.
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入二级密码！");
                } else {
                    // The trimmed password goes through MyUtils.get32MD5Str and only that result
                    // is sent as payPassword.
                    final String password = MyUtils.get32MD5Str(et_password.getText().toString().trim());
                    map.clear();
                    map.put("payPassword", password);
                    final String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                    if (!token.equals("111")) {
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        OKHttp3Util.postAsyn("https://shop.example/api/Transaction/CheckPayPassword", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                                // Success closes the password prompt and opens the shop. A
                                // rejected password leaves the prompt open with the server's
                                // message.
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
        // Shows the equipment shop. The three item images buy by id, and the texts are filled with
        // each item's rate and price once the shop data arrives.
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
        // Tapping an image buys one item at once. Ids 3, 1 and 2 match the types setMainData uses
        // for iv_dapeng, the xiannv slots and iv_dog.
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
        // The typeface is loaded from the assets font file each time this dialog opens.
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
        // Rates and prices keep the layout's text until this request succeeds.
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog1 = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://shop.example/api/HomePage/GetEquipmentShop", token, new OKHttp3Util.ResultCallback<ZhuangBeiBean>() {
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
                        // Each result row is routed by its equipment type; types other than 1 to 3
                        // are ignored.
                        for (int i = 0; i < zhuangBeiBean.getResult().size(); i++) {
                            switch (zhuangBeiBean.getResult().get(i).getEquipment()) {
                                case 1:
                                    // MyUtils.percent formats the rate and DoubleTwo.formatDouble2
                                    // the price.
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
        // Buys one item of the given equipment id. On success the server's message is shown; the
        // garden is not reloaded.
        map.clear();
        map.put("equipmentId", String.valueOf(i));
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.postAsyn("https://shop.example/api/HomePage/BuyEquipment", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
        // Shows the message list dialog. Its confirm button closes the list and opens the
        // new-message form.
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
        // MyUtils.initListViewTipText sets up the pull-to-refresh texts before the first load.
        MyUtils.initListViewTipText(lv_zhanneixin, getApplication());
        // Opening always starts from page 1, whatever page the previous visit reached.
        feedbacksListPageNo = 1;
        getFeedBacks(lv_zhanneixin, feedbacksListPageNo);
    }

    /**
     * 请求站内信
     * 获取意见反馈信息列表
     */
    private void getFeedBacks(final PullToRefreshListView lv_zhanneixin, final int pageNo) {
        // Loads one page of the user's messages. Page 1 replaces the list and builds a new
        // adapter; later pages append and notify the existing adapter.
        final String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://shop.example/api/Feedback/GetFeedbacks?pageNo=" + pageNo, token, new OKHttp3Util.ResultCallback<FeedbackListBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // On failure the counter steps back if it still points at the failed page, so
                    // the next pull-up asks for that page again. Page 3 failing with the counter
                    // at 3 leaves it at 2; a pull-down that already reset it to 1 is left alone.
                    if (pageNo > 1 && feedbacksListPageNo == pageNo) {
                        feedbacksListPageNo = pageNo - 1;
                    }
                    MLog.e("Main2Activity", new Object[]{"请求失败=" + e.toString()});
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    dialog.dismiss();
                    // onRefreshComplete ends the pull gesture's spinner on both outcomes.
                    lv_zhanneixin.onRefreshComplete();
                }

                @Override
                public void onResponse(FeedbackListBean feedbackListBean1) {
                    MLog.e("Main2Activity", new Object[]{"请求成功=" + feedbackListBean1.toString()});
                    dialog.dismiss();
                    lv_zhanneixin.onRefreshComplete();
                    if (feedbackListBean1.getCode() == 1) {
                        if (pageNo == 1) {
                            // clear empties the old list that the previous adapter held; the field
                            // then points at the new page-1 list, which the next adapter receives.
                            feedbackListBean.clear();
                            feedbackListBean = feedbackListBean1.getResult();
                            initFeedBacksList(lv_zhanneixin, feedbackListBean);
                        } else {
                            // Appending to the same list object the adapter holds is what makes
                            // notifyDataSetChanged show the new rows.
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

    /**
     * Binds a fresh adapter to the page-1 list and attaches item and refresh listeners. It runs
     * again after each page-1 load and replaces the previous listeners.
     */
    private void initFeedBacksList(final PullToRefreshListView lv_zhanneixin, final List<FeedbackListBean.ResultBean> result) {
            zhanNeiXinAdapter = new ZhanNeiXinAdapter(Main2Activity.this, result);
            lv_zhanneixin.setAdapter(zhanNeiXinAdapter);
            lv_zhanneixin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked position is one higher than the list index because the
                    // pull-to-refresh list places a header row above the items, so position - 1 is
                    // used.
                    showZhanNeiXinXiangQingDialog(result.get(position - 1));
                }
            });
            lv_zhanneixin.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //下拉刷新
                    feedbacksListPageNo = 1;
                    // Pull-down resets to page 1, which rebuilds the adapter.
                    getFeedBacks(lv_zhanneixin, feedbacksListPageNo);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    //上拉加载
                    feedbacksListPageNo = feedbacksListPageNo + 1;
                    // Pull-up advances the counter before requesting; the error path in
                    // getFeedBacks undoes that step when the page fails.
                    getFeedBacks(lv_zhanneixin, feedbacksListPageNo);
                }
            });
    }

    /**
     * 显示站内信详情
     */
    private void showZhanNeiXinXiangQingDialog(FeedbackListBean.ResultBean resultBean) {
        // Shows one message: title, body, up to three images, and a withdraw button while its
        // status is 1.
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

        // Only sizes 1, 2 and 3 load images. A message with no images, or more than three, leaves
        // all three views as laid out.
        switch (resultBean.getImagePaths().size()) {
            case 1:
                Glide.with(Main2Activity.this).load("https://app.shop.example/" + resultBean.getImagePaths().get(0)).into(iv_znx_image1);
                iv_znx_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any shown image opens ImagPagerUtil with the full path list.
                        new ImagPagerUtil(Main2Activity.this, resultBean.getImagePaths()).show();
                    }
                });
                break;
            case 2:
                Glide.with(Main2Activity.this).load("https://app.shop.example/" + resultBean.getImagePaths().get(0)).into(iv_znx_image1);
                Glide.with(Main2Activity.this).load("https://app.shop.example/" + resultBean.getImagePaths().get(1)).into(iv_znx_image2);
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
                Glide.with(Main2Activity.this).load("https://app.shop.example/" + resultBean.getImagePaths().get(0)).into(iv_znx_image1);
                Glide.with(Main2Activity.this).load("https://app.shop.example/" + resultBean.getImagePaths().get(1)).into(iv_znx_image2);
                Glide.with(Main2Activity.this).load("https://app.shop.example/" + resultBean.getImagePaths().get(2)).into(iv_znx_image3);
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
            // The withdraw button appears only for status 1.
            tv_sure.setVisibility(View.GONE);
        } else {
            tv_sure.setVisibility(View.VISIBLE);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击撤销
                dialog.dismiss();
                // The detail dialog closes first, then the withdraw request runs; the list behind
                // it is not reloaded afterwards.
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
        // Withdraws a message by id with a POST; only a toast reports the result.
        map.clear();
        map.put("feedbackId", String.valueOf(feedbackId));
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在提交...");
            OKHttp3Util.postAsyn("https://app.shop.example/api/Feedback/CancleFeedback", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
        // Builds the new-message form: tips from the server, three image slots that fill left to
        // right, and a submit button that checks the text before uploading.
        final View dialog_view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_xin_zeng_zhan_nei_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, dialog_view, Float.parseFloat("0.65"), Float.parseFloat("0.85"));
        // A new form starts with empty slots, whichever way the last one was closed.
        clearZnxImg();
        TextView tv_title = (TextView) dialog_view.findViewById(R.id.tv_title);
        // The slot views and text fields go into fields because onActivityResult and addFeedBack
        // use them after this method returns.
        iv_znx_image1 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image1);
        iv_znx_image2 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image2);
        iv_znx_image3 = (ImageView) dialog_view.findViewById(R.id.iv_znx_image3);
        et_znx_title = (EditText) dialog_view.findViewById(R.id.et_znx_title);
        et_znx_content = (EditText) dialog_view.findViewById(R.id.et_znx_content);
        // tv_content shows the server's tips once they arrive.
        final TextView tv_content = (TextView) dialog_view.findViewById(R.id.tv_content);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("新增站内信");
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.shop.example/api/Feedback/AddFeedbackView", token, new OKHttp3Util.ResultCallback<AddFeedbackViewBean>() {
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
                        // Escaped newlines in the tips text become real line breaks before
                        // display.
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
        // Picker set to one image per pick, with a camera entry first and no cropping.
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
                // An empty slot opens the picker with this slot's request code; a filled slot
                // removes its image instead.
                if (isSelectPic == 0) {
                    ImgSelActivity.startActivity(Main2Activity.this, config, Constant.SELECT_ZNX_PHOTO);
                } else {
                    // Removing slot 1 shifts later images left. With only slot 1 filled, it
                    // empties and slot 2 hides again; with slots 1 and 2 filled, image 2 moves to
                    // slot 1 and slot 3 hides; with all three, images 2 and 3 move down and slot 3
                    // empties.
                    if (TextUtils.isEmpty(imagePic3)) {//第三张为空
                        if (TextUtils.isEmpty(imagePic2)) {//第二张为空
                            imagePic1 = "";
                            iv_znx_image1.setImageResource(R.mipmap.ptgyaddimg);
                            iv_znx_image2.setVisibility(View.INVISIBLE);
                            isSelectPic = 0;
                            // Key 1 is dropped so feedbackImage sees no attachment.
                            znxImageBase64.remove(1);
                        } else {//第二张不为空
                            imagePic1 = imagePic2;
                            imagePic2 = "";
                            Glide.with(Main2Activity.this).load(imagePic1).into(iv_znx_image1);
                            iv_znx_image2.setImageResource(R.mipmap.ptgyaddimg);
                            iv_znx_image3.setVisibility(View.INVISIBLE);
                            isSelectPic1 = 0;
                            // After a shift the base64 map is encoded again from the moved paths,
                            // so the keys stay 1 to n with no gap.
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
                // Slot 2 follows the same rule: empty opens the picker, filled removes its image
                // and pulls image 3 down if there is one.
                if (isSelectPic1 == 0) {
                    ImgSelActivity.startActivity(Main2Activity.this, config, Constant.SELECT_ZNX_PHOTO1);
                } else {
                    if (TextUtils.isEmpty(imagePic3)) {//第三张为空
                        imagePic2 = "";
                        // With no third image, slot 2 empties and slot 3, which only appears once
                        // slot 2 is filled, hides again.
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
                // Slot 3 has no later slot, so removing only clears it.
                if (isSelectPic2 == 0) {
                    ImgSelActivity.startActivity(Main2Activity.this, config, Constant.SELECT_ZNX_PHOTO2);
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
        // Title and body must be non-blank; only then does the form close and the image upload
        // start.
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
                // Submission takes two requests: feedbackImage uploads the images, and its success
                // hands the returned paths to addFeedBack together with the title and body.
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
        // Joins the base64 images in slot order with a five-asterisk separator; two images give
        // image 1's data, then *****, then image 2's data. With no images the parameter is an
        // empty string.
        String imagePaths = "";
        // Only sizes 1 to 3 occur, since there are three slots; each case reads keys 1 up to the
        // size.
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
            OKHttp3Util.postAsyn("https://app.shop.example/api/Feedback/FeedbackImage", token, map, new OKHttp3Util.ResultCallback<ZnxImageBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    // A failed upload also clears the picked images, so they must be picked again.
                    clearZnxImg();//清除上传的图片
                }

                @Override
                public void onResponse(ZnxImageBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        // The server returns one path per uploaded image, and those paths, not the
                        // local ones, go into the message.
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


    /**
     * 提交意见反馈
     * @param paths images
     */
    private void addFeedBack(List<String> paths) {
        // Joins the uploaded paths with the same separator and sends them with the title and body.
        // For a, b and c the loop builds a*****b*****c; an empty list gives an empty string.
        String path = "";
        for (int i = 0; i < paths.size(); i++) {
            // Every element but the last gets a trailing separator; the last is added bare.
            if (i < paths.size() - 1) {
                path += paths.get(i) + "*****";
            }
            if (i == paths.size() - 1) {
                path += paths.get(i);
            }
        }

        MLog.e("Main2Activity","拼接完成后的图片路径："+path);
        // Title and body are read from the form's fields; the form is already closed, but its
        // views are still held.
        map.clear();
        map.put("title", et_znx_title.getText().toString().trim());
        map.put("body", et_znx_content.getText().toString().trim());
        map.put("imagePaths", path);

        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在提交...");
            OKHttp3Util.postAsyn("https://api.orchard.example/api/Feedback/AddFeedback", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    dialog.dismiss();
                    // A failure here clears the picked images, as a failed upload does.
                    clearZnxImg();
                }

                @Override
                public void onResponse(DefaultBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    dialog.dismiss();
                    if (response.getCode() == 1) {
                        // Success clears the images so the next form starts empty.
                        clearZnxImg();
                        MyUtils.showToast(Main2Activity.this, "提交成功！");
                    } else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, "提交失败");
                    }

                }
            });

        }
    }
    /**
     * 清空本地的图片
     */
    private void clearZnxImg() {
        // Marks all three slots empty and drops their paths and base64 data. Called when a form
        // opens and after a submission finishes.
        isSelectPic = 0;
        isSelectPic1 = 0;
        isSelectPic2 = 0;
        imagePic1 = "";
        imagePic2 = "";
        imagePic3 = "";
        znxImageBase64.clear();
    }

    /**
     * 果园公告
     */
    private void showGuoYuanGongGaoDialog(){
        // Shows the notice list and loads page 1.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_guo_yuan_gong_gao,null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.5"), Float.parseFloat("0.8"));

        //标题
        TextView tv_title = (TextView)inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("果园公告");

        //果园公告列表
        PullToRefreshListView lv_guoyuangonggao = (PullToRefreshListView)inflate.findViewById(R.id.lv_guoyuangonggao);
        MyUtils.initListViewTipText(lv_guoyuangonggao, getApplication());
        newsListPageNo = 1;
        // The first load runs before the close listener is attached; both happen within this call.
        getNewsList(lv_guoyuangonggao, newsListPageNo);

        //关闭
        ImageView iv_close = (ImageView)inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载新闻公告列表
     * @param lv_guoyuangonggao
     * @param pageNo 页码
     */
    private void getNewsList(final PullToRefreshListView lv_guoyuangonggao, final int pageNo){
        // Loads one page of notices with the same replace-or-append and step-back-on-failure
        // scheme as the message list.
        String token = SPrefUtil.getString(Main2Activity.this,"token","111");
        if(!token.equals("111")){
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://api.orchard.example/api/HomePage/GetNewsList?pageNo="+pageNo, token, new OKHttp3Util.ResultCallback<NewsListBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (pageNo > 1 && newsListPageNo == pageNo) {
                        newsListPageNo = pageNo - 1;
                    }
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    loading.dismiss();
                    lv_guoyuangonggao.onRefreshComplete();
                }

                @Override
                public void onResponse(NewsListBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    loading.dismiss();
                    lv_guoyuangonggao.onRefreshComplete();
                    if(response.getCode()==1){
                        if(pageNo==1){
                            newsListBean.clear();
                            newsListBean = response.getResult();
                            initNewsList(lv_guoyuangonggao, newsListBean);

                        }else {
                            // Later pages are appended to the list the adapter holds and the
                            // adapter is notified.
                            newsListBean.addAll(response.getResult());
                            newsListAdapter.notifyDataSetChanged();
                        }

                    }else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this,response.getMessage());
                    }
                }
            });

        }
    }

    /**
     * 初始化news公告数据
     * @param lv
     * @param result
     */
    private void initNewsList(final PullToRefreshListView lv, final List<NewsListBean.ResultBean> result){
        // Binds the page-1 notice list. A row tap opens the detail for that row's id, read with
        // position - 1 because of the header row.
        newsListAdapter = new NewsListAdapter(this, result);
        lv.setAdapter(newsListAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int newsId = result.get(position-1).getId();
                showGongGaoXiangQingDialog(newsId);
            }
        });
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                newsListPageNo = 1;
                getNewsList(lv, newsListPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up advances the counter before requesting; getNewsList steps it back if
                // that page fails.
                newsListPageNo++;
                getNewsList(lv, newsListPageNo);
            }
        });
    }

    /**
     * 果园公告详情
     * @param newsId 新闻Id
     */
    private void showGongGaoXiangQingDialog(int newsId){
        // Shows one notice. The body HTML from the server is written to a local file, which the
        // WebView then loads.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_gong_gao_xiang_qing,null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.4"), Float.parseFloat("0.85"));

        //标题
        TextView tv_title = (TextView)inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("公告详情");

        TextView tv_gonggao = (TextView)inflate.findViewById(R.id.tv_gonggao);
        final WebView wb = (WebView)inflate.findViewById(R.id.wb);

        //关闭
        ImageView iv_close = (ImageView)inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final String token = SPrefUtil.getString(Main2Activity.this, "token", "111");

        new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(final String source) {
                MLog.e("RG","source---?>>>"+source);
                final Drawable[] drawable = {null};
                final URL[] finalUrl = {null};

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finalUrl[0] = new URL(source);
                            drawable[0]  = Drawable.createFromStream(finalUrl[0].openStream(), "");
                            MLog.e("Main2Activity",drawable[0].toString());
                            //这里对图片大小进行控制
                            drawable[0].setBounds(0, 0, drawable[0].getIntrinsicWidth()*2, drawable[0].getIntrinsicHeight()*2);
                            MLog.e("Main2Activity","Width---?>>>"+drawable[0].getIntrinsicWidth()*2);
                            MLog.e("Main2Activity","Height---?>>>"+drawable[0].getIntrinsicHeight()*2);
                        } catch (IOException e) {
                            e.printStackTrace();
                            MLog.e("Main2Activity","111111111111111111111111");
                        }
                    }
                });

                thread.start();
                try {
                    thread.join();
                } catch (Exception e) {
                }
                if(drawable[0]!=null){
                    return drawable[0];
                }
                return null;
            }
        };

        // With no login nothing is fetched and the WebView stays empty.
        if (!token.equals("111")) {
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://api.orchard.example/api/HomePage/GetNews?newsId="+newsId, token, new OKHttp3Util.ResultCallback<NewsDetailsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(NewsDetailsBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    loading.dismiss();
                    if(response.getCode()==1){
                        MLog.e("Main2Activity",response.getResult().getBody());

                        // The HTML must be written before loadUrl, because the WebView reads that
                        // same file.
                        writeFileToSD(response.getResult().getBody());
                        // The path built here, files/test/maohl.html, must match the one in
                        // writeFileToSD.
                        wb.loadUrl(Uri.fromFile(new File(new File(getFilesDir(), "test"), "maohl.html")).toString());
                    }else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this,response.getMessage());
                    }
                }
            });

        }
    }


    /**
     * Writes the string to files/test/maohl.html in app-internal storage, creating the folder and
     * file when missing and replacing earlier content.
     */
    private void writeFileToSD(String string) {
        try
        {
            String fileName="maohl.html";
            File path = new File(getFilesDir(), "test");
            String pathName = path.getPath();
            File file = new File(path, fileName);
            // mkdir creates one level, which is enough because getFilesDir already exists.
            if( !path.exists())
            {
                Log.e("TestFile", "Create the path:" + pathName);
                path.mkdir();
            }
            if( !file.exists())
            {
                Log.e("TestFile", "Create the file:" + fileName);
                file.createNewFile();
            }
            // A new FileOutputStream truncates the file, so each notice replaces the previous one.
            FileOutputStream stream = new FileOutputStream(file);

            // getBytes encodes with the platform default charset.
            stream.write(string.getBytes());

            stream.close();
        }
        catch(Exception e)
        {
            // Any failure is only logged; the WebView then loads whatever file is there, if any.
            Log.e("TestFile", "Error on writeFilToSD.");
            e.printStackTrace();
        }
    }


    /**
     * Shows the friends list for picking peaches, loads page 1, and offers a button that picks
     * from all friends at once and then reloads.
     */
    private void showTouTaoDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_tou_tao,null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, inflate, Float.parseFloat("0.5"), Float.parseFloat("0.8"));


        //标题
        TextView tv_title = (TextView)inflate.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("偷桃");

        //关闭
        ImageView iv_close = (ImageView)inflate.findViewById(R.id.iv_close);

        final PullToRefreshListView lv_toutao = (PullToRefreshListView)inflate.findViewById(R.id.lv_toutao);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MyUtils.initListViewTipText(lv_toutao, getApplication());
        // The counter is reset so pull-up after opening continues from page 2.
        toutaoPageNo = 1;
        caiMiFriends(lv_toutao, toutaoPageNo);

        //一键偷桃
        TextView tv_sure = (TextView)inflate.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if(!token.equals("111")){
                    MLog.e("Main2Activity","当前用户已获取token");
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.getAsyn("https://api.orchard.example/api/HomePage/AutoCaiMi", token, new OKHttp3Util.ResultCallback<DefaultBean>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MLog.e("Main2Activity","请求失败="+e.toString());
                            MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                            loading.dismiss();
                        }

                        @Override
                        public void onResponse(DefaultBean response) {
                            MLog.e("Main2Activity","请求成功="+response.toString());
                            loading.dismiss();
                            if(response.getCode()==1){
                                // After the bulk pick, page 1 is reloaded directly, without
                                // resetting toutaoPageNo.
                                caiMiFriends(lv_toutao, 1);
                            }else if (response.getCode() == 3) {
                                MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                                SPrefUtil.setString(Main2Activity.this, "token", "111");
                                MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                            } else {
                                MyUtils.showToast(Main2Activity.this,response.getMessage());
                            }
                        }
                    });

                }
            }
        });

    }

    /**
     * 偷桃（好友）
     * @param lv 列表
     * @param pageNo 页码
     */
    private void caiMiFriends(final PullToRefreshListView lv, final int pageNo){
        // Loads one page of friends with the same paging scheme as the other lists.
        String token = SPrefUtil.getString(Main2Activity.this,"token","111");
        if(!token.equals("111")){
            MLog.e("Main2Activity","当前用户已获取token");
            final Dialog loadingDialog = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://api.orchard.example/api/HomePage/CaiMiFriends?pageNo="+pageNo, token, new OKHttp3Util.ResultCallback<CaiMiFriendsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (pageNo > 1 && toutaoPageNo == pageNo) {
                        toutaoPageNo = pageNo - 1;
                    }
                    MLog.e("Main2Activity","请求失败="+e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    loadingDialog.dismiss();
                    lv.onRefreshComplete();
                }

                @Override
                public void onResponse(CaiMiFriendsBean response) {
                    MLog.e("Main2Activity","请求成功="+response.toString());
                    loadingDialog.dismiss();
                    lv.onRefreshComplete();
                    if(response.getCode()==1){
                        if(pageNo==1){
                            toutaoBean.clear();
                            toutaoBean = response.getResult();
                            initTouTao(lv, toutaoBean);
                        }else {
                            toutaoBean.addAll(response.getResult());
                            toutaoAdapter.notifyDataSetChanged();
                        }
                    }else if (response.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this,response.getMessage());
                    }
                }
            });

        }
    }

    private void initTouTao(final PullToRefreshListView lv_toutao, final List<CaiMiFriendsBean.ResultBean> toutaoBean) {
        // The adapter is created and stored in the field in the same expression, so the item
        // listener can pass it to caiMi.
        lv_toutao.setAdapter(toutaoAdapter = new TouTaoAdapter(Main2Activity.this, toutaoBean));
        lv_toutao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a friend picks that friend's available amount; the row is then redrawn
                // with a zero amount.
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

    /**
     * Sends friendId, the friend's current validCount as count, and manureId for one pick.
     */
    private void caiMi(final TouTaoAdapter touTaoAdapter, final CaiMiFriendsBean.ResultBean friend) {
        map.clear();
        map.put("friendId", String.valueOf(friend.getUserId()));
        map.put("count", String.valueOf(friend.getValidCount()));
        map.put("manureId", String.valueOf(friend.getManureId()));
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            MLog.e("Main2Activity", "当前用户的token已获取");
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("https://api.orchard.example/api/HomePage/CaiMi", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {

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
                        // On success the friend's amount is set to 0 locally and the adapter
                        // redraws, without reloading the list.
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

    /**
     * Shows the warehouse from storeBean. The equipment images there start placing that equipment
     * in the garden.
     */
    private void showWoDeCangKuDialog() {
        // Before the first successful home load there is no store data; the home data is fetched
        // and the method returns, so a second tap opens the dialog.
        if (storeBean == null) {
            getMain(0, null, null);
            return;
        }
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
                // The dapeng image places type 3 in slot 1.
                showPutEquipmentDialog(3, 1);
            }
        });
        iv_dog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dog image places type 2 in slot 1.
                showPutEquipmentDialog(2, 1);
            }
        });
        iv_xiannv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The xiannv image places into the first free slot from 1 to 4. When all four are
                // taken it still asks for slot 1, and the server's answer decides.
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
        // Manure, peach and seed amounts are formatted by DoubleTwo.formatDouble2.
        tv_yulu.setText("雨露-" + DoubleTwo.formatDouble2(storeBean.getManure()));
        //蟠桃
        MLog.e("蟠桃数量：" + storeBean.getPeachCount());
        tv_pantao.setText("蟠桃-" + DoubleTwo.formatDouble2(storeBean.getPeachCount()));
        //种子
        tv_zhongzi.setText("种子-" + DoubleTwo.formatDouble2(storeBean.getSeed()));

        // Counts per equipment type; types the store does not list keep the layout's text.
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
        // Confirms placing equipment and, on success, reloads the garden so the new slot shows.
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
                    // Like removal, placing is a GET with userNo, type and position in the query.
                    OKHttp3Util.getAsyn("https://api.orchard.example/api/HomePage/GardenEquipmentPlaced?userNo=" + userNo + "&type=" + type + "&position=" + positin, token, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                                // Success closes the prompt before the reload; failure keeps it
                                // open.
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

    /**
     * Opens the right-hand menu as a popup 600 pixels above the menu icon. Its three entries open
     * the growth records, the trading center behind the second-level password, and the personal
     * center.
     */
    private void showRightMenu(View view) {
        View mView = LayoutInflater.from(this).inflate(R.layout.item_right_menu, null);
        final PopupWindow popupWindow = new PopupWindow(mView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The transparent background lets outside taps dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
        // The popup is not dismissed when an entry is chosen; the dialog opens over it.
        popupWindow.showAsDropDown(view, 0, -600);
    }

    /**
     * Personal center list. Each position opens a dialog, and the last one logs out.
     */
    private void showGeRenZhongXinDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ge_ren_zhong_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("个人中心");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView lv_gerenzhongxin = (ListView) view.findViewById(R.id.lv_gerenzhongxin);
        // The adapter gets the application context and the gerenzhongxin labels.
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
                        // Logout writes the sentinel over the token, opens the login screen and
                        // finishes this activity, so back cannot return here.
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
        // Changes the phone number after a verification code. Both the code button and submit need
        // a non-blank number.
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
                // MyUtils.getverification requests the code and receives tv_getCode, the button
                // the request came from.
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
                // mobile and verifyCode are the only parameters; the dialog closes on success.
                map.clear();
                map.put("mobile", et_mobile.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString().trim());
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    MLog.e("Main2Activity", "当前用户的token已获取");
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("https://api.orchard.example/api/User/ModifyMobile", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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

    /**
     * 我的好友
     */
    private void showWoDeHaoYouDialog() {
        // Shows the friends list and loads page 1.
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

    /**
     * Loads one friends page with the same paging scheme as the other lists.
     */
    private void getMyFriends(final PullToRefreshListView lv_wodehaoyou, final int pageNo) {
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //显示加载框
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.shop.example/api/User/GetFriends?pageNo=" + pageNo, token, new OKHttp3Util.ResultCallback<GetFriendsBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (pageNo > 1 && myFriendsPageNo == pageNo) {
                        myFriendsPageNo = pageNo - 1;
                    }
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
            // Row taps have no action.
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
                // Pull-down resets to page 1, which rebuilds the adapter.
                getMyFriends(lv_wodehaoyou, myFriendsPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载下一页
                myFriendsPageNo++;
                // The counter has already been advanced; getMyFriends steps it back if this page
                // fails.
                getMyFriends(lv_wodehaoyou, myFriendsPageNo);

            }
        });
    }



    /**
     * 修改二级密码
     */
    private void showXiuGaiErJiMiMaDialog() {
        // Changes the second-level password. All five fields must be filled and the two passwords
        // equal before anything is sent.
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
                // Both inputs are compared after trimming, so surrounding spaces do not count as a
                // difference.
                if (!et_password.getText().toString().trim().equals(et_password1.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "两次密码不一样！");
                    return;
                }
                //MD5加密
                String md5Pass = MyUtils.get32MD5Str(et_password.getText().toString().trim());
                map.clear();
                map.put("userNo", et_userNo.getText().toString().trim());
                // Only the MyUtils.get32MD5Str result of the new password is sent, together with
                // user number, phone and code.
                map.put("payPassword", md5Pass);
                map.put("mobile", et_mobile.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString().trim());
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    //显示加载框
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("https://app.shop.example/api/User/ModifyPayPassword", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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

    /**
     * Shows the profile fetched from the server. Tapping the avatar picks a new head image, and
     * the edit icon opens the edit form.
     */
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
        // Stored in a field because onActivityResult draws the picked image into it.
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
            OKHttp3Util.getAsyn("https://app.shop.example/api/User/UserInfo", token, new OKHttp3Util.ResultCallback<UserInfoBean>() {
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
                        Glide.with(Main2Activity.this).load("https://app.shop.example/" + response.getResult().getImageUrl()).into(iv_imageUrl);
                        tv_userNo.setText(response.getResult().getUserNo());
                        tv_realName.setText(response.getResult().getRealName());
                        tv_roleName.setText(response.getResult().getRoleName());
                        tv_sexTypeName.setText(response.getResult().getSexTypeName());
                        tv_mobile.setText(response.getResult().getMobile());
                        tv_weChatNo.setText(response.getResult().getWeChatNo());
                        tv_alipayNo.setText(response.getResult().getAlipayNo());
                        tv_nickName.setText(response.getResult().getNickName());
                        // roleId 1 to 8 each choose a badge image; other ids leave the badge as
                        // laid out.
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
                // The picker returns through onActivityResult with SELECT_HEAD_IMAGE, which
                // uploads the image.
                ImgSelActivity.startActivity(Main2Activity.this, config, Constant.SELECT_HEAD_IMAGE);
            }
        });
        ImageView iv_xiu_gai = (ImageView) view.findViewById(R.id.iv_xiu_gai);
        iv_xiu_gai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit form opens over the profile dialog, which stays showing.
                showXiuGaiGeRenZiLiaoDialog();
            }
        });
    }

    /**
     * 修改个人资料
     */
    private void showXiuGaiGeRenZiLiaoDialog() {
        // Edits nickname, sex type, WeChat and Alipay numbers; all three text fields are required.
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
        // sextype is an array so the click listeners can change it. It starts at 10; ll_nv sets 20
        // and ll_nan sets 10.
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
                // userNo from the home response identifies the account being edited.
                map.put("userNo", userNo);
                map.put("nickName", et_nickName.getText().toString().trim());
                map.put("sexType", String.valueOf(sextype[0]));
                map.put("weChatNo", et_weChatNo.getText().toString().trim());
                map.put("alipayNo", et_aliPayNo.getText().toString().trim());
                //发送请求 修改个人资料
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("https://app.shop.example/api/User/ModifyUser", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                            // Success only closes the form; the profile dialog behind it keeps the
                            // old values until reopened.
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
        // Changes the login password with user number, phone and verification code. The checks
        // mirror the second-level password form.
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
                // Both passwords are compared after trimming.
                if (!et_password.getText().toString().trim().equals(et_password2.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "两次密码不一样！");
                    return;
                }
                String pswMD5 = MyUtils.get32MD5Str(et_password.getText().toString().trim());

                map.clear();
                // userNo and verifyCode are sent untrimmed, unlike the phone number.
                map.put("userNo", et_username.getText().toString());
                map.put("password", pswMD5);
                map.put("mobile", et_phone.getText().toString().trim());
                map.put("verifyCode", et_verify_code.getText().toString());
                //发送请求  修改登录密码
                final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                // This call uses the postAsyn overload without a token, so it is sent even when no
                // login is stored.
                OKHttp3Util.postAsyn("https://app.shop.example/api/Account/ModifyLoginPassword", map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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


    /**
     * Registers a new member. The referrer number and fee come from the server first, then six
     * required fields are sent with the chosen sex type.
     */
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
        // operateId is an array so the response callback can set it. It stays empty until the
        // referral view request succeeds.
        final String[] operateId = {""};

        //发送请求 获取推荐人以及费用等数据
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.shop.example/api/User/RecommendView", token, new OKHttp3Util.ResultCallback<RecommendViewBean>() {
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
                        // The fee is shown with a unit suffix appended.
                        tv_operateRecommendCost.setText(String.valueOf(response.getResult().getOperateRecommendCost()) + "个");

                        // When the server does not allow changing the referrer, its field is
                        // disabled.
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


        // Sex type starts at 10; ll_nan sets 10 and ll_nv sets 20, the same codes as the profile
        // form.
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
                // The id is sent under the key operatorId.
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
                    OKHttp3Util.postAsyn("https://app.shop.example/api/User/Recommend", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                            // Success shows the server's message and closes the form.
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

    /**
     * 交易中心弹窗
     */
    private void showJiaoYiZhongXinDialog() {
        // Trading center list, shown only after the second-level password check in
        // showShuRuErJiMiMaDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_jiao_yi_zhong_xin, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("交易中心");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView listView = (ListView) view.findViewById(R.id.lv_jiaoyizhongxin);
        // ShengZhangJiLuAdapter renders the jiaoyizhongxin labels.
        ShengZhangJiLuAdapter shengZhangJiLuAdapter = new ShengZhangJiLuAdapter(this, jiaoyizhongxin);
        listView.setAdapter(shengZhangJiLuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the jiaoyizhongxin order.
                switch (position) {
                    case 0:
                        showChuShouPanTaoDialog();
                        break;
                    case 1:
                        showChuShouJiLuDialog();
                        break;
                    case 2:
                        showGouMaiJiLuDialog();
                        break;
                    case 3:
                        showGouMaiJiaoYiMaDialog();
                        break;
                    case 4:
                        showWeiTuoChuShouDialog();
                        break;
                    case 5:
                        showWeiTuoChuShouJiLuDialog();
                        break;
                    case 6:
                        showZhongZiZhuanPanTaoDialog();
                        break;
                    case 7:
                        showZhongZiZhuanPanTaoJiLuDialog();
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

    /**
     * 种子转桃记录
     */
    private void showZhongZiZhuanPanTaoJiLuDialog() {
        // Shows seed conversion records and loads page 1.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_zhong_zi_zhuan_pan_tao_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("种子转换蟠桃记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        PullToRefreshListView lv_zhongzizhuanpantaojilu = (PullToRefreshListView) view.findViewById(R.id.lv_zhongzizhuanpantaojilu);
        MyUtils.initListViewTipText(lv_zhongzizhuanpantaojilu, getApplication());
        seedConvertRecordPageNo = 1;
        getSeedConvertRecordList(lv_zhongzizhuanpantaojilu, seedConvertRecordPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads one page of seed conversion records; the raw JsonElement is parsed with Gson.
     */
    private void getSeedConvertRecordList(final PullToRefreshListView lv_zhongzizhuanpantaojilu, final int pageno) {
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.shop.example/api/Transaction/GetSeedConvertRecordList?pageNo=" + pageno;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<JsonElement>() {
                @Override
                public void onError(Request request, Exception e) {
                    // The step-back rule keeps a failed page from being skipped on the next
                    // pull-up.
                    if (pageno > 1 && seedConvertRecordPageNo == pageno) {
                        seedConvertRecordPageNo = pageno - 1;
                    }
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_zhongzizhuanpantaojilu.onRefreshComplete();
                }

                @Override
                public void onResponse(JsonElement response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_zhongzizhuanpantaojilu.onRefreshComplete();
                    // The dialog and spinner are already closed when parsing starts.
                    SeedConvertRecordBean bean = new Gson().fromJson(response.toString(), SeedConvertRecordBean.class);
                    if (bean.getCode() == 1) {
                        if (pageno == 1) {
                            seedConvertRecordBean.clear();
                            seedConvertRecordBean = bean.getResult();
                            initSeedConbertRecord(lv_zhongzizhuanpantaojilu, seedConvertRecordBean);
                        } else {
                            seedConvertRecordBean.addAll(bean.getResult());
                            seedConvertRecordAdapter.notifyDataSetChanged();
                        }
                    } else if (bean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }
            });
        }
    }

    private void initSeedConbertRecord(final PullToRefreshListView lv_zhongzizhuanpantaojilu, List<SeedConvertRecordBean.ResultBean> seedConvertRecordBean) {

        // The adapter receives the page-1 list object that later pages are appended to.
        seedConvertRecordAdapter = new ZhongZiZhuanPanTaoJiLuAdapter(this, seedConvertRecordBean);
        lv_zhongzizhuanpantaojilu.setAdapter(seedConvertRecordAdapter);
        lv_zhongzizhuanpantaojilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps only show a toast.
                Toast.makeText(Main2Activity.this, "种子转换蟠桃记录1", Toast.LENGTH_SHORT).show();
            }
        });
        lv_zhongzizhuanpantaojilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                seedConvertRecordPageNo = 1;
                getSeedConvertRecordList(lv_zhongzizhuanpantaojilu, seedConvertRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                seedConvertRecordPageNo++;
                getSeedConvertRecordList(lv_zhongzizhuanpantaojilu, seedConvertRecordPageNo);
            }
        });
    }

    /**
     * 种子转桃
     */
    private void showZhongZiZhuanPanTaoDialog() {
        // Converts seeds. The dialog shows the conversion rate and a live preview of what the
        // entered count yields, then posts the count.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_zhong_zi_zhuan_pan_tao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText et_count = (EditText) view.findViewById(R.id.et_count);
        final EditText et_taozino = (EditText) view.findViewById(R.id.et_taozino);
        final EditText et_rate = (EditText) view.findViewById(R.id.et_rate);
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.shop.example/api/Transaction/SeedConvertView";
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<ConvertRateBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(final ConvertRateBean convertRateBean) {
                    MLog.e("Main2Activity", "请求成功=" + convertRateBean.toString());
                    loading.dismiss();
                    if (convertRateBean.getCode() == 1) {
                        et_rate.setText(MyUtils.percent(convertRateBean.getResult()));
                        // The preview listener is added only once the rate arrives, so typing
                        // earlier shows no preview.
                        et_count.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // The preview passes the count and 1 - rate to MyUtils.mul. A
                                // blank field counts as 0, and parseCount turns unreadable text
                                // into 0. With a rate of 0.1 the second factor is 0.9.
                                double cc = MyUtils.mul(parseCount(TextUtils.isEmpty(et_count.getText().toString().trim()) ? "0" : et_count.getText().toString().trim()), (1 - convertRateBean.getResult()));
                                et_taozino.setText(String.valueOf(DoubleTwo.formatDouble2(cc)));
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                    } else if (convertRateBean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, convertRateBean.getMessage());
                    }
                }
            });
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked locally; the count is sent as typed and the server
                // judges its value.
                if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入种子数量！");
                } else {
                    map.clear();
                    map.put("count", et_count.getText().toString().trim());
                    String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                    if (!token.equals("111")) {
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        String url = "https://app.shop.example/api/Transaction/SeedConvert";
                        OKHttp3Util.postAsyn(url, token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                                // Success closes the dialog and shows the server's message.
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
                }
            }
        });
    }

    /**
     * 委托出售记录
     */
    private void showWeiTuoChuShouJiLuDialog() {
        // Shows delegated sale records and loads page 1.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_wei_tuo_chu_shou_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(this, view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setTypeface(MyApplication.hwhp);
        tv_title.setText("委托出售记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        PullToRefreshListView lv_weituochushoujilu = (PullToRefreshListView) view.findViewById(R.id.lv_weituochushoujilu);
        MyUtils.initListViewTipText(lv_weituochushoujilu, getApplication());
        delegateTransactionRecordPageNo = 1;
        getDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads one page of delegated sale records; Gson reads the JsonElement tree directly.
     */
    private void getDelegateTransactionRecord(final PullToRefreshListView lv_weituochushoujilu, final int pageno) {
        String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.shop.example/api/Transaction/GetDelegateTransactionRecordList?pageNo=" + pageno;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<JsonElement>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (pageno > 1 && delegateTransactionRecordPageNo == pageno) {
                        delegateTransactionRecordPageNo = pageno - 1;
                    }
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_weituochushoujilu.onRefreshComplete();
                }

                @Override
                public void onResponse(JsonElement response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_weituochushoujilu.onRefreshComplete();
                    DelegateTransactionRecordBean bean = new Gson().fromJson(response, DelegateTransactionRecordBean.class);
                    if (bean.getCode() == 1) {
                        if (pageno == 1) {
                            delegateTransactionRecordBean.clear();
                            delegateTransactionRecordBean = bean.getResult();
                            initDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordBean);
                        } else {
                            delegateTransactionRecordBean.addAll(bean.getResult());
                            delegateTransactionRecordAdapter.notifyDataSetChanged();
                        }
                    } else if (bean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }
            });
        }
    }

    private void initDelegateTransactionRecord(final PullToRefreshListView lv_weituochushoujilu, List<DelegateTransactionRecordBean.ResultBean> delegateTransactionRecordBean) {
        delegateTransactionRecordAdapter = new WeiTuoChuShouJiLuAdapter(this, delegateTransactionRecordBean);
        lv_weituochushoujilu.setAdapter(delegateTransactionRecordAdapter);
        lv_weituochushoujilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps only show a toast.
                Toast.makeText(Main2Activity.this, "委托出售记录1", Toast.LENGTH_SHORT).show();
            }
        });
        lv_weituochushoujilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                delegateTransactionRecordPageNo = 1;
                getDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                delegateTransactionRecordPageNo++;
                getDelegateTransactionRecord(lv_weituochushoujilu, delegateTransactionRecordPageNo);
            }
        });
    }

    //委托出售
    private void showWeiTuoChuShouDialog() {

        // Delegated sale: shows the rate, previews the amount left after the rate, then posts the
        // count.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_wei_tuo_chu_shou, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView tv_rate = (TextView) view.findViewById(R.id.tv_rate);
        final EditText et_count = (EditText) view.findViewById(R.id.et_count);
        final EditText et_realNum = (EditText) view.findViewById(R.id.et_realNum);

//获取委托出售汇率
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");

        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/DelegateTransactionView", token, new OKHttp3Util.ResultCallback<ConvertRateBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(final ConvertRateBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        tv_rate.setText(MyUtils.percent(response.getResult()));
                        // As in the seed form, the preview exists only once the rate has arrived.
                        et_count.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Same preview rule as seed conversion, applied with the
                                // delegation rate.
                                double num = MyUtils.mul(parseCount(TextUtils.isEmpty(et_count.getText().toString().trim()) ? "0" : et_count.getText().toString().trim()), 1 - response.getResult());
                                et_realNum.setText(String.valueOf(DoubleTwo.formatDouble2(num)));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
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

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                    MyUtils.showToast(Main2Activity.this, "请输入蟠桃数量！");
                    return;
                }
                // Only the typed count is sent; the preview is not.
                map.clear();
                map.put("count", et_count.getText().toString().trim());

                //提交委托出售
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");

                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");

                    OKHttp3Util.postAsyn("https://app.orchard.example/api/Transaction/DelegateTransaction", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
            }
        });
    }

    //购买记录
    private void showGouMaiJiLuDialog() {

        // Shows purchase records and loads page 1.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_gou_mai_ji_lu, null);

        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.6"), Float.parseFloat("0.8"));
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final PullToRefreshListView lv_goumaijilu = (PullToRefreshListView) view.findViewById(R.id.lv_goumaijilu);
        //初始化lv_goumaijilu控件
        MyUtils.initListViewTipText(lv_goumaijilu, Main2Activity.this.getApplication());

        tv_title.setText("购买记录");
        tv_title.setTypeface(MyApplication.hwhp);
        buyPeachRecordPageNo = 1;

        getBuyPeachRecord(lv_goumaijilu, buyPeachRecordPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads one page of purchase records with the common paging scheme.
     */
    private void getBuyPeachRecord(final PullToRefreshListView lv_goumaijilu, final int pageNo) {
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/GetBuyPeachRecordList?pageNo=" + pageNo, token, new OKHttp3Util.ResultCallback<BuyPeachRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Step back only if the counter still names the page that failed.
                    if (pageNo > 1 && buyPeachRecordPageNo == pageNo) {
                        buyPeachRecordPageNo = pageNo - 1;
                    }
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_goumaijilu.onRefreshComplete();
                }

                @Override
                public void onResponse(BuyPeachRecordBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_goumaijilu.onRefreshComplete();
                    if (response.getCode() == 1) {
                        if (pageNo == 1) {
                            buyPeachRecordBean.clear();
                            buyPeachRecordBean = response.getResult();
                            initBuyPeachRecordList(lv_goumaijilu, buyPeachRecordBean);
                        } else {
                            buyPeachRecordBean.addAll(response.getResult());
                            buyPeachRecordAdapter.notifyDataSetChanged();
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

    private void initBuyPeachRecordList(final PullToRefreshListView lv_goumaijilu, List<BuyPeachRecordBean.ResultBean> buyPeachRecordBean) {
        // The adapter shares the page-1 list with buyPeachRecordBean.
        buyPeachRecordAdapter = new GouMaiJiLuAdapter(Main2Activity.this, buyPeachRecordBean);
        lv_goumaijilu.setAdapter(buyPeachRecordAdapter);
        lv_goumaijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "购买记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_goumaijilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新方法
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                buyPeachRecordPageNo = 1;
                getBuyPeachRecord(lv_goumaijilu, buyPeachRecordPageNo);
            }

            //上拉加载方法
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                buyPeachRecordPageNo++;
                getBuyPeachRecord(lv_goumaijilu, buyPeachRecordPageNo);
            }
        });
    }

    //购买交易码
    private void showGouMaiJiaoYiMaDialog() {

        // Shows the fee and validity for buying a transaction code. Confirming buys it and opens a
        // dialog with the code's validity window.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_gou_mai_jiao_yi_ma, null);

        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.4"), Float.parseFloat("0.8"));
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        //获取交易码的金额和有效期
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/BuyTransactionCodeView", token, new OKHttp3Util.ResultCallback<BuyTransactionCodeBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(BuyTransactionCodeBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        // The hint is filled from the formatted cost and the number of days.
                        tv_content.setText("提示：购买交易验证码需要" + DoubleTwo.formatDouble2(response.getResult().getTransactionCodeCost()) + "个蟠桃手续费，有效期" + response.getResult().getTransactionCodeDays() + "天。");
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

        tv_sure.setTypeface(MyApplication.hwhp);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if (!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    // Buying is a plain GET with no parameters besides the token.
                    OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/BuyTransactionCode", token, new OKHttp3Util.ResultCallback<BuyTransactionCode>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            MLog.e("Main2Activity", "请求失败=" + e.toString());
                            MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                            loading.dismiss();
                        }

                        @Override
                        public void onResponse(BuyTransactionCode response) {
                            MLog.e("Main2Activity", "请求成功=" + response.toString());
                            loading.dismiss();
                            if (response.getCode() == 1) {
                                // On success this dialog closes and the returned validity range is
                                // shown.
                                dialog.dismiss();
                                //显示我的交易码
                                showWoDeJiaoYiMaDialog(response.getResult());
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

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //我的交易码
    private void showWoDeJiaoYiMaDialog(BuyTransactionCode.ResultBean resultBean) {

        // Shows the start and end of the new code's validity.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_wo_de_jiao_yi_ma, null);

        Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.4"), Float.parseFloat("0.8"));

        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

        tv_time.setText("有效期：" + resultBean.getBeginTransaction() + "至" + resultBean.getEndTransaction());
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //去挂售
    private void showChuShouPanTaoDialog(){
        // Sells peaches to a named buyer. It shows the fee rate, previews the amount after it, and
        // requires count, buyer number and buyer name.
        final View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_chu_shou_pan_tao, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view,Float.parseFloat("0.45"),Float.parseFloat("0.85"));
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        tv_sure.setTypeface(MyApplication.hwhp);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final EditText et_count = (EditText) view.findViewById(R.id.et_count);
        final EditText et_buyerNo = (EditText) view.findViewById(R.id.et_buyerNo);
        final EditText et_buyerName = (EditText) view.findViewById(R.id.et_buyerName);
        final EditText et_rate = (EditText) view.findViewById(R.id.et_rate);
        final EditText et_realNo = (EditText) view.findViewById(R.id.et_realNo);
        //获取token
        String token = SPrefUtil.getString(this, "token", "111");
        if(!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/SellPeachView", token, new OKHttp3Util.ResultCallback<ConvertRateBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(final ConvertRateBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    if (response.getCode() == 1) {
                        et_rate.setText(MyUtils.percent(response.getResult()));
                        // The preview listener is attached only after the rate arrives.
                        et_count.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // A blank count counts as 0, and parseCount turns unreadable text
                                // into 0 as well.
                                double et_count_str = parseCount(TextUtils.isEmpty(et_count.getText().toString().trim())?"0":et_count.getText().toString().trim());
                                double v = MyUtils.mul(et_count_str, (1 - response.getResult()));
                                et_realNo.setText(String.valueOf(DoubleTwo.formatDouble2(v)));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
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
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(et_count.getText().toString().trim())){
                    MyUtils.showToast(Main2Activity.this,"请输入蟠桃数量！");
                    return;
                }
                if(TextUtils.isEmpty(et_buyerNo.getText().toString().trim())){
                    MyUtils.showToast(Main2Activity.this,"请输入买方账号！");
                    return;
                }
                if(TextUtils.isEmpty(et_buyerName.getText().toString().trim())){
                    MyUtils.showToast(Main2Activity.this,"请输入买方姓名！");
                    return;
                }
                // The preview amount is not sent; the server gets the raw count and buyer fields.
                map.clear();
                map.put("count",et_count.getText().toString().trim());
                map.put("buyerNo",et_buyerNo.getText().toString().trim());
                map.put("buyerName",et_buyerName.getText().toString().trim());
//获取token
                String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
                if(!token.equals("111")) {
                    final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                    OKHttp3Util.postAsyn("https://app.orchard.example/api/Transaction/SellPeach", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
            }
        });
    }
    //出售记录
    private void showChuShouJiLuDialog(){
        // Shows sale records and loads page 1.
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_chu_shou_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view,Float.parseFloat("0.6"),Float.parseFloat("0.8"));
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTypeface(MyApplication.hwhp);
        textView.setText("出售记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final PullToRefreshListView lv_chushoujilu = (PullToRefreshListView) view.findViewById(R.id.lv_chushoujilu);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        MyUtils.initListViewTipText(lv_chushoujilu,Main2Activity.this.getApplication());
        sellPeachRecordPageNo = 1;
        getSellPeachRecord(lv_chushoujilu,sellPeachRecordPageNo);
    }
    /**
     * The parameter has the same name as the page field, so inside the callbacks the field is
     * reached through Main2Activity.this.
     */
    private void getSellPeachRecord(final PullToRefreshListView lv_chushoujilu,final int sellPeachRecordPageNo) {
        //获取token
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if(!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Transaction/GetSellPeachRecordList?pageNo=" + sellPeachRecordPageNo, token, new OKHttp3Util.ResultCallback<SellPeachRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Step back only if the field still equals the page that failed.
                    if (sellPeachRecordPageNo > 1 && Main2Activity.this.sellPeachRecordPageNo == sellPeachRecordPageNo) {
                        Main2Activity.this.sellPeachRecordPageNo = sellPeachRecordPageNo - 1;
                    }
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_chushoujilu.onRefreshComplete();
                }

                @Override
                public void onResponse(SellPeachRecordBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.toString());
                    loading.dismiss();
                    lv_chushoujilu.onRefreshComplete();
                    if (response.getCode() == 1) {
                        // This compares the parameter, the page that was requested, not the field.
                        if (sellPeachRecordPageNo == 1) {
                            sellPeachRecordBean.clear();
                            sellPeachRecordBean = response.getResult();
                            initSellPeachRecord(lv_chushoujilu, sellPeachRecordBean);
                        } else {
                            sellPeachRecordBean.addAll(response.getResult());
                            sellPeachRecordAdapter.notifyDataSetChanged();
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

    private void initSellPeachRecord(final PullToRefreshListView lv_chushoujilu,final List<SellPeachRecordBean.ResultBean> sellPeachRecordBean) {
        sellPeachRecordAdapter = new ChuShouJiLuAdapter(Main2Activity.this,sellPeachRecordBean);
        lv_chushoujilu.setAdapter(sellPeachRecordAdapter);
        lv_chushoujilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "出售记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_chushoujilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Inside the listener the name refers to the field, which is reset and passed on.
                sellPeachRecordPageNo = 1;
                getSellPeachRecord(lv_chushoujilu,sellPeachRecordPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                sellPeachRecordPageNo++;
                getSellPeachRecord(lv_chushoujilu,sellPeachRecordPageNo);
            }
        });
    }
    /**
     * Growth records menu. Each row shows its label as a toast before opening its dialog.
     */
    private void showShengZhangJiLuDialog(){
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_sheng_zhang_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view, Float.parseFloat("0.5"), Float.parseFloat("0.8"));
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTypeface(MyApplication.hwhp);
        textView.setText("生长记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        ListView lv_shengzhangjilu = (ListView) view.findViewById(R.id.lv_shengzhangjilu);
        lv_shengzhangjilu.setAdapter(new ShengZhangJiLuAdapter(Main2Activity.this,shengzhangjilu));
        lv_shengzhangjilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, shengzhangjilu[position], Toast.LENGTH_SHORT).show();
                // Positions follow the shengzhangjilu order.
                switch (position){
                    case 0:showShengZhangQuShiDialog();break;
                    case 1:showShouYiJiLuDialog();break;
                    case 2:showCaiZhaiJiLuDialog();break;
                    case 3:showBoZhongJiLuDialog();break;
                    case 4:showKaiKenJiLuDialog();break;
                    case 5:showTouTaoJiLuDialog();break;
                    case 6:showShiFeiJiLuDialog();break;
                    case 7:showZhuangBeiJiLuDialog();break;
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //开垦记录
    private void showKaiKenJiLuDialog(){
        // Land-opening records reuse the planting-record layout and its list id.
        View view = LayoutInflater.from(Main2Activity.this).inflate(R.layout.layout_bo_zhong_ji_lu, null);
        final Dialog dialog = MyDialogUtils.showChosedDialog(Main2Activity.this, view,Float.parseFloat("0.5"),Float.parseFloat("0.8"));
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setTypeface(MyApplication.hwhp);
        textView.setText("开垦记录");
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        final PullToRefreshListView lv_bozhongjilu = (PullToRefreshListView) view.findViewById(R.id.lv_bozhongjilu);
        MyUtils.initListViewTipText(lv_bozhongjilu,Main2Activity.this.getApplication());
        kaiKenPageNo =1;
        getKaikenJiLuz(lv_bozhongjilu,kaiKenPageNo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void getKaikenJiLuz(final PullToRefreshListView lv_bozhongjilu,final int kaiKenPageNo) {
        //获取token
        String token = SPrefUtil.getString(Main2Activity.this, "token", "111");
        if(!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
            // actionType 1 selects opening records; planting uses 2 and picking 4 on the same
            // endpoint.
            OKHttp3Util.getAsyn("https://app.orchard.example/api/Record/PlantAndPickRecord?actionType=1&pageNo=" + kaiKenPageNo, token, new OKHttp3Util.ResultCallback<PlantAndPickRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // As in getSellPeachRecord, the parameter shadows the field, so the field is
                    // named through Main2Activity.this.
                    if (kaiKenPageNo > 1 && Main2Activity.this.kaiKenPageNo == kaiKenPageNo) {
                        Main2Activity.this.kaiKenPageNo = kaiKenPageNo - 1;
                    }
                    MLog.e("Main2Activity", "请求失败=" + e.toString());
                    MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
                    loading.dismiss();
                    lv_bozhongjilu.onRefreshComplete();
                }

                @Override
                public void onResponse(PlantAndPickRecordBean response) {
                    MLog.e("Main2Activity", "请求成功=" + response.getResult().toString());
                    loading.dismiss();
                    lv_bozhongjilu.onRefreshComplete();
                    if (response.getCode() == 1) {
                        // The parameter decides between replacing and appending.
                        if (kaiKenPageNo == 1) {
                            kaikenBean.clear();
                            kaikenBean = response.getResult();
                            initKaiKenJiLu(lv_bozhongjilu, kaikenBean);
                        } else {
                            kaikenBean.addAll(response.getResult());
                            kaiKenJiLuAdapter.notifyDataSetChanged();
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
    private void initKaiKenJiLu(final PullToRefreshListView lv_bozhongjilu,final List<PlantAndPickRecordBean.ResultBean> kaikenBean) {
        kaiKenJiLuAdapter = new KaiKenJiLuAdapter(Main2Activity.this,kaikenBean);
        lv_bozhongjilu.setAdapter(kaiKenJiLuAdapter);
        lv_bozhongjilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "开垦记录" + 1, Toast.LENGTH_SHORT).show();
            }
        });
        lv_bozhongjilu.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                kaiKenPageNo = 1;
                getKaikenJiLuz(lv_bozhongjilu,kaiKenPageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                kaiKenPageNo++;
                getKaikenJiLuz(lv_bozhongjilu,kaiKenPageNo);
            }
        });
    }

    /**
     * 装备奖励记录
     */
    private void showZhuangBeiJiLuDialog() {
        // Shows equipment reward records and loads page 1.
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
        // Loads one page of equipment reward records with the common paging scheme.
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.shop.example/api/Record/EquipmentRewardRecord?pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<EquipmentRewardRecordBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (pageNo > 1 && equipmentRewardRecordPageNo == pageNo) {
                        equipmentRewardRecordPageNo = pageNo - 1;
                    }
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
        // The adapter shares the page-1 list with equipmentRewardRecordBean.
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
        // Shows growth income records and loads page 1.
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

    /**
     * Loads one page of growth income records with the common paging scheme.
     */
    private void getGrowRecordList(final PullToRefreshListView lv_shouyijilu, final int pageNo) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.shop.example/api/Record/GetGrowRecordList?pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<GrowRecordListBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (pageNo > 1 && shouYiJiLuListPageNo == pageNo) {
                        shouYiJiLuListPageNo = pageNo - 1;
                    }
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
        // The adapter shares the page-1 list with growRecordListBean.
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
        // Shows planting records and loads page 1.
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
            // actionType 2 selects planting records on the shared record endpoint.
            String url = "https://app.shop.example/api/Record/PlantAndPickRecord?actionType=" + 2 + "&pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<PlantAndPickRecordBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (pageNo > 1 && boZhongPageNo == pageNo) {
                        boZhongPageNo = pageNo - 1;
                    }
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
        // The adapter shares the page-1 list with boZhongBean.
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
        // Shows fertilizing records and loads page 1.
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

    /**
     * Loads one page of fertilizing records with the common paging scheme.
     */
    private void getManureRecord(final PullToRefreshListView lv_shifeijilu, final int pageNo) {
        final String token = SPrefUtil.getString(this, "token", "111");
        if (!token.equals("111")) {
            //创建加载等待框架
            final Dialog dialog = LoadingUtils.createLoadingDialog(this, "正在加载...");
            String url = "https://app.shop.example/api/Record/ManureRecord?pageNo=" + pageNo;
            OKHttp3Util.getAsyn(url, token, new OKHttp3Util.ResultCallback<ManureRecordBean>() {

                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (pageNo > 1 && shiFeiPageNo == pageNo) {
                        shiFeiPageNo = pageNo - 1;
                    }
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

    private void initShiFeiJiLu(final PullToRefreshListView lv_shifeijilu, List<ManureRecordBean.ResultBean> bean) {
        // The adapter shares the page-1 list with shiFeiBean.
        shiFeiJiLuAdapter = new ShiFeiJiLuAdapter(this, bean);
        lv_shifeijilu.setAdapter(shiFeiJiLuAdapter);
        lv_shifeijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "施肥记录" + 1, Toast.LENGTH_SHORT).show();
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


    /**
     * Shows the growth trend chart filled from the server's record.
     */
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
                        // setXY fills labels, axis ticks and the data series in one pass.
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
        // Index 0 is an empty label, so the first real date sits one step in. Each label keeps
        // characters 5 to 9 of the date, the MM-dd part of a yyyy-MM-dd string.
        dateX[0] = "";
        for (int i = 0; i < resultBean.getList().size(); i++) {
            dateX[i + 1] = resultBean.getList().get(i).getDate().substring(5, 10);
        }
        chartview.setDateX(dateX);

        // 2.装载Y轴数据
        float[] dateY = new float[11];
        double yTop = resultBean.getYTop();
        MLog.e("Main2Activity", yTop + "");
        // The Y axis has 11 ticks from 0 to yTop in tenths; a yTop of 500 gives 0, 50, 100 and so
        // on up to 500.
        float v = (float) (yTop / 10);
        MLog.e("Main2Activity", v + "");
        for (int i = 0; i <= 10; i++) {
            dateY[i] = v * i;
        }
        chartview.setDateY(dateY);


        // 3.传入数据
        List<float[]> listpot = new ArrayList<>();
        float[] p = new float[resultBean.getList().size() + 1];
        // A leading 0 point pairs with the empty first label, so each data point lines up with its
        // date.
        p[0] = 0;
        for (int i = 0; i < resultBean.getList().size(); i++) {
            p[i + 1] = (float) resultBean.getList().get(i).getTotalManureCount();
        }
        // One series is passed; the chart accepts a list of series.
        listpot.add(p);
        chartview.setData(listpot);
    }

    /**
     * Shows peach-taking records and loads page 1.
     */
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
            // These records come from the commission record endpoint, paged by i.
            String url = "https://app.orchard.example/api/Record/ManagerCommissionRecord?pageNo=" + i;
            OKHttp3Util.getAsyn(url, USER_TOKEN, new OKHttp3Util.ResultCallback<TouTaoBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (i > 1 && touTaoListPageNo == i) {
                        touTaoListPageNo = i - 1;
                    }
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
        // The adapter shares the page-1 list with touTaoListBean.
        touTaoJiLuAdapter = new TouTaoJiLuAdapter(this, bean);
        lv_toutaojilu.setAdapter(touTaoJiLuAdapter);
        lv_toutaojilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "偷桃记录" + 1, Toast.LENGTH_SHORT).show();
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

    /**
     * Shows picking records and loads page 1.
     */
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
            // actionType 4 selects picking records on the shared record endpoint.
            String url = "https://app.orchard.example/api/Record/PlantAndPickRecord?actionType=" + 4 + "&pageNo=" + i;
            OKHttp3Util.getAsyn(url, USER_TOKEN, new OKHttp3Util.ResultCallback<PlantAndPickRecordBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    // A failed page steps the counter back only when it still names that page.
                    if (i > 1 && caiZhaiPageNo == i) {
                        caiZhaiPageNo = i - 1;
                    }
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
        // The adapter shares the page-1 list with caiZhaiBean.
        caiZhaiJiLuAdapter = new CaiZhaiJiLuAdapter(this, bean);
        lv_caizhaijilu.setAdapter(caiZhaiJiLuAdapter);
        lv_caizhaijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(Main2Activity.this, "采摘记录" + 1, Toast.LENGTH_SHORT).show();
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

    /**
     * Second-level password check for the trading center. Success closes it and opens
     * showJiaoYiZhongXinDialog.
     */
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
                    // The password goes through MyUtils.get32MD5Str, as in the shop check.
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
                                // A rejected password keeps the prompt open and shows the server's
                                // message.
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

    /**
     * Simple dialog with a password-error title and a close button.
     */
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

    /**
     * Moves a tap into the left neighbour when it lands in the tile's overlapping left strip.
     * oldPosition receives the tap's x, nowPosition its y, and allNumber the tile number; only x <
     * leftMove together with y < x lowers the number by one.
     */
    private int imageSelect(int oldPosition, int nowPosition, int allNumber) {
        if (oldPosition < leftMove) {
            if (nowPosition < oldPosition) {
                allNumber -= 1;
            }
        }
        // Every other tap keeps the tile number unchanged.
        return allNumber;
    }

	/****
	 * 选地操作
	 *
	 * @param landNo
	 * 地块编号
	 * ****/
	public void imgSelect(int landNo) {
		// A peach image is prepared for the tile and passed to showKaiKenDialog.
		ImageView imageView = new ImageView(this);
		FrameLayout.LayoutParams rp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER_HORIZONTAL);
		imageView.setImageResource(R.mipmap.ptgytao);
		// Same offset as the peaches setMainData draws.
		rp.topMargin = -45;
		imageView.setLayoutParams(rp);
		// Each tile number runs the same dispatch on LandAction using its own isAssart flag,
		// count, landId and tile view.
		switch (landNo) {
			case 1:
				switch (LandAction) {
					// No tool: an opened tile shows its count and a closed tile does nothing.
					case 0:
						if (isAssart1 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView1, count1);
						}
						break;
					// Open tool: only a closed tile gets the open dialog; an opened one gets a
					// hint.
					case 1:
						if (isAssart1 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(1, imageView1, imageView);
						}
						break;
					// Plant, fertilize and pick all need an opened tile; a closed one only gets a
					// hint.
					case 2:
						if (isAssart1 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");
						} else {
							// 种植
							showZhongZhiDialog(1, landId1);
						}
						break;
					case 3:
						if (isAssart1 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView1, 1, landId1);
						}
						break;
					case 4:
						if (isAssart1 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView1, 1, landId1);
						}
						break;
				}
				// Every tap uses up the tool: LandAction returns to 0 and the icons reset, even
				// when the tap only showed a hint.
				LandAction = 0;
				defaultActionImg();

				break;
			case 2:
				switch (LandAction) {
					case 0:
						if (isAssart2 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView2, count2);
						}

						break;
					case 1:
						if (isAssart2 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(2, imageView2, imageView);
						}

						break;
					case 2:
						if (isAssart2 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(2, landId2);
						}
						break;
					case 3:
						if (isAssart2 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView2, 2, landId2);
						}
						break;
					case 4:
						if (isAssart2 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView2, 2, landId2);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 3:
				switch (LandAction) {
					case 0:
						if (isAssart3 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView3, count3);
						}
						break;
					case 1:
						if (isAssart3 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(3, imageView3, imageView);
						}
						break;
					case 2:
						if (isAssart3 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(3, landId3);
						}
						break;
					case 3:
						if (isAssart3 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView3, 3, landId3);
						}
						break;
					case 4:
						if (isAssart3 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView3, 3, landId3);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 4:
				switch (LandAction) {
					case 0:
						if (isAssart4 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView4, count4);
						}

						break;
					case 1:
						if (isAssart4 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(4, imageView4, imageView);
						}
						break;
					case 2:
						if (isAssart4 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(4, landId4);
						}
						break;
					case 3:
						if (isAssart4 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView4, 4, landId4);
						}
						break;
					case 4:
						if (isAssart4 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView4, 4, landId4);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 5:
				switch (LandAction) {
					case 0:
						if (isAssart5 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView5, count5);
						}
						break;
					case 1:
						if (isAssart5 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(5, imageView5, imageView);
						}
						break;
					case 2:
						if (isAssart5 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(5, landId5);
						}
						break;
					case 3:
						if (isAssart5 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView5, 5, landId5);
						}
						break;
					case 4:
						if (isAssart5 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView5, 5, landId5);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			// Tile 6 begins the second row; its branches match tile 1's but use tile 6's flag,
			// count and id.
			case 6:
				switch (LandAction) {
					case 0:
						if (isAssart6 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView6, count6);
						}
						break;
					case 1:
						if (isAssart6 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(6, imageView6, imageView);
						}
						break;
					case 2:
						if (isAssart6 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(6, landId6);
						}
						break;
					case 3:
						if (isAssart6 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView6, 6, landId6);
						}
						break;
					case 4:
						if (isAssart6 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView6, 6, landId6);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 7:
				switch (LandAction) {
					case 0:
						if (isAssart7 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView7, count7);
						}
						break;
					case 1:
						if (isAssart7 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(7, imageView7, imageView);
						}
						break;
					case 2:
						if (isAssart7 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(7, landId7);
						}
						break;
					case 3:
						if (isAssart7 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView7, 7, landId7);
						}
						break;
					case 4:
						if (isAssart7 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView7, 7, landId7);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 8:
				switch (LandAction) {
					case 0:
						if (isAssart8 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView8, count8);
						}
						break;
					case 1:
						if (isAssart8 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(8, imageView8, imageView);
						}
						break;
					case 2:
						if (isAssart8 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(8, landId8);
						}
						break;
					case 3:
						if (isAssart8 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView8, 8, landId8);
						}
						break;
					case 4:
						if (isAssart8 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView8, 8, landId8);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 9:
				switch (LandAction) {
					case 0:
						if (isAssart9 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView9, count9);
						}
						break;
					case 1:
						if (isAssart9 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(9, imageView9, imageView);
						}
						break;
					case 2:
						if (isAssart9 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(9, landId9);
						}
						break;
					case 3:
						if (isAssart9 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView9, 9, landId9);
						}
						break;
					case 4:
						if (isAssart9 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView9, 9, landId9);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 10:
				switch (LandAction) {
					case 0:
						if (isAssart10 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView10, count10);
						}
						break;
					case 1:
						if (isAssart10 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(10, imageView10, imageView);
						}
						break;
					case 2:
						if (isAssart10 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(10, landId10);
						}
						break;
					case 3:
						if (isAssart10 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView10, 10, landId10);
						}
						break;
					case 4:
						if (isAssart10 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView10, 10, landId10);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			// Tile 11 begins the third row and uses tile 11's data in the same five branches.
			case 11:
				switch (LandAction) {
					case 0:
						if (isAssart11 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView11, count11);
						}
						break;
					case 1:
						if (isAssart11 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(11, imageView11, imageView);
						}
						break;
					case 2:
						if (isAssart11 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(11, landId11);
						}
						break;
					case 3:
						if (isAssart11 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView11, 11, landId11);
						}
						break;
					case 4:
						if (isAssart11 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView11, 11, landId11);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 12:
				switch (LandAction) {
					case 0:
						if (isAssart12 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView12, count12);
						}
						break;
					case 1:
						if (isAssart12 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(12, imageView12, imageView);
						}
						break;
					case 2:
						if (isAssart12 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(12, landId12);
						}
						break;
					case 3:
						if (isAssart12 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView12, 12, landId12);
						}
						break;
					case 4:
						if (isAssart12 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView12, 12, landId12);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 13:
				switch (LandAction) {
					case 0:
						if (isAssart13 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView13, count13);
						}
						break;
					case 1:
						if (isAssart13 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(13, imageView13, imageView);
						}
						break;
					case 2:
						if (isAssart13 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(13, landId13);
						}
						break;
					case 3:
						if (isAssart13 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView13, 13, landId13);
						}
						break;
					case 4:
						if (isAssart13 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView13, 13, landId13);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 14:
				switch (LandAction) {
					case 0:
						if (isAssart14 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView14, count14);
						}
						break;
					case 1:
						if (isAssart14 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(14, imageView14, imageView);
						}
						break;
					case 2:
						if (isAssart14 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(14, landId14);
						}
						break;
					case 3:
						if (isAssart14 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView14, 14, landId14);
						}
						break;
					case 4:
						if (isAssart14 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘

							showCaiZhaiDialog(imageView14, 14, landId14);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
			case 15:
				switch (LandAction) {
					case 0:
						if (isAssart15 == 1) {
							// 属于开辟土地
							showLandCountPop(imageView15, count15);
						}
						break;
					case 1:
						if (isAssart15 == 1) {
							// 土地已经开辟 不做操作
							MyUtils.showToast(this, "当前土地已经开垦！");

						} else {
							// 开垦土地
							showKaiKenDialog(15, imageView15, imageView);
						}
						break;
					case 2:
						if (isAssart15 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 种植
							showZhongZhiDialog(15, landId15);
						}
						break;
					case 3:
						if (isAssart15 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 施肥
							showShiFeiDialog(imageView15, 15, landId15);
						}
						break;
					case 4:
						if (isAssart15 == 0) {
							// 土地没有开垦 不做操作
							MyUtils.showToast(this, "当前土地还没有被开垦！");

						} else {
							// 采摘
							showCaiZhaiDialog(imageView15, 15, landId15);
						}
						break;
				}
				LandAction = 0;
				defaultActionImg();
				break;
		}
	}
	/**
	 * Opens a tile by number. The server gets gardenId, landNo, count and storeId, and success
	 * reloads the garden.
	 */
	private void showKaiKenDialog(final int landid,final FrameLayout frameLayout,final ImageView iv_garden) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_kai_ken, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		// The dialog shows the tile number being opened.
		tv_landNo.setText(String.valueOf(landid));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty count stops the request with a hint.
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入蟠桃数量");
					return;
				}
				//开垦当前园的土地
				//清空map
				map.clear();
				//添加园id
				map.put("gardenId", String.valueOf(gardenId));
				//添加当前地编号
				map.put("landNo", String.valueOf(landid));
				//添加数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));

				// The values sent are logged one per line.
				MLog.e("Main2Activity", "gardenId="+gardenId);
				MLog.e("Main2Activity", "landNo="+String.valueOf(landid));
				MLog.e("Main2Activity", "count="+et_count.getText().toString().trim());
				MLog.e("Main2Activity", "storeId="+storeId);
				
				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");

					//发送请求
					OKHttp3Util.postAsyn("https://app.orchard.example/api/HomePage/OpenLand" , token ,map, new OKHttp3Util.ResultCallback<KaiKenBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(KaiKenBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
								//刷新数据
								getMain(0, null, null);
								// The dialog closes after the reload is requested; the redraw
								// comes when that request answers.
								dialog.dismiss();
							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	
	/**
	 * Plants on an opened tile. The request carries both landId, the server id, and landNo, the
	 * tile number.
	 */
	private void showZhongZhiDialog(final int landNo,final int landid) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_zhong_zhi, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landNo));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty count stops the request with a hint.
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入种子数量");
					return;
				}
				//种植当前园的土地
				//清空map
				map.clear();
				//添加园id
				map.put("gardenId", String.valueOf(gardenId));
				//添加当前地id
				map.put("landId", String.valueOf(landid));
				//添加当前地编号
				map.put("landNo", String.valueOf(landNo));
				//添加种子数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));
				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
					
					//发送请求
					OKHttp3Util.postAsyn("https://app.orchard.example/api/HomePage/PlantTree" ,token,map, new OKHttp3Util.ResultCallback<ZhongZhiBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(ZhongZhiBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
								dialog.dismiss();
								// The toast repeats the count read back from the field.
								MyUtils.showToast(Main2Activity.this, "种了"+et_count.getText().toString().trim()+"颗蟠桃啦");
								//刷新数据
								getMain(0, null, null);
							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Fertilizes a tile by landId. Success reloads with flag 2, so showShiFeiPop plays over the
	 * refreshed frameLayout.
	 */
	private void showShiFeiDialog(final FrameLayout frameLayout,final int landNo,final int landid) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_shi_fei, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landNo));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty amount stops the request with a hint.
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入甘露数量");
					return;
				}
				//施肥
				//清空map
				map.clear();
				//添加地id
				map.put("landId", String.valueOf(landid));
				//添加施肥数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));
				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
					//发送请求
					OKHttp3Util.postAsyn("https://app.orchard.example/api/HomePage/Manure" , token,map, new OKHttp3Util.ResultCallback<ZhongZhiBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(ZhongZhiBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
								dialog.dismiss();
								MyUtils.showToast(Main2Activity.this, "撒了"+et_count.getText().toString().trim()+"的甘露啦");
								//刷新数据
								getMain(2, frameLayout, null);
							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	//显示施肥动画
	private void showShiFeiPop(View v) {
		//创建弹出菜单
		View popoView = LayoutInflater.from(this).inflate(R.layout.layout_shi_fei_popouwin, null);
		// Fertilize animation: a popup over the tile plays six 300 ms frames while fading out over
		// 1800 ms, the same total, and closes when the fade ends.
		final ImageView iv_shifei = (ImageView) popoView.findViewById(R.id.iv_shifei);
		final PopupWindow popupWindow = new PopupWindow(popoView, imageWidth, LayoutParams.WRAP_CONTENT,true);
		//测量高度
		popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//赋予背景才能用back取消
		popupWindow.getContentView().getMeasuredHeight();
		// The offset places the popup half a tile to the right and two tile heights above the
		// anchor's bottom edge.
		popupWindow.showAsDropDown(v, imageWidth/2, -(imageHeight*2));
		final AnimationDrawable shifeiDrawable = new AnimationDrawable();
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx1), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx1), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx), 300);
		shifeiDrawable.addFrame(getResources().getDrawable(R.mipmap.ptgysdx1), 300);
		// setOneShot stops the frame sequence from looping.
		shifeiDrawable.setOneShot(true);
		iv_shifei.setBackgroundDrawable(shifeiDrawable);
		shifeiDrawable.start();
		//渐隐动画，结束后关闭弹窗
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(1800);
		iv_shifei.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				// When the fade ends the frames stop, the background is cleared and the popup
				// closes.
				shifeiDrawable.stop();
				iv_shifei.setBackgroundDrawable(null);
				popupWindow.dismiss();
			}
		});
	}
	
	
	
	/**
	 * Picks peaches from a tile. Success reloads with flag 1 and the typed count, so addCart can
	 * fly that amount to the warehouse.
	 */
	private void showCaiZhaiDialog(final FrameLayout frameLayout,final int landNo,final int landid) {
		View v = LayoutInflater.from(this).inflate(R.layout.layout_cai_zhai, null);
		final Dialog dialog = MyDialogUtils.showChosedDialog(this, v, Float.parseFloat("0.45"), Float.parseFloat("0.85"));
		TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
		final EditText et_count = (EditText) v.findViewById(R.id.et_count);
		tv_sure.setTypeface(MyApplication.hwhp);
		TextView tv_landNo = (TextView) v.findViewById(R.id.tv_landNo);
		tv_landNo.setText(String.valueOf(landNo));
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty count stops the request with a hint.
				if(TextUtils.isEmpty(et_count.getText().toString().trim())) {
					MyUtils.showToast(Main2Activity.this, "请输入采摘数量");
					return;
				}
				//采摘
				//清空map
				map.clear();
				//添加当前地id
				map.put("landId", String.valueOf(landid));
				//添加采摘数量
				map.put("count", et_count.getText().toString().trim());
				//添加当前选择门店id
				map.put("storeId", String.valueOf(storeId));

				//从本地获取token
				final String token = SPrefUtil.getString(Main2Activity.this, "token","111");
				if(!token.equals("111")) {
					final Dialog progressDialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
					//发送请求
					OKHttp3Util.postAsyn("https://app.orchard.example/api/HomePage/Pick" , token,map, new OKHttp3Util.ResultCallback<ZhongZhiBean>() {
						@Override
						public void onError(Request request, Exception e) {
							MLog.e("Main2Activity", "请求失败=" + e.toString());
							MyUtils.showToast(Main2Activity.this, "网络请求超时，请重试！");
							progressDialog.dismiss();
						}

						@Override
						public void onResponse(ZhongZhiBean bean) {
							MLog.e("Main2Activity","请求成功="+bean.toString());
							progressDialog.dismiss();
							if(bean.getCode()==1) {
							dialog.dismiss();
							// The count read here is also the text addCart shows.
							MyUtils.showToast(Main2Activity.this, "摘了"+et_count.getText().toString().trim()+"蟠桃啦");
							//刷新数据
							getMain(1, frameLayout, et_count.getText().toString().trim());

							}else if(bean.getCode()==3) {
								MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
								SPrefUtil.setString(Main2Activity.this, "token", "111");
								MyUtils.skipActivity(Main2Activity.this, LoginActivity.class, null);
							}else {
								MyUtils.showToast(Main2Activity.this, bean.getMessage());
							}
						}
					});
				}
			}
		});
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	
	/**
	 * Flies a peach image from the centre of the tile to the warehouse icon along a quadratic
	 * curve, then shows +count fading out.
	 */
	private void addCart(final FrameLayout frameLayout,final String count) {
		final ImageView goods = new ImageView(Main2Activity.this);

		goods.setImageResource(R.mipmap.ptgyt);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Added to main with no rules, the image starts at main's top-left, so the translations
		// below equal coordinates inside main.
		main.addView(goods, params);

		//起始位置
		int[] mainLoc=new int[2];
		// Window positions of main, the tile and the icon are subtracted to get coordinates
		// relative to main.
		main.getLocationInWindow(mainLoc);
		int[] startLoc=new int[2];
		frameLayout.getLocationInWindow(startLoc);


		//获取终点控件位置
		int[] endloc=new int[2];
		iv_wodecangku.getLocationInWindow(endloc);

		//获取运动轨迹（相对main的坐标）
		float startX=startLoc[0]-mainLoc[0]+frameLayout.getWidth()/2;//起点X：起始布局的水平中心
		// The start point is the tile's centre.
		float startY=startLoc[1]-mainLoc[1]+frameLayout.getHeight()/2;//起点Y：起始布局的垂直中心
		// The end point is the icon's left edge plus a fifth of its width, at its top edge.
		float endX=endloc[0]-mainLoc[0]+iv_wodecangku.getWidth()/5;//终点X：仓库图标左侧加自身宽度的1/5
		float endY=endloc[1]-mainLoc[1];//终点Y：仓库图标顶部
		//二阶贝塞尔曲线
		Path mpath=new Path();
		//起点  
		mpath.moveTo(startX, startY);
		//终点
		mpath.quadTo((startX + endX) / 2, startY, endX, endY);

		//创建出pathMeasure
		//传一个false不闭合
		mPathMeasure=new PathMeasure(mpath, false);
		//属性动画，数值从0到路径总长度
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, mPathMeasure.getLength());

		// The curve's control point sits at the middle x and the start height, so the path runs
		// level first and then bends toward the icon; from (300, 900) to (100, 200) the control
		// point is (200, 900). A linear animator walks the path length over 1000 ms.
		valueAnimator.setDuration(1000);
		//匀速线性插入器
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				//当前运动到的位置
				float length = (Float) animation.getAnimatedValue();
				//获取当前位置的坐标存到mCurrentPosition
				mPathMeasure.getPosTan(length, mCurrentPosition, null);

				//执行属性动画
				goods.setTranslationX(mCurrentPosition[0]);
				// getPosTan fills mCurrentPosition with the point at the current length, used
				// directly as the translation.
				goods.setTranslationY(mCurrentPosition[1]);
			}

		});
		valueAnimator.start();

		// The end listener is added after start; the animation ends a second later, so the
		// listener is in place by then.
		valueAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				//显示 + 数量
				tv_addnum.setVisibility(View.VISIBLE);
				// The label shows a plus sign followed by the count text passed in.
				tv_addnum.setText("+"+count);

				AlphaAnimation alphaAnimation=new AlphaAnimation(1.0f, 0.0f);
				alphaAnimation.setDuration(1000);
				// The label fades over 1000 ms and is hidden when the fade ends.
				tv_addnum.startAnimation(alphaAnimation);
				alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						tv_addnum.setVisibility(View.GONE);
					}
				});

				// The flying image is removed at once; the label fade runs on its own.
				main.removeView(goods);

			}
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
	}




    /**
     * Receives picker results. The three message slots store path, image and base64 data, and a
     * head image is shown and uploaded at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constant.SELECT_ZNX_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                // Picker results arrive as a string list under "result"; maxNum is 1, so each pick
                // yields one path.
                for (String item : data.getStringArrayListExtra("result")) {
                    imagePic1=item;
                    Glide.with(Main2Activity.this).load(item).into(iv_znx_image1);
                    isSelectPic=1;
                    // Filling slot 1 reveals slot 2, so slots fill left to right.
                    iv_znx_image2.setVisibility(View.VISIBLE);
                    znxImageBase64.put(1,ReadImgToBinary2.imgToBase64(imagePic1));
                }
            }
        }

        if (requestCode == Constant.SELECT_ZNX_PHOTO1 && resultCode == RESULT_OK) {
            if (data != null) {
                for (String item : data.getStringArrayListExtra("result")) {
                    imagePic2=item;
                    Glide.with(Main2Activity.this).load(item).into(iv_znx_image2);
                    isSelectPic1=1;
                    // Filling slot 2 reveals slot 3.
                    iv_znx_image3.setVisibility(View.VISIBLE);
                    znxImageBase64.put(2,ReadImgToBinary2.imgToBase64(imagePic2));
                }
            }
        }

        if (requestCode == Constant.SELECT_ZNX_PHOTO2 && resultCode == RESULT_OK) {
            if (data != null) {
                for (String item : data.getStringArrayListExtra("result")) {
                    imagePic3=item;
                    Glide.with(Main2Activity.this).load(item).into(iv_znx_image3);
                    // Slot 3 is the last, so nothing further is revealed.
                    isSelectPic2=1;
                    znxImageBase64.put(3,ReadImgToBinary2.imgToBase64(imagePic3));
                }
            }
        }

        if (requestCode == Constant.SELECT_HEAD_IMAGE && resultCode == RESULT_OK) {
            if (data!=null){
                for (String item : data.getStringArrayListExtra("result")) {
                    //选择了图片后
                    Glide.with(this).load(item).into(iv_imageUrl);
                    // The image is converted to base64 and posted as photo; the avatar view
                    // already shows it before the server answers.
                    headImg=ReadImgToBinary2.imgToBase64(item);

                    // The shared map is cleared so only the photo parameter is sent.
                    map.clear();
                    map.put("photo", headImg);
                    String token = SPrefUtil.getString(this, "token", "111");
                    if (!token.equals("111")) {
                        MLog.e("Main2Activity", "当前用户的token：" + "***");
                        /*发起“更换头像”网络请求*/
                        final Dialog loading = LoadingUtils.createLoadingDialog(Main2Activity.this, "正在加载...");
                        OKHttp3Util.postAsyn("https://api.shop.example/api/User/ModifyPhoto", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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


    /**
     * Shows one to three local images in the attachment views after hiding all three; other sizes
     * change nothing.
     */
    private void showPic(List<String> selectedFiles) {
        switch (selectedFiles.size()) {
            case 1:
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

    /**
     * Parses a count for the previews. Text that is not a number, such as a lone '.', gives 0
     * instead of throwing.
     */
    private double parseCount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void hideAllPic() {
        iv_znx_image1.setVisibility(View.INVISIBLE);
        iv_znx_image2.setVisibility(View.INVISIBLE);
        iv_znx_image3.setVisibility(View.INVISIBLE);
    }



    /**
     * Back needs two presses within 2000 ms: the first shows a hint and stores the time, and a
     * second inside that window finishes the activity. Presses at 0 and 1500 ms exit; at 0 and
     * 2500 ms the second only shows the hint again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this.getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
        }
        // Activity.onKeyDown starts tracking the back key here.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning false keeps Activity.onKeyUp from turning the tracked back press into
     * onBackPressed, so only the double press in onKeyDown closes the screen.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}

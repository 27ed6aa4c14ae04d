package com.ixrelin.taotaoshop.paotaogy.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PathMeasure;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.paotaogy.adapter.BoZhongJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.CaiZhaiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ChuShouJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.GouMaiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.KaiKenJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.NewsListAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShiFeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ShouYiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.TouTaoJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.WeiTuoChuShouJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.WoDeHaoYouAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhanNeiXinAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhongZiZhuanPanTaoJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.adapter.ZhuangBeiJiLuAdapter;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.CaiMiFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DelegateTransactionRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.EquipmentRewardRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.FeedbackListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GetFriendsBean;
import com.ixrelin.taotaoshop.paotaogy.bean.GrowRecordListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.MainBean;
import com.ixrelin.taotaoshop.paotaogy.bean.ManureRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.NewsListBean;
import com.ixrelin.taotaoshop.paotaogy.bean.PlantAndPickRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SeedConvertRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SellPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.TouTaoBean;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;
import com.yuyh.library.imgsel.ImageLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Full-screen home screen of the game. It plays looping background music and loads the home page
 * data with the stored token. Other actions re-run that load before they go on.
 */
public class Main2Activity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    private static final String TAG = "Main2Activity";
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
    private ImageView iv_toutao;         //偷桃图标
    private ImageView iv_zhanneixin;        //站内信图标
    private ImageView iv_assart;         //开垦图标
    private ImageView iv_plant;          //播种图标
    private ImageView iv_fertilization;  //施肥图标
    private ImageView iv_pick;           //采摘图标
    private ImageView iv_refresh;          //刷新图标
    private ImageView iv_menu;             //功能菜单
    private ImageView iv_landBg;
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
     * Fifteen numbered slots. Each group below (count, landId, isAssart) uses the same suffixes 1
     * to 15.
     */
    private FrameLayout imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15;
    private double count1, count2, count3, count4, count5, count6, count7, count8, count9, count10, count11, count12, count13, count14, count15;
    private int landId1, landId2, landId3, landId4, landId5, landId6, landId7, landId8, landId9, landId10, landId11, landId12, landId13, landId14, landId15;
    private RelativeLayout main;
    private RelativeLayout relativeLayout;
    private int gardenId;
    private int storeId;
    /**
     * V1 to V15 hold the values 1 to 15, matching the numbered slot fields.
     */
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
    private String headImg;         //头像
    private String imagePic1;
    private String imagePic2;
    private String imagePic3;
    private int position;
    private String[] gerenzhongxin = {"个人资料", "修改登录密码", "修改二级密码", "修改手机号", "开发新会员", "我的好友", "退出登录"};
    private String[] jiaoyizhongxin = {"出售蟠桃", "出售记录", "购买记录", "购买交易验证码", "委托出售", "委托出售记录", "种子转蟠桃", "种子转换蟠桃记录"};
    private String[] shengzhangjilu = {"生长走势", "收益记录", "采摘记录", "播种记录", "开垦记录", "偷桃记录", "施肥记录", "装备奖励记录"};
    /**
     * All flags start at 0 before any data is loaded.
     */
    private int isAssart1 = 0, isAssart2 = 0, isAssart3 = 0, isAssart4 = 0, isAssart5 = 0, isAssart6 = 0, isAssart7 = 0, isAssart8 = 0, isAssart9 = 0, isAssart10 = 0, isAssart11 = 0, isAssart12 = 0, isAssart13 = 0, isAssart14 = 0, isAssart15 = 0,
            isExistXn1 = 0, isExistXn2 = 0, isExistXn3 = 0, isExistXn4 = 0, isExistDog1 = 0, isExistYing1 = 0;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];
    private GestureDetector mGestureDetector;
    private Bitmap bitmap, bg, landBg;
    private int oldVersion, newVersion, imageWidth, imageHeight, isSelectPic = 0, isSelectPic1 = 0, isSelectPic2 = 0, leftMove, rWidth, landTop, rHeight;
    private String userNo;
    private EditText et_znx_title, et_znx_content;
    private ImageView iv_znx_image1, iv_znx_image2, iv_znx_image3;
    /**
     * Starts at 0, meaning no land action is chosen yet.
     */
    private int LandAction = 0;//土地动作
    private TextView tv_addnum;          //加肥时的数量显示
    private Map znxImageBase64 = new HashMap();
    /**
     * A single map shared by all requests, not a new one per call.
     */
    private Map<String, String> map = new HashMap<>();//所有请求参数集合
    private MainBean.ResultBean.StoreBean storeBean;
    private List<MainBean.ResultBean.LandsBean> landsBean;
    private MediaPlayer mp;
    private long exitTime = 0L;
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
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main2);
        //播放背景音乐
        playMusic();

        // Must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        main = (RelativeLayout) findViewById(R.id.activity_main2);
        relativeLayout = (RelativeLayout) findViewById(R.id.tudi);
        iv_landBg = (ImageView) findViewById(R.id.iv_landBg);
        Log.e(TAG, "onCreate执行了");
        //获取屏幕和图片的宽和高
        countWidthAndHeight();
        //初始化数据
        initLand();
        initView();

        // The first load passes flag 0, so no land action follows it.
        getMain(0, null, null);
    }

    /**
     * Creates the player only on the first call. Later calls resume the same player.
     */
    private void playMusic() {
        if (mp == null) {
            mp = MediaPlayer.create(this, R.raw.bg);

            try {
                //开始播放
                mp.start();
                //设置监听器，播放结束之后的回调
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
            mp.start();
        }
        Log.e(TAG, "开始播放阴雨");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the music whenever the screen comes back. Together with onPause, this keeps it
        // silent while the screen is in the background.
        if (mp != null) {
            mp.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mp != null) {
            mp.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mp != null) {
            mp.stop();
        }
    }


    /**
     * Loads the home page data and applies it with setMainData. flag 0 only refreshes. flag 1 then
     * calls addCart(layout, v). flag 2 then opens the fertilizing popup for layout. The follow-up
     * runs only on a code 1 reply, after the new data is set, so it works on fresh state. With
     * flag 0, layout and v are not used.
     */
    private void getMain(final int flag, final FrameLayout layout,final String v) {
        // "111" is the value this class treats as "no token". It is the default when nothing is
        // stored, and it is written back when the session expires.
        String token = SPrefUtil.getString(this,"token","111");
        // With no token there is no request, no loading dialog and no follow-up action, so a flag
        // 1 or 2 call silently does nothing.
        if(!token.equals("111")){
            // The token is masked in the log line so it never reaches the log output.
            MLog.e(TAG, "当前用户的token：" + "***");
            final Dialog dialog = LoadingUtils.createLoadingDialog(Main2Activity.this,"正在加载...");
            OKHttp3Util.getAsyn("https://app.shop.example/api/HomePage/Main", token, new OKHttp3Util.ResultCallback<JsonElement>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e(TAG, "请求失败=" +e.toString());
                    MyUtils.showToast(Main2Activity.this,"网络请求超时，请重试！");
                    // The loading dialog is dismissed on the error path too, so a failed request
                    // never leaves it on screen.
                    dialog.dismiss();
                }

                @Override
                public void onResponse(JsonElement response) {
                    MLog.e(TAG, "请求成功=" + response.toString());
                    // Dismissed before parsing, so the dialog closes even if parsing the reply
                    // throws.
                    dialog.dismiss();
                    MainBean bean = new Gson().fromJson(response.toString(), MainBean.class);
                    // Code 1 means success and code 3 means an expired login. For any other code,
                    // the server's message is shown as a toast.
                    if (bean.getCode() == 1) {
                        //设置数据
                        setMainData(bean.getResult());
                        if(flag==1){
                            //给地添加庄稼
                            addCart(layout,v);
                        }
                        if(flag==2){
                            showShiFeiPop(layout);
                        }
                    } else if (bean.getCode() == 3) {
                        MyUtils.showToast(Main2Activity.this, "登录过期，请重新登录。");
                        // Resetting the token to "111" makes later getMain calls skip the request
                        // until the user logs in again.
                        SPrefUtil.setString(Main2Activity.this, "token", "111");
                        MyUtils.skipActivity(Main2Activity.this, LoginActivity.class,null);
                    } else {
                        MyUtils.showToast(Main2Activity.this, bean.getMessage());
                    }
                }
            });

        }

    }

}

/*
 * Shows a startup ad carousel and then hands off to the main screen. onCreate runs init, which
 * works in three steps. First, if a session is stored, it logs in again in the background with the
 * saved credentials. Second, it loads the ad list from the server, or from the offline cache.
 * Third, it starts a one-time city lookup whose results go into the application object. Most exits
 * go through start(), which opens MainActivity and finishes, logging out first if the background
 * login was rejected; tapping an ad instead opens its link. The location listener is removed and
 * the service stopped after a success, after repeated or server failures, and in onStop and
 * onDestroy.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.AppStartImage;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.service.LocationService;
import com.ixrelin.taotaoshop.utils.ACache;
import com.ixrelin.taotaoshop.utils.GlideImageLoader;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.NetworkUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.splash_banner)
    Banner splashBanner;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;
    /**
     * Preferences wrapper holding the saved login, industry choice, last city and the prize and
     * address flags.
     */
    private SharedPreferencesUtil sp;
    private ACache aCache;
    /**
     * Request parameters for judgeLogin; cleared before each use.
     */
    private Map map;
    /**
     * Starts true and only turns false when the login response has a code other than 1. start()
     * reads it to decide whether to log out, so its value there depends on whether that response
     * arrived first.
     */
    private boolean isPwdRight;//密码输入是否正确
    /**
     * Ad entries from the server or cache; their indices match the first infoBeen.size() entries
     * of imgs and the dot views in points.
     */
    private List<AppStartImage.InfoBean> infoBeen;
    /**
     * Ad image URLs plus a duplicate of the last one; reaching that extra final page ends the
     * splash.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * One dot view per ad, highlighted to follow the banner page.
     */
    private List<ImageView> points = new ArrayList<>();
    private List<Bitmap> bitmaps = new ArrayList<>();


    private MyApplication app;
    /**
     * Successful city fixes; updates stop once this reaches 1.
     */
    private int locCount = 0;
    /**
     * Fixes that came back without a city; when it passes 2 (the third such fix) updates stop and
     * the count resets.
     */
    private int locFailCount;

    private LocationService locationService;
    //声明mListener对象，定位监听器
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location or a server-error type gives up at once: the fixed default city is
            // stored and updates stop. Otherwise the coordinates go to the application and the
            // city goes on to logMsg.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                app.setLatitude(String.valueOf(latitude));
                app.setLongitude(String.valueOf(longitude));
                // Appending a null city to a StringBuffer writes the text "null", which logMsg
                // treats as a failed fix.
                StringBuffer sb = new StringBuffer(256);
                sb.append(location.getCity());
                logMsg(sb.toString());
                MLog.e("定位", sb.toString());
            } else {
                app.setCurrentLocation("漯河市");
                MLog.e("定位", "定位出错");
                if (null != mListener) {
                    //关闭定位
                    locationService.unregisterListener(mListener);
                    locationService.stop();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Views must be bound before init, which adds dots to llPointContainer and configures
        // splashBanner.
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // Auto-play is stopped so the banner stops paging while the activity leaves.
        splashBanner.stopAutoPlay();
        start();
    }

    private void init() {
        app = (MyApplication) getApplication();
        aCache = ACache.get(this);
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        // Defaults to true, so users without a stored session are never logged out in start().
        isPwdRight = true;
        // Only a stored session triggers the background re-login; its result arrives later on a
        // callback.
        if (sp.isLogin()) {
            judgeLogin();
        } else {
            isPwdRight = true;
        }
        // This may call start() at once when offline with no cache; the location lookup below
        // still starts and is torn down in onStop and onDestroy.
        getAppStartImage();
/**获取当前的位置信息*/
        getCurrentLocationCity();
    }

    private void getCurrentLocationCity() {
        // -----------location config ------------
        locationService = ((MyApplication) getApplication()).locationService;
        //获取locationservice实例
        locationService.registerListener(mListener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * 同步已保存的行业信息，并记录定位得到的城市
     *
     * @param str 定位得到的城市
     */
    public void logMsg(String str) {
        // Copies the saved industry choice and scroll position from preferences into the
        // application, skipping empty strings and a zero position.
        if (!TextUtils.isEmpty(sp.get("industry_id",""))) {
            app.setIndustry_id(sp.get("industry_id",""));
        }
        if (!TextUtils.isEmpty(sp.get("industry_icon",""))) {
            app.setIndustry_icon(sp.get("industry_icon",""));
        }
        if (!TextUtils.isEmpty(sp.get("industry_name",""))) {
            app.setIndustry_name(sp.get("industry_name",""));
        }
        if (sp.getInt("scrollto",0) != 0) {
            app.setScrollTo(sp.getInt("scrollto",0));
        }
        // Failure branch: each fix without a city sets the default city. For example, on the third
        // such fix locFailCount becomes 3, which exceeds 2, so the listener is removed, the
        // service stopped and the count reset to 0.
        if ("null".equals(str) || str == null) {
            locFailCount++;
            if (locFailCount > 2) {
                app.setCurrentLocation("漯河市");
                locFailCount = 0;
                locationService.unregisterListener(mListener);
                locationService.stop();
            }

            app.setCurrentLocation("漯河市");
        } else {
            // A real city is saved under "location" and set on the application. On the first
            // success locCount goes to 1, which satisfies <= 1, so updates stop.
            sp.put("location", str);
            locCount++;
            app.setCurrentLocation(str);
            if (locCount <= 1) {
                locationService.unregisterListener(mListener);
                //2.stop service
                locationService.stop();

            }
        }
    }

    private void judgeLogin() {
        // Builds the login form from the saved username and password, plus the push registration
        // ID, a fixed type "1" and the app version name.
        map.clear();
        map.put("nameorphone", sp.get("username",""));
        map.put("password",  sp.get("pwd",""));
        map.put("jpush_id", JPushInterface.getRegistrationID(SplashActivity.this));
        map.put("type", "1");
        map.put("vision", getPackageInfo().versionName);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.MemberLogin", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                //网络错误时保持已保存的登录状态
            }

            @Override
            public void onResponse(Data data) {
                // Code 1 accepts the stored credentials. The prize and address flags are saved as
                // 1 when the server string is "1" and as 0 otherwise, and then the fresh user info
                // is stored.
                if (data.getCode() == 1) {
                    isPwdRight = true;
                    User.InfoBean userinfo = GsonUtil.GsonToBean(data.getInfoData(), User.InfoBean.class);
                    if ("1".equals(userinfo.getIs_prize())){
                        sp.putInt("is_prize",1);
                    }else {
                        sp.putInt("is_prize",0);
                    }
                    if ("1".equals(userinfo.getHave_address())){
                        sp.putInt("have_address",1);
                    }else {
                        sp.putInt("have_address",0);
                    }
                   sp.onLoginSuccess(userinfo);

                } else {
                    // Rejected credentials make start() log out before opening the main screen.
                    isPwdRight = false;

                }
            }
        });
    }

    private void getAppStartImage() {
        // Offline path: the last ad list cached under TAG is used; with no cache at all, a network
        // tip is shown and the carousel is skipped.
        if (NetworkUtils.isNetworkAvailable(this) == false) {
            String splashActivity = aCache.getAsString(TAG);
            if (splashActivity != null) {
                infoBeen = GsonUtil.jsonToList(splashActivity, AppStartImage.InfoBean.class);
                // A cached list that parses to null or to nothing skips the carousel.
                if (infoBeen == null || infoBeen.size() == 0) {
                    start();
                } else {
                    configForBanner(infoBeen);
                }
            } else {
                showTips("请检查您的网络");
                start();
            }
        } else {
            // Online path: a loading dialog covers the request and is dismissed in both callbacks.
            final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.getAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetAppStartImage", new OKHttp3Util.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    start();
                }

                @Override
                public void onResponse(Data data) {
                    dialog.dismiss();
                    // The info payload is cached before the code check, so the offline path later
                    // reads whatever the last response held.
                    aCache.put(TAG, data.getInfoData());
                    if (data.getCode() == 1) {
                        infoBeen = GsonUtil.jsonToList(data.getInfoData(), AppStartImage.InfoBean.class);
                        // An empty ad list or a code other than 1 skips the carousel, just as a
                        // request error does.
                        if (infoBeen.size() == 0) {
                            start();
                        } else {
                            configForBanner(infoBeen);
                        }
                    } else {
                        start();
                    }
                }
            });
        }
    }

    private void configForBanner(List<AppStartImage.InfoBean> infoBeen) {
        for (AppStartImage.InfoBean info : infoBeen) {
            // Concatenating "" turns a null image into the text "null" rather than a null entry.
            imgs.add(info.getAdv_image() + "");
        }
        // Appending the last image again makes an extra final page. For example, 3 ads give 4
        // entries, and reaching index 3 calls start().
        imgs.add(infoBeen.get(infoBeen.size() - 1).getAdv_image() + "");
        for (int i = 0; i < infoBeen.size(); i++) {
            ImageView img_select_seat = new ImageView(this);
            // Dots are 37×37 px with 10 px padding; the first starts in the selected gray style.
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(37, 37);
            img_select_seat.setLayoutParams(pointParams);
            img_select_seat.setPadding(10, 10, 10, 10);
            img_select_seat.setScaleType(ImageView.ScaleType.FIT_XY);
            if (i == 0) {
                img_select_seat.setImageResource(R.drawable.gray_radius);//初始位置所在;
            } else {
                img_select_seat.setImageResource(R.drawable.white_radius);
            }
            points.add(img_select_seat);
            llPointContainer.addView(points.get(i));
        }
        splashBanner.setImages(imgs);
        splashBanner.setImageLoader(new GlideImageLoader(TAG));
        // The banner's own indicator is turned off because the dots in llPointContainer are used
        // instead.
        splashBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        splashBanner.setIndicatorGravity(BannerConfig.CENTER);
        splashBanner.startAutoPlay();
        splashBanner.setDelayTime(2000);
        splashBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The index check skips the duplicate last page. An ad with a non-empty URL opens
                // it with a VIEW intent, and this activity finishes without going through start().
                if (position < infoBeen.size()) {
                    if (!TextUtils.isEmpty(infoBeen.get(position).getUrl()) && infoBeen.get(position).getUrl() != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(infoBeen.get(position).getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        splashBanner.start();
        splashBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Landing on the duplicate last page waits 300 ms and then leaves.
                if (position == imgs.size() - 1) {
                    SystemClock.sleep(300);
                    start();
                }
                // Dot i is highlighted when position equals i + 1, so position 1 highlights dot 0
                // and position 2 highlights dot 1; every other dot is reset to white.
                for (int i = 0; i < points.size(); i++) {
                    if ((i + 1) == position) {
                        points.get(i).setImageResource(R.drawable.gray_radius);
                    } else {
                        points.get(i).setImageResource(R.drawable.white_radius);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Both branches open MainActivity and finish; the only difference is clearing the saved
     * session when the re-login was rejected.
     */
    private void start() {
        Intent intent = new Intent(this, MainActivity.class);
        if (isPwdRight) {
            startActivity(intent);
            finish();
        } else {
            sp.logout();
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onStop() {//停止定位
        // Stopping here covers leaving the splash before any fix arrives; onDestroy repeats the
        // same calls.
        locationService.unregisterListener(mListener);    //注销掉监听
        locationService.stop();                            //停止定位服务
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Auto-play is stopped so the banner does not keep paging once the activity is destroyed.
        splashBanner.stopAutoPlay();
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        bitmaps = null;
        locationService.unregisterListener(mListener);    //注销掉监听
        locationService.stop();                            //停止定位服务
    }
}

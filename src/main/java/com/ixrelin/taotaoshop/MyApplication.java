/*
 * Sets up process-wide services when the app process starts, then serves as an in-memory store
 * that activities share through plain getters and setters. onCreate builds the location service,
 * starts JPush and Umeng, registers the WeChat platform and loads two asset fonts into static
 * fields. All other state sits in instance fields: location, city, industry and category choice,
 * refresh flags, WeChat pay status and the last shop-entry order. Nothing is persisted here, so
 * every value returns to its field default when a new process starts.
 */
package com.ixrelin.taotaoshop;

import android.app.Application;
import android.graphics.Typeface;

import cn.jpush.android.api.JPushInterface;

import com.ixrelin.taotaoshop.bean.Home;
import com.ixrelin.taotaoshop.service.LocationService;
import com.ixrelin.taotaoshop.utils.Constants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class MyApplication extends Application {
    /**
     * Static so views can use the font without a context; stays null until onCreate has run.
     */
    public static Typeface hwhp;
    public static Typeface fzzqjt;
    /**
     * Public and created once per process in onCreate; callers use this shared instance rather
     * than building their own.
     */
    public LocationService locationService;

    private String latitude;
    private String longitude;
    private String currentLocation;
    private String currentCityName;
    private String currentCityId;
    private String industry_id;
    private String industry_icon;
    private String industry_name;
    /**
     * Starts as "0" rather than null, so getCategory_id returns "0" until a caller sets another
     * value.
     */
    private String category_id = "0";
    /**
     * Holds whatever list reference the setter receives; the getter returns that same reference.
     */
    private List<Home.InfoBean.IndustryCategoryBean> industryCategoryBeanList;
    private int scrollTo;
    /**
     * Starts true; only setFirst changes it.
     */
    private boolean first = true;
    /**
     * These three refresh values are plain ints with default 0 that callers set and read to pass
     * refresh requests between screens.
     */
    private int needRefresh;
    private int needRefreshHome;
    private int needRefreshOrderList;
    private long easyFloatShow;
    /**
     * MerchantEntryPayActivity.onResume treats 0 as the signal to close after it has launched a
     * WeChat payment; 0 is also the int default before anything sets it.
     */
    private int wxPayStatus;
    /**
     * MerchantEntryPayActivity clears price and shop_name to null before starting a shop-entry
     * payment.
     */
    private String price;
    private String shop_name;
    /**
     * Set by MerchantEntryPayActivity to the deposit order number just before WeChat pay is
     * launched.
     */
    private String shopEntry;
    private int tag;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the application context, so the service is not tied to any activity's lifecycle.
        locationService = new LocationService(getApplicationContext());
        // Push is initialized here, so it starts before any activity is created.
        JPushInterface.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(Constants.WX_APP_ID, "YOUR_WX_APP_SECRET");
        // createFromAsset fails if the named file is missing from assets, which would stop the app
        // during startup.
        hwhp = Typeface.createFromAsset(getAssets(), "fonts/华文琥珀.ttf");
        fzzqjt = Typeface.createFromAsset(getAssets(), "fonts/方正中倩简体.ttf");
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getCurrentCityName() {
        return currentCityName;
    }

    public void setCurrentCityName(String currentCityName) {
        this.currentCityName = currentCityName;
    }

    public String getCurrentCityId() {
        return currentCityId;
    }

    public void setCurrentCityId(String currentCityId) {
        this.currentCityId = currentCityId;
    }

    public String getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public void setIndustry_icon(String industry_icon) {
        this.industry_icon = industry_icon;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public List<Home.InfoBean.IndustryCategoryBean> getIndustryCategoryBeanList() {
        return industryCategoryBeanList;
    }

    public void setIndustryCategoryBeanList(List<Home.InfoBean.IndustryCategoryBean> list) {
        this.industryCategoryBeanList = list;
    }

    public int getScrollTo() {
        return scrollTo;
    }

    public void setScrollTo(int scrollTo) {
        this.scrollTo = scrollTo;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public int getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(int needRefresh) {
        this.needRefresh = needRefresh;
    }

    public int getNeedRefreshHome() {
        return needRefreshHome;
    }

    public void setNeedRefreshHome(int needRefreshHome) {
        this.needRefreshHome = needRefreshHome;
    }

    public int getNeedRefreshOrderList() {
        return needRefreshOrderList;
    }

    public void setNeedRefreshOrderList(int needRefreshOrderList) {
        this.needRefreshOrderList = needRefreshOrderList;
    }

    public long getEasyFloatShow() {
        return easyFloatShow;
    }

    public void setEasyFloatShow(long easyFloatShow) {
        this.easyFloatShow = easyFloatShow;
    }

    public int getWxPayStatus() {
        return wxPayStatus;
    }

    public void setWxPayStatus(int wxPayStatus) {
        this.wxPayStatus = wxPayStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShopEntry() {
        return shopEntry;
    }

    public void setShopEntry(String shopEntry) {
        this.shopEntry = shopEntry;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}

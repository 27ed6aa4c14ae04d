/*
 * Collects a merchant shop application and uploads it as one multipart request. The application is
 * made of text fields, three spinners filled from the server, a province/city/district picker in a
 * bottom popup, and logo, environment and licence photos. onCreate binds the views, then init
 * creates placeholder spinner adapters and the popup before the first request, so the response
 * callback has adapters to refill. Photo pickers return through onActivityResult into per-kind
 * file and key lists that submit joins in a fixed order. Every request clears and refills the one
 * shared parameter map, and deposit fields in responses decide which closing dialog appears.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.ShopGroupAdapter;
import com.ixrelin.taotaoshop.adapter.ShopIndustryAdapter;
import com.ixrelin.taotaoshop.adapter.ShopLevelAdapter;
import com.ixrelin.taotaoshop.bean.AddressData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ShopEntryBean;
import com.ixrelin.taotaoshop.bean.ShopGroupLevelData;
import com.ixrelin.taotaoshop.dialogs.DialogCallBack;
import com.ixrelin.taotaoshop.dialogs.ShopEntryDialog;
import com.ixrelin.taotaoshop.dialogs.ShopEntryDialogNoMoney;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MerchantEntryActivity extends BaseActivity {
    private static final String TAG = "MerchantEntryActivity";
    private String uid;
    /**
     * Raw parameter map shared by every request in this class; each request clears it before
     * filling it, so it only ever holds the parameters of the latest call.
     */
    private Map map;
    private ShopGroupAdapter shopGroupAdapter;//店铺分组适配器
    private ShopLevelAdapter shopLevelAdapter;//店铺等级适配器
    private ShopIndustryAdapter shopIndustryAdapter;//所属行业适配器
    /**
     * Backing lists handed to the spinner adapters; they are refilled in place with clear and
     * addAll so the adapters keep seeing the same list objects.
     */
    private List<ShopGroupLevelData.GroupBean> shop_group = new ArrayList<>();
    private List<ShopGroupLevelData.ShopLevelBean> shop_level = new ArrayList<>();
    private List<ShopGroupLevelData.IndustryBean> industry = new ArrayList<>();
    /**
     * Request codes passed to the image picker and matched again in onActivityResult to tell which
     * photo kind came back.
     */
    private static final int ENVIRONMENTAL = 38;
    private static final int LOGO = 37;
    private static final int LICENSE = 39;
    private SharedPreferencesUtil sp;
    private List<String> imageUrl = new ArrayList<>();
    /**
     * Scratch lists rebuilt by submit from the per-kind lists; index i of the file list pairs with
     * index i of the name list.
     */
    private List<File> fileList = new ArrayList<>();
    private List<String> fileNameList = new ArrayList<>();
    /**
     * For each photo kind the name, file and path lists are kept in step: entry i of each
     * describes the same picked image, and the name is the form key used in the upload.
     */
    private List<String> imageUrlLogo = new ArrayList<>(1);
    private List<File> fileListLogo = new ArrayList<>(1);
    private List<String> fileNameListLogo = new ArrayList<>(1);
    private List<String> imageUrlLicense = new ArrayList<>(1);
    private List<File> fileListLicense = new ArrayList<>(1);
    private List<String> fileNameListLicense = new ArrayList<>(1);
    private List<String> imageUrlEnvironmental = new ArrayList<>();
    private List<File> fileListEnvironmental = new ArrayList<>();
    private List<String> fileNameListEnvironmental = new ArrayList<>();

    private ImgSelConfig configShopLogo, configShopLicense, configShopEnvironmental;

    //提交信息
    private String strBusinessName;//商铺名称
    private String strShopAddress;//详细地址
    private String strShopGroupId;//店铺分组
    private String strShopLevelId;//店铺等级
    private String strShopIndustryId;//所属行业
    private String strLinkMan;//联系人姓名
    private String strShopIntro;//店铺简介
    private String strShopLicenseCode;//营业执照号码
    private String strShopScope;//经营范围
    private String strShopLoginName;//店铺登录帐号
    private String strShopLoginPassWord;//第一次输入店铺登录密码
    private String strShopLoginSecondPassWord;//第二次输入店铺登录密码
    private String strFreeShipping;//包邮金额
    private String strShopMobile;//联系电话

    /**
     * Region ids picked in the popup, set at the province, city and district levels respectively;
     * getSubmitMessage refuses to submit until all three are non-empty.
     */
    private String shengId, shiId, quId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_merchant_entry)
    LinearLayout activity_merchant_entry;
    @BindView(R.id.editTextBusinessName)
    EditText editTextBusinessName;//商铺名称
    @BindView(R.id.editTextShopProvince)
    TextView editTextShopProvince;//所在地区
    @BindView(R.id.editTextShopAddress)
    EditText editTextShopAddress;//详细地址
    @BindView(R.id.spinnerShopGroupId)
    Spinner spinnerShopGroupId;//店铺分组
    @BindView(R.id.spinnerShopLevelId)
    Spinner spinnerShopLevelId;//店铺等级
    @BindView(R.id.spinnerIndustryId)
    Spinner spinnerIndustryId;//所属行业
    @BindView(R.id.editTextLinkMan)
    EditText editTextLinkMan;//联系人姓名
    @BindView(R.id.editTextShopIntro)
    EditText editTextShopIntro;//店铺简介
    @BindView(R.id.editTextShopLicenseCode)
    EditText editTextShopLicenseCode;//营业执照号码
    @BindView(R.id.editTextShopScope)
    EditText editTextShopScope;//经营范围
    @BindView(R.id.editTextShopLoginName)
    EditText editTextShopLoginName;//店铺登录帐号
    @BindView(R.id.editTextShopLoginPassWord)
    EditText editTextShopLoginPassWord;//第一次输入店铺登录密码
    @BindView(R.id.editTextShopLoginSecondPassWord)
    EditText editTextShopLoginSecondPassWord;//第二次输入店铺登录密码
    @BindView(R.id.editTextFreeShipping)
    EditText editTextFreeShipping;//包邮金额
    @BindView(R.id.editTextShopMobile)
    EditText editTextShopMobile;//联系电话

    @BindView(R.id.ivShopLogo)
    ImageView ivShopLogo;//店铺Logo
    @BindView(R.id.ivShopEnvironment1)
    ImageView ivShopEnvironment1;//店铺环境1
    @BindView(R.id.ivShopEnvironment2)
    ImageView ivShopEnvironment2;//店铺环境2
    @BindView(R.id.ivShopEnvironment3)
    ImageView ivShopEnvironment3;//店铺环境3
    @BindView(R.id.ivShopLicense)
    ImageView ivShopLicense;//营业执照

    private PopupWindow popupWindow;
    private ListView lv_address;
    /**
     * Screen width in pixels, used to scale offsets laid out for a 1080-pixel-wide screen.
     */
    private int width;
    private String province, city, district;
    /**
     * Target x positions of the tab underline for each level; fromX holds where the last animation
     * ended and is advanced by setLineAnimation.
     */
    private float shengTo = 0;
    private float shiTo = 0;
    private float quTo = 0;
    private float fromX = 0;
    /**
     * Level and parent id used when the popup is opened; currentId is not reassigned in this
     * class, so opening always goes through the "0" branch of getAddress.
     */
    private String currentId = "0";
    private int currentTag = 1;
    private TextView tv_sheng;
    private TextView tv_shi;
    private TextView tv_qu;
    private TextView tv_line;
    private float toX;
    /**
     * Created on the first province-level response and then reused for all three levels by
     * swapping its data and tag.
     */
    private ShengShiQuAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_entry);
        // Views must be bound before toolbar setup and init, because init touches the spinners and
        // the root layout.
        ButterKnife.bind(this);
        toolbar(toolbar, "商家入驻", R.mipmap.left);
        init();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    private void init() {
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        width = display.getWidth();
        // Order matters: initSpinner creates the adapters that the requestShopGroupLevel callback
        // later notifies, and the popup must exist before any click can show it.
        initSpinner();
        initSelectAddressPop();
        requestShopGroupLevel();
    }

    //配置店铺营业执照照片选择
    private void configLicense() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        // Single-photo picker config for the licence; the built maxNum is the quota that the check
        // below may lower.
        configShopLicense = new ImgSelConfig.Builder(this, imageLoader)
                .multiSelect(true)
                .rememberSelected(false)
                // 选择框的颜色
                .btnBgColor(Color.GRAY)
                // 选择框的文本颜色
                .btnTextColor(Color.BLUE)
                // 导航栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("商家环境")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
        if (imageUrl.size() != 0) {
            configShopLicense.maxNum -= imageUrlLicense.size();
        }
        // The picker opens only while some quota remains; with maxNum at zero the tap does
        // nothing.
        if (configShopLicense.maxNum != 0) {
            ImgSelActivity.startActivity(this, configShopLicense, LICENSE);
        }
    }

    //配置店铺环境照片选择
    private void configEnvironmental() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        // Same picker setup as the licence but with a quota of three, one per environment slot.
        configShopEnvironmental = new ImgSelConfig.Builder(this, imageLoader)
                .multiSelect(true)
                .rememberSelected(false)
                // 选择框的颜色
                .btnBgColor(Color.GRAY)
                // 选择框的文本颜色
                .btnTextColor(Color.BLUE)
                // 导航栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("商家环境")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .needCamera(true)
                .maxNum(3)
                .build();
        if (imageUrl.size() != 0) {
            configShopEnvironmental.maxNum -= imageUrlEnvironmental.size();
        }
        // Launches only when the remaining quota is non-zero, mirroring the other two pickers.
        if (configShopEnvironmental.maxNum != 0) {
            ImgSelActivity.startActivity(this, configShopEnvironmental, ENVIRONMENTAL);
        }
    }

    //配置店铺Logo照片选择
    private void configLogo() {
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        configShopLogo = new ImgSelConfig.Builder(this, imageLoader)
                .multiSelect(true)
                .rememberSelected(false)
                // 选择框的颜色
                .btnBgColor(Color.GRAY)
                // 选择框的文本颜色
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("店铺Logo")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
        if (imageUrl.size() != 0) {
            configShopLogo.maxNum -= imageUrlLogo.size();
        }
        if (configShopLogo.maxNum != 0) {
            ImgSelActivity.startActivity(this, configShopLogo, LOGO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and a non-null intent; the picker returns the chosen paths
        // under the "result" key, and each accepted result replaces the previous selection of that
        // kind rather than adding to it.
        if (requestCode == LOGO && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // The logo is replaced only when exactly one path comes back; any other count keeps
            // the earlier logo.
            if (pathList != null && pathList.size() == 1) {
                fileNameListLogo.clear();
                fileListLogo.clear();
                imageUrlLogo.clear();
                fileNameListLogo.add("shop_logo");
                fileListLogo.add(new File(pathList.get(0)));
                imageUrlLogo.add(pathList.get(0));
                Glide.with(this).load(pathList.get(0)).into(ivShopLogo);
            }
        } else if (requestCode == ENVIRONMENTAL && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // One to three paths rebuild the environment lists with keys shop_environment_0
            // upward; for example two paths give keys _0 and _1 in the first two slots, while the
            // third image view keeps whatever it showed before. Any other count leaves the old
            // selection.
            if (pathList.size() == 1) {
                fileNameListEnvironmental.clear();
                fileListEnvironmental.clear();
                imageUrlEnvironmental.clear();
                String fileName = "shop_environment_0";
                fileNameListEnvironmental.add(fileName);
                fileListEnvironmental.add(new File(pathList.get(0)));
                imageUrlEnvironmental.add(pathList.get(0));
                Glide.with(this).load(pathList.get(0)).into(ivShopEnvironment1);
            } else if (pathList.size() == 2) {
                fileNameListEnvironmental.clear();
                fileListEnvironmental.clear();
                imageUrlEnvironmental.clear();
                for (int i = 0; i < pathList.size(); i++) {
                    String fileName = "shop_environment_" + i;
                    fileNameListEnvironmental.add(fileName);
                    fileListEnvironmental.add(new File(pathList.get(i)));
                    imageUrlEnvironmental.add(pathList.get(i));
                }
                Glide.with(this).load(pathList.get(0)).into(ivShopEnvironment1);
                Glide.with(this).load(pathList.get(1)).into(ivShopEnvironment2);
            } else if (pathList.size() == 3) {
                fileNameListEnvironmental.clear();
                fileListEnvironmental.clear();
                imageUrlEnvironmental.clear();
                for (int i = 0; i < pathList.size(); i++) {
                    String fileName = "shop_environment_" + i;
                    fileNameListEnvironmental.add(fileName);
                    fileListEnvironmental.add(new File(pathList.get(i)));
                    imageUrlEnvironmental.add(pathList.get(i));
                }
                Glide.with(this).load(pathList.get(0)).into(ivShopEnvironment1);
                Glide.with(this).load(pathList.get(1)).into(ivShopEnvironment2);
                Glide.with(this).load(pathList.get(2)).into(ivShopEnvironment3);
            }
        } else if (requestCode == LICENSE && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // The licence branch always takes the first returned path under the key
            // shop_licence_img, dropping any earlier licence.
            fileNameListLicense.clear();
            fileListLicense.clear();
            imageUrlLicense.clear();
            String fileName = "shop_licence_img";
            fileNameListLicense.add(fileName);
            fileListLicense.add(new File(pathList.get(0)));
            imageUrlLicense.add(pathList.get(0));
            Glide.with(this).load(pathList.get(0)).into(ivShopLicense);
        }
    }

    private void initSpinner() {
        //店铺分组初始化
        if (shop_group.size() == 0) {
            ShopGroupLevelData.GroupBean defaultGroup = new ShopGroupLevelData.GroupBean();
            defaultGroup.setGroup_name("请选择店铺分组");
            shop_group.add(defaultGroup);
            shopGroupAdapter = new ShopGroupAdapter(this, shop_group);
            spinnerShopGroupId.setAdapter(shopGroupAdapter);
        }
        //店铺等级初始化
        if (shop_level.size() == 0) {
            ShopGroupLevelData.ShopLevelBean defaultLevel = new ShopGroupLevelData.ShopLevelBean();
            defaultLevel.setLevel_name("请选择店铺等级");
            shop_level.add(defaultLevel);
            shopLevelAdapter = new ShopLevelAdapter(this, shop_level);
            spinnerShopLevelId.setAdapter(shopLevelAdapter);
        }

        //所属行业初始化
        if (industry.size() == 0) {
            ShopGroupLevelData.IndustryBean defaultIndustry = new ShopGroupLevelData.IndustryBean();
            defaultIndustry.setIndustry_name("请选择所属行业");
            industry.add(defaultIndustry);
            shopIndustryAdapter = new ShopIndustryAdapter(this, industry);
            spinnerIndustryId.setAdapter(shopIndustryAdapter);
        }
    }

    private void requestShopGroupLevel() {
        // Sends the current user's uid and shows a loading dialog that both callbacks dismiss
        // first.
        map.clear();
        map.put("uid", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Merchant.MerchantExtra", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MLog.e("ruzhu", new Object[]{request.url().toString(), e.getLocalizedMessage()});
                MyUtils.showToast(MerchantEntryActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data dataModel) {
                dialog.dismiss();
                MLog.e("ruzhu", new Object[]{dataModel.string()});
                // A code other than 1 is ignored, leaving the placeholder entries in the spinners.
                if (dataModel.getCode() == 1) {
                    ShopGroupLevelData.InfoBean infoBean = GsonUtil.GsonToBean(dataModel.getInfoData(), ShopGroupLevelData.InfoBean.class);
                    shop_group.clear();
                    shop_group.addAll(infoBean.getShop_group());
                    shopGroupAdapter.notifyDataSetChanged();
                    shop_level.clear();
                    shop_level.addAll(infoBean.getShop_level());
                    shopLevelAdapter.notifyDataSetChanged();
                    industry.clear();
                    // Every industry entry from the server is offered in the industry spinner.
                    industry.addAll(infoBean.getIndustry());
                    shopIndustryAdapter.notifyDataSetChanged();
                    //商家保证金处理
                    ShopGroupLevelData.ShopEntryBean shop = infoBean.getShop();
                    // An existing application decides the dialog only when all five fields are
                    // present. Order matters: an unpaid required deposit wins even if the status
                    // is approved. For example is_ensure_cash "1", pay_status "0" and shop_status
                    // "2" open the payment dialog, not the approval notice. Any other status shows
                    // the pending notice.
                    if (shop != null) {
                        String is_ensure_cash = shop.getIs_ensure_cash();//"1"时需交保证金
                        String pay_money = shop.getPay_money();//保证金金额
                        String pay_status = shop.getPay_status();//"0"时未交保证金
                        String shop_status = shop.getShop_status();//"2"时审核通过
                        final String out_trade_no = shop.getOut_trade_no();//订单号
                        if (is_ensure_cash != null && pay_money != null && pay_status != null && shop_status != null && out_trade_no != null) {
                            if (is_ensure_cash.equals("1") && pay_status.equals("0")) {
                                showDialogEntry(pay_money, out_trade_no);
                            } else if (shop_status.equals("2")) {
                                showDialogEntryNoMoney("恭喜您已成功入驻，请在电脑端通过网址：https://admin.mall.example/登录商城后台进行相关操作！");
                            } else {
                                showDialogEntryNoMoney("审核中,请耐心等待");
                            }
                        }
                    }
                }
            }
        });
    }

    //获取商家入驻提交的信息
    private void getSubmitMessage() {
        // All values are read first and then checked in form order; the first failing check shows
        // a toast and returns, so submit runs only when every check passes.
        strBusinessName = editTextBusinessName.getText().toString();//商铺名称
        strShopAddress = editTextShopAddress.getText().toString();//详细地址
        // The selected spinner items are cast to the bean types held by the adapters, and their id
        // getters supply the values checked for emptiness below.
        strShopGroupId = ((ShopGroupLevelData.GroupBean) spinnerShopGroupId.getSelectedItem()).getShop_group_id();//店铺分组
        strShopLevelId = ((ShopGroupLevelData.ShopLevelBean) spinnerShopLevelId.getSelectedItem()).getShop_level_id();//店铺等级
        strShopIndustryId = ((ShopGroupLevelData.IndustryBean) spinnerIndustryId.getSelectedItem()).getShop_industry_id();//所属行业
        strLinkMan = editTextLinkMan.getText().toString();//联系人姓名
        strShopIntro = editTextShopIntro.getText().toString();//店铺简介
        strShopLicenseCode = editTextShopLicenseCode.getText().toString();//营业执照号码
        strShopScope = editTextShopScope.getText().toString();//经营范围
        strShopLoginName = editTextShopLoginName.getText().toString();//店铺登录帐号
        strShopLoginPassWord = editTextShopLoginPassWord.getText().toString();//第一次输入店铺登录密码
        strShopLoginSecondPassWord = editTextShopLoginSecondPassWord.getText().toString();//第二次输入店铺登录密码
        strFreeShipping = editTextFreeShipping.getText().toString();//包邮金额
        strShopMobile = editTextShopMobile.getText().toString();//联系电话

        if (TextUtils.isEmpty(strBusinessName)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入商铺名称！");
            return;
        }
        if (TextUtils.isEmpty(shengId) || TextUtils.isEmpty(shiId) || TextUtils.isEmpty(quId)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请选择所在地区！");
            return;
        }
        if (TextUtils.isEmpty(strShopAddress)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入详细地址！");
            return;
        }
        if (TextUtils.isEmpty(strShopGroupId)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请选择店铺分组！");
            return;
        }
        if (TextUtils.isEmpty(strShopLevelId)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请选择店铺等级！");
            return;
        }
        if (TextUtils.isEmpty(strShopIndustryId)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请选择所属行业！");
            return;
        }
        if (TextUtils.isEmpty(strFreeShipping)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入包邮金额！");
            return;
        }
        if (TextUtils.isEmpty(strLinkMan)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入联系人姓名！");
            return;
        }
        if (fileListLogo == null || fileListLogo.size() == 0) {
            MyUtils.showToast(MerchantEntryActivity.this, "店铺Logo不能为空！");
            return;
        }
        if (TextUtils.isEmpty(strShopIntro)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入店铺简介！");
            return;
        }
        if (fileListEnvironmental == null || fileListEnvironmental.size() == 0) {
            MyUtils.showToast(MerchantEntryActivity.this, "商家环境不能为空！");
            return;
        }
        if (fileListLicense == null || fileListLicense.size() == 0) {
            MyUtils.showToast(MerchantEntryActivity.this, "营业执照不能为空！");
            return;
        }
        if (TextUtils.isEmpty(strShopLicenseCode)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入营业执照号码！");
            return;
        }
        if (TextUtils.isEmpty(strShopScope)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入经营范围！");
            return;
        }
        if (TextUtils.isEmpty(strShopLoginName)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入登录账号！");
            return;
        }
        if (TextUtils.isEmpty(strShopLoginPassWord)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入登录密码！");
            return;
        }
        // An exact string comparison, so a filled first password with an empty or different second
        // entry stops here.
        if (!strShopLoginPassWord.equals(strShopLoginSecondPassWord)) {
            MyUtils.showToast(MerchantEntryActivity.this, "两次输入的密码不一致！");
            return;
        }
        if (TextUtils.isEmpty(strShopMobile)) {
            MyUtils.showToast(MerchantEntryActivity.this, "请输入联系电话！");
            return;
        }
        submit();
    }

    //根据获取的信息提交数据
    private void submit() {
        // Builds the form parameters from the values read by getSubmitMessage, which must run
        // first because submit reads its fields.
        map.clear();
        String uid2 = sp.getUser().getUid();
        map.put("user_id", uid2);
        map.put("shop_name", strBusinessName);
        map.put("province_id", shengId);
        map.put("city_id", shiId);
        map.put("district_id", quId);
        map.put("shop_address", strShopAddress);
        map.put("shop_group_id", strShopGroupId);
        map.put("shop_level_id", strShopLevelId);
        map.put("shop_industry_id", strShopIndustryId);
        map.put("shop_linkman", strLinkMan);
        map.put("shop_description", strShopIntro);
        map.put("shop_licence_code", strShopLicenseCode);
        map.put("shop_scope", strShopScope);
        map.put("free_delivery", strFreeShipping);
        map.put("shop_member_name", strShopLoginName);
        map.put("shop_member_mobile", strShopMobile);
        map.put("first_password", strShopLoginPassWord);
        // 这是多文件上传的过程
        fileList.clear();
        fileList.addAll(fileListLogo);
        fileList.addAll(fileListEnvironmental);
        fileList.addAll(fileListLicense);
        fileNameList.clear();
        fileNameList.addAll(fileNameListLogo);
        fileNameList.addAll(fileNameListEnvironmental);
        fileNameList.addAll(fileNameListLicense);
        File[] files = new File[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
        }
        String[] fileKeys = new String[fileNameList.size()];
        for (int i = 0; i < fileNameList.size(); i++) {
            fileKeys[i] = fileNameList.get(i);
            MLog.e(fileNameList.get(i));
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.getUploadDelegate().postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Merchant.MerchantApply", fileKeys, files, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MLog.e("ruzhu", new Object[]{request.url().toString(), e.getLocalizedMessage()});
                MyUtils.showToast(MerchantEntryActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data dataModel) {
                dialog.dismiss();
                MLog.e("ruzhu", new Object[]{dataModel.string()});
                // Code 1 means the application was accepted; a required deposit leads to the
                // payment dialog with the returned amount and order number, otherwise the waiting
                // notice appears. Any other code shows the server's message.
                switch (dataModel.getCode()) {
                    case 1: {
                        ShopEntryBean.InfoBean infoBean =
                                GsonUtil.GsonToBean(dataModel.getInfoData(), ShopEntryBean.InfoBean.class);
                        if (infoBean.getIs_ensure_cash().equals("1")) {
                            showDialogEntry(infoBean.getPay_money(), infoBean.getOut_trade_no());
                        } else {
                            showDialogEntryNoMoney("请等待审核！");
                        }
                        break;
                    }
                    default: {
                        MyUtils.showToast(MerchantEntryActivity.this, dataModel.getMsg());
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.ivShopLogo, R.id.ivShopEnvironment1, R.id.ivShopEnvironment2, R.id.ivShopEnvironment3, R.id.linProvince, R.id.ivShopLicense, R.id.btnSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivShopLogo:
                configLogo();
                break;
            // All three environment slots open the same picker, and its result replaces the whole
            // environment set.
            case R.id.ivShopEnvironment1:
            case R.id.ivShopEnvironment2:
            case R.id.ivShopEnvironment3:
                configEnvironmental();
                break;
            case R.id.ivShopLicense:
                configLicense();
                break;
            case R.id.linProvince:
                // The region row toggles the popup. On opening, a one-shot pre-draw listener sizes
                // the underline to the province tab once it is measured, the underline animates
                // from its last position, the window is dimmed and the list for the current level
                // is loaded.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAtLocation(activity_merchant_entry, Gravity.BOTTOM, 0, 0);
                    tv_sheng.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(tv_sheng.getMeasuredWidth(), 3);
                            // Integer scaling of a 51-pixel margin from a 1080-wide design; for
                            // example a 720-pixel screen gives 720*51/1080 = 34.
                            linearParams.leftMargin = width * 51 / 1080;
                            linearParams.topMargin = 18;
                            tv_line.setLayoutParams(linearParams);
                            // The listener removes itself so the underline is resized only on the
                            // next frame, not on every draw.
                            tv_sheng.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                    setLineAnimation(fromX, toX);
                    backgroundAlpha((float) 0.7);
                    getAddress(currentTag, currentId);
                }
                break;
            case R.id.btnSubmit:
                getSubmitMessage();
                break;
            default:
                break;
        }
    }

    private void initSelectAddressPop() {
        // Built once at init and reused; the province tab starts with prompt text while the city
        // and district tabs stay hidden until a choice is made above them.
        popupWindow = new PopupWindow();
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_select_address, null);
        ImageView iv_colse = view.findViewById(R.id.iv_colse);
        tv_sheng = view.findViewById(R.id.tv_sheng);
        tv_shi = view.findViewById(R.id.tv_shi);
        tv_qu = view.findViewById(R.id.tv_qu);
        tv_line = view.findViewById(R.id.tv_line);
        lv_address = view.findViewById(R.id.lv_address_list);

        popupWindow.setContentView(view);
        tv_sheng.setText("请选择");
        tv_shi.setVisibility(View.GONE);
        tv_qu.setVisibility(View.GONE);

        tv_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to the province tab hides the lower tabs, returns the underline to x
                // 0 and reloads the province list through the "0" branch of getAddress.
                tv_sheng.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(tv_sheng.getMeasuredWidth(), 3);
                        linearParams.leftMargin = width * 51 / 1080;
                        linearParams.topMargin = 18;
                        tv_line.setLayoutParams(linearParams);
                        tv_sheng.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                tv_shi.setVisibility(View.GONE);
                tv_qu.setVisibility(View.GONE);
                shengTo = 0;
                toX = shengTo;
                setLineAnimation(fromX, toX);
                getAddress(1, "0");
            }
        });

        tv_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_shi.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(tv_shi.getMeasuredWidth(), 3);
                        linearParams.leftMargin = width * 51 / 1080;
                        linearParams.topMargin = 18;
                        tv_line.setLayoutParams(linearParams);
                        tv_shi.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });
                tv_qu.setVisibility(View.GONE);
                // The city tab sits after the province tab plus a scaled gap; for example a
                // 150-pixel province tab on a 1080 screen puts the underline at 150 + 100 = 250.
                // Cities are reloaded for the stored shengId.
                shiTo = tv_sheng.getMeasuredWidth() + width * 100 / 1080;
                toX = shiTo;
                setLineAnimation(fromX, toX);
                getAddress(2, shengId);
            }
        });
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Resetting fromX makes the next opening animate the underline from the left edge.
                fromX = 0;
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable goes with the focusable and outside-touchable settings so that
        // taps outside close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 dimming applied when the popup was opened.
                backgroundAlpha(1);
            }
        });
    }

    //网络请求获取地区列表
    private void getAddress(final int tag, String pid) {
        // A pid of "0" sends pid "1" to the server and only handles a tag-1 result; any other pid
        // is sent as given and the result goes to the level named by tag.
        if (pid.equals("0")) {
            map.clear();
            map.put("pid", "1");
            final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Member.GetDeliveryRegion", map, new OKHttp3Util.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    MyUtils.showToast(MerchantEntryActivity.this, "网络请求超时，请重试！");
                }

                @Override
                public void onResponse(Data dataModel) {
                    dialog.dismiss();
                    if (dataModel.getCode() == 1) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AddressData.InfoBean>>() {
                        }.getType();
                        List<AddressData.InfoBean> dataBean = gson.fromJson(dataModel.getInfoData(), type);
                        // The adapter is created on the first province list; later loads reuse it,
                        // reset its selection through setDatas and scroll back to the top.
                        if (tag == 1) {
                            if (addressAdapter == null) {
                                addressAdapter = new ShengShiQuAdapter(dataBean);
                                addressAdapter.setTag(1);
                                lv_address.setAdapter(addressAdapter);
                            } else {
                                addressAdapter.setTag(1);
                                addressAdapter.setDatas(dataBean);
                                lv_address.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            });
        } else {
            map.clear();
            map.put("pid", pid);
            final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
            OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Member.GetDeliveryRegion", map, new OKHttp3Util.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    MyUtils.showToast(MerchantEntryActivity.this, "网络请求超时，请重试！");
                }

                @Override
                public void onResponse(Data dataModel) {
                    dialog.dismiss();
                    if (dataModel.getCode() == 1) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<AddressData.InfoBean>>() {
                        }.getType();
                        List<AddressData.InfoBean> dataBean = gson.fromJson(dataModel.getInfoData(), type);
                        // Levels 2 and 3 reuse the adapter created by a province load, so they
                        // depend on that load having succeeded first. The tag set here tells row
                        // clicks which level the list holds.
                        switch (tag) {
                            case 1:
                                if (addressAdapter == null) {
                                    addressAdapter = new ShengShiQuAdapter(dataBean);
                                    addressAdapter.setTag(1);
                                    lv_address.setAdapter(addressAdapter);
                                } else {
                                    addressAdapter.setTag(1);
                                    addressAdapter.setDatas(dataBean);
                                    lv_address.smoothScrollToPosition(0);
                                }
                                break;
                            case 2:
                                addressAdapter.setTag(2);
                                addressAdapter.setDatas(dataBean);
                                lv_address.smoothScrollToPosition(0);
                                break;
                            case 3:
                                addressAdapter.setTag(3);
                                addressAdapter.setDatas(dataBean);
                                lv_address.smoothScrollToPosition(0);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }
    }

    // 自定义Fragment Dialog
    private void showDialogEntry(final String money, final String orderno) {
        // Non-cancelable deposit dialog showing the amount with a yuan suffix. Closing finishes
        // this screen; paying opens the payment screen with the orderNo and payMoney extras, then
        // finishes this one.
        ShopEntryDialog twoBtnDialogFragment = new ShopEntryDialog.Builder()
                .setOnDialogCallBack(new DialogCallBack() {
                    @Override
                    public void callBack(View view, final DialogFragment fragment) {
                        ImageView ivTopRight = (ImageView) view.findViewById(R.id.ivTopRight);
                        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                        tv3.setText(money + "元");
                        final Button btnPayNow = (Button) view.findViewById(R.id.btnPayNow);
                        ivTopRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.dismiss();
                                finish();
                            }
                        });
                        btnPayNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(MerchantEntryActivity.this, MerchantEntryPayActivity.class);
                                intent.putExtra("orderNo", orderno);
                                intent.putExtra("payMoney", money);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }).build();
        twoBtnDialogFragment.setCancelable(false);
        twoBtnDialogFragment.show(getSupportFragmentManager());
    }

    // 自定义Fragment Dialog
    private void showDialogEntryNoMoney(final String msg) {
        // Non-cancelable notice with the given message; both of its buttons dismiss it and finish
        // the screen.
        ShopEntryDialogNoMoney twoBtnDialogFragment = new ShopEntryDialogNoMoney.Builder()
                .setOnDialogCallBack(new DialogCallBack() {
                    @Override
                    public void callBack(View view, final DialogFragment fragment) {
                        ImageView ivTopRight = (ImageView) view.findViewById(R.id.ivTopRight);
                        TextView tvExplain = (TextView) view.findViewById(R.id.tvExplain);
                        tvExplain.setText(msg);
                        final Button btnPayNow = (Button) view.findViewById(R.id.btnPayNow);
                        ivTopRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.dismiss();
                                finish();
                            }
                        });
                        btnPayNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.dismiss();
                                finish();
                            }
                        });
                    }
                }).build();
        twoBtnDialogFragment.setCancelable(false);
        twoBtnDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * 底部地址pop使用
     */
    class ShengShiQuAdapter extends BaseAdapter {
        /**
         * One adapter serves all three region levels: tag names the level the current list holds,
         * and selectionPosition marks the tapped row, with -1 meaning none.
         */
        private int selectionPosition = -1;
        private int tag;
        private List<AddressData.InfoBean> dataBean;

        public ShengShiQuAdapter(List<AddressData.InfoBean> dataBean) {
            this.dataBean = dataBean;
        }

        @Override
        public int getCount() {
            return dataBean.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the holder stored in the view's tag, and the click
            // listener is attached again on every bind so it captures the current position.
            if (convertView == null) {
                convertView = LayoutInflater.from(MerchantEntryActivity.this).inflate(R.layout.pop_item_create_address, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvCity.setText(dataBean.get(position).getName());
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap first highlights the row; the chosen level then updates its tab,
                    // stores the id and loads the next level.
                    setSelectionPosition(position);
                    switch (tag) {
                        case 1:
                            province = dataBean.get(position).getId();
                            tv_sheng.setText(dataBean.get(position).getName());
                            tv_shi.setVisibility(View.VISIBLE);
                            tv_qu.setVisibility(View.GONE);
                            tv_shi.setText("请选择");
                            shengId = dataBean.get(position).getId();
                            currentTag = 1;
                            getAddress(2, shengId);
                            // The tab is measured with UNSPECIFIED specs so its width reflects the
                            // new name before layout runs; the underline then moves to that width
                            // plus a scaled gap.
                            int w1 = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            int h1 = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            tv_sheng.measure(w1, h1);
                            int shengWidth = tv_sheng.getMeasuredWidth();
                            shiTo = shengWidth + width * 100 / 1080;
                            toX = shiTo;
                            setLineAnimation(fromX, toX);
                            break;
                        case 2:
                            currentTag = 2;
                            city = dataBean.get(position).getId();
                            tv_shi.setText(dataBean.get(position).getName());
                            tv_qu.setVisibility(View.VISIBLE);
                            tv_qu.setText("请选择");
                            shiId = dataBean.get(position).getId();
                            getAddress(3, shiId);
                            int w2 = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            int h2 = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            tv_shi.measure(w2, h2);
                            int textWidth = tv_shi.getMeasuredWidth();
                            // fromX here is where the underline ended under the city tab, so the
                            // district position adds the city tab width and a gap to it; for
                            // example 250 + 120 + 102 = 472 on a 1080 screen.
                            quTo = fromX + textWidth + width * 102 / 1080;
                            toX = quTo;
                            setLineAnimation(fromX, toX);
                            break;
                        case 3:
                            currentTag = 3;
                            district = dataBean.get(position).getId();
                            tv_qu.setText(dataBean.get(position).getName());
                            quId = dataBean.get(position).getId();
                            tv_qu.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(tv_qu.getMeasuredWidth(), 3);
                                    linearParams.leftMargin = (int) (fromX + width * 51 / 1080);
                                    linearParams.topMargin = 18;
                                    tv_line.setLayoutParams(linearParams);
                                    tv_qu.getViewTreeObserver().removeOnPreDrawListener(this);
                                    return true;
                                }
                            });
                            // The district choice closes the popup and writes the three tab texts
                            // joined without separators into the region field; fromX is reset so
                            // the next opening starts from the left.
                            popupWindow.dismiss();
                            String strProvince = tv_sheng.getText().toString();
                            String strCity = tv_shi.getText().toString();
                            String strDistrict = tv_qu.getText().toString();
                            String strAddress = strProvince + strCity + strDistrict;
                            editTextShopProvince.setText(strAddress);
                            fromX = 0;
                            break;
                        default:
                            break;
                    }
                }
            });
            // The selected row gets red text and a visible check icon; all other rows go back to
            // black text without the icon.
            if (selectionPosition == position) {
                holder.tvCity.setTextColor(getResources().getColor(R.color.pop_city_text_red));
                holder.ivOk.setVisibility(View.VISIBLE);
            } else {
                holder.tvCity.setTextColor(getResources().getColor(R.color.pop_city_text_black));
                holder.ivOk.setVisibility(View.GONE);
            }
            return convertView;
        }

        public void setTag(int i) {
            tag = i;
        }

        //设置新的数据源
        public void setDatas(List<AddressData.InfoBean> dataBean) {
            this.dataBean = dataBean;
            selectionPosition = -1;
            notifyDataSetChanged();
        }

        public void setSelectionPosition(int position) {
            selectionPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Fields are filled by the generated binding class when the constructor calls
         * ButterKnife.bind.
         */
        class ViewHolder {
            @BindView(R.id.tv_city)
            TextView tvCity;
            @BindView(R.id.iv_ok)
            ImageView ivOk;
            @BindView(R.id.rl_item)
            LinearLayout rlItem;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    //设置动画
    public void setLineAnimation(float fromX, float toX) {
        // A 500 ms horizontal move; fill-after keeps the underline at its end point, and storing
        // toX as fromX makes the next call start where this one ended.
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        tv_line.setAnimation(animation);
        this.fromX = toX;
    }

    /**
     * Changes the whole window's alpha: 0.7 dims the screen behind the popup and 1 restores it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f;
        getWindow().setAttributes(attributes);
    }
}

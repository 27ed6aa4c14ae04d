/*
 * Hosts the main tabbed screen: a RadioGroup drives switchFragment, which hides every cached tab
 * fragment in one FragmentTransaction and then shows or lazily adds the chosen one into
 * main_frame. The cart and profile tabs send signed-out users to LoginActivity and fall back to
 * the home tab. On creation it checks the storage permission and, once per process, asks the
 * server for the latest versionCode. A newer version opens an update dialog whose download streams
 * the APK to the public Downloads folder and launches the installer when the progress dialog
 * closes. A privacy dialog, filled from a fetched article, repeats on each launch until the user
 * agrees.
 */
package com.ixrelin.taotaoshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.lzf.easyfloat.EasyFloat;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.AppUpdate;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.QuestionDetail;
import com.ixrelin.taotaoshop.fragment.AdvertisementFragment;
import com.ixrelin.taotaoshop.fragment.HomeFragment;
import com.ixrelin.taotaoshop.fragment.IntegralShopFragment;
import com.ixrelin.taotaoshop.fragment.MineFragment;
import com.ixrelin.taotaoshop.fragment.ShoppingCartFragment;
import com.ixrelin.taotaoshop.fragment.YmServiceFragment;
import com.ixrelin.taotaoshop.utils.ActivityUtil;
import com.ixrelin.taotaoshop.utils.FileProvider7;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.TimerUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity {
    public static String pendingCategoryId;
    private FragmentManager fm;
    /**
     * Tab fragments are cached here so switchFragment can hide and reuse them instead of re-adding
     * them. Each stays null until it is first added or recovered by tag in onCreate.
     */
    private AdvertisementFragment advertisemaentFragment;
    private HomeFragment homeFragment;
    private YmServiceFragment ymServiceFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MineFragment mineFragment;
    private IntegralShopFragment integralShopFragment;
    private static final String TAG = "MainActivity";
    /**
     * Time of the last back press in ms. Starting at 0 means the first press always falls outside
     * the two-second exit window.
     */
    private long mPressedTime = 0;
    /**
     * Set from outside through setTimeUtils and possibly null. Leaving the home tab or stopping
     * the activity cancels it.
     */
    private TimerUtil timeUtils;
    private String is_update, version;
    /**
     * APK written by the last successful download. The progress dialog's dismiss listener installs
     * it only when non-null, so it must be assigned before that dialog is dismissed.
     */
    private File file;
    /**
     * Shows the server's version image behind the update dialog; every way out of the update flow
     * hides it again.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;

    @BindView(R.id.rb5)
    RadioButton rb5;


    private MyApplication app;
    private String update_url;
    private String version_photo;
    private AppUpdate.InfoBean infoBean;
    private ProgressDialog downloadDialog;
    private static final int REQUESTPERMISSION = 201;
    /**
     * Request parameters for the privacy article; cleared before each use so no stale keys are
     * sent.
     */
    private Map map;
    private SharedPreferencesUtil sp;
    /**
     * When true, switchFragment hides all tabs before showing the target; the radio listener
     * resets it to true on every check change.
     */
    private boolean needSwitch = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        app = (MyApplication ) getApplication();
        fm = getSupportFragmentManager();
        // Recover fragments the FragmentManager re-attached after recreation, using the same tags
        // switchFragment adds them with, so they are shown rather than added a second time.
        homeFragment = (HomeFragment) fm.findFragmentByTag("home");
        advertisemaentFragment = (AdvertisementFragment) fm.findFragmentByTag("advertisement");
        ymServiceFragment = (YmServiceFragment) fm.findFragmentByTag("ymService");
        shoppingCartFragment = (ShoppingCartFragment) fm.findFragmentByTag("shoppingCart");
        mineFragment = (MineFragment) fm.findFragmentByTag("mine");
        integralShopFragment = (IntegralShopFragment) fm.findFragmentByTag("integralShop");
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        String registrationID = JPushInterface.getRegistrationID(this);

        // initFragment checks the first button, whose listener shows the home tab. init runs
        // afterwards, so intent extras can override that default tab.
        initFragment();
        check();
        init();
        // The default "no" means a first launch, or any launch before the user agreed, fetches and
        // shows the privacy dialog.
        if (sp.get("showPrivacy", "no").equals("no")){
            getPrivacy();
        }
    }

    private void init() {
        // Picks the starting tab from the "tag" and "flag" extras of the launching intent; missing
        // extras leave the home tab in place.
        String tag = getIntent().getStringExtra("tag");
        if ("YmOrgActivity".equals(tag)){
            switchFragment(2);
        }else if ("partner".equals(tag)){
            // radioCheck selects the button at child position 1, and if that changes the checked
            // state its listener runs a second switch using that button's mapped index.
            switchFragment(1);
            radioCheck(1);
        }

        //判断跳转
        String flag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(flag)){
            // All four flags lead to index 3, the cart case of switchFragment, so a signed-out
            // user is sent to login instead.
            if ("GoodsDetail".equals(flag)){
                switchFragment(3);
                radioCheck(3);
            }else if ("OrderDetail".equals(flag)){
                switchFragment(3);
                radioCheck(3);
            }else if ("YmServiceDetail".equals(flag)){
                switchFragment(3);
                radioCheck(3);
            }else if ("MyOrderList".equals(flag)){
                switchFragment(3);
                radioCheck(3);
            }
        }

    }

    /**
     * Without the storage permission, it requests it and the version check waits for
     * onRequestPermissionsResult. With the permission, it runs the check right away.
     */
    private void check() {
//        判断是否有权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUESTPERMISSION);
            String s = "请允许权限进行下载安装";
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        } else { //有权限
            // The first-run flag lives on the Application object, so the version query runs at
            // most once per process even if this activity is recreated.
            if (app.isFirst()) {
                initUpdateApp();
                app.setFirst(false);
            }
        }
    }


    /**
     * Builds the privacy dialog now but shows it only after the article request succeeds. On a
     * network error or an empty article, no dialog appears and the flag stays "no".
     */
    private void getPrivacy() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null, false);
        builder.setView(view);
        // Not cancelable, so back and outside taps are ignored and only the two buttons can close
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sp.put("showPrivacy", "yes");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sp.put("showPrivacy","no");
                dialog.dismiss();
                // Declining closes this activity; the flag stays "no" so the dialog returns next
                // launch.
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        TextView tv_content=view.findViewById(R.id.tv_content);
        TextView tvTitle=view.findViewById(R.id.tvTitle);

        map.clear();
        // Asks the article endpoint for the entry with id 19, whose title and body fill the
        // dialog.
        map.put("id", 19);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Chart.GetArticleById", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                sp.put("showPrivacy","no");
            }

            @Override
            public void onResponse(Data data) {
                if (data.getCode() == 1) {
                    QuestionDetail.InfoBeanX infoBeanX = GsonUtil.GsonToBean(data.getInfoData(), QuestionDetail.InfoBeanX.class);
                    if (infoBeanX.getInfo() != null){
                        // Kept at "no" until the user taps agree, so closing the app without
                        // choosing shows the dialog again.
                        sp.put("showPrivacy","no");
                        tvTitle.setText(infoBeanX.getInfo().getTitle());
                        // The article body is HTML and is rendered into styled text before
                        // display.
                        tv_content.setText(Html.fromHtml(infoBeanX.getInfo().getContent()));
                        alertDialog.show();
                    }

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUESTPERMISSION:
                // 请求被中断时数组可能为空
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (app.isFirst()) {
                        initUpdateApp();
                        app.setFirst(false);
                    }
                }
                break;
        }
    }

    /**
     * A loading dialog covers the request and is dismissed in both callbacks. A timeout shows a
     * retry tip, and a response code other than 1 silently does nothing.
     */
    private void initUpdateApp() {
        //网络请求对话框
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.getAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetVersion",new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                showTips("网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    infoBean = GsonUtil.GsonToBean(data.getInfoData(), AppUpdate.InfoBean.class);
                    version_photo = infoBean.getVersion_photo();
                    int code = getPackageInfo().versionCode;
                    // The server's version must be an integer string. For example, an installed
                    // versionCode of 12 and a server version "13" gives 12 < 13, which opens the
                    // update dialog; "12" or lower hides the image.
                    int version = Integer.parseInt(infoBean.getAndroid().getVersion());
                    if (code < version) { //升级
                        ivBg.setVisibility(View.VISIBLE);
                        Glide.with(MainActivity.this).load(version_photo+"").into(ivBg);
                        showUpdateAppDialog();
                    } else {
                        ivBg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //显示更新app对话框
    private void showUpdateAppDialog() {
        // Copies the update mode and version label from the last server response into fields read
        // by the button handlers.
        if (infoBean != null) {
            is_update = infoBean.getIs_update();
            version = infoBean.getAndroid().getVersion();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        // is_update "1" forces the update: the dialog cannot be cancelled and the second button
        // exits. "0" allows cancel and offers "not now". Any other value cannot be cancelled but
        // still offers "not now".
        builder.setCancelable("0".equals(is_update) ? true : false);
        builder.setMessage("版本号：" + version);
        // AlertDialog buttons also dismiss the dialog, so the dismiss listener below hides the
        // background image after either choice.
        builder.setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadFile();
            }
        });
        builder.setPositiveButton("1".equals(is_update) ? "退出" : "暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // In forced mode, declining the update ends the activity and the whole process.
                if ("1".equals(is_update)) {
                    MainActivity.this.finish();
                    System.exit(0);
                } else {
                    ivBg.setVisibility(View.GONE);
                }
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ivBg.setVisibility(View.GONE);
            }
        });
        builder.show();
    }

    /**
     * Creates the progress dialog, then downloads update_url asynchronously. saveFile shows the
     * dialog and streams to disk, and dismissing the dialog triggers installation when a file was
     * saved.
     */
    public void downloadFile() {
        if (infoBean != null) {
            update_url = infoBean.getAndroid().getUpdate_url();
        }
        showDownloadAppDialog();
        Request request = new Request.Builder().url(update_url).tag(this).build();
        // OkHttp delivers these callbacks on a worker thread, so every dialog and Toast change is
        // posted back with runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.dismiss();
                        Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.code() == 200) {
                    // Saving runs here on the worker thread so the network copy never blocks the
                    // UI thread.
                    final File saved = saveFile(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The file field is set before dismiss because the dismiss listener
                            // reads it to decide whether to launch the installer.
                            file = saved;
                            downloadDialog.dismiss();
                            if (saved == null) {
                                Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // A non-200 response body is never read, so it is closed here to release the
                    // connection.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Streams the response body in 2048-byte chunks to a fixed APK name under Downloads/download
     * and updates the progress dialog in whole megabytes. Returns the file, or null if opening or
     * writing fails.
     */
    public File saveFile(Response response) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;
        try {
            // This method runs on the OkHttp worker thread, so showing the dialog is posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadDialog.show();
                }
            });

            is = response.body().byteStream();
            // Sizes are shown in MB. For example, a content length of 15,728,640 bytes gives max
            // 15, and after 3,000,000 bytes progress is 3,000,000/1024/1024 = 2 by long division.
            // An unknown length of -1 truncates to a max of 0.
            float total = response.body().contentLength();
            downloadDialog.setMax((int) (total / 1024 / 1024));
            long sum = 0;
            File dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/download");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The fixed file name means each download overwrites the previous APK.
            file = new File(dir, "fujiabao.apk");
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                downloadDialog.setProgress((int) (sum / 1024 / 1024));
            }
            fos.flush();
        } catch (FileNotFoundException f) {
            // Nulling the result tells the caller the download failed, so the installer is not
            // launched.
            file = null;
            f.printStackTrace();
            Log.e("downloadFile7::", f.toString());
        } catch (IOException e) {
            file = null;
            Log.e("downloadFile8::", e.toString());
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("downloadFile9::", e.toString());
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("downloadFile10::", e.toString());
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    //显示下载对话框
    private void showDownloadAppDialog() {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setMessage("正在下载...");
        downloadDialog.setCancelable(false);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCanceledOnTouchOutside(false);
        //ProgressDialog消失的监听
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reached for failures too, so installation only starts when a saved file was
                // recorded.
                if (file != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets the package installer start as its own task.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    FileProvider7.setIntentDataAndType(MainActivity.this, install, "application/vnd.android.package-archive", file, true);
                    startActivity(install);
                    ivBg.setVisibility(View.GONE);
                }
            }
        });
        downloadDialog.setProgress(0);
        downloadDialog.setMax(0);
        // Displays the current progress and the maximum as whole megabytes, matching the MB values
        // set in saveFile.
        downloadDialog.setProgressNumberFormat("%1d MB/%2d MB");
    }

    /**
     * Maps each radio button to a switchFragment index that does not follow button order: rb1 to
     * 0, rb5 to 1, rb2 to 2, rb3 to 3, rb4 to 4 and rb6 to 5. Checking the first child at the end
     * fires the listener and shows the home tab.
     */
    private void initFragment() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                needSwitch = true;
                int index = 0;
                switch (checkedId) {
                    case R.id.rb1:
                        index = 0;
                        break;

                    case R.id.rb2:
                        index = 2;
                        break;

                    case R.id.rb3:
                        index = 3;
                        break;

                    case R.id.rb4:
                        index = 4;
                        break;
                    case R.id.rb5:
                        index = 1;
                        break;
                    case R.id.rb6:
                        index = 5;
                        break;
                }
                switchFragment(index);
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }


    /**
     * Builds one transaction that hides the current tabs and shows the target, creating and
     * tagging it on first use. Indexes outside 0 to 5 only hide, and nothing is shown.
     */
    public void switchFragment(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        TimerUtil timeUtils = getTimeUtils();
        // Hiding first keeps a single tab visible, since fragments are kept with show and hide
        // rather than replaced.
        if (needSwitch) hideFragment(transaction);
        switch (index) {
            case 0: //首页
                if (homeFragment != null)
                    transaction.show(homeFragment);
                else
                    transaction.add(R.id.main_frame, homeFragment = new HomeFragment(), "home");
                break;
            case 1: //广告
                // Leaving the home tab stops its timer and removes the floating window tagged
                // "homeFragment".
                if (timeUtils != null) timeUtils.cancle();
                if (EasyFloat.isShow(this, "homeFragment")) {
                    EasyFloat.dismiss(this, "homeFragment");
                    MLog.e("switch", "homeFragment");
                }
                if (advertisemaentFragment != null)
                    transaction.show(advertisemaentFragment);
                else
                    transaction.add(R.id.main_frame, advertisemaentFragment = new AdvertisementFragment(), "advertisement");
                break;
            case 2:
                if (timeUtils != null) timeUtils.cancle();
                if (EasyFloat.isShow(this, "homeFragment")) {
                    EasyFloat.dismiss(this, "homeFragment");
                    EasyFloat.dismiss();
                }
                if (ymServiceFragment != null)
                    transaction.show(ymServiceFragment);
                else
                    transaction.add(R.id.main_frame, ymServiceFragment = new YmServiceFragment(), "ymService");
                break;

            case 3: //购物车
                if (timeUtils != null) timeUtils.cancle();
                if (EasyFloat.isShow(this, "homeFragment")) {
                    EasyFloat.dismiss(this, "homeFragment");
                    MLog.e("switch", "homeFragment");
                }
                // Cart needs a signed-in user. Otherwise LoginActivity opens and the home tab is
                // shown in its place.
                if (sp.isLogin()) {
                    if (shoppingCartFragment != null)
                        transaction.show(shoppingCartFragment);
                    else
                        transaction.add(R.id.main_frame, shoppingCartFragment = new ShoppingCartFragment(), "shoppingCart");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    if (homeFragment != null)
                        transaction.show(homeFragment);
                    else
                        transaction.add(R.id.main_frame, homeFragment = new HomeFragment(), "home");
                    // Checking the first button fires the listener synchronously, which sets
                    // needSwitch back to true and commits its own switch for that button's index
                    // before this transaction commits.
                    needSwitch = false;
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                }
                break;
            case 4: //我的
                if (timeUtils != null) timeUtils.cancle();
                if (EasyFloat.isShow(this, "homeFragment")) {
                    EasyFloat.dismiss(this, "homeFragment");
                    MLog.e("switch", "homeFragment");
                }
                if (sp.isLogin()) {
                    if (mineFragment != null)
                        transaction.show(mineFragment);
                    else
                        transaction.add(R.id.main_frame, mineFragment = new MineFragment(), "mine");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    if (homeFragment != null)
                        transaction.show(homeFragment);
                    else
                        transaction.add(R.id.main_frame, homeFragment = new HomeFragment(), "home");
                    needSwitch = false;
                    ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                }
                break;
            case 5:
                if (integralShopFragment != null)
                    transaction.show(integralShopFragment);
                else
                    transaction.add(R.id.main_frame, integralShopFragment = new IntegralShopFragment(), "integralShop");
                break;
        }
        // The transaction is committed in a single step, so the hides and the show apply together.
        transaction.commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Stops the home timer, removes the floating window and resets the shared scroll position to 0
     * whenever the activity leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        TimerUtil timeUtils = getTimeUtils();
        if (timeUtils != null) timeUtils.cancle();
        if (EasyFloat.isShow(this, "homeFragment")) {
            EasyFloat.dismiss(this, "homeFragment");
            EasyFloat.dismiss();
        }
        app.setScrollTo(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Hides every tab fragment that exists so far; null fields are skipped because those tabs were
     * never added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (advertisemaentFragment != null)
            transaction.hide(advertisemaentFragment);
        if (ymServiceFragment != null)
            transaction.hide(ymServiceFragment);
        if (shoppingCartFragment != null)
            transaction.hide(shoppingCartFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
        if (integralShopFragment != null)
            transaction.hide(integralShopFragment);
    }

    /**
     * Selects by child position in the RadioGroup, not by switchFragment index. If the checked
     * state changes, the listener then switches using that button's mapped index.
     */
    public void radioCheck(int i) {
        ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取当前按键时间
        // Exit needs two presses within 2000 ms. For example, a press at 10,000 ms shows the hint
        // and records that time, and a second press at 11,500 ms gives 1500, which exits.
        if ((mNowTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {
            // Finishes the activities tracked by ActivityUtil before ending the process.
            ActivityUtil.exitAll();
            System.exit(0);
        }
    }

    /**
     * A confirm-and-exit dialog built on showAlertDialog. Confirming closes the tracked activities
     * and ends the process, and cancelling only dismisses the dialog.
     */
    private void showExitDialog() {
        showAlertDialog("退出程序", "确定退出？", "确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtil.exitAll();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process
                                .myPid());
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Shows a two-button AlertDialog at once. Each listener runs on its button, after which the
     * dialog is dismissed.
     */
    public void showAlertDialog(String title, String message,
                                String postiveLabel,
                                DialogInterface.OnClickListener postiveListener,
                                String negativeLabel,
                                DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(postiveLabel, postiveListener)
                .setNegativeButton(negativeLabel, negativeListener).show();
    }

    /**
     * May return null when no timer was set, so every caller checks for null before cancelling.
     */
    public TimerUtil getTimeUtils() {
        return timeUtils;
    }

    public void setTimeUtils(TimerUtil timeUtils) {
        this.timeUtils = timeUtils;
    }
}

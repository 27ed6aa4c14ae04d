/*
 * Runs a coin-balance withdrawal screen: it loads the payout methods, preselects the first,
 * fetches the account details already bound for the chosen method and lets the user pick a bank
 * from a popup list. Confirming checks amount, name and account, then needs storage permission and
 * a server version check. A newer server version leads to an APK download whose package name and
 * signature must match this app before the installer opens. Otherwise it fetches a password hint,
 * takes a six-digit password and posts the withdrawal. One map is cleared and refilled for each
 * POST, and the selection fields set earlier feed the final request.
 */
package com.ixrelin.taotaoshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.OrderPayAdapter2;
import com.ixrelin.taotaoshop.bean.AppUpdate;
import com.ixrelin.taotaoshop.bean.BindInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.OrderPayData;
import com.ixrelin.taotaoshop.utils.FileProvider7;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;
import com.ixrelin.taotaoshop.view.MyListView;
import com.ixrelin.taotaoshop.view.PasswordInputView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
    桃币提现界面
 */

public class TaoBiWithdrawActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "TaoBiWithdrawActivity";
    private Toolbar toolbar;
    //可提余额
    private TextView tv_blance;
    // 用户输入的提现余额
    private EditText et_cash;
    //到账金额
    private TextView tv_money;
    private SharedPreferencesUtil sp;
    private String uid;
    /**
     * Raw map reused as the form body of every POST here; each request clears it first, so its
     * contents only ever reflect the most recent call.
     */
    private Map map;
    /**
     * Holds the unique name of the selected payout method, kept apart from the numeric codes
     * txType and pay_type.
     */
    private String type;
    // 选中的提现方式
    private String pay_type = "";
    private MyListView lv_pay_type;
    private EditText et_realname;
    private EditText et_account_number;
    // 选中的提现方式的code
    private int txType;
    private EditText et_bank_name;
    // 提现按钮
    private TextView tv_sure;
    // 需要传入的钱数
    private String money;
    //升级的信息泪
    private AppUpdate.InfoBean infoBean;
    //升级下载进度框
    private ProgressDialog downloadDialog;
    //返回的版本号
    private String version;
    private String update_url;
    private String version_photo;
    private String is_update;
    /**
     * Set on the OkHttp worker thread by the download callback and read by the progress dialog's
     * dismiss listener, which verifies and installs it or deletes it.
     */
    private File file;
    private RelativeLayout rl_way;
    private TextView tv_account_name;
    // 银行名称对应的code
    private String item_bank_code = "0";
    // 提现银行的list集合
    private List<BindInfoData.InfoBean.BankCodeBean> bank_code = new ArrayList<>();
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only acts when the
     * returned code matches it.
     */
    private static final int REQUESTPERMISSION = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_bi_withdraw);
        initView();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * Binds the views, shows the two amounts passed in by the caller, loads the user id and starts
     * the request chain with getPayType. The "money" extra is kept as a string and later parsed as
     * the upper bound for the withdrawal amount.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_blance = (TextView) findViewById(R.id.tv_blance);
        et_cash = (EditText) findViewById(R.id.et_cash);
        tv_money = (TextView) findViewById(R.id.tv_money);
        lv_pay_type = (MyListView) findViewById(R.id.lv_pay_type);
        et_realname = (EditText) findViewById(R.id.et_realname);
        et_account_number = (EditText) findViewById(R.id.et_account_number);
        et_bank_name = (EditText) findViewById(R.id.et_bank_name);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        rl_way = (RelativeLayout) findViewById(R.id.rl_way);
        tv_account_name = (TextView) findViewById(R.id.tv_account_name);
        toolbar(toolbar, "桃币提现", R.mipmap.left);
        //获取可提余额
        String balance = getIntent().getStringExtra("balance");
        // 获取可用余额
        money = getIntent().getStringExtra("money");
        // 设置可提余额
        tv_blance.setText(balance);
        tv_money.setText(money + "元");

        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        map = new HashMap();
        // 防止绘制底部输入框布局时遮挡
        SoftHideKeyBoardUtil.assistActivity(this);
        getPayType();
        rl_way.setOnClickListener(this);
        et_bank_name.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    /**
     * 获取提现方式，为微信或者支付宝
     */
    private void getPayType() {
        // Requests the method list with type "0"; on code 1 the list goes to setPayType, any other
        // code only shows the server message, and a network error shows a timeout toast.
        map.clear();
        map.put("type","0");
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Other.GetPayType", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(TaoBiWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    List<OrderPayData.InfoBeanX.PayTypeBean> payType = GsonUtil.jsonToList(data.getInfoData(), OrderPayData.InfoBeanX.PayTypeBean.class);
                    setPayType(payType);
                } else {
                    MyUtils.showToast(TaoBiWithdrawActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * 设置提现方式
     * @param payType
     */
    private void setPayType(List<OrderPayData.InfoBeanX.PayTypeBean> payType) {
        // The first entry is preselected; its id is parsed once into txType and once back into
        // pay_type, so id "2" gives txType 2 and pay_type "2" and hides the bank row. An empty
        // list skips this and leaves pay_type as "", which getBindInfo still sends.
        if (payType.size() > 0) {
            type = payType.get(0).getUnique();
            String type = payType.get(0).getId();
            txType = Integer.parseInt(type);
            int typeCode = Integer.parseInt(type);
            pay_type = String.valueOf(typeCode);
            if (txType == 1) {
                rl_way.setVisibility(View.VISIBLE);
            } else if (txType== 2) {
                rl_way.setVisibility(View.GONE);
            }
        }
        OrderPayAdapter2 adapter = new OrderPayAdapter2(this, payType, et_cash);
        // Each selection in the list reports the method's unique name; "wx" switches to code 1
        // with the bank row and a card-number prompt, "zfb" to code 2 with a plain account prompt.
        // Any other name keeps the previous codes, and bind info is fetched again in every case.
        adapter.setOnTypeListener(new OrderPayAdapter2.OnTypeListener() {
            @Override
            public void getType(String typeNmae) {
                type = typeNmae;
                if (typeNmae.equals("wx")) {
                    txType = 1;
                    pay_type = "1";
                    rl_way.setVisibility(View.VISIBLE);
                    tv_account_name.setText("银行卡号:");
                    et_account_number.setHint("请输入您的银行卡号");
                } else if (typeNmae.equals("zfb")) {
                    txType = 2;
                    pay_type = "2";
                    rl_way.setVisibility(View.GONE);
                    tv_account_name.setText("账户:");
                    et_account_number.setHint("请输入您的账号");
                }
                getBindInfo();
            }
        });
        lv_pay_type.setAdapter(adapter);
        // Loads bind info for the preselected method right away, so the form is filled before the
        // user touches the list.
        getBindInfo();
    }

    /**
     * 获取之间绑定的相关信息
     */
    private void getBindInfo() {
        // Sends the uid with the current pay_type, so the server returns details for whichever
        // method is selected at call time. A code other than 1 is ignored silently, leaving the
        // fields as they were.
        map.clear();
        map.put("uid", uid);
        map.put("pay_type", pay_type);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Member.GetBindInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(TaoBiWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    BindInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), BindInfoData.InfoBean.class);
                    setInfo(infoBean);
                }
            }
        });
    }

    /**
     * 进行绑定信息的显示
     * @param infoBean
     */
    private void setInfo(BindInfoData.InfoBean infoBean) {
        // Replaces the bank list the popup adapter reads, then fills the form for the current
        // pay_type.
        bank_code = infoBean.getBank_code();
        if ("1".equals(pay_type)) {
            if (infoBean.getAccount_bank().getWxpay_account() != null) {
                et_realname.setText(infoBean.getAccount_bank().getWxpay_account().getRealname());
                et_account_number.setText(infoBean.getAccount_bank().getWxpay_account().getAccount_number());
                item_bank_code = infoBean.getAccount_bank().getWxpay_account().getBank_code();
                // The stored bank name is shown without its first four characters, so a name of
                // length 10 shows its last 6.
                et_bank_name.setText(infoBean.getAccount_bank().getWxpay_account().getBank_name().substring(4));
            } else {
                // With no bound account the bank code falls back to "0" and name and account are
                // cleared; the bank name field keeps its previous text.
                item_bank_code = "0";
                et_realname.setText("");
                et_account_number.setText("");
            }
        } else if ("2".equals(pay_type)) {
            // Method 2 never carries a bank, so the code is reset to "0" whether or not an account
            // is bound.
            item_bank_code = "0";
            if (infoBean.getAccount_bank().getAlipay_account() != null) {
                et_realname.setText(infoBean.getAccount_bank().getAlipay_account().getRealname());
                et_account_number.setText(infoBean.getAccount_bank().getAlipay_account().getAccount_number());
            } else {
                et_realname.setText("");
                et_account_number.setText("");
            }
        }
    }

    /**
     * The bank field and the method row both open the bank picker; the confirm button validates
     * the form before anything is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_bank_name:
            case R.id.rl_way:
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        0);
                View view = LayoutInflater.from(this).inflate(R.layout.pop_window_withdraw_bank, null);
                // Focusable popup 600 pixels tall and full width, filled from bank_code as it
                // stands when opened; before bind info arrives the list is empty.
                final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
                ListView lv_withdraw_bank = (ListView) view.findViewById(R.id.lv_withdraw_bank);
                lv_withdraw_bank.setAdapter(new WithDrawBankAdapter());
                lv_withdraw_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popupWindow.dismiss();
                        // The adapter's getItem returns null, so the selection is read straight
                        // from bank_code at the clicked position, setting both the code sent later
                        // and the visible name.
                        item_bank_code = bank_code.get(position).getCode();
                        et_bank_name.setText(bank_code.get(position).getName());
                    }
                });
                popupWindow.showAtLocation((View) findViewById(R.id.activity_yu_erecharge), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_sure:
                // 检测数据的有效性
                // 检测数据
                if (TextUtils.isEmpty(et_cash.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入你要提现的金额!");
                    return;
                }
                double userMoney = Double.parseDouble(money);
                double withsum = Double.parseDouble(et_cash.getText().toString().trim());
                if (withsum == 0) {
                    MyUtils.showToast(this, "提现金额必须大于0!");
                    return;
                }
                if (withsum > userMoney) {
                    MyUtils.showToast(this, "当前提现金额不能大于可提现金额!");
                    return;
                }

                if (TextUtils.isEmpty(et_realname.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入你的姓名!");
                    return;
                }
                if (TextUtils.isEmpty(et_account_number.getText().toString().trim())) {
                    MyUtils.showToast(this, "请输入你的账号!");
                    return;
                }

                //检测是否是最新版本以便于提现
                check();
                break;
        }
    }

    /**
     * 判断是否是最新版本
     */
    private void check() {
        //权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，需要在这里写申请权限的代码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTPERMISSION);
            // Without storage permission the request goes out and the flow pauses until
            // onRequestPermissionsResult; with it the version check starts at once.
            Toast.makeText(this, "请允许权限进行下载安装", Toast.LENGTH_SHORT).show();
        } else {
            initUpdataApp();
        }
    }

    ///权限回调的方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request returns empty arrays, hence the length checks; a denial ends the
        // flow with no message, and the user must press confirm again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求被中断时结果数组为空
        if (requestCode == REQUESTPERMISSION && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initUpdataApp();
                }
            }
        }
    }

    //    判断app更新
    private void initUpdataApp() {
        // Compares the installed versionCode with the server's Android version parsed as an int:
        // installed 12 against "13" opens the update dialog, against "12" or lower it goes on to
        // the password hint. A code other than 1 closes the loading dialog and stops.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.getAsyn("https://api.example/ymapi/Public/yimei/?service=Other.GetVersion", new OKHttp3Util.ResultCallback() {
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
                    int mVersionCode = getPackageInfo().versionCode;
                    if (mVersionCode < Integer.parseInt(infoBean.getAndroid().getVersion())) {
                        //比当前版本高则更新
                        showUpdateAppDialog();
                    } else {
                        //进入提现
                        //获取默认支付密码
                        getDefaultPayPwd();
                    }
                }
            }
        });
    }

    //    强制更新app弹框
    private void showUpdateAppDialog() {
        // The dialog can't be cancelled with Back or an outside tap; "立即更新" starts the download,
        // and "暂不更新" only closes it, so the withdrawal isn't sent.
        if (infoBean != null) {
            is_update = infoBean.getIs_update();
            version = infoBean.getAndroid().getVersion();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(TaoBiWithdrawActivity.this);
        builder.setTitle("为了您的资金安全，请先升级到最新版本后再进行余额提现。");
        builder.setCancelable(false);
        builder.setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转下载更新
                downloadFile();
            }
        });
        builder.setPositiveButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    //    更新app方法
    public void downloadFile() {
        // Builds the progress dialog before the request so saveFile can show it. OkHttp runs the
        // callbacks on a worker thread, so every dialog and toast change goes through
        // runOnUiThread.
        if (infoBean != null) {
            update_url = infoBean.getAndroid().getUpdate_url();
        }
        showDownloadAppDialog();
        Request request = new Request.Builder().url(update_url).tag(this).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.dismiss();
                        Toast.makeText(TaoBiWithdrawActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only HTTP 200 saves the body; closing the dialog then fires its dismiss
                // listener, which checks and installs the saved file.
                if (response.code() == 200) {
                    file = saveFile(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                        }
                    });
                } else {
                    response.body().close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            Toast.makeText(TaoBiWithdrawActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the OkHttp worker thread, streaming the body in 2048-byte chunks to
     * Downloads/download/fujiabao.apk and replacing any earlier file of that name. Returns the
     * file, or null after deleting a partial one if writing fails.
     */
    public File saveFile(Response response) {
        InputStream is = null;
        byte buf[] = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File file = null;
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    downloadDialog.show();
                }
            });
            is = response.body().byteStream();
            long total = 0;
            float total2 = response.body().contentLength();
            // The maximum is whole megabytes: 15,728,640 bytes gives 15. An unknown length of -1
            // divides to a tiny negative float that the cast turns into 0.
            downloadDialog.setMax((int) (total2 / 1024 / 1024));
            File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/download");
            if (!file1.exists()) file1.mkdirs();
            file = new File(file1, "fujiabao.apk");
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                total += len;
                fos.write(buf, 0, len);
                // Progress uses long division in megabytes, so 5,000,000 bytes written shows as 4
                // (5,000,000 / 1024 = 4882, / 1024 = 4).
                downloadDialog.setProgress((int) (total / 1024 / 1024));
            }
            fos.flush();
// 下载完成
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("downloadFile7::", e.toString());
            if (file != null) file.delete();
            file = null;
        } catch (IOException e) {
            Log.e("downloadFile8::", e.toString());
            e.printStackTrace();
            if (file != null) file.delete();
            file = null;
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

    /**
     * Non-cancellable horizontal dialog whose dismissal decides the outcome of the download. The
     * number format shows progress then maximum, both in MB.
     */
    private void showDownloadAppDialog() {
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setMessage("正在下载...");
        downloadDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                    // A file that fails the package and signature check
                                                    // is deleted and reported as failed, so only a
                                                    // matching APK reaches the installer.
                                                    if (file != null && !isSignedLikeThisApp(file)) {
                                                        file.delete();
                                                        file = null;
                                                        Toast.makeText(TaoBiWithdrawActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                    if (file != null) {
                                                        // Opens the installer in a new task with the APK
                                                        // MIME type, passing the file through FileProvider7
                                                        // to build the intent data.
                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        FileProvider7.setIntentDataAndType(TaoBiWithdrawActivity.this,
                                                                intent, "application/vnd.android.package-archive", file, true);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
        );
        downloadDialog.setProgress(0);
        downloadDialog.setMax(0);
        downloadDialog.setProgressNumberFormat("%1d MB/%2d MB");
    }

    // 安装包须与当前应用包名一致且签名相同
    private boolean isSignedLikeThisApp(File apk) {
        // Returns true only when the archive parses, reports signatures and this app's package
        // name, and this app has at least one signature equal to the archive's. Arrays.equals
        // compares element by element, so the two arrays must match in length and order.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && own.signatures.length > 0 && Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
        获取默认支付密码
     */
    private void getDefaultPayPwd() {
        // Fetches the hint shown above the password boxes; a code other than 1 ends the flow
        // without a message.
        map.clear();
        map.put("uid", uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Other.GetDefaultPayPwd", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(TaoBiWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    String info = "";
                    try {
                        // If the info can't be read as a string the dialog still opens, with an
                        // empty hint that hides the hint text.
                        info = GsonUtil.GsonToBean(data.getInfoData(), String.class);
                        showInputPwdDialog(info);
                    } catch (Exception e) {
                        showInputPwdDialog(info);
                    }
                }
            }
        });
    }

    /*
        进行输入支付密码的弹窗
     */
    private void showInputPwdDialog(String info) {
        // Bottom-anchored, full-width dialog that can't be closed by an outside tap; the back icon
        // closes it without sending anything.
        final Dialog dialog = new Dialog(this, R.style.My_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pwd_input, null);
        final PasswordInputView inputPwd = (PasswordInputView) view.findViewById(R.id.dialog_input);
        ImageView iv_back = (ImageView) view.findViewById(R.id.iv_back);
        TextView info_pay_psd = (TextView) view.findViewById(R.id.tv2);
        if (TextUtils.isEmpty(info) || info == null) {
            info_pay_psd.setVisibility(View.GONE);
        } else {
            info_pay_psd.setText(info);
        }
        // 提交密码
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whenever the entry reaches six characters the withdrawal is posted with it; the
                // dialog stays open until the request returns.
                if (s.toString().length() == 6) {
                    // 提现
                    postWithdraw(dialog, inputPwd.getText().toString());
                }
            }
        });
        //关闭弹窗
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //显示软键盘
        final Timer timer = new Timer();
        // Opens the keyboard half a second after the call, and the task cancels its own Timer so
        // the timer thread ends after one run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputPwd, 0);
            }
        }, 500);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = display.getWidth();
        window.setAttributes(wl);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Hides the keyboard half a second after the dialog closes, with the same one-shot Timer
        // as when it opened.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //隐藏软键盘
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                0);
                    }
                }, 500);
            }
        });
    }

    /**
     * 进行最后的提现
     * @param dialog
     */
    private void postWithdraw(final Dialog dialog, String pay_pwd) {
        // Builds the form from the current fields: the bank code from bind info or the picker,
        // txType under "type", and the amount exactly as typed rather than the available money.
        // Either reply closes both the loading and password dialogs; success returns RESULT_OK to
        // the caller and finishes, failure only shows the message.
        map.clear();
        map.put("uid", uid);
        map.put("bank_name", et_bank_name.getText().toString().trim());
        map.put("bank_code", item_bank_code);
        map.put("type", txType);
        map.put("pay_pwd", pay_pwd);
        map.put("account_number", et_account_number.getText().toString().trim());
        map.put("realname", et_realname.getText().toString().trim());
        map.put("cash", et_cash.getText().toString().trim());
        final Dialog dialog1 = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Adv.PostCoinWithdraw", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog1.dismiss();
                dialog.dismiss();
                MyUtils.showToast(TaoBiWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog1.dismiss();
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(TaoBiWithdrawActivity.this, data.getMsg());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MyUtils.showToast(TaoBiWithdrawActivity.this, data.getMsg());
                }
            }
        });
    }

    // 提现银行的list的适配器
    class WithDrawBankAdapter extends BaseAdapter {
        /**
         * Reads bank_code at each call, so after setInfo swaps the list a newly built adapter
         * shows the new banks.
         */
        @Override
        public int getCount() {
            return bank_code.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses recycled rows through the ViewHolder kept in the view's tag, inflating and
         * tagging a row only when none is passed in.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            if (view == null) {
                view = LayoutInflater.from(TaoBiWithdrawActivity.this).inflate(R.layout.item_withdraw_bank, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.item_bank_name.setText(bank_code.get(i).getName());

            return view;
        }

        public class ViewHolder {
            public View rootView;
            public TextView item_bank_name;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.item_bank_name = (TextView) rootView.findViewById(R.id.item_bank_name);
            }

        }
    }
}

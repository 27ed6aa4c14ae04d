/*
 * Runs a balance-withdrawal screen. It loads the payout methods from the server, then loads the
 * account bound to the selected method and prefills the form. Submitting validates the form, asks
 * for storage permission and checks the app version. An outdated install can only download and
 * install an update from here; a current one fetches a hint, opens a six-digit password dialog
 * and, once six characters are entered, posts the withdrawal. Every request reuses one parameter
 * map. The network callbacks write pay_type, txType, bank_code and item_bank_code, which later
 * requests read.
 */
package com.ixrelin.taotaoshop.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the form state between asynchronous requests, so the chain getPayType, setPayType,
 * getBindInfo, setInfo must finish before postWithdraw reads the method, bank code and account
 * fields.
 */
public class YuEWithdrawActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "YuEWithdrawActivity";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.tv_account_name)
    TextView tv_account_name;
    @BindView(R.id.et_realname)
    EditText etRealname;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.lv_pay_type)
    MyListView lvPayType;
    private String uid;
    private SharedPreferencesUtil sp;
    /**
     * One request-parameter map shared by every request method; each clears it before filling it,
     * so keys from one call do not carry into the next.
     */
    private Map map;
    /**
     * Numeric payout method sent as the type parameter in postWithdraw; 1 shows the bank row and 2
     * hides it.
     */
    private int txType;
    /**
     * String form of the same method id, sent to GetBindInfo and checked in setInfo; it stays
     * empty until the pay type list arrives.
     */
    private String pay_type = "";
    private String money;
    private String version;
    private String is_update;
    private String update_url;
    private String type;
    /**
     * Version info from the last GetVersion response; showUpdateAppDialog and downloadFile read
     * the version and update URL from it.
     */
    private AppUpdate.InfoBean infoBean;
    private String version_photo;
    /**
     * Created by showDownloadAppDialog; its dismiss listener is where the install intent starts.
     */
    private ProgressDialog downloadDialog;
    /**
     * Package written by saveFile on the network thread; null when saving failed, and then
     * dismissing the download dialog opens nothing.
     */
    private File file;
    /**
     * Request code matched in onRequestPermissionsResult to resume the submit flow.
     */
    private static final int REQUESTPERMISSION = 1;
    /**
     * Bank list from the bind-info response that backs the bank picker; picker rows use the same
     * indices.
     */
    private List<BindInfoData.InfoBean.BankCodeBean> bank_code = new ArrayList<>();
    /**
     * Bank code sent as bank_code on submit; it is reset to "0" for method 2 or when no account is
     * bound.
     */
    private String item_bank_code = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_ewithdraw);
        ButterKnife.bind(this);
        toolbar(toolbar, "余额提现", R.mipmap.left);
        // The balance extra is only displayed. The money extra is the withdrawable limit that
        // onViewClicked parses with Double.parseDouble, so it must be a numeric string.
        String balance = getIntent().getStringExtra("balance");
        money = getIntent().getStringExtra("money");
        tvBlance.setText(balance + "元");
        tvMoney.setText(money);
        sp = new SharedPreferencesUtil(this);
        // Read once here and sent with the bind-info, password and withdraw requests.
        uid = sp.getUser().getUid();
        map = new HashMap();

        // Starts the load chain: the pay type list first, then the bind info for the default
        // method.
        getPayType();

        SoftHideKeyBoardUtil.assistActivity(this);
        // The way row and the bank field both open the bank picker through onClick.
        rlWay.setOnClickListener(this);
        etBankName.setOnClickListener(this);
    }

    //获取支付方式
    private void getPayType() {
        map.clear();
        map.put("type", "1");
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetPayType", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YuEWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Only code 1 counts as success; any other code closes the loader and leaves the
                // method list empty with no message.
                if (data.getCode() == 1) {
                    List<OrderPayData.InfoBeanX.PayTypeBean> payType = GsonUtil.jsonToList(data.getInfoData(), OrderPayData.InfoBeanX.PayTypeBean.class);
                    setPayType(payType);
                }
            }
        });
    }

    /**
     * Takes the first returned method as the default, binds the adapter whose listener switches
     * methods, then loads bind info for the current pay_type. With an empty list no default is
     * set, so getBindInfo is still called with pay_type "".
     */
    private void setPayType(List<OrderPayData.InfoBeanX.PayTypeBean> payType) {
        if (payType.size() > 0) {
            type = payType.get(0).getUnique();
            // Parsing and re-stringifying the id makes pay_type match txType, e.g. "02" becomes
            // "2"; a non-numeric id throws NumberFormatException.
            pay_type = String.valueOf(Integer.parseInt(payType.get(0).getId()));
            txType = Integer.parseInt(payType.get(0).getId());
            // Ids other than 1 or 2 leave the row visibility as the layout defines it.
            if (txType == 1) {
                rlWay.setVisibility(View.VISIBLE);
            } else if (txType == 2) {
                rlWay.setVisibility(View.GONE);
            }
        }
        OrderPayAdapter2 adapter = new OrderPayAdapter2(this, payType, etCash);
        adapter.setOnTypeListener(new OrderPayAdapter2.OnTypeListener() {
            @Override
            public void getType(String str) {
                type = str;
                // Keys other than "wx" and "zfb" keep the previous txType and pay_type, but bind
                // info is still reloaded for them.
                if (str.equals("wx")) {
                    txType = 1;
                    pay_type = "1";
                    rlWay.setVisibility(View.VISIBLE);
                    // Method 1 asks for a bank card number and method 2 for an account, so the
                    // label and hint change together with the row visibility.
                    tv_account_name.setText("银行卡号:");
                    etAccountNumber.setHint("请输入您的银行卡号");
                } else if (str.equals("zfb")) {
                    txType = 2;
                    pay_type = "2";
                    rlWay.setVisibility(View.GONE);
                    tv_account_name.setText("账户:");
                    etAccountNumber.setHint("请输入您的账号");
                }
                getBindInfo();
            }
        });

        lvPayType.setAdapter(adapter);
        // Initial bind-info load for the default method chosen above.
        getBindInfo();

    }

    //获取账号信息
    private void getBindInfo() {
        // Fetches the account bound for the current pay_type so the form is prefilled. It runs on
        // start and on each method change, each time with its own loading dialog.
        map.clear();
        map.put("uid", uid);
        map.put("pay_type", pay_type);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetBindInfo", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YuEWithdrawActivity.this, "网络请求超时，请重试！");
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
     * Refreshes the balance text and the bank list, then fills the name and account from the
     * account matching pay_type, clearing those fields when none is bound.
     */
    private void setInfo(BindInfoData.InfoBean infoBean) {
        tvBlance.setText(infoBean.getAccount_bank().getBalance() + "元");
        bank_code = infoBean.getBank_code();
        if ("1".equals(pay_type)) {
            if (infoBean.getAccount_bank().getWxpay_account() != null) {
                etRealname.setText(infoBean.getAccount_bank().getWxpay_account().getRealname());
                etAccountNumber.setText(infoBean.getAccount_bank().getWxpay_account().getAccount_number());
                item_bank_code = infoBean.getAccount_bank().getWxpay_account().getBank_code();
                // Drops the first four characters of the stored bank name before display; e.g. a
                // ten-character name shows its last six.
                etBankName.setText(infoBean.getAccount_bank().getWxpay_account().getBank_name().substring(4));
            } else {
                item_bank_code = "0";
                etRealname.setText("");
                etAccountNumber.setText("");
            }
        } else if ("2".equals(pay_type)) {
            // Method 2 has no bank, so the code goes back to "0" whether or not an account is
            // bound.
            item_bank_code = "0";
            if (infoBean.getAccount_bank().getAlipay_account() != null) {
                etRealname.setText(infoBean.getAccount_bank().getAlipay_account().getRealname());
                etAccountNumber.setText(infoBean.getAccount_bank().getAlipay_account().getAccount_number());
            } else {
                etRealname.setText("");
                etAccountNumber.setText("");
            }
        }
    }

    /**
     * Checks the amount, the limit, the name and the account in that order and stops at the first
     * failure with a toast. Only after that do the permission and version steps run; the password
     * dialog and submission come later.
     */
    @OnClick({R.id.tv_sure})
    public void onViewClicked() {
        if (TextUtils.isEmpty(etCash.getText().toString().trim())) {
            MyUtils.showToast(this, "请输入你要提现的金额!");
            return;
        }
        MLog.e(TAG,"MONEY---->" + money);
        // Both values are parsed as doubles, e.g. a limit of "100.00" and an input of "150" fail
        // the limit check below.
        double dMoney = Double.parseDouble(money);
        double dCash = Double.parseDouble(etCash.getText().toString().trim());
        // Input equal to zero, such as "0" or "0.00", is rejected here.
        if (dCash == 0) {
            MyUtils.showToast(this, "提现金额必须大于0!");
            return;
        }

        if (dCash > dMoney) {
            MyUtils.showToast(this, "当前提现金额不能大于可提现金额!");
            return;
        }
        if (TextUtils.isEmpty(etRealname.getText().toString().trim())) {
            MyUtils.showToast(this, "请输入你的姓名!");
            return;
        }
        if (TextUtils.isEmpty(etAccountNumber.getText().toString().trim())) {
            MyUtils.showToast(this, "请输入你的账号!");
            return;
        }
        check();//检测版本更新
    }

    /**
     * The storage permission must be held before the version check because an update is saved to
     * the public Downloads folder. When the permission is missing, the flow resumes in
     * onRequestPermissionsResult.
     */
    private void check() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUESTPERMISSION);
            Toast.makeText(this, "请允许权限进行下载安装", Toast.LENGTH_SHORT).show();
        } else {
            initUpdataApp(); // 开始执行程序
        }
    }



    /**
     * Goes on to the version check only when the first result is the storage permission and it was
     * granted; otherwise the submit stops here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUESTPERMISSION:
                // 如果该权限被允许了，则进行初始化，否则不允许其运行
                if (permissions.length > 0 && grantResults.length > 0
                        && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initUpdataApp(); //开始执行程序
                }
                break;
            default:
                break;
        }
    }



    /**
     * Compares the installed versionCode with the server's android version. A lower installed code
     * puts the update dialog in front of the withdrawal; otherwise the flow goes on to
     * getDefaultPayPwd. For example, installed 12 against server "13" shows the dialog, while
     * installed 13 proceeds.
     */
    private void initUpdataApp() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.getAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetVersion", new OKHttp3Util.ResultCallback() {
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
                    int versionCode = getPackageInfo().versionCode;
                    int version = Integer.parseInt(infoBean.getAndroid().getVersion());
                    if (versionCode < version) {
                        showUpdateAppDialog();// 显示更新对话框
                    } else {
                       getDefaultPayPwd();
                    }
                }
            }
        });
    }

    //提示先升级到最新版本
    private void showUpdateAppDialog() {
        // The dialog cannot be cancelled. The negative button starts the download and the positive
        // one only closes it, so neither button continues the withdrawal.
        if (infoBean != null) {
            is_update = infoBean.getIs_update();
            version = infoBean.getAndroid().getVersion();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("为了您的资金安全，请先升级到最新版本后再进行余额提现。");
        builder.setCancelable(false);
        builder.setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                downloadFile();
            }
        });
        builder.setPositiveButton("暂不更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();

    }


    /**
     * Shows the progress dialog, then fetches update_url on OkHttp's callback thread. On HTTP 200,
     * saveFile writes the package and the dialog is dismissed on the UI thread, which fires the
     * install listener. Failure or any other status also dismisses the dialog, so that listener
     * acts only if file is non-null.
     */
    public void downloadFile() {

        if (infoBean != null) {
            update_url = infoBean.getAndroid().getUpdate_url();
        }
        MLog.d("下载路径---url-->" + update_url);
        showDownloadAppDialog();
        Request request = new Request.Builder()
                .url(update_url)
                .tag(this)
                .build();

        // A separate client for the download, independent of OKHttp3Util, tagged with this
        // activity.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.dismiss();
                        Toast.makeText(YuEWithdrawActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                // Only exactly 200 counts as success; any other status takes the failure path.
                if (response.code() == 200) {
                    file = saveFile(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                        }
                    });
                } else {
                    // Closed here because saveFile, which closes the body stream, is not reached
                    // on this path.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            Toast.makeText(YuEWithdrawActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs on the network callback thread. It copies the body in 2048-byte chunks into a download
     * folder under the public Downloads directory, updating the dialog in whole megabytes. It
     * returns the written file, or null if opening or writing failed.
     */
    public File saveFile(Response response) {

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        File outFile = null;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadDialog.show();
            }
        });

        try {
            is = response.body().byteStream();

            // The length is converted to whole MiB for the dialog maximum, e.g. 25,165,824 bytes
            // gives 24; an unknown length of -1 truncates to 0.
            float f = response.body().contentLength();

            downloadDialog.setMax((int) (f / 1024 / 1024));
            long total = 0;
            File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/download");
            if (!file1.exists()) {
                file1.mkdirs();
            }

            // 只有文件能打开写入后才返回该文件
            File apkFile = new File(file1, "fujiabao.apk");
            fos = new FileOutputStream(apkFile);
            outFile = apkFile;
            while ((len = is.read(buf)) != -1) {
                total += len;
                fos.write(buf, 0, len);

                // Integer division means the progress moves only per full MiB, e.g. 3,000,000
                // bytes written shows 2.
                downloadDialog.setProgress((int) (total / 1024 / 1024));//设置当前进度
            }
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("downloadFile7::", e.toString());
            // Any failure returns null, so the dismiss listener skips installation.
            outFile = null;

        } catch (IOException e) {
            Log.e("downloadFile8::", e.toString());
            e.printStackTrace();
            outFile = null;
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
        return outFile;
    }

    /**
     * 显示下载中对话框
     */
    private void showDownloadAppDialog() {
        // Builds the dialog but does not show it; saveFile shows it once the response arrives.
        downloadDialog = new ProgressDialog(YuEWithdrawActivity.this);
        downloadDialog.setMessage("正在下载...");
        downloadDialog.setCancelable(false);
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (file != null) {

                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // FileProvider7 attaches the file and the package-archive MIME type to the
                    // view intent; the new-task flag is set on the intent first.
                    FileProvider7.setIntentDataAndType(YuEWithdrawActivity.this, intent, "application/vnd.android.package-archive", file, true);
                    startActivity(intent);

                }
            }
        });
        downloadDialog.setProgress(0);
        downloadDialog.setMax(0);
        // The format shows the current and maximum values, both in MB as set by saveFile.
        downloadDialog.setProgressNumberFormat("%1d MB/%2d MB");
    }

    /**
     * Fetches a text that is shown above the password field. A parsed text and a parse failure
     * both open the dialog, the latter with empty text, which hides the line; a code other than 1
     * opens nothing.
     */
    private void getDefaultPayPwd(){
        map.clear();
        map.put("uid",uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.GetDefaultPayPwd", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(YuEWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                String strData = "";
                if (data.getCode() == 1) {
                    try {
                        strData = GsonUtil.GsonToBean(data.getInfoData(), String.class);
                        showInputPwdDialog(strData);
                    } catch (Exception e) {
                        showInputPwdDialog(strData);
                    }
                }
            }
        });

    }
    /**
     * Opens a bottom dialog with a password field and no confirm button; reaching six characters
     * submits directly.
     */
    private void showInputPwdDialog(String digit){
        final Dialog dialog=new Dialog(this,R.style.My_dialog);
        View dialogView= LayoutInflater.from(this).inflate(R.layout.dialog_pwd_input,null);
        final PasswordInputView inputPwd= (PasswordInputView) dialogView.findViewById(R.id.dialog_input);
        ImageView ivBack= (ImageView) dialogView.findViewById(R.id.iv_back);
        TextView tv2= (TextView) dialogView.findViewById(R.id.tv2);
        // Empty text hides tv2 instead of showing a blank line.
        if (!TextUtils.isEmpty(digit) &&digit!=null){
            tv2.setText(digit);
        }else{
            tv2.setVisibility(View.GONE);
        }
        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the length is exactly six, so deleting a character and typing it
                // again submits again.
                if (s.toString().length()==6){
                    postWithdraw(dialog,inputPwd.getText().toString());
                }
            }
        });
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // The 500 ms delay lets the dialog window appear before the keyboard is requested; the
        // Timer cancels itself after its single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputPwd, 0);
            }
        }, 500);
        dialog.setContentView(dialogView);
        Window window=dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.height= WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog spans the full display width and sizes its height to its content.
        p.width = d.getWidth();
        window.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Hides the keyboard 500 ms after any dismissal, whether from the back arrow or after a
        // submission.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }, 500);
            }
        });

    }

    /**
     * Sends the form values, the chosen bank code, txType and the password. The password dialog
     * closes whatever the outcome, and only code 1 sets RESULT_OK and finishes the screen.
     */
    private void postWithdraw(final Dialog pwdDialog, String pay_pwd){
        map.clear();
        map.put("uid",uid);
        map.put("bank_name",etBankName.getText().toString().trim());
        map.put("bank_code",item_bank_code);
        // txType goes in as an Integer, while every other value is a String.
        map.put("type",txType);
        map.put("pay_pwd",pay_pwd);
        map.put("account_number",etAccountNumber.getText().toString().trim());
        map.put("realname",etRealname.getText().toString().trim());
        map.put("cash",etCash.getText().toString().trim());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostWithdraw", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                pwdDialog.dismiss();
                MyUtils.showToast(YuEWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                pwdDialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(YuEWithdrawActivity.this,data.getMsg());
                    setResult(RESULT_OK);
                    finish();
                }else{
                    MyUtils.showToast(YuEWithdrawActivity.this,data.getMsg());
                }
            }
        });
    }


    /**
     * The toolbar back arrow closes the screen without setting a result.
     */
    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * Hides the keyboard and opens a 600-pixel-high focusable popup listing bank_code. Picking a
     * row stores that bank's code for submission and shows its name.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_bank_name||id == R.id.rl_way) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            View inflate = LayoutInflater.from(this).inflate(R.layout.pop_window_withdraw_bank, null, false);
            final PopupWindow p = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, 600, true);
            ListView listView = (ListView) inflate.findViewById(R.id.lv_withdraw_bank);
            WithDrawBankAdapter bankAdapter = new WithDrawBankAdapter();
            listView.setAdapter(bankAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    p.dismiss();
                    item_bank_code = bank_code.get(position).getCode();
                    etBankName.setText(bank_code.get(position).getName());
                }
            });
            // Anchored to the layout root and placed at the bottom of the window.
            p.showAtLocation((View) this.findViewById(R.id.activity_yu_erecharge), Gravity.BOTTOM, 0, 0);

        }
    }


    //自定义提现银行列表adapter
    class WithDrawBankAdapter extends BaseAdapter{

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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row's holder when there is one and inflates a new row only when
            // convertView is null.
            ViewHolder holder = null;
            if (convertView==null){
                convertView= LayoutInflater.from(YuEWithdrawActivity.this).inflate(R.layout.item_withdraw_bank,parent,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            holder.item_bank_name.setText(bank_code.get(position).getName());
            return convertView;
        }
        public class ViewHolder{
            public View rootView;
            public TextView item_bank_name;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.item_bank_name = (TextView) rootView.findViewById(R.id.item_bank_name);
            }
        }
    }
}

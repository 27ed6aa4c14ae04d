/*
 * Lets a partner withdraw earnings to either an aLiPay account or a saved bank card, drawing from
 * one of two balances passed in the launching Intent. onCreate reads the minimum amount and both
 * balances, fills the explanation text, sets whether the withdraw button is enabled, caps the
 * amount field with an input filter, then loads the bank cards. The two checkboxes switch which
 * balance is current, re-run configExplain and update withdraw_type. The withdraw button checks
 * the amount against minAmount, the current balance and a multiple of 100 before
 * requestBankWithDraw posts it. The fromResult and restarted flags decide whether returning to
 * this screen reloads the card list.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PartnerWithDrawExplainData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.ImageViewState;
import com.ixrelin.taotaoshop.wallet.AddBankCardActivity;
import com.ixrelin.taotaoshop.wallet.DoubleUtil;
import com.ixrelin.taotaoshop.wallet.MoneyTextWatcher;
import com.ixrelin.taotaoshop.wallet.TimeUtils;
import com.ixrelin.taotaoshop.wallet.WalletDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class PartnerWithdrawActivity extends BaseActivity {
    private static final String TAG = "PartnerWithdrawActivity";
    @BindView(R.id.editTextWithDraw)
    EditText editTextWithDraw;
    @BindView(R.id.bntPartnerWithDraw)
    Button bntPartnerWithDraw;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.tvAbleWithDraw)
    TextView tvAbleWithDraw;
    @BindView(R.id.linAddCard)
    LinearLayout linAddCard;
    @BindView(R.id.linCard)
    RelativeLayout linCard;
    @BindView(R.id.ivBank)
    ImageView ivBank;
    @BindView(R.id.tvBankNameTitle)
    TextView tvBankNameTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivPayCheck1)
    ImageViewState ivPayCheck1;
    @BindView(R.id.ivPayCheck2)
    ImageViewState ivPayCheck2;
    @BindView(R.id.constPay1)
    ConstraintLayout constPay1;
    @BindView(R.id.constPay2)
    ConstraintLayout constPay2;
    @BindView(R.id.constAddALiPay)
    ConstraintLayout constAddALiPay;
    @BindView(R.id.editTextAliPay)
    EditText editTextAliPay;
    @BindView(R.id.editTextAliName)
    EditText editTextAliName;
    private String uid;
    /**
     * Parameter map shared by both requests; each request clears it before filling it, so keys
     * from one request never carry into the next.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * "-1" means no card has been loaded or picked; the bank-card branch of the withdraw button
     * stops while it holds this value, and showCard replaces it with a real card id.
     */
    private String bankId = "-1";//银行卡id标识
    private PartnerWithDrawExplainData.WithDraw infoBean;
    /**
     * Parsed from infoBean's money in onCreate; the withdraw button accepts amounts equal to or
     * above it.
     */
    private double minAmount;
    /**
     * enableWithDraw and enableWithDrawJL are the two balances from the Intent;
     * enableWithDrawCurrent mirrors whichever one the checkboxes select and drives both validation
     * and the input filter.
     */
    private double enableWithDraw, enableWithDrawCurrent, enableWithDrawJL;
    private String amount;
    /**
     * Sent as-is in the withdraw request: 1 goes with the enableWithDraw balance, 2 with
     * enableWithDrawJL, kept in step by the checkbox listeners.
     */
    private int withdraw_type = 1;
    private ArrayList<BankCardRecordData.InfoBean> infoBeanList;

    /**
     * Set when the card picker returns a card, so onResume does not reload the list and replace
     * the chosen card with the first one.
     */
    private boolean fromResult = false;
    /**
     * Set in onRestart; onResume reads it together with fromResult and then clears both.
     */
    private boolean restarted = false;
    /**
     * Starts true to match ivPayCheck1 being checked in onCreate; it selects both the validation
     * branch and the "type" sent to the server.
     */
    private boolean aLiPayCheck = true;  //是否是支付宝选项
    private String aLiPayNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on creation so a fresh screen does not skip the card reload logic.
        fromResult = false;
        setContentView(R.layout.activity_partner_withdraw);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // Read once here and reused as the "uid" parameter of both requests.
        uid = sharedPreferencesUtil.getUser().getUid();
        //默认显示真实姓名
        editTextAliName.setText(sharedPreferencesUtil.getRealName());
        Intent intent = getIntent();
        // The Intent must carry this parcelable with a numeric money value; a missing extra or
        // non-numeric money throws here.
        infoBean = intent.getParcelableExtra("partnerEnableWithDraw");
        minAmount = Double.parseDouble(infoBean.getMoney());//最低提现金额
        try {
            // getDoubleExtra returns 0 when the key is absent, so a missing balance yields a zero
            // cap and a disabled button.
            enableWithDraw = getIntent().getDoubleExtra("partnerEnableMoney", 0);
            enableWithDrawJL = getIntent().getDoubleExtra("partnerEnableMoneyJL", 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Starts from the first balance, matching the default withdraw_type of 1.
        configExplain(infoBean, enableWithDraw);
        tvAbleWithDraw.setText("¥" + enableWithDraw + "可提现");
        enableWithDrawCurrent = enableWithDraw;
        // setFilters replaces the whole filter array, so after the next line only
        // InputFilterMinMax1 is in force, limiting the typed value to 0..enableWithDraw.
        editTextWithDraw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(enableWithDraw).length())});//限制输入框长度
        editTextWithDraw.setFilters(new InputFilter[]{new InputFilterMinMax1("0", String.valueOf(enableWithDraw))});//设置最大提现金额
        editTextWithDraw.addTextChangedListener(new MoneyTextWatcher(editTextWithDraw));
        // Pre-selects the aLiPay option to agree with aLiPayCheck being true.
        ivPayCheck1.setImageCheck(true);
        ivPayCheck2.setImageCheck(false);
        // Asynchronous; the card views and bankId are only set once the response arrives.
        requestBankList();
        checkMoney();
    }

    /**
     * Makes the two checkboxes act as a pair: each listener forces the other box to the opposite
     * state, so exactly one balance is current. CompoundButton only fires when the state changes,
     * so the chained setChecked calls stop after one extra callback. Example: tapping checkbox1
     * while checkbox2 is checked fires listener1 with true, which unchecks checkbox2; listener2
     * then fires with false, re-asserts checkbox1, and both paths end on enableWithDraw with
     * withdraw_type 1.
     */
    private void checkMoney() {
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox1.setChecked(true);
                    checkbox2.setChecked(false);
                    tvAbleWithDraw.setText("¥" + enableWithDraw + "可提现");
                    enableWithDrawCurrent = enableWithDraw;
                    configExplain(infoBean, enableWithDraw);
                    withdraw_type = 1;
                } else {
                    checkbox2.setChecked(true);
                    checkbox1.setChecked(false);
                    tvAbleWithDraw.setText("¥" + enableWithDrawJL + "可提现");
                    enableWithDrawCurrent = enableWithDrawJL;
                    configExplain(infoBean, enableWithDrawJL);
                    withdraw_type = 2;
                }
                // Rebuilt after every switch so the field's cap follows the newly selected
                // balance; as in onCreate, only the second setFilters call remains in effect.
                editTextWithDraw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(enableWithDrawCurrent).length())});//限制输入框长度
                editTextWithDraw.setFilters(new InputFilter[]{new InputFilterMinMax1("0", String.valueOf(enableWithDrawCurrent))});//设置最大提现金额
            }
        });
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkbox1.setChecked(false);
                    checkbox2.setChecked(true);
                    tvAbleWithDraw.setText("¥" + enableWithDrawJL + "可提现");
                    enableWithDrawCurrent = enableWithDrawJL;
                    configExplain(infoBean, enableWithDrawJL);
                    withdraw_type = 2;
                } else {
                    checkbox1.setChecked(true);
                    checkbox2.setChecked(false);
                    tvAbleWithDraw.setText("¥" + enableWithDraw + "可提现");
                    enableWithDrawCurrent = enableWithDraw;
                    configExplain(infoBean, enableWithDraw);
                    withdraw_type = 1;
                }
                editTextWithDraw.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(enableWithDrawCurrent).length())});//限制输入框长度
                editTextWithDraw.setFilters(new InputFilter[]{new InputFilterMinMax1("0", String.valueOf(enableWithDrawCurrent))});//设置最大提现金额
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        MLog.e(TAG, "onRestart");
        restarted = true;

    }

    /**
     * Joins the server's description lines with CRLF into tvContent, then enables the withdraw
     * button only if the current time of day falls inside the start..end window, both ends
     * included, and enableMoney is strictly greater than the minimum. Example: window
     * 09:00:00..17:00:00, now 12:30:00, money "100": a balance of 150 enables the button, while a
     * balance of exactly 100 leaves it disabled.
     */
    private void configExplain(PartnerWithDrawExplainData.WithDraw withDraw, double enableMoney) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> data = withDraw.getDesc();
        for (int i = 0; i < data.size(); i++) {
            stringBuilder.append(data.get(i));
            stringBuilder.append("\r\n");
        }
        tvContent.setText(stringBuilder.toString());
        //获取当前系统时间对比
        String startTime = withDraw.getStart_time();
        String endTime = withDraw.getEnd_time();
        long start = TimeUtils.string2Millis(startTime, "HH:mm:ss");
        long end = TimeUtils.string2Millis(endTime, "HH:mm:ss");
        // Formats the current time as HH:mm:ss and parses it back with the same pattern, dropping
        // the date so it compares on the same basis as start and end.
        long systemTime = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss"), "HH:mm:ss");
        // Equivalent to start <= systemTime <= end, assuming start is earlier in the day than end.
        if (systemTime == end || systemTime == start || (systemTime > start && end > systemTime)) {
            if (enableMoney > Double.parseDouble(withDraw.getMoney())) {
                bntPartnerWithDraw.setEnabled(true);
            } else {
                bntPartnerWithDraw.setEnabled(false);
            }
        } else {
            bntPartnerWithDraw.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads cards when coming back from another screen such as AddBankCardActivity, but not
        // when the picker just returned a card. onActivityResult runs before onResume, so
        // fromResult is already set by then.
        if (restarted && !fromResult) {
            requestBankList();
        }
        restarted = false;
        fromResult = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.bntPartnerWithDraw, R.id.linLeftBack, R.id.linAddCard, R.id.linCard, R.id.constPay1, R.id.constPay2, R.id.linRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bntPartnerWithDraw:
                // An empty field becomes "0", which then fails the minimum check whenever
                // minAmount is above zero.
                amount = editTextWithDraw.getText().toString();
                if (amount.length() == 0) {
                    amount = "0";
                }
                double price = Double.parseDouble(amount);
                aLiPayNum = editTextAliPay.getText().toString();
                // aLiPay branch: only the account field is checked for emptiness; the real-name
                // field is sent as typed.
                if (aLiPayCheck) { //支付宝提现
                    if (aLiPayNum.isEmpty()) {
                        MyUtils.showDialog2(this, "请输入支付宝账号!");
                        return;
                    }
                    // Accepts minAmount <= price <= enableWithDrawCurrent with price a whole
                    // multiple of 100. Example with minAmount 100 and balance 550: 500 passes, 550
                    // fails the multiple check, 600 fails the upper bound, and 50 fails the lower
                    // bound.
                    if (price > minAmount || price == minAmount) {
                        if (price < enableWithDrawCurrent || price == enableWithDrawCurrent) {
                            //说明金额在该区间才有效,且必须是100的整数倍
                            if (price % 100 == 0) {
                                requestBankWithDraw();
                            } else {
                                MyUtils.showDialog2(this, "当前可提现金额为:" + minAmount + "--" + enableWithDrawCurrent + "之间,且必须是100的整数倍!");
                            }
                        } else {
                            MyUtils.showDialog2(this, "当前可提现金额为:" + minAmount + "--" + enableWithDrawCurrent + "之间,且必须是100的整数倍!");
                        }
                    } else {
                        MyUtils.showDialog2(this, "当前可提现金额为:" + minAmount + "--" + enableWithDrawCurrent + "之间,且必须是100的整数倍!");
                    }
                } else { //银行卡提现
                    // Bank-card branch: needs a card id from showCard before any amount checks.
                    if (bankId.equals("-1")) {
                        MyUtils.showDialog2(this, "请先添加银行卡!");
                        return;
                    }
                    if (price > minAmount || price == minAmount) {
                        if (price < enableWithDrawCurrent || price == enableWithDrawCurrent) {
                            //说明金额在该区间才有效,且必须是100的整数倍
                            if (price % 100 == 0) {
                                requestBankWithDraw();
                            } else {
                                MyUtils.showDialog2(this, "当前可提现金额为:" + minAmount + "--" + enableWithDrawCurrent + "之间,且必须是100的整数倍!");
                            }
                        } else {
                            MyUtils.showDialog2(this, "当前可提现金额为:" + minAmount + "--" + enableWithDrawCurrent + "之间,且必须是100的整数倍!");
                        }
                    } else {
                        MyUtils.showDialog2(this, "当前可提现金额为:" + minAmount + "--" + enableWithDrawCurrent + "之间,且必须是100的整数倍!");
                    }
                }
                break;
            case R.id.tvAllWithDraw:
                // Fills the field with the full current balance as formatted by DoubleUtil.
                editTextWithDraw.setText(DoubleUtil.getDouble(String.valueOf(enableWithDrawCurrent)));
                break;
            // Selecting aLiPay shows its account form and hides both card views regardless of how
            // many cards were loaded.
            case R.id.constPay1: //支付宝选中
                ivPayCheck1.setChecked(true);
                ivPayCheck2.setChecked(false);
                aLiPayCheck = true;
                constAddALiPay.setVisibility(View.VISIBLE);
                linAddCard.setVisibility(View.GONE);
                linCard.setVisibility(View.GONE);
                break;
            case R.id.constPay2: //银行卡选中
                ivPayCheck1.setChecked(false);
                ivPayCheck2.setChecked(true);
                aLiPayCheck = false;
                // Shows the loaded card when the list has entries, otherwise the add-card entry;
                // before requestBankList answers, infoBeanList is null and the add-card entry is
                // shown.
                if (infoBeanList != null && infoBeanList.size() > 0) {
                    linAddCard.setVisibility(View.GONE);
                    linCard.setVisibility(View.VISIBLE);
                } else {
                    linAddCard.setVisibility(View.VISIBLE);
                    linCard.setVisibility(View.GONE);
                }
                constAddALiPay.setVisibility(View.GONE);
                break;
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.linRight:
                startActivity(new Intent(this, WithDrawStatusActivity.class));
                break;
            case R.id.linAddCard:
                startActivity(new Intent(this, AddBankCardActivity.class));
                break;
            case R.id.linCard:
                // Opens the card picker with the loaded list under request code 36; if the list
                // has not loaded yet, nothing is launched.
                Intent intent = new Intent(this, PartnerCheckBankCardActivity.class);
                if (infoBeanList != null) {
                    intent.putParcelableArrayListExtra("bankCardListData", infoBeanList);
                    startActivityForResult(intent, 36);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MLog.e(TAG, "onActivityResult");
        // Only a successful result for request 36 is handled; the returned "dataItem" becomes the
        // displayed card and bankId.
        if (resultCode == RESULT_OK) {
            if (requestCode == 36) {
                fromResult = true;
                BankCardRecordData.InfoBean infoBean = data.getParcelableExtra("dataItem");
                showCard(infoBean);
            }
        }
    }

    /**
     * Shows the bank name with a masked number and stores the card id for the withdraw request.
     * The icon is chosen by exact bank-name match; any other name clears the icon.
     */
    private void showCard(BankCardRecordData.InfoBean infoBean) {
        String bankNameTitle = infoBean.getBank_name();
        String bankNo = infoBean.getBank_no();
        bankId = infoBean.getId();
        tvBankNameTitle.setText(bankNameTitle + hideCardNo(bankNo));
        //判断银行卡种类
        if (bankNameTitle.equals("工商银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_gs);
        } else if (bankNameTitle.equals("建设银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_js);
        } else if (bankNameTitle.equals("农业银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_ny);
        } else if (bankNameTitle.equals("中国银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zg);
        } else if (bankNameTitle.equals("交通银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_jt);
        } else if (bankNameTitle.equals("招商银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zs);
        } else if (bankNameTitle.equals("民生银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_ms);
        } else if (bankNameTitle.equals("中信银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zx);
        } else {
            ivBank.setImageDrawable(null);
        }
    }

    /**
     * Keeps only the last four characters, e.g. "6222020200112233445" becomes "(*3445)"; a number
     * shorter than four characters makes substring throw.
     */
    private String hideCardNo(String cardNo) {
        int length = cardNo.length();
        return "(*" + cardNo.substring(length - 4, length) + ")";
    }

    /**
     * Builds the text the field would hold after an edit (dest before dstart, then the inserted
     * source, then dest after dend), parses it and accepts the edit when it lies between min and
     * max. Returning null keeps the edit, returning "" inserts nothing. Example with max 500: "50"
     * plus "0" gives "500" and is kept; "50" plus "1" gives "501", which is dropped and shows the
     * tip. Text that does not parse, such as a lone ".", is also dropped.
     */
    class InputFilterMinMax1 implements InputFilter {
        private double min, max;

        public InputFilterMinMax1(double min, double max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax1(String min, String max) {
            this.min = Double.parseDouble(min);
            this.max = Double.parseDouble(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                double input = Double.parseDouble(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;

                // Shows the limit tip only when the rejected value is at or above the current
                // balance; values rejected for another reason are dropped silently.
                if (input > enableWithDrawCurrent || input == enableWithDrawCurrent) {
                    showTips("最多提现" + DoubleUtil.getDouble(String.valueOf(enableWithDrawCurrent)) + "元!");
                }
            } catch (Exception nfe) {
            }
            return "";
        }

        /**
         * Order-insensitive bounds check: works whether a or b is the larger limit, both ends
         * included.
         */
        private boolean isInRange(double a, double b, double c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * Loads the user's saved cards and shows the first one, which also sets bankId. Card views are
     * only toggled while the bank option is selected, so the aLiPay form is not disturbed. A code
     * of 0 shows the server's message; other codes only refresh infoBeanList.
     */
    private void requestBankList() {
        Dialog loadingDialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Member.BankInfoLst", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                loadingDialog.dismiss();
                MyUtils.showToast(PartnerWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                loadingDialog.dismiss();
                // Parsed before the code check, so infoBeanList reflects every response, including
                // error responses.
                infoBeanList = (ArrayList<BankCardRecordData.InfoBean>) GsonUtil.jsonToList(data.getInfoData(), BankCardRecordData.InfoBean.class);
                if (data.getCode() == 1) {
                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        if (!aLiPayCheck) {
                            linAddCard.setVisibility(View.GONE);
                            linCard.setVisibility(View.VISIBLE);
                        }
                        BankCardRecordData.InfoBean infoBean = infoBeanList.get(0);
                        showCard(infoBean);
                    } else {
                        if (!aLiPayCheck) {
                            linAddCard.setVisibility(View.VISIBLE);
                            linCard.setVisibility(View.GONE);
                        }
                    }
                } else if (data.getCode() == 0) {
                    if (!aLiPayCheck) {
                        linAddCard.setVisibility(View.VISIBLE);
                        linCard.setVisibility(View.GONE);
                    }
                    MyUtils.showDialog2(PartnerWithdrawActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Posts the validated amount string and withdraw_type. aLiPay sends type "2" with the account
     * and real name; bank card sends type "1" with the stored card id. On code 1 a result dialog
     * appears, and on code 0 the server message is shown.
     */
    private void requestBankWithDraw() {
        Dialog loadingDialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        map.put("mony", amount);
        map.put("withdraw_type", withdraw_type);
        if (aLiPayCheck) {
            map.put("type", "2");
            map.put("card_num", aLiPayNum);
            map.put("real_name", editTextAliName.getText().toString());
        } else {
            map.put("type", "1");
            map.put("card_id", bankId);
        }
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=partner.ToWithdraw", map, new OKHttp3Util.ResultCallback() {

            @Override
            public void onError(Request request, Exception e) {
                loadingDialog.dismiss();
                MyUtils.showToast(PartnerWithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                loadingDialog.dismiss();
                MLog.e(TAG, data.string());
                if (data.getCode() == 1) {
                    Dialog dialog = WalletDialogUtils.createWithdrawDialog(PartnerWithdrawActivity.this);
                    // The dialog's button both closes the dialog and finishes this screen, ending
                    // the withdraw flow after success.
                    WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else if (data.getCode() == 0) {
                    MyUtils.showDialog2(PartnerWithdrawActivity.this, data.getMsg());
                }
            }
        });

    }
}

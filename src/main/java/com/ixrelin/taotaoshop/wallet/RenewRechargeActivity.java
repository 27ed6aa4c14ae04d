/*
 * Lets the user re-deposit part of their withdrawable wallet balance for a chosen term and shows
 * the expected earnings as they type. onCreate takes the balance from the intent, rounds it down
 * to a multiple of 1000, pre-fills the amount field and calls requestRate, which loads the
 * term/rate list and defaults the screen to three months. The current rate (as a fraction) and the
 * term (in months) are stored as hints on two TextViews, and the text watcher and the term dialog
 * read those hints to compute amount × rate × months / 12. The deposit button sends uid, amount
 * and depositType through request, and a successful reply returns the amount to the caller as the
 * activity result.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ProfitTime;
import com.ixrelin.taotaoshop.bean.ReatInfoData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 续存
 */
public class RenewRechargeActivity extends BaseActivity {
    /**
     * Log tag passed to MLog in the request callbacks.
     */
    private static final String TAG = "RenewRechargeActivity";
    @BindView(R.id.editTextJeRenewRecharge)
    EditText editTextJeRenewRecharge;//金额
    @BindView(R.id.tvRateOfReturnRenewRecharge)
    TextView tvRateOfReturnRenewRecharge;//收益率
    @BindView(R.id.tvRechargeTimeRenewRecharge)
    TextView tvRechargeTimeRenewRecharge;//时长
    @BindView(R.id.tvExpectedEarningsRenewRecharge)
    TextView tvExpectedEarningsRenewRecharge;
    /**
     * Read from the stored user in onCreate and sent with every deposit request.
     */
    private String uid;
    /**
     * Captured from the amount field only when the deposit button is tapped; sent as typed, with
     * no further check here.
     */
    private String amount;
    /**
     * Term code sent as deposit_type: "0" for 3 months, then "1" through "6" for 6, 9, 12, 24, 36
     * and 48 months, set in the term dialog.
     */
    private String depositType = "0";
    /**
     * One parameter map reused by both requests; each request clears it before filling it.
     */
    private Map map = new HashMap();
    /**
     * Withdrawable balance from the intent extra "enableWithDraw"; it is 0 when the extra is
     * absent.
     */
    private double enableWithDraw;
    /**
     * Upper limit for the amount: the balance truncated to an int and rounded down to a multiple
     * of 1000.
     */
    private int maxWithDraw;
    /**
     * Term/rate options for the term dialog; null until requestRate succeeds.
     */
    private List<ProfitTime> listTimeRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_recharge);
        ButterKnife.bind(this);
        //利用ImmersionBar设置透明沉浸栏 顶部布局
        ImmersionBar.with(this).titleBar(R.id.constTopRenewRecharge).init();
        enableWithDraw = getIntent().getDoubleExtra("enableWithDraw", 0);

        // Example: a balance of 12345.67 becomes 12345 and then 12345 - 345 = 12000.
        maxWithDraw = (int) enableWithDraw;
        maxWithDraw = maxWithDraw - maxWithDraw % 1000;
        //输入框设置金额范围限制
        editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax1("1", "30000")});
        // Pre-fills the smaller of the limit and 30000. The watcher is attached later, so this
        // setText does not trigger an earnings calculation.
        if (maxWithDraw > 30000) {
            editTextJeRenewRecharge.setText("30000");
        } else {
            editTextJeRenewRecharge.setText(maxWithDraw + "");
        }


        SharedPreferencesUtil util = new SharedPreferencesUtil(this);
        uid = util.getUser().getUid();
        // Asynchronous; its callback computes the first earnings estimate from the pre-filled
        // amount, because the watcher missed the setText above.
        requestRate();

        //监听输入框只能输入1000的整数倍
        editTextJeRenewRecharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String jine = s.toString();
                if (jine.length() == 0) {
                    jine = "0";
                }
                // The input filters reject any edit whose result does not parse, so the text is
                // normally empty or an integer; empty is treated as 0 above.
                int num = Integer.parseInt(jine);

                // Only whole multiples of 1000 from 1000 up to maxWithDraw get an estimate.
                // Example: rate hint 0.05, term hint "6", amount 10000 gives 10000 × 0.05 × 0.5 =
                // 250 before DoubleUtil formats it.
                if ((num > 1000 || num == 1000) && num % 1000 == 0 && (num < maxWithDraw || num == maxWithDraw)) {
                    String sRate = tvRateOfReturnRenewRecharge.getHint().toString();
                    if (sRate.length() == 0) {
                        sRate = "0.0";
                    }
                    double rate = Double.parseDouble(sRate);
                    String sMonth = tvRechargeTimeRenewRecharge.getHint().toString();
                    // The term hint holds months, so dividing by 12 gives the fraction of a year
                    // the rate applies to.
                    double monthRate = Double.parseDouble(sMonth) / 12.0;
                    tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate * monthRate + ""));
                } else if (num == 0) {
                    tvExpectedEarningsRenewRecharge.setText("0.00");
                } else if (num > maxWithDraw) {
                    showTips("当前续存不能超过" + maxWithDraw);
                    editTextJeRenewRecharge.setText(maxWithDraw + "");
                } else if (jine.length() > 4 || jine.length() == 4) {
                    showTips("请输入1000的整数倍!");
                    tvExpectedEarningsRenewRecharge.setText("0.00");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.linLeftBackRenewRecharge, R.id.superBtnRechargeRenewRecharge, R.id.ivRateOfReturn, R.id.tvRechargeTimeRenewRecharge})
    public void onClick(View view) {
        // Bound by ButterKnife to the four view ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.linLeftBackRenewRecharge://返回
                finish();
                break;
            case R.id.superBtnRechargeRenewRecharge://存入
                // Taken at tap time so the request sends exactly what is shown in the field.
                amount = editTextJeRenewRecharge.getText().toString();
                request();
                break;
            case R.id.tvRechargeTimeRenewRecharge://选择时长
                // Does nothing until requestRate has filled the list.
                if (listTimeRate != null && listTimeRate.size() > 0) {
                    new DialogList1(this, "选择时长", listTimeRate, new DialogList1.DialogList1CallBack() {
                        @Override
                        public void onCallBack(Dialog dialog, ProfitTime bean) {
                            String time = bean.getTime();
                            double rate = bean.getProfit();
                            // The hint keeps the raw fraction for calculations, while the text
                            // shows a percentage. Example: 0.035 becomes "0.035" then 3.5, shown
                            // as "3.5%". Using the string form avoids binary digits from the
                            // double.
                            tvRateOfReturnRenewRecharge.setHint(rate + "");
                            tvRateOfReturnRenewRecharge.setText(new BigDecimal(String.valueOf(rate)).movePointRight(2).doubleValue() + "%");

                            String rechangeText = editTextJeRenewRecharge.getText().toString();
                            if (rechangeText.length() == 0) {
                                rechangeText = "0";
                            }
                            String timeString = "";
                            // Each term sets its own amount filter, label, depositType code and
                            // month hint. Only the 3-month term keeps the 30000 cap; the others
                            // allow up to 500000. A term not listed leaves the label empty and the
                            // earlier code and hint unchanged.
                            switch (time) {
                                case "3":
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax1("1", "30000")});
                                    // Under the new 30000 filter the current text is clamped, for
                                    // example 40000 becomes 30000. That setText also runs the text
                                    // watcher.
                                    if (Integer.parseInt(rechangeText) > 30000) {
                                        rechangeText = "30000";
                                        editTextJeRenewRecharge.setText(rechangeText);
                                    }
                                    timeString = "3个月";
                                    depositType = "0";
                                    tvRechargeTimeRenewRecharge.setHint("3");
                                    break;
                                case "6":
                                    timeString = "6个月";
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "1";
                                    tvRechargeTimeRenewRecharge.setHint("6");
                                    break;
                                case "9":
                                    timeString = "9个月";
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "2";
                                    tvRechargeTimeRenewRecharge.setHint("9");
                                    break;
                                case "12":
                                    timeString = "12个月(一年)";
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "3";
                                    tvRechargeTimeRenewRecharge.setHint("12");
                                    break;
                                case "24":
                                    timeString = "24个月(两年)";
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "4";
                                    tvRechargeTimeRenewRecharge.setHint("24");
                                    break;
                                case "36":
                                    timeString = "36个月(三年)";
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "5";
                                    tvRechargeTimeRenewRecharge.setHint("36");
                                    break;
                                case "48":
                                    timeString = "48个月(四年)";
                                    editTextJeRenewRecharge.setFilters(new InputFilter[]{new InputFilterMinMax2("1", "500000")});
                                    depositType = "6";
                                    tvRechargeTimeRenewRecharge.setHint("48");
                                    break;
                            }
                            // Recalculates with a fixed multiplier per term equal to months / 12.
                            // Example: amount 5000, rate 0.04 and 24 months gives 5000 × 0.04 × 2
                            // = 400. Unlike the watcher, this branch does not compare the amount
                            // with maxWithDraw.
                            int num = Integer.parseInt(rechangeText);
                            if ((num > 1000 || num == 1000) && num % 1000 == 0) {
                                String sRate = tvRateOfReturnRenewRecharge.getHint().toString();
                                if (sRate.length() == 0) {
                                    sRate = "0.0";
                                }
                                double rate2 = Double.parseDouble(sRate);
                                switch (time) {
                                    case "3":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 0.25 + ""));
                                        break;
                                    case "6":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 0.5 + ""));
                                        break;
                                    case "9":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 0.75 + ""));
                                        break;
                                    case "12":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 + ""));
                                        break;
                                    case "24":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 2 + ""));
                                        break;
                                    case "36":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 3 + ""));
                                        break;
                                    case "48":
                                        tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 4 + ""));
                                        break;
                                }
                            } else if (num == 0) {
                                tvExpectedEarningsRenewRecharge.setText("0.00");
                                editTextJeRenewRecharge.setText("");
                            } else {
                                // Any amount that is not a multiple of 1000 is cleared after the
                                // tip, not kept.
                                showTips("请输入1000的整数倍!");
                                tvExpectedEarningsRenewRecharge.setText("0.00");
                                editTextJeRenewRecharge.setText("");
                            }

                            // Set after the switch, so an unlisted term shows an empty label.
                            tvRechargeTimeRenewRecharge.setText(timeString);
                            dialog.dismiss();
                        }
                    }).show();
                }

                break;
            case R.id.ivRateOfReturn://详情
                // Opens the rate detail screen; no data is passed.
                startActivity(new Intent(this, ShowRateActivity.class));
                break;
        }
    }

    /**
     * 金额区间过滤，超出范围时提示最多续存500000元
     */
    class InputFilterMinMax2 implements InputFilter {
        /**
         * Bounds that the resulting text must fall within, inclusive; both constructors parse or
         * take them as ints.
         */
        private int min, max;

        public InputFilterMinMax2(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax2(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            try {
                // Builds the text as it would look after the edit: dest before dstart, then the
                // inserted source, then dest after dend. Example: typing "0" at the end of "300"
                // yields "3000".
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                // Returning null keeps the edit unchanged.
                if (isInRange(min, max, input))
                    return null;

                // The limit tip is shown only for results of at least 1000; a result of 0 is
                // dropped silently.
                if (input > 1000 || input == 1000) {
                    showTips("最多续存500000元!");
                }
            } catch (Exception e) {
            }
            // Returning "" replaces the inserted text with nothing, so the edit is dropped. A
            // result that does not parse, such as text with a non-digit, also ends up here because
            // the exception is swallowed.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Accepts the bounds in either order; the check is inclusive at both ends.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * 金额区间过滤，超出范围时提示最多续存30000元
     */
    class InputFilterMinMax1 implements InputFilter {
        /**
         * Same structure as InputFilterMinMax2; it differs only in the limit named in the tip.
         */
        private int min, max;

        public InputFilterMinMax1(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax1(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            try {
                // Example: typing "5" after "3000" gives "30005", which is above 30000, so the
                // keystroke is dropped and the tip is shown.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input))
                    return null;
                if (input > 1000 || input == 1000) {
                    showTips("最多续存30000元!");
                }
            } catch (Exception e) {
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    /**
     * 续存
     */
    private void request() {
        // Loading dialog shown for the request and dismissed in both callbacks.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // Cleared so that no stale entries from an earlier request are sent.
        map.clear();
        map.put("uid", uid);
        map.put("amount", amount);
        // The term code chosen in the dialog, or "0" (3 months) if the user never changed the
        // term.
        map.put("deposit_type", depositType);
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Deposit.ReNew", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MLog.e(TAG, "请求失败," + e.toString());
                MyUtils.showToast(RenewRechargeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(final Data data) {
                dialog.dismiss();
                MLog.e(TAG, "请求成功=" + data.string());
                // A code of 1 means success; any other code shows the server message as a toast.
                if (data.getCode() == 1) {
                    // This local dialog hides the loading dialog's name inside this block. Its
                    // button closes it and returns the deposited amount under "hasReNewRecharge"
                    // with RESULT_OK.
                    final Dialog dialog = WalletDialogUtils.createXuCunDialog(RenewRechargeActivity.this);
                    WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("hasReNewRecharge", amount);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    MyUtils.showToast(RenewRechargeActivity.this, data.getMsg());
                    MLog.e(TAG, "请求成功2=" + data.getMsg());
                }
            }
        });
    }

    /**
     * 获取利率，默认按3个月计算
     */
    private void requestRate() {
        // Shown while rates load and dismissed in both callbacks.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // Sent with an empty parameter map.
        map.clear();
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Deposit.Rate", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(RenewRechargeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(final Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    try {
                        ReatInfoData.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), ReatInfoData.InfoBean.class);
                        // Converts the parsed rate info into the options for the term dialog.
                        listTimeRate = WalletData.getListProfitTime(bean);

                        // Defaults to three months, matching the initial 30000 filter and
                        // depositType "0".
                        tvRechargeTimeRenewRecharge.setText("3个月");
                        tvRechargeTimeRenewRecharge.setHint("3");

                        // Uses the first entry of the three-month rate list as the default rate.
                        String sRate = bean.getTHREE_MONTH_RATE().get(0);
                        double rate = Double.parseDouble(sRate);

                        tvRateOfReturnRenewRecharge.setHint(rate + "");
                        tvRateOfReturnRenewRecharge.setText(new BigDecimal(String.valueOf(rate)).movePointRight(2).doubleValue() + "%");

                        String sNum = editTextJeRenewRecharge.getText().toString();
                        if (sNum.length() == 0) {
                            sNum = "0";
                        }
                        int num = Integer.parseInt(sNum);
                        // Reads back the hint that was just set, so the estimate uses the same
                        // source of rate as the watcher.
                        String jine_five = tvRateOfReturnRenewRecharge.getHint().toString();
                        if (jine_five.length() == 0) {
                            jine_five = "0.0";
                        }
                        double rate2 = Double.parseDouble(jine_five);
                        // Example: amount 30000 and rate 0.04 give 30000 × 0.04 × 0.25 = 300. A
                        // zero rate or an empty amount shows 0.00.
                        if (rate2 == 0 || num == 0) {
                            tvExpectedEarningsRenewRecharge.setText("0.00");
                        } else {
                            tvExpectedEarningsRenewRecharge.setText(DoubleUtil.getDouble(num * rate2 * 0.25 + ""));
                        }

                    } catch (Exception e) {
                        // Any parse failure or missing field lands here; values set before the
                        // failure stay on screen.
                        MyUtils.showToast(RenewRechargeActivity.this, "暂无数据!");
                    }
                } else {
                    MyUtils.showToast(RenewRechargeActivity.this, data.getMsg());
                }
            }
        });
    }

}

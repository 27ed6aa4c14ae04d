/*
 * Withdrawal screen that shows the available balance passed in the intent, loads the user's bank
 * cards and posts a withdrawal for the amount entered. onCreate reads the extras, sets up the
 * amount filter and watcher, then requests the card list. The first card returned is displayed and
 * its id becomes bankId, which the submit request sends. Choosing a different card (request 25)
 * replaces that card; the continue screen (request 35) returns an amount that is subtracted from
 * enableWithDraw. The flags restarted and fromResult make the list reload on return from other
 * screens, but not when a card choice has just come back.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BankCardRecordData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class WithdrawActivity extends BaseActivity {
    private static final String TAG = "WithdrawActivity";
    @BindView(R.id.ivBank)
    ImageView ivBank;
    @BindView(R.id.tvBankNameTitle)
    TextView tvBankNameTitle;
    @BindView(R.id.tvAllWithDraw)
    TextView tvAllWithDraw;
    @BindView(R.id.editTextWithDraw)
    EditText editTextWithDraw;
    @BindView(R.id.tvAbleWithDraw)
    TextView tvAbleWithDraw;
    @BindView(R.id.tvContinueTipWithDraw)
    TextView tvContinueTipWithDraw;
    @BindView(R.id.tvContinueWithDraw)
    TextView tvContinueWithDraw;
    @BindView(R.id.linCard)
    RelativeLayout linCard;
    @BindView(R.id.linAddCard)
    LinearLayout linAddCard;
    private String uid;
    /**
     * Request parameters shared by both network calls; each call clears the map and refills it
     * before posting.
     */
    private Map map = new HashMap();
    /**
     * Balance from the intent extra, 0.0 when the extra is absent. It is the upper bound for the
     * submit check and the filter tips, and it is reduced after request 35 returns.
     */
    private double enableWithDraw;
    /**
     * Read without a null check, yet equals is called on it in onCreate and in both requests, so
     * the launching intent must supply "from".
     */
    private String from;
    private ArrayList<BankCardRecordData.InfoBean> infoBeanList;
    /**
     * The value "-1" means no card is selected yet; submit refuses to send while it holds this
     * value.
     */
    private String bankId = "-1";
    private String amount;
    private boolean fromResult = false;
    /**
     * Set in onRestart and consumed in onResume so that only a return to this screen triggers a
     * reload, not the first start.
     */
    private boolean restarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromResult = false;
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // Assumes a stored user exists; getUser must return non-null here.
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        enableWithDraw = getIntent().getDoubleExtra("enableWithDraw", 0.0);

        tvAbleWithDraw.setText("¥" + DoubleUtil.getDouble(String.valueOf(enableWithDraw)) + "可提现");

        from = getIntent().getStringExtra("from");

        // Shows the continue tip and link when the balance is 1000 or more. The "extension" check
        // below runs afterwards and hides them again, so it takes priority.
        if (enableWithDraw > 1000 || enableWithDraw == 1000) {
            tvContinueTipWithDraw.setVisibility(View.VISIBLE);
            tvContinueWithDraw.setVisibility(View.VISIBLE);
        }
        if (from.equals("extension")) {
            tvContinueTipWithDraw.setVisibility(View.GONE);
            tvContinueWithDraw.setVisibility(View.GONE);
        }
        InputFilter[] filtersAbleDraw = new InputFilter[1];
        filtersAbleDraw[0] = new InputFilter.LengthFilter(String.valueOf(enableWithDraw).length());
        editTextWithDraw.setFilters(filtersAbleDraw);
        // The range is 0 to the balance as it stands now. String.valueOf turns, for example, 500.0
        // into "500.0", which the filter parses back to 500.0.
        editTextWithDraw.setFilters(new InputFilter[]{new InputFilterMinMax1("0", String.valueOf(enableWithDraw))});
        MoneyTextWatcher tw = new MoneyTextWatcher(editTextWithDraw);
        editTextWithDraw.addTextChangedListener(tw);

        requestBankList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a card chosen in request 25 sets fromResult
        // first and the reload is skipped, keeping that card. Returning from AddBankCardActivity
        // leaves fromResult false, so the list reloads and shows the new card.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        restarted = true;
    }

    @OnClick({R.id.linLeftBack, R.id.superBtnWithDraw, R.id.tvAllWithDraw, R.id.tvContinueWithDraw,
            R.id.linAddCard, R.id.linCard})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.superBtnWithDraw:
                amount = editTextWithDraw.getText().toString();
                // Empty input is treated as "0", which then fails the greater-than-zero check
                // below.
                if (amount.length() == 0) {
                    amount = "0";
                }
                double dl = Double.parseDouble(amount);
                // The card check runs before the amount check, so with no card selected only the
                // add-card message appears.
                if (bankId.equals("-1")) {
                    MyUtils.showDialog2(this, "请先添加银行卡!");
                    return;
                }
                // Accepts amounts with 0 < dl <= enableWithDraw. Example with a balance of 500:
                // 500 is sent, while 0 and 500.01 get the range message.
                if (dl > 0 && (dl < enableWithDraw || dl == enableWithDraw)) {
                    requestBankWithDraw();
                } else {
                    MyUtils.showDialog2(this, "当前可提现金额为:0-" + enableWithDraw + "之间!");
                }
                break;
            case R.id.tvAllWithDraw:
                String dl1 = DoubleUtil.getDouble(String.valueOf(enableWithDraw));
                editTextWithDraw.setText(dl1);
                break;
            case R.id.tvContinueWithDraw:
                intent = new Intent(this, RenewRechargeActivity.class);
                intent.putExtra("enableWithDraw", enableWithDraw);
                // Request 35; onActivityResult subtracts the amount this screen returns.
                startActivityForResult(intent, 35);
                break;
            case R.id.linAddCard:
                intent = new Intent(this, AddBankCardActivity.class);
                startActivity(intent);
                break;
            case R.id.linCard:
                intent = new Intent(this, CheckBankCardActivity.class);
                // Until the card list has loaded, tapping the card row does nothing.
                if (infoBeanList != null) {
                    intent.putParcelableArrayListExtra("bankCardListData", infoBeanList);
                    startActivityForResult(intent, 25);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so the current card and balance stay as they
        // are.
        if (resultCode == RESULT_OK) {
            if (requestCode == 25) {
                fromResult = true;
                // For request 25, the returned intent must carry "dataItem", because data and the
                // item are used without a null check.
                BankCardRecordData.InfoBean dataItem = data.getParcelableExtra("dataItem");
                showCard(dataItem);
            } else if (requestCode == 35) {
                if (data != null) {
                    String hasReNewRecharge = data.getStringExtra("hasReNewRecharge");
                    double dl = 0;
                    try {
                        // A null or non-numeric extra throws here and is caught, so dl stays 0 and
                        // the balance is unchanged.
                        dl = Double.parseDouble(hasReNewRecharge);
                        MLog.e(TAG, "dl=" + hasReNewRecharge);
                    } catch (Exception e) {
                        // 无法解析时按0处理
                    }
                    double currentEnableWithDraw = enableWithDraw;
                    // Subtracts only when the result does not go below zero. Example: a balance of
                    // 1500 with "1000" returned becomes 500; with "2000" returned it stays 1500.
                    if (enableWithDraw > dl || enableWithDraw == dl) {
                        currentEnableWithDraw = enableWithDraw - dl;
                    }
                    enableWithDraw = currentEnableWithDraw;
                    tvAbleWithDraw.setText("¥" + DoubleUtil.getDouble(String.valueOf(currentEnableWithDraw)) + "可提现");
                }
            }
        }
    }

    /**
     * Makes this card the one sent on submit by updating bankId, shows the bank name with the
     * masked number, and picks an icon by exact bank name. Unknown names clear the icon.
     */
    private void showCard(BankCardRecordData.InfoBean dataItem) {
        String bank_name = dataItem.getBank_name();
        String bank_no = dataItem.getBank_no();
        bankId = dataItem.getId();
        tvBankNameTitle.setText(bank_name + hideCardNo(bank_no));
        if (bank_name.equals("工商银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_gs);
        } else if (bank_name.equals("建设银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_js);
        } else if (bank_name.equals("农业银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_ny);
        } else if (bank_name.equals("中国银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zg);
        } else if (bank_name.equals("交通银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_jt);
        } else if (bank_name.equals("招商银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zs);
        } else if (bank_name.equals("民生银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_ms);
        } else if (bank_name.equals("中信银行")) {
            ivBank.setImageResource(R.mipmap.icon_bank_zx);
        } else {
            ivBank.setImageDrawable(null);
        }
    }

    /**
     * Keeps the last four digits: "6222020200112233" becomes "(*2233)". Card numbers shorter than
     * four characters make substring throw.
     */
    private String hideCardNo(String cardNo) {
        int length = cardNo.length();
        return "(*" + cardNo.substring(length - 4, length) + ")";
    }

    /**
     * Shows a loading dialog that is dismissed in both callbacks. The "extension" source adds
     * type=1 to the request.
     */
    private void requestBankList() {
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        if (from.equals("extension")) {
            map.clear();
            map.put("uid", uid);
            map.put("type", "1");
        } else {
            map.clear();
            map.put("uid", uid);
        }
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.BankInfoLst", map,
                new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(WithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // The list is parsed before the code is checked, so infoBeanList is replaced on
                // every response, including failures.
                infoBeanList = (ArrayList<BankCardRecordData.InfoBean>) GsonUtil.jsonToList(data.getInfoData(),
                        BankCardRecordData.InfoBean.class);
                if (data.getCode() == 1) {
                    if (infoBeanList != null && infoBeanList.size() > 0) {
                        linAddCard.setVisibility(View.GONE);
                        linCard.setVisibility(View.VISIBLE);
                        // The first card is selected automatically, which sets bankId for the
                        // submit.
                        BankCardRecordData.InfoBean dataItem = infoBeanList.get(0);
                        showCard(dataItem);
                    } else {
                        linAddCard.setVisibility(View.VISIBLE);
                        linCard.setVisibility(View.GONE);
                    }
                } else if (data.getCode() == 0) {
                    linAddCard.setVisibility(View.VISIBLE);
                    linCard.setVisibility(View.GONE);
                    MyUtils.showDialog2(WithdrawActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Sends the amount and bankId saved by the submit click; the "extension" source adds type=1.
     */
    private void requestBankWithDraw() {
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        if (from.equals("extension")) {
            map.clear();
            map.put("type", "1");
            map.put("uid", uid);
            map.put("amount", amount);
            map.put("bank_id", bankId);

        } else {
            map.put("uid", uid);
            map.put("amount", amount);
            map.put("bank_id", bankId);
        }
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.WithDrawApply", map,
                new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(WithdrawActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    Dialog resultDialog = WalletDialogUtils.createWithdrawDialog(WithdrawActivity.this);
                    // Read immediately after createWithdrawDialog, while the slot still holds this
                    // dialog's OK button, so the handler is attached to the right button.
                    SuperButton btn = WalletDialogUtils.getSuperBtn();
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // OK closes the result dialog and then this screen, so the user
                            // returns to the previous screen.
                            resultDialog.dismiss();
                            finish();
                        }
                    });
                } else if (data.getCode() == 0) {
                    MyUtils.showDialog2(WithdrawActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Builds the text as it would look after the edit and keeps the edit (returns null) when it
     * parses within min and max. Otherwise it returns "", which discards the typed characters.
     * Example with max 500: typing "0" after "50" gives "500" and is kept; another "0" gives
     * "5000", which is dropped and shows the maximum tip.
     */
    class InputFilterMinMax1 implements InputFilter {
        private double min, max;

        public InputFilterMinMax1(double min, double max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Parsing errors from these strings propagate out of the constructor; they are not caught.
         */
        public InputFilterMinMax1(String min, String max) {
            this.min = Double.parseDouble(min);
            this.max = Double.parseDouble(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // 计算出原字符与新字符拼接字符串
                String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Empty text is allowed, so the user can delete every character.
                if (newVal.isEmpty())
                    return null;
                double input = Double.parseDouble(newVal);
                // 判断输入的数字是否在范围内
                if (isInRange(min, max, input))
                    return null;
                // Above the range, the rejection also shows a tip naming the current balance.
                if (input > enableWithDraw || input == enableWithDraw) {
                    showTips("最多提现" + DoubleUtil.getDouble(String.valueOf(enableWithDraw)) + "元!");
                }
            } catch (Exception e) {
                // 非数字输入被拒绝
            }
            // Reached for values out of range and for text that is not a number, such as "."
            // alone; in both cases the insertion is discarded.
            return "";
        }

        private boolean isInRange(double min, double max, double c) {
            // Accepts bounds in either order, so min 500 with max 0 behaves the same as 0 to 500,
            // both ends included.
            return max > min ? c >= min && c <= max : c >= max && c <= min;
        }
    }
}

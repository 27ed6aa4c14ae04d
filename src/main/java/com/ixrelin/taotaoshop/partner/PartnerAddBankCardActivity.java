/*
 * Shows a form for adding a bank card and posts it to the member service once the user's real-name
 * status allows it. onCreate reads the user id, real name and verification status from
 * SharedPreferencesUtil and greys out the add button unless the status is "1". While the card
 * number is typed, the bank name is looked up from the number. On submit the number, bank name and
 * branch name are checked, and request() sends them with the stored uid and real name. A server
 * code of 1 shows the message, returns RESULT_OK and closes the screen.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.BankNameCode;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.ColorUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.wallet.BankUtil;
import com.ixrelin.taotaoshop.wallet.DialogBankList;
import com.ixrelin.taotaoshop.wallet.WalletData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PartnerAddBankCardActivity extends BaseActivity {

    private static final String TAG = "PartnerAddBankCardActivity";
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.superBtnAddBank)
    SuperButton superBtnAddBank;
    @BindView(R.id.editTextBankNum)
    EditText editTextBankNum;
    @BindView(R.id.editTextBankAddress)
    EditText editTextBankAddress;
    private SharedPreferencesUtil sp;
    private String uid;
    private String name;
    private String bankNum;
    private String bankName;
    private String bankCode;
    private String openAccountName;
    /**
     * The request parameters are reused for each submission and cleared before they are refilled.
     */
    private Map map = new HashMap();
    /**
     * Overwritten in onCreate by the stored status; only "1" leaves the add button usable.
     */
    private String idCardStatus="-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_add_bank_card);
        // Binding must come before the disabling below: attaching the click listener makes the
        // button clickable again, so setClickable(false) has to run after it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        // Read here for display; the submit path reads it again so the value sent matches what is
        // stored at that time.
        name = sp.getRealName();
        idCardStatus = sp.getVerifiedUser();
        // 只有实名认证通过("1")后才可添加银行卡
        if (idCardStatus.equals("0")) {
            superBtnAddBank.setClickable(false);
            superBtnAddBank.setShapeSolidColor(ColorUtil.getColor(R.color.gray,this)).setUseShape();
            superBtnAddBank.setText("实名认证通过后才可添加!");//按钮显示文字
        } else if (idCardStatus.equals("1")) {
            tvName.setText(name);
        } else if (idCardStatus.equals("2")) {
            superBtnAddBank.setClickable(false);
            superBtnAddBank.setShapeSolidColor(ColorUtil.getColor(R.color.gray,this)).setUseShape();
            superBtnAddBank.setText("实名认证通过后才可添加!");//按钮显示文字
        } else {
            superBtnAddBank.setClickable(false);
            superBtnAddBank.setShapeSolidColor(ColorUtil.getColor(R.color.gray,this)).setUseShape();
            superBtnAddBank.setText("实名认证通过后才可添加!");//按钮显示文字
        }
        editTextBankNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cardNo = s.toString();
                // The lookup starts once the number reaches 16 characters and runs again on every
                // later edit; for example, typing a 15th digit does nothing, while a 16th and 17th
                // each trigger a lookup.
                if (cardNo.length() == 16 || cardNo.length() > 16) {
                    String nameOfBank = BankUtil.getNameOfBank(cardNo);
                    // Only the text before the first "·" is kept, so a result of the form "A·B"
                    // becomes "A".
                    if (nameOfBank.contains("·")) {
                        nameOfBank = nameOfBank.substring(0, nameOfBank.indexOf("·"));
                    }
                    // An empty lookup result shows a dialog and leaves the previously shown bank
                    // name unchanged.
                    if (nameOfBank.length() == 0) {
                        MyUtils.showDialog2(PartnerAddBankCardActivity.this, "未找到所属银行,请检查所输入的银行号码!");
                    } else {
                        tvBankName.setText(nameOfBank);
                    }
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
     * A single handler serves the back row, the bank chooser row and the add button; the binding
     * class routes all three here.
     */
    @OnClick({R.id.linLeftBack, R.id.superBtnAddBank, R.id.relBelongs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.relBelongs:
                new DialogBankList(this, "选择银行", WalletData.getBankNameCodeList(), new DialogBankList.DialogBankListCallBack() {
                    @Override
                    public void onCallBack(Dialog dialog, BankNameCode bankNameCode) {
                        tvBankName.setText(bankNameCode.getName());
                        // This code is replaced on submit, where bankCode is derived from the
                        // displayed name instead.
                        bankCode = bankNameCode.getCode();
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.superBtnAddBank:
                // Every value is read again from the screen at submit time, so edits made after
                // the automatic lookup are what gets checked and sent.
                name = sp.getRealName();
                bankName = tvBankName.getText().toString();
                bankNum = editTextBankNum.getText().toString();
                String nameOfBank = BankUtil.getNameOfBank(bankNum);
                if (nameOfBank.contains("·")) {
                    nameOfBank = nameOfBank.substring(0, nameOfBank.indexOf("·"));
                }
                bankCode = BankUtil.getCodeOfBank(bankName);
                openAccountName = editTextBankAddress.getText().toString();
                // Only lengths 16 through 19 pass; for example, 15 and 20 are rejected and 19 is
                // accepted.
                if (bankNum.length() == 0 || bankNum.length() < 16 || bankNum.length() > 19) {
                    showTips("请输入正确的银行卡号!");
                    return;
                }
                // The displayed bank name must be between 1 and 4 characters long.
                if (bankName.length() == 0 || bankName.length() > 4) {
                    showTips("请输入正确的银行卡号!");
                    return;
                }
                // A blank branch name only shows a tip; control then falls through to break
                // without sending.
                if (openAccountName.length() == 0) {
                    showTips("请输入开户行名称!");
                } else {
                    // The bank found from the typed number must equal the displayed name exactly,
                    // so a bank picked in the chooser that differs from the number's bank blocks
                    // the request.
                    if (!nameOfBank.equals(bankName)) {
                        MyUtils.showDialog2(PartnerAddBankCardActivity.this, "未找到所属银行,请检查所输入的银行号码!");
                    } else {
                        request();
                    }
                }
                break;
        }
    }

    /**
     * Shows a loading dialog, posts the six form fields asynchronously, and dismisses the dialog
     * in both the error and the response callback.
     */
    private void request() {
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        map.put("real_name", name);
        map.put("bank_code", bankCode);
        map.put("bank_name", bankName);
        map.put("bank_no", bankNum);
        map.put("open_bank", openAccountName);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.AddBankInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(PartnerAddBankCardActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data response) {
                dialog.dismiss();
                // Code 1 ends the screen with RESULT_OK for a caller that started it for a result;
                // code 0 shows the server message in a dialog; any other code only closes the
                // loading dialog.
                if (response.getCode() == 1) {
                    showTips(response.getMsg());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 0) {
                    MyUtils.showDialog2(PartnerAddBankCardActivity.this, response.getMsg());
                }
            }
        });
    }
}

/*
 * Lets a user register a bank card. onCreate reads the user id, real name and verification status
 * from SharedPreferencesUtil, and disables the submit button unless that status is "1". A tap on
 * the bank row opens DialogBankList to fill in the bank name. A submit tap checks the three inputs
 * before request() posts them to the Member.AddBankInfo service, and a code-1 reply returns
 * RESULT_OK and closes the screen. onClick and request() both read uid and sp, so both rely on
 * onCreate having set them first.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class AddBankCardActivity extends BaseActivity {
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
    private static final String TAG = "AddBankCardActivity";
    /**
     * onClick's submit branch copies the form values into these fields just before request() puts
     * them into the map.
     */
    private String uid, bankName, name, bankNum, bankCode, openAccountName;
    /**
     * The same map is reused for every request; request() clears it first so keys from an earlier
     * attempt never carry over.
     */
    private Map map = new HashMap<>();
    private SharedPreferencesUtil sp;
    private String idCardStatus = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();
        name = sp.getRealName();
        idCardStatus = sp.getVerifiedUser();
        // 只有状态为"1"时才允许添加银行卡，其余状态禁用按钮
        if (idCardStatus.equals("0")) {
            // Status "0", status "2" and any other value all get the same gray, unclickable button
            // with the verification hint.
            superBtnAddBank.setClickable(false);
            superBtnAddBank.setShapeSolidColor(ColorUtil.getColor(R.color.gray, this)).setUseShape();
            superBtnAddBank.setText("实名认证通过后才可添加!");
        } else if (idCardStatus.equals("1")) {
            // Only the verified branch shows the real name; in the other branches tvName keeps its
            // layout text.
            tvName.setText(name);
        } else if (idCardStatus.equals("2")) {
            superBtnAddBank.setClickable(false);
            superBtnAddBank.setShapeSolidColor(ColorUtil.getColor(R.color.gray, this)).setUseShape();
            superBtnAddBank.setText("实名认证通过后才可添加!");
        } else {
            superBtnAddBank.setClickable(false);
            superBtnAddBank.setShapeSolidColor(ColorUtil.getColor(R.color.gray, this)).setUseShape();
            superBtnAddBank.setText("实名认证通过后才可添加!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.superBtnAddBank, R.id.relBelongs})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.superBtnAddBank:
                // The name is read from preferences again on each tap instead of reusing the value
                // read in onCreate.
                name = sp.getRealName();
                bankName = tvBankName.getText().toString();
                bankNum = editTextBankNum.getText().toString();
                // bankCode is recomputed here from the displayed bank name, which replaces the
                // code stored by the bank dialog callback.
                bankCode = BankUtil.getCodeOfBank(bankName);
                openAccountName = editTextBankAddress.getText().toString();
                // Card numbers of 16 to 19 characters pass: a 15-character entry shows the
                // card-number tip and a 19-character one passes. The checks run in order, so only
                // the first failing field is reported.
                if (bankNum.length() == 0 || bankNum.length() < 16 || bankNum.length() > 19) {
                    showTips("请输入正确的银行卡号!");
                } else if (bankName.length() == 0 || bankName.length() > 4) {
                    showTips("请选择所属银行!");
                } else if (openAccountName.length() == 0) {
                    showTips("请输入开户行名称!");
                } else {
                    request();
                }
                break;
            case R.id.relBelongs:
                // The callback writes both the visible bank name and its code, then dismisses the
                // list itself.
                final DialogBankList dialog = new DialogBankList(this, "选择银行", WalletData.getBankNameCodeList(), new DialogBankList.DialogBankListCallBack() {
                    @Override
                    public void onCallBack(Dialog dialog, BankNameCode bankNameCode) {
                        tvBankName.setText(bankNameCode.getName());
                        bankCode = bankNameCode.getCode();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Posts the checked form; both callbacks dismiss the loading dialog, so it does not outlive
     * the call.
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
        OKHttp3Util.postAsyn("https://app.example/ymapi/Public/yimei/?service=Member.AddBankInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(AddBankCardActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Code 1 shows the message, sets RESULT_OK for the starting activity and finishes.
                // Code 0 shows the server message in a dialog and keeps the form open. Any other
                // code only closes the loading dialog.
                if (data.getCode() == 1) {
                    showTips(data.getMsg());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (data.getCode() == 0) {
                    MyUtils.showDialog2(AddBankCardActivity.this, data.getMsg());
                }
            }
        });
    }
}

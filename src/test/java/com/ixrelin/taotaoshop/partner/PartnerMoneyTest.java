/*
 * Sets up an activated partner with a real-name application and one bank card by posting straight
 * to the server, then withdraws principal through the partner wallet screens. The withdraw form is
 * probed in order: the second option's limit, the default payout account, the card chooser and the
 * multiple-of-100 rule, before a 200 withdrawal lowers capital from 10000.00 to 9800.00 and
 * appears in the status and earnings lists.
 */
package com.ixrelin.taotaoshop.partner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class PartnerMoneyTest extends PartnerBase {

    /**
     * Reads the latest alert's message; String.valueOf turns a null message into the text "null"
     * instead of throwing.
     */
    static String alert() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void withdrawPrincipalToAPickedCardThenSeeRecordsAndEarnings() {
        newUser();
        String uid = uid();
        // Each post sets state the screens later read: the code activation, a real-name
        // application, and a card whose number ends in 3445.
        post("partner.ActiveCode", "uid", uid, "code", "TT2024B2");
        post("Member.RealCheckApply", "uid", uid, "real_name", "张三", "idcard_no", "11010519491231002X", "idcard_front", "f.jpg",
                "idcard_back", "b.jpg");
        post("Member.AddBankInfo", "uid", uid, "bank_code", "ICBC", "bank_name", "工商银行", "bank_no", "6222020200112233445",
                "open_bank", "郑州支行");
        PartnersActivity home = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        tap(home.findViewById(R.id.rb3MainPartners));
        // All three conditions must hold together, since balance, status and button visibility
        // arrive as separate updates; 10000.00 is the activated principal.
        waitUntil(() -> text(home, R.id.tvKeTiXianMoney).equals("¥10000.00") && screenText(home).contains("投资人状态: 已激活")
                && home.findViewById(R.id.btnWithdraw).isShown());
        tap(home.findViewById(R.id.btnWithdraw));
        // await is needed because the withdraw screen starts only after a server answer, not
        // directly on the tap.
        PartnerWithdrawActivity withdraw = await(PartnerWithdrawActivity.class);
        EditText amount = withdraw.findViewById(R.id.editTextWithDraw);
        ((CheckBox) withdraw.findViewById(R.id.checkbox2)).setChecked(true);
        // With checkbox2 chosen the limit is 0.00, so typing 100 both toasts and clears the field
        // at once.
        amount.setText("100");
        assertTrue(toasted("最多提现0.00元!") && amount.getText().length() == 0);
        ((CheckBox) withdraw.findViewById(R.id.checkbox1)).setChecked(true);
        amount.setText("200");
        tap(withdraw.findViewById(R.id.bntPartnerWithDraw));
        // The default payout method has no account yet, so submitting stops with an alert.
        assertTrue(alert().equals("请输入支付宝账号!"));

        tap(withdraw.findViewById(R.id.constPay2));
        TextView card = withdraw.findViewById(R.id.tvBankNameTitle);
        // Switching to card payout loads the stored card, shown as the bank name plus the last
        // four digits, here 3445.
        waitUntil(() -> card.getText().toString().equals("工商银行(*3445)"));
        tap(withdraw.findViewById(R.id.linCard));
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        // The chooser is built by hand from the captured request intent, its first row clicked,
        // and its result intent returned to the withdraw screen as Android would on finish.
        PartnerCheckBankCardActivity cards = Robolectric.buildActivity(PartnerCheckBankCardActivity.class, pick.intent).setup().get();
        clickRow(cards.findViewById(R.id.recyclerViewAddBankCard), 0);
        shadowOf(withdraw).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        amount.setText("150");
        tap(withdraw.findViewById(R.id.bntPartnerWithDraw));
        // 150 is not a multiple of 100 and is refused; 200 then passes and capital falls from
        // 10000.00 to 9800.00.
        assertTrue(alert().endsWith("且必须是100的整数倍!"));
        amount.setText("200");
        tap(withdraw.findViewById(R.id.bntPartnerWithDraw));
        waitUntil(() -> PartnerJoinTest.capital(uid).equals("9800.00"));

        tap(withdraw.findViewById(R.id.linRight));
        WithDrawStatusActivity applied = next(WithDrawStatusActivity.class);
        waitUntil(() -> screenText(applied).contains("提现金额: 200.00"));
        assertTrue(screenText(applied).contains("审核状态: 待审核") && screenText(applied).contains("提现类型: 本金提现"));
        // Type 3 selects the earnings list, which shows the withdrawal as -200.00 beside the
        // remaining principal.
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class, new Intent().putExtra("type", 3)).setup().get();
        waitUntil(() -> screenText(profit).contains("-200.00"));
        assertTrue(screenText(profit).contains("本金: 9800.00") && screenText(profit).contains("提现到工商银行 6222020200112233445"));
    }
}

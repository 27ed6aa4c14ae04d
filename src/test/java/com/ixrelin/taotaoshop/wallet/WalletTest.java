/*
 * Exercises the wallet screens end to end against the server, mixing UI steps with direct posts
 * that set up or read state. Helpers wrap the recurring moves: open taps and waits for the started
 * screen, pick and back deliver activity results by hand, and alert, toast and confirm each
 * consume one dialog or toast so the next call waits for a fresh one. row, tap and tapChild drive
 * RecyclerView lists by calling the adapter's listeners. Several tests share the fixed "wallet"
 * login, so they compare against values read from the server at the start rather than constants.
 */
package com.ixrelin.taotaoshop.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.authentication.BankCardAddListActivity;
import com.ixrelin.taotaoshop.authentication.BankCardDetailActivity;
import com.ixrelin.taotaoshop.authentication.IdCardDetailActivity;
import com.ixrelin.taotaoshop.authentication.VerifiedIdCardActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MyWalletData;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Real-name verification, the deposit wallet, withdrawals, promotion earnings and bank cards. */
public class WalletTest extends AppTest {
    /** A verified user, as the reviewer leaves one after an application with both photos. */
    static User.InfoBean verifiedUser() {
        // The application is filed for the user just created; its photo fields are short
        // placeholder names, unlike the UI flows that upload files.
        User.InfoBean u = newUser();
        post("Member.RealCheckApply", "uid", u.getUid(), "real_name", "周洋", "idcard_no", "411102199208151024",
                "idcard_front", "f", "idcard_back", "b");
        return u;
    }

    static MainActivity mine() {
        // rb4 is expected to show the profile tab; the wait ends once the name text is filled.
        // Clearing the started-activity queue afterwards drops anything launched during start-up,
        // so the next open or next sees only screens started by the test's own taps.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb4);
        waitUntil(() -> main.findViewById(R.id.mine_tv_name) != null
                && ((TextView) main.findViewById(R.id.mine_tv_name)).getText().length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /**
     * Waiting on peekNextStartedActivity covers taps whose screen starts only after a server
     * reply; peek leaves the intent queued for next to consume.
     */
    static <T extends Activity> T open(Activity a, int id, Class<T> type) {
        click(a, id);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /**
     * real true writes an 8 by 8 black PNG through ImageIO, real false a text file under a .png
     * name; the refused deposit in the proof test uses the fake kind.
     */
    static String picture(String name, boolean real) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        if (real) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        } else {
            Files.write(f.toPath(), "not a picture".getBytes());
        }
        return f.getPath();
    }

    /** Taps a picker opener and hands the screen the picked path as the picker would. */
    static void pick(Activity a, int id, String path) {
        click(a, id);
        // getNextStartedActivity removes the picker intent from the queue, and the class check
        // fails the test if the tap started another screen. The path goes back as a one-item list
        // under "result".
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImgSelActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(path))));
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void back(Activity a, Activity child) {
        // The child must already be finishing; its own launch intent serves as the request so the
        // parent's pending result matches, along with the code and data the child set.
        assertTrue(child.isFinishing());
        shadowOf(a).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Dismissing before returning matters: the next call waits for a showing dialog, so it will
     * not return this one again.
     */
    static String alert() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.dismiss();
        return shadowOf(d).getMessage().toString();
    }

    /**
     * Resetting the shadow toasts makes the next call wait for a new toast instead of returning
     * this text again.
     */
    static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    /** Waits for the wallet's result dialog and taps its button. */
    static void confirm() {
        // The dialog counts as ready only when it is showing and holds superBtnOk; the click
        // itself goes through WalletDialogUtils.getSuperBtn rather than the found view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.superBtnOk) != null);
        WalletDialogUtils.getSuperBtn().performClick();
    }

    /**
     * Unlike the partner helper's fixed 4000 height, the list is measured AT_MOST 20000 and laid
     * out to its measured height, so rows within that height get view holders; a row beyond it
     * would leave findViewHolderForAdapterPosition returning null.
     */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row as BRVAH does; its own tap handler needs RecyclerView 1.2 (getBindingAdapterPosition), the build has 1.1. */
    static void tap(View root, int listId, int position) {
        // Calls the adapter's item click listener with the laid-out row, then idles the main
        // looper so work posted by the handler runs before the test goes on.
        View item = row(root, listId, position);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) root.findViewById(listId)).getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, item, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapChild(View root, int listId, int position, int childId) {
        // Same as tap, but invokes the child-click listener with the given child view, as for the
        // edit and delete labels of a card row.
        View item = row(root, listId, position);
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) root.findViewById(listId)).getAdapter();
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, item.findViewById(childId), position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void chooseInList(int position) {
        // Targets the list inside the latest dialog, so it must follow the click that opened that
        // dialog.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recyclerViewDialogList, position);
    }

    static MyWalletData.InfoBean wallet(String uid) {
        // Reads wallet state straight from Deposit.MyWallet so assertions can compare screen and
        // server.
        return GsonUtil.GsonToBean(post("Deposit.MyWallet", "uid", uid).getInfoData(), MyWalletData.InfoBean.class);
    }

    static String realCheck(String uid) {
        // Returns the raw info JSON; tests search it for the status field instead of parsing it.
        return post("Member.RealCheckInfo", "uid", uid).getInfoData();
    }

    /**
     * After submitting through the wallet's identity form, the wallet still blocks recharge with
     * the in-review alert although the server already reports status "1"; opening the wallet again
     * from the profile tab lets recharge through, and the ID detail shows the approved state.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void walletAsksForRealNameAndTheReviewGatesIt() throws IOException {
        User.InfoBean u = newUser();
        MainActivity main = mine();
        // The small-screen qualifier is why this check exists: the wallet row must have a real
        // height on a 360 by 640 dp screen before it is tapped.
        assertTrue(main.findViewById(R.id.rl_my_wallet).getHeight() > 0);
        VerifiedIdCardWalletActivity v = open(main, R.id.rl_my_wallet, VerifiedIdCardWalletActivity.class);
        type(v, R.id.editName, "王芳");
        type(v, R.id.editIdentityNumber, "110105199003071239");
        pick(v, R.id.linNegativeName, picture("back.png", true));
        pick(v, R.id.linPositiveName, picture("front.png", true));
        click(v, R.id.superBtnSubmit);
        confirm();
        MyWalletActivity w = next(MyWalletActivity.class);
        click(w, R.id.superBtnRecharge);
        assertEquals("实名认证还在审核中,请耐心等待!", alert());
        // The raw check response doubles as the failure message, so a failure prints what the
        // server returned.
        assertTrue(realCheck(u.getUid()), realCheck(u.getUid()).contains("\"status\":\"1\""));

        MyWalletActivity passed = open(main, R.id.rl_my_wallet, MyWalletActivity.class);
        open(passed, R.id.superBtnRecharge, RechargeActivity.class);
        IdCardDetailActivity detail = open(main, R.id.rlIdCard, IdCardDetailActivity.class);
        assertEquals("实名认证已通过", text(detail, R.id.tvAuthStatus));
        assertEquals("110105199003071239", text(detail, R.id.editTextIdCard));
    }

    /**
     * Input checks come in order: empty name, a malformed ID number, one photo only. The accepted
     * application comes back with status "2", after which the profile row reopens the form and the
     * wallet demands verification before withdrawing.
     */
    @Test
    public void idCardFormChecksItsInputAndARefusedReviewAsksAgain() throws IOException {
        User.InfoBean u = newUser();
        MainActivity main = mine();
        VerifiedIdCardActivity v = open(main, R.id.rlIdCard, VerifiedIdCardActivity.class);
        click(v, R.id.superBtnSubmit);
        assertEquals("姓名不能为空!", toast());
        type(v, R.id.editName, "赵雷");
        // The number ending in 8 is rejected by the local check; the one ending in 5 passes it.
        type(v, R.id.editIdentityNumber, "110105199003071238");
        click(v, R.id.superBtnSubmit);
        assertEquals("请输入正确的身份证号!", toast());
        type(v, R.id.editIdentityNumber, "110105201503071235");
        pick(v, R.id.linPositiveName, picture("front.png", true));
        click(v, R.id.superBtnSubmit);
        assertEquals("请上传身份证的正反面照片!", toast());
        pick(v, R.id.linNegativeName, picture("back.png", true));
        click(v, R.id.superBtnSubmit);
        confirm();
        // Right after submitting, the detail screen shows the in-review state, before the server's
        // decision is read.
        assertEquals("审核中", text(next(IdCardDetailActivity.class), R.id.tvAuthStatus));

        assertTrue(realCheck(u.getUid()).contains("\"status\":\"2\""));
        // With status "2" the ID card row opens the form again instead of the detail screen.
        open(main, R.id.rlIdCard, VerifiedIdCardActivity.class);
        VerifiedIdCardWalletActivity again = open(main, R.id.rl_my_wallet, VerifiedIdCardWalletActivity.class);
        // linRight skips verification and enters the wallet anyway; withdraw then stops with an
        // alert whose positive button leads to VerifiedActivity.
        MyWalletActivity skipped = open(again, R.id.linRight, MyWalletActivity.class);
        click(skipped, R.id.superBtnWithDraw);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先实名认证!", shadowOf(ask).getMessage().toString());
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        VerifiedActivity form = next(VerifiedActivity.class);
        type(form, R.id.editName, "赵雷");
        // A 15-digit number is accepted, and this second application comes back with status "1".
        type(form, R.id.editIdentityNumber, "110105900307123");
        pick(form, R.id.linPositiveName, picture("front.png", true));
        pick(form, R.id.linNegativeName, picture("back.png", true));
        click(form, R.id.superBtnSubmit);
        confirm();
        // The wallet started from this form receives the in-review marker in its hasVerified
        // extra.
        assertEquals("审核中", next(MyWalletActivity.class).getIntent().getStringExtra("hasVerified"));
        assertTrue(realCheck(u.getUid()).contains("\"status\":\"1\""));
    }

    /**
     * Runs on the shared "wallet" account, so expected totals are read from Deposit.MyWallet
     * before the screen opens.
     */
    @Test
    public void walletHomeShowsBalancesRatesAndFriendsRecharges() {
        User.InfoBean u = logInAs("wallet", "123456");
        MyWalletData.InfoBean held = wallet(u.getUid());
        MainActivity main = mine();
        MyWalletActivity w = open(main, R.id.rl_my_wallet, MyWalletActivity.class);
        waitUntil(() -> text(w, R.id.tvTotalAmount).length() > 0);
        assertEquals(held.getTotal_amount(), text(w, R.id.tvTotalAmount));
        // The expected withdrawable figure goes through the same DoubleUtil formatter, so both
        // sides show two decimals.
        assertEquals(DoubleUtil.getDoubleFromDouble(held.getEnable()), text(w, R.id.tvTotalWithDraw));
        View deposit = row(w.getWindow().getDecorView(), R.id.recyclerViewMessage, 0);
        assertEquals("可提现", ((TextView) deposit.findViewById(R.id.tvTip)).getText().toString());
        assertEquals("提现", ((TextView) deposit.findViewById(R.id.tvTip2)).getText().toString());
        // Tapping the first deposit row opens the withdraw screen with from set to "myWallet".
        tap(w.getWindow().getDecorView(), R.id.recyclerViewMessage, 0);
        assertEquals("myWallet", next(WithdrawActivity.class).getIntent().getStringExtra("from"));

        ShowRateActivity rate = open(w, R.id.linShowRate, ShowRateActivity.class);
        waitUntil(() -> text(rate, R.id.tvTip).length() > 0);
        // The tip text itself is the failure message, so a mismatch shows what the rate screen
        // displayed.
        assertTrue(text(rate, R.id.tvTip), text(rate, R.id.tvTip).contains("2700.00"));

        // The recharge list is read from the server first, and the first row's phone must appear
        // in it.
        String latest = post("Deposit.HasRechargeLst", "pageno", "1").getInfoData();
        RechargeRecordActivity friends = open(w, R.id.constMessage, RechargeRecordActivity.class);
        View first = row(friends.getWindow().getDecorView(), R.id.rechargeRecordRecyclerView, 0);
        assertTrue(latest.contains(((TextView) first.findViewById(R.id.tvPhone)).getText()));
    }

    /**
     * Waits for the term hint, which the screen fills after loading, before typing; after the
     * confirm dialog the screen must finish.
     */
    static void deposit(Activity r, String amount, String proof) {
        waitUntil(() -> ((TextView) r.findViewById(R.id.tvRechargeTime)).getHint() != null);
        type(r, R.id.editTextJe, amount);
        pick(r, R.id.ivUpload, proof);
        click(r, R.id.superBtnRecharge);
        confirm();
        assertTrue(r.isFinishing());
    }

    /**
     * A text file as proof makes the first deposit come back refused with a total of 0.00.
     * Resubmitting from the row replaces that record: one record remains, marked as depositing,
     * and the total becomes the new 3000.00.
     */
    @Test
    public void depositWithProofAndResubmittingARefusedOne() throws IOException {
        User.InfoBean u = verifiedUser();
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("hasVerified", "yes")).setup().get();
        deposit(open(w, R.id.superBtnRecharge, RechargeActivity.class), "2000", picture("blank.png", false));
        MyWalletData.MyRecharge refused = wallet(u.getUid()).getMy_recharge().get(0);
        assertEquals("审核失败", refused.getRemark());
        assertEquals("0.00", wallet(u.getUid()).getTotal_amount());

        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("hasVerified", "yes")).setup().get();
        waitUntil(() -> text(again, R.id.tvTotalAmount).length() > 0);
        View row = row(again.getWindow().getDecorView(), R.id.recyclerViewMessage, 0);
        // A refused row offers resubmission, and tapping it opens the change screen prefilled with
        // the old 2000.
        assertEquals("重新提交", ((TextView) row.findViewById(R.id.tvTip2)).getText().toString());
        tap(again.getWindow().getDecorView(), R.id.recyclerViewMessage, 0);
        RechargeChangeActivity change = next(RechargeChangeActivity.class);
        assertEquals("2000", text(change, R.id.editTextJe));
        deposit(change, "3000", picture("proof.png", true));
        MyWalletData.InfoBean after = wallet(u.getUid());
        assertEquals(1, after.getMy_recharge().size());
        assertEquals("存款中", after.getMy_recharge().get(0).getRemark());
        assertEquals("3000.00", after.getTotal_amount());
    }

    /**
     * Each of "", 500 and 1500 breaks the rule of at least 1000 in steps of 1000; the amount is
     * the failure message. Removing the proof in its detail screen brings the missing-proof alert
     * back.
     */
    @Test
    public void depositAmountRulesTermLimitsAndAProofTakenBack() throws IOException {
        verifiedUser();
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitUntil(() -> text(r, R.id.tvRateOfReturn).length() > 0);
        for (String amount : new String[]{"", "500", "1500"}) {
            type(r, R.id.editTextJe, amount);
            click(r, R.id.superBtnRecharge);
            assertEquals(amount, "充值金额至少1000,且是1000的整数倍", alert());
        }
        type(r, R.id.editTextJe, "2000");
        click(r, R.id.superBtnRecharge);
        assertEquals("请选择凭证照片", alert());
        pick(r, R.id.ivUpload, picture("proof.png", true));
        ImageDetailActivity view = open(r, R.id.ivUploadResult, ImageDetailActivity.class);
        click(view, R.id.linRight);
        back(r, view);
        click(r, R.id.superBtnRecharge);
        assertEquals("请选择凭证照片", alert());

        // Under the default term 40000 exceeds the 30000 cap, so the field is cleared with a
        // toast.
        type(r, R.id.editTextJe, "40000");
        assertEquals("", text(r, R.id.editTextJe));
        assertEquals("最多充值30000元!", toast());
        click(r, R.id.reRechargeTime);
        chooseInList(1);
        // The second term accepts 40000 and shows 1400.00 expected earnings, 3.5 percent of the
        // amount; switching back to the first term clears the amount again.
        assertEquals("6个月", text(r, R.id.tvRechargeTime));
        type(r, R.id.editTextJe, "40000");
        assertEquals("1400.00", text(r, R.id.tvExpectedEarnings));
        click(r, R.id.reRechargeTime);
        chooseInList(0);
        assertEquals("", text(r, R.id.editTextJe));
    }

    /**
     * Renewal starts prefilled with 30000 and refuses 500. Renewing 2000 lowers the withdrawable
     * amount by exactly 2000 on the returned withdraw screen and on the server, the latter within
     * 0.01 for floating-point error.
     */
    @Test
    public void renewingMovesWithdrawableMoneyIntoANewTerm() {
        User.InfoBean u = logInAs("wallet", "123456");
        double enable = wallet(u.getUid()).getEnable();
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("hasVerified", "yes")).setup().get();
        waitUntil(() -> text(w, R.id.tvTotalWithDraw).length() > 0);
        WithdrawActivity draw = open(w, R.id.superBtnWithDraw, WithdrawActivity.class);
        RenewRechargeActivity renew = open(draw, R.id.tvContinueWithDraw, RenewRechargeActivity.class);
        waitUntil(() -> text(renew, R.id.tvRateOfReturnRenewRecharge).length() > 0);
        assertEquals("30000", text(renew, R.id.editTextJeRenewRecharge));
        type(renew, R.id.editTextJeRenewRecharge, "500");
        click(renew, R.id.superBtnRechargeRenewRecharge);
        assertEquals("充值金额至少1000,且是1000的整数倍", toast());
        type(renew, R.id.editTextJeRenewRecharge, "2000");
        click(renew, R.id.superBtnRechargeRenewRecharge);
        confirm();
        back(draw, renew);
        // For example, with enable at 5000.0 the label must read ¥3000.00 followed by the
        // withdrawable suffix.
        assertEquals("¥" + DoubleUtil.getDoubleFromDouble(enable - 2000) + "可提现", text(draw, R.id.tvAbleWithDraw));
        assertEquals(enable - 2000, wallet(u.getUid()).getEnable(), 0.01);
        // The all button copies the reduced amount, formatted the same way, into the input.
        click(draw, R.id.tvAllWithDraw);
        assertEquals(DoubleUtil.getDoubleFromDouble(enable - 2000), text(draw, R.id.editTextWithDraw));
    }

    @Test
    public void withdrawToAChosenCardShowsInTheBillWithItsVouchers() {
        User.InfoBean u = logInAs("wallet", "123456");
        // 62270000 plus the clock's nanoseconds modulo 10^8, padded to eight digits: 1234567 gives
        // 6227000001234567, so the number varies between runs on the shared account. substring(12)
        // then takes its last four digits, here 4567.
        String no = "62270000" + String.format("%08d", System.nanoTime() % 100000000);
        post("Member.AddBankInfo", "uid", u.getUid(), "real_name", "李明", "bank_code", "1003", "bank_name", "建设银行",
                "bank_no", no, "open_bank", "漯河支行");
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("hasVerified", "yes")).setup().get();
        waitUntil(() -> text(w, R.id.tvTotalWithDraw).length() > 0);
        WithdrawActivity draw = open(w, R.id.superBtnWithDraw, WithdrawActivity.class);
        // The first card is shown by default; row 1 in the chooser is expected to be the card
        // added above.
        waitUntil(() -> text(draw, R.id.tvBankNameTitle).startsWith("工商银行"));
        CheckBankCardActivity check = open(draw, R.id.linCard, CheckBankCardActivity.class);
        tap(check.getWindow().getDecorView(), R.id.recyclerViewAddBankCard, 1);
        back(draw, check);
        assertEquals("建设银行(*" + no.substring(12) + ")", text(draw, R.id.tvBankNameTitle));
        type(draw, R.id.editTextWithDraw, "0");
        click(draw, R.id.superBtnWithDraw);
        // A zero amount is refused with an alert stating the allowed range starting at 0.
        assertTrue(alert().startsWith("当前可提现金额为:0-"));
        type(draw, R.id.editTextWithDraw, "100");
        click(draw, R.id.superBtnWithDraw);
        confirm();
        assertTrue(draw.isFinishing());

        BillActivity bill = open(w, R.id.linRight, BillActivity.class);
        View latest = row(bill.getWindow().getDecorView(), R.id.billLv, 0);
        assertEquals("提现到建设银行", ((TextView) latest.findViewById(R.id.tvBillType)).getText().toString());
        assertEquals("-100.00", ((TextView) latest.findViewById(R.id.tvBillNum)).getText().toString());
        assertEquals("审核中", ((TextView) latest.findViewById(R.id.tvOperateResult)).getText().toString());
        RecyclerView list = bill.findViewById(R.id.billLv);
        // The second-to-last bill row is expected to be an earlier withdrawal on this shared
        // account with two voucher images; the second image opens the image viewer.
        int paid = list.getAdapter().getItemCount() - 2;
        tap(bill.getWindow().getDecorView(), R.id.billLv, paid);
        WithdrawVoucherActivity voucher = next(WithdrawVoucherActivity.class);
        LinearLayout images = voucher.findViewById(R.id.linIvs);
        waitUntil(() -> images.getChildCount() == 2);
        images.getChildAt(1).performClick();
        next(ImageVoucherActivity.class);
    }

    /**
     * Adds cards ending in 0000 and 0001. The controller replays returning from the chooser in
     * Android's order, pause, stop and restart, then the result, then resume, and the chosen card
     * must survive whatever resume reloads.
     */
    @Test
    public void aChosenCardStaysWhenTheScreenComesBackFromTheChooser() {
        User.InfoBean u = verifiedUser();
        String[] banks = {"工商银行", "建设银行"};
        for (int i = 0; i < banks.length; i++) {
            post("Member.AddBankInfo", "uid", u.getUid(), "real_name", "周洋", "bank_code", "1003", "bank_name", banks[i],
                    "bank_no", "622700001111000" + i, "open_bank", "漯河支行");
        }
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("from", "myWallet").putExtra("enableWithDraw", 500.0)).setup();
        WithdrawActivity draw = controller.get();
        waitUntil(() -> text(draw, R.id.tvBankNameTitle).startsWith("工商银行"));
        CheckBankCardActivity check = open(draw, R.id.linCard, CheckBankCardActivity.class);
        tap(check.getWindow().getDecorView(), R.id.recyclerViewAddBankCard, 1);
        controller.pause().stop().restart();
        back(draw, check);
        controller.resume();
        settle(500);
        assertEquals("建设银行(*0001)", text(draw, R.id.tvBankNameTitle));
    }

    /**
     * The child is placed under the parent with Member.ChangeChief and deposits 3000 before the
     * stored login is switched to the parent with onLoginSuccess. The extension screen then shows
     * 30.00, one hundredth of that deposit, and one promoted member.
     */
    @Test
    public void promotionEarningsCanBeWithdrawn() throws IOException {
        User.InfoBean parent = verifiedUser();
        post("Member.AddBankInfo", "uid", parent.getUid(), "real_name", "周洋", "bank_code", "1002", "bank_name", "工商银行",
                "bank_no", "6222021234567890123", "open_bank", "漯河支行");
        User.InfoBean child = verifiedUser();
        post("Member.ChangeChief", "uid", child.getUid(), "cid", parent.getUid());
        deposit(Robolectric.buildActivity(RechargeActivity.class).setup().get(), "3000", picture("proof.png", true));

        new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).onLoginSuccess(parent);
        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("hasVerified", "yes")).setup().get();
        ExtensionActivity ext = open(w, R.id.constShare, ExtensionActivity.class);
        waitUntil(() -> text(ext, R.id.tvTip).length() > 0);
        assertEquals("30.00佣金可提现", text(ext, R.id.tvTip));
        assertEquals("1", text(ext, R.id.tvExtensionContent));
        WithdrawActivity draw = open(ext, R.id.tvWithdrawal, WithdrawActivity.class);
        // Opened from the extension screen the withdraw form hides the renew link.
        assertEquals(View.GONE, draw.findViewById(R.id.tvContinueWithDraw).getVisibility());
        waitUntil(() -> text(draw, R.id.tvBankNameTitle).startsWith("工商银行"));
        type(draw, R.id.editTextWithDraw, "30");
        click(draw, R.id.superBtnWithDraw);
        confirm();
        Data promote = post("Deposit.MyPromote", "uid", parent.getUid(), "pageno", "1");
        // Withdrawing the full 30 leaves the promotion balance at 0.00 on the server.
        assertTrue(promote.getInfoData().contains("\"promote_balance\":\"0.00\""));
    }

    /**
     * The add form checks card number, then bank, then branch name, in that order; chooseInList(1)
     * picks the second bank in the dialog, later shown with the last four digits 7890.
     */
    @Test
    public void bankCardsAreAddedViewedAndDeleted() {
        User.InfoBean u = verifiedUser();
        MainActivity main = mine();
        open(main, R.id.rlIdCard, IdCardDetailActivity.class);
        BankCardAddListActivity list = open(main, R.id.rlBankCard, BankCardAddListActivity.class);
        AddBankCardActivity add = open(list, R.id.tvAddBank, AddBankCardActivity.class);
        assertEquals("周洋", text(add, R.id.tvName));
        type(add, R.id.editTextBankNum, "62220212345");
        click(add, R.id.superBtnAddBank);
        assertEquals("请输入正确的银行卡号!", toast());
        type(add, R.id.editTextBankNum, "6227001234567890");
        click(add, R.id.superBtnAddBank);
        assertEquals("请选择所属银行!", toast());
        click(add, R.id.relBelongs);
        chooseInList(1);
        click(add, R.id.superBtnAddBank);
        assertEquals("请输入开户行名称!", toast());
        type(add, R.id.editTextBankAddress, "漯河支行");
        click(add, R.id.superBtnAddBank);
        assertEquals("添加成功", toast());
        back(list, add);
        // back delivers the add screen's result, after which the list shows the new card at row 0.
        View card = row(list.getWindow().getDecorView(), R.id.recyclerViewAddBankCard, 0);
        assertEquals("建设银行(*7890)", ((TextView) card.findViewById(R.id.tvBankNameTitle)).getText().toString());
        tap(list.getWindow().getDecorView(), R.id.recyclerViewAddBankCard, 0);
        assertEquals("漯河支行", text(next(BankCardDetailActivity.class), R.id.editTextBankAddress));

        MyWalletActivity w = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent().putExtra("hasVerified", "yes")).setup().get();
        WithdrawActivity draw = open(w, R.id.superBtnWithDraw, WithdrawActivity.class);
        waitUntil(() -> text(draw, R.id.tvBankNameTitle).length() > 0);
        CheckBankCardActivity check = open(draw, R.id.linCard, CheckBankCardActivity.class);
        ManagerBankCardActivity manage = open(check, R.id.linRight, ManagerBankCardActivity.class);
        // The edit label opens the change screen with the stored number; the delete label opens a
        // dialog whose linRight confirms.
        tapChild(manage.getWindow().getDecorView(), R.id.recyclerViewManagerBankCard, 0, R.id.tvChangeBankName);
        assertEquals("6227001234567890", text(next(ChangeBankCardActivity.class), R.id.editTextBankNum));
        tapChild(manage.getWindow().getDecorView(), R.id.recyclerViewManagerBankCard, 0, R.id.tvDeleteBankName);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.linRight));
        // Deletion is checked on the server first and then in the adapter, since the list
        // refreshes only after the reply.
        waitUntil(() -> post("Member.BankInfoLst", "uid", u.getUid()).getInfoData().equals("[]"));
        waitUntil(() -> ((RecyclerView) manage.findViewById(R.id.recyclerViewManagerBankCard)).getAdapter().getItemCount() == 0);
    }

    /**
     * Without an approved review the add button's own text carries the refusal; a withdraw screen
     * with no cards shows linAddCard and refuses submission with an alert.
     */
    @Test
    public void cardsNeedAPassedReviewAndWithdrawalsACard() {
        newUser();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        assertEquals("实名认证通过后才可添加!", text(add, R.id.superBtnAddBank));
        WithdrawActivity draw = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent().putExtra("from", "myWallet").putExtra("enableWithDraw", 500.0)).setup().get();
        waitUntil(() -> draw.findViewById(R.id.linAddCard).getVisibility() == View.VISIBLE);
        type(draw, R.id.editTextWithDraw, "100");
        click(draw, R.id.superBtnWithDraw);
        assertEquals("请先添加银行卡!", alert());
    }
}

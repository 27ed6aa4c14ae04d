/*
 * Tests the features reached from the Mine tab: balance and coin withdrawals with the pay-password
 * dialog, team lists and changing the leader, feedback with pictures, article pages and the
 * orchard account form. Users are logged in or created through the back end first, screens are
 * then driven by clicks, and results are read back from the back end through info, or from its
 * stored feedback by reflection. Where a screen waits on a result from one it started, the test
 * keeps the starting intent and hands the result over with receiveResult.
 */
package com.ixrelin.taotaoshop.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AboutUsActivity;
import com.ixrelin.taotaoshop.activity.AssociatedOrchardActivity;
import com.ixrelin.taotaoshop.activity.AssociatedResultActivity;
import com.ixrelin.taotaoshop.activity.ChangeLeaderActivity;
import com.ixrelin.taotaoshop.activity.ExplainsActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.MemberList1Activity;
import com.ixrelin.taotaoshop.activity.MemberList2Activity;
import com.ixrelin.taotaoshop.activity.MyTaoBiActivity;
import com.ixrelin.taotaoshop.activity.MyYuEActivity;
import com.ixrelin.taotaoshop.activity.SettingActivity;
import com.ixrelin.taotaoshop.activity.ShareActivity;
import com.ixrelin.taotaoshop.activity.SuggestActivity;
import com.ixrelin.taotaoshop.activity.TaoBiWithdrawActivity;
import com.ixrelin.taotaoshop.activity.YuEWithdrawActivity;
import com.ixrelin.taotaoshop.bean.User;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Balance, coins, team, feedback, articles and the orchard link, reached from the Mine tab. */
public class MineExtrasTest extends AccountScreens {

    /**
     * Posts to a back-end service and parses the info data of its answer as a JSON object, failing
     * if it is not one.
     */
    private static JsonObject info(String service, String... fields) {
        return JsonParser.parseString(post(service, fields).getInfoData()).getAsJsonObject();
    }

    /**
     * Waits for a screen to be started and returns its intent without consuming it, so next() can
     * still build that screen and receiveResult can later use the intent.
     */
    private static Intent startedNext() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Types the six digits into the pay password dialog once it is shown. */
    private static void payPassword(String pwd) {
        // The dialog appears only after the form is submitted and checked, so the digits are typed
        // once it is found.
        waitUntil(() -> passwordInput() != null);
        passwordInput().setText(pwd);
    }

    /** The input of the pay password dialog on show; a loading dialog may have been made after it. */
    private static EditText passwordInput() {
        // Searches every shown dialog rather than the latest, because a loading dialog may have
        // been shown after the password dialog; the first one still showing that holds
        // dialog_input is returned, null when none does.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_input) != null) {
                return dialog.findViewById(R.id.dialog_input);
            }
        }
        return null;
    }

    private static void chooseFirstBank(Activity a) {
        // Gives the screen a focused view before the bank chooser is opened.
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.et_cash));
        click(a, R.id.rl_way);
        // The bank chooser is a popup whose list fills from the network, so the test waits for
        // entries and picks the first; its bank name is what the server stores and the test checks
        // later.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView banks = popup.getContentView().findViewById(R.id.lv_withdraw_bank);
        waitUntil(() -> banks.getAdapter().getCount() > 0);
        banks.performItemClick(null, 0, 0);
    }

    @Test
    public void balanceIsWithdrawnToABankCard() {
        User.InfoBean user = logIn();
        MainActivity main = mine();
        click(main, R.id.ll_my_yu_e);
        MyYuEActivity yue = next(MyYuEActivity.class);
        waitUntil(() -> text(yue, R.id.tv_balance).length() > 0);
        double before = Double.parseDouble(text(yue, R.id.tv_balance));
        click(yue, R.id.tv_withdraw);
        Intent started = startedNext();
        YuEWithdrawActivity w = next(YuEWithdrawActivity.class);
        // The withdraw screen shows the same balance with two decimals and a currency suffix.
        waitUntil(() -> text(w, R.id.tv_blance).equals(String.format("%.2f", before) + "元"));
        chooseFirstBank(w);
        type(w, R.id.et_realname, "张三");
        type(w, R.id.et_account_number, "6222020000000000");
        type(w, R.id.et_cash, "1.5");
        click(w, R.id.tv_sure);
        payPassword("123456");
        waitUntil(w::isFinishing);

        // Robolectric does not return results by itself, so RESULT_OK goes to the balance screen
        // with the intent that started the withdrawal.
        shadowOf(yue).receiveResult(started, Activity.RESULT_OK, null);
        // On RESULT_OK the balance reloads; withdrawing 1.5 from 100.00 should show 98.50, in the
        // same two-decimal format.
        waitUntil(() -> text(yue, R.id.tv_balance).equals(String.format("%.2f", before - 1.5)));
        // Bank accounts are read back under pay_type 1, where the answer holds the card in the
        // wxpay_account entry.
        JsonObject bank = info("Member.GetBindInfo", "uid", user.getUid(), "pay_type", "1")
                .getAsJsonObject("account_bank").getAsJsonObject("wxpay_account");
        assertEquals("工商银行", bank.get("bank_name").getAsString());
        assertEquals("6222020000000000", bank.get("account_number").getAsString());
    }

    @Test
    public void coinsAreWithdrawnToAlipayWithinTheAmountAndPayPassword() {
        User.InfoBean user = logIn();
        // Coin count before withdrawing, to check that withdrawing 1 takes exactly one coin.
        int coins = info("Adv.GetMyCoin", "uid", user.getUid()).get("coin").getAsInt();
        MainActivity main = mine();
        click(main, R.id.ll_my_taobi);
        MyTaoBiActivity taobi = next(MyTaoBiActivity.class);
        waitUntil(() -> text(taobi, R.id.tv_withdraw_money).length() > 0);
        // The amount the coin screen says can be withdrawn; the withdraw screen must show it with
        // the currency suffix.
        int can = Integer.parseInt(text(taobi, R.id.tv_withdraw_money));
        click(taobi, R.id.tv_withdraw);
        TaoBiWithdrawActivity w = next(TaoBiWithdrawActivity.class);
        assertEquals(can + "元", text(w, R.id.tv_money));
        ListView types = w.findViewById(R.id.lv_pay_type);
        waitUntil(() -> types.getAdapter() != null);
        // Builds the row for position 1 of the pay-type list and clicks its check mark, choosing
        // the second way; the bank chooser row must then be hidden.
        types.getAdapter().getView(1, null, types).findViewById(R.id.item_pay_way_iv_check).performClick();
        // Lets the click handling and any pending requests run before visibility is checked.
        settle(1000);
        assertEquals(View.GONE, w.findViewById(R.id.rl_way).getVisibility());

        // Each toast shows the next check in turn: empty amount, zero, more than can be withdrawn,
        // then a missing name and a missing account.
        tipAfter(w, R.id.tv_sure, "请输入你要提现的金额!");
        type(w, R.id.et_cash, "0");
        tipAfter(w, R.id.tv_sure, "提现金额必须大于0!");
        type(w, R.id.et_cash, String.valueOf(can + 1));
        tipAfter(w, R.id.tv_sure, "当前提现金额不能大于可提现金额!");
        type(w, R.id.et_cash, "1");
        type(w, R.id.et_realname, "");
        tipAfter(w, R.id.tv_sure, "请输入你的姓名!");
        type(w, R.id.et_realname, "李四");
        type(w, R.id.et_account_number, "");
        tipAfter(w, R.id.tv_sure, "请输入你的账号!");
        type(w, R.id.et_account_number, "lisi@example.com");

        click(w, R.id.tv_sure);
        // A wrong pay password shows an error toast and keeps the screen open; the retry with the
        // right one finishes it.
        payPassword("111111");
        waitUntil(() -> "支付密码错误".equals(tip()));
        assertFalse(w.isFinishing());
        click(w, R.id.tv_sure);
        payPassword("123456");
        waitUntil(w::isFinishing);
        // Coins drop by the withdrawn 1, and the account typed in is stored under pay_type 2.
        assertEquals(coins - 1, info("Adv.GetMyCoin", "uid", user.getUid()).get("coin").getAsInt());
        assertEquals("lisi@example.com", info("Member.GetBindInfo", "uid", user.getUid(), "pay_type", "2")
                .getAsJsonObject("account_bank").getAsJsonObject("alipay_account").get("account_number").getAsString());
    }

    @Test
    public void teamListsShowMembersAndLeaderIsChangedByPhone() {
        // Created in this order so that a, made last, is the logged-in user; ChangeChief then
        // makes a the leader of b and b the leader of c.
        User.InfoBean c = newUser();
        User.InfoBean b = newUser();
        User.InfoBean a = newUser();
        post("Member.ChangeChief", "uid", b.getUid(), "cid", a.getUid());
        post("Member.ChangeChief", "uid", c.getUid(), "cid", b.getUid());
        MainActivity main = mine();
        click(main, R.id.rl_share);
        MemberList1Activity m1 = next(MemberList1Activity.class);
        // a has one direct member, b, and no leader, so the leader name is hidden.
        waitUntil(() -> text(m1, R.id.tv_partner_num).equals("1"));
        assertEquals(View.GONE, m1.findViewById(R.id.tv_parent_name).getVisibility());

        ((AdapterView<?>) m1.findViewById(R.id.gv_member_list)).performItemClick(null, 0, 0);
        MemberList2Activity m2 = next(MemberList2Activity.class);
        // Clicking b opens b's members, titled with b's user name, where c is the one member.
        waitUntil(() -> text(m2, R.id.toolbar_title).equals(b.getUser_name() + "的会员"));
        assertEquals("1", text(m2, R.id.tv_all));

        click(m1, R.id.tv_change_leader);
        Intent started = startedNext();
        ChangeLeaderActivity change = next(ChangeLeaderActivity.class);
        // Typing the phone looks up its owner, the seeded user named test; confirming in the
        // dialog makes that user a's leader.
        type(change, R.id.tv_new_phone, "13800000000");
        waitUntil(() -> text(change, R.id.tv_new_name).equals("test"));
        click(change, R.id.tv_change);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(change::isFinishing);
        // The leader-change result is handed back to the team screen, which then shows the new
        // leader.
        shadowOf(m1).receiveResult(started, shadowOf(change).getResultCode(), null);
        waitUntil(() -> text(m1, R.id.tv_parent_name).equals("test"));

        click(m1, R.id.toolbar_right);
        ShareActivity share = next(ShareActivity.class);
        // The share screen loads its image asynchronously, so the wait ends once the ImageView
        // holds a drawable.
        waitUntil(() -> share.<ImageView>findViewById(R.id.iv_share).getDrawable() != null);
    }

    @Test
    public void changeLeaderRefusesBadPhoneUnknownMemberAndOwnMember() {
        User.InfoBean child = newUser();
        User.InfoBean me = newUser();
        // me, created last, is logged in and becomes child's leader, so child may not be chosen as
        // me's leader.
        post("Member.ChangeChief", "uid", child.getUid(), "cid", me.getUid());
        // Built with an empty Intent, as the screen is started here directly rather than from the
        // team screen.
        ChangeLeaderActivity change = Robolectric.buildActivity(ChangeLeaderActivity.class, new Intent()).setup().get();
        tipAfter(change, R.id.tv_change, "请输入新上级的手机号");
        type(change, R.id.tv_new_phone, "1380000");
        tipAfter(change, R.id.tv_change, "请输入正确的手机号");
        type(change, R.id.tv_new_phone, newPhone());
        // Typing an unused but valid phone triggers the lookup, whose answer toasts that the
        // leader does not exist; submitting then gives a toast of its own.
        waitUntil(() -> "您输入的上级不存在".equals(tip()));
        tipAfter(change, R.id.tv_change, "您输入的新上级手机号不存在");

        type(change, R.id.tv_new_phone, child.getUser_tel());
        waitUntil(() -> text(change, R.id.tv_new_name).equals(child.getUser_name()));
        click(change, R.id.tv_change);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Choosing one's own member is refused by the server and the screen stays open.
        waitUntil(() -> "不能选择自己或下级作为上级".equals(tip()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void feedbackIsSentWithPictures() throws Exception {
        User.InfoBean user = newUser();
        MainActivity main = mine();
        click(main, R.id.iv_setting);
        click(next(SettingActivity.class), R.id.tv_suggest);
        SuggestActivity s = next(SuggestActivity.class);
        // The phone field comes prefilled with the logged-in user's phone.
        assertEquals(user.getUser_tel(), text(s, R.id.et_phonenum));
        tipAfter(s, R.id.tv_suggest_submit, "请输入您要反馈的问题或建议！");
        type(s, R.id.et_suggest_content, "页面打不开");
        type(s, R.id.et_phonenum, "");
        tipAfter(s, R.id.tv_suggest_submit, "请输入您的电话或邮箱！");
        type(s, R.id.et_phonenum, user.getUser_tel());

        AdapterView<?> grid = s.findViewById(R.id.suggest_grid);
        // Tile 0 picks one picture and tile 1 two more, three in all; tile 2 then holds a picture,
        // so clicking it opens a preview dialog instead of the picker.
        pick(s, grid, 0, picture("a"));
        pick(s, grid, 1, picture("b"), picture("c"));
        grid.performItemClick(null, 2, 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing() && preview.findViewById(R.id.dialog_comment_pic_banner) != null);
        preview.dismiss();

        click(s, R.id.tv_suggest_submit);
        waitUntil(s::isFinishing);
        assertEquals("提交成功", tip());
        // The back end keeps feedback in a list inside its mall object; the last entry is the one
        // just sent, and its third picture must have been uploaded.
        List<Map<String, Object>> all = field(field(backEnd, "mall"), "feedback");
        Map<String, Object> sent = all.get(all.size() - 1);
        assertEquals("页面打不开", sent.get("content"));
        assertTrue(((String) sent.get("pic3")).contains("/upload/"));
    }

    private static void pick(Activity a, AdapterView<?> grid, int tile, String... paths) {
        // An empty tile starts the image picker; its intent is consumed so later checks see no
        // pending screen, and the chosen paths come back in the result list extra.
        grid.performItemClick(null, tile, 0);
        Intent started = startedNext();
        assertEquals(ImgSelActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(paths))));
    }

    private static String picture(String name) throws IOException {
        // A temporary file holding the first four bytes of the PNG signature, deleted when the JVM
        // exits.
        File f = File.createTempFile("pic" + name, ".png");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return f.getPath();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, not its superclasses; the
        // unchecked cast fails where the caller uses the value if the type differs.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    @Test
    public void articlesShowTitleContentAndHelpPhone() {
        // Article 52 is asked for by its id in the intent; the title arrives from the server, and
        // the content is loaded into the WebView with a base URL.
        ExplainsActivity explain = Robolectric.buildActivity(ExplainsActivity.class,
                new Intent().putExtra("explain_id", 52)).setup().get();
        waitUntil(() -> text(explain, R.id.toolbar_title).equals("注册红包说明"));
        assertEquals("有疑问,请致电:400-800-1234", text(explain, R.id.tvMobileNum));
        WebView web = explain.findViewById(R.id.webExplain);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>新用户注册即获得一次抽奖机会"));

        // The about page is reached from the Mine tab, which needs a logged-in user.
        logIn();
        MainActivity main = mine();
        click(main, R.id.rl_about_us);
        AboutUsActivity about = next(AboutUsActivity.class);
        WebView aboutWeb = about.findViewById(R.id.web_about);
        waitUntil(() -> shadowOf(aboutWeb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(aboutWeb).getLastLoadDataWithBaseURL().data.contains("淘淘商城"));
    }

    @Test
    public void orchardAccountFormNeedsNameAndPasswordThenShowsResult() {
        logIn();
        MainActivity main = mine();
        click(main, R.id.rl_associated_orchard);
        AssociatedOrchardActivity link = next(AssociatedOrchardActivity.class);
        tipAfter(link, R.id.tv_associated, "请输入您的蟠桃果园账号");
        type(link, R.id.et_orchardname, "ptgy001");
        tipAfter(link, R.id.tv_associated, "请输入密码");
        type(link, R.id.et_orchardpassword, "123456");
        // With both fields filled the screen finishes at once, without waiting on the server, and
        // starts the result screen.
        click(link, R.id.tv_associated);
        assertTrue(link.isFinishing());
        assertEquals("关联结果", text(next(AssociatedResultActivity.class), R.id.toolbar_title));
    }
}

/*
 * Drives the partner home screen and its side screens under Robolectric, against whatever server
 * the shared test base posts to. Each test calls newUser first, then builds activities, waits for
 * server-loaded text to appear and checks which screen a tap starts. The message form is probed in
 * a fixed order: empty text, then over-long text, then a valid message, each with its own toast.
 */
package com.ixrelin.taotaoshop.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrelin.taotaoshop.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PartnerHomeTest extends PartnerBase {

    @Test
    public void homeShowsNoticeGridNewsAndProfile() {
        newUser();
        PartnersActivity home = Robolectric.buildActivity(PartnersActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.partnersGrid);
        // The grid counts as loaded only at nine entries; clickRow then measures and lays it out
        // so position 3 has a view holder to click.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 9);
        assertTrue(screenText(home).contains("三月分红已发放"));
        // The fourth grid entry is expected to start RenChouActivity, and the transparent overlay
        // view the notice list.
        clickRow(grid, 3);
        next(RenChouActivity.class);
        tap(home.findViewById(R.id.viewTransParent));
        next(PartnerNoticeListActivity.class);

        // The second and third radio buttons switch to tabs whose content arrives from the server,
        // so each check polls instead of asserting at once.
        tap(home.findViewById(R.id.rb2MainPartners));
        waitUntil(() -> screenText(home).contains("本月新增合伙人128位"));
        tap(home.findViewById(R.id.rb3MainPartners));
        waitUntil(() -> screenText(home).contains("投资人状态: 未激活"));
        tap(home.findViewById(R.id.linAccountSecurity));
        next(PartnerAccountSecurityActivity.class);
    }

    @Test
    public void noticesFaqQualificationServiceAndDownload() {
        newUser();
        PartnerNoticeListActivity notices = Robolectric.buildActivity(PartnerNoticeListActivity.class).setup().get();
        waitUntil(() -> screenText(notices).contains("合伙人计划正式上线"));
        clickRow(notices.findViewById(R.id.recyclerViewGongGaoList), 0);
        // The notice body is rendered through loadDataWithBaseURL, so html reads that last loaded
        // markup rather than any visible text.
        assertTrue(html(next(PartnerNoticeDetailActivity.class), R.id.webViewDetail).contains("<p>三月分红已发放至合伙人账户。</p>"));
        PartnerOperationListActivity operations = Robolectric.buildActivity(PartnerOperationListActivity.class).setup().get();
        waitUntil(() -> screenText(operations).contains("2024年3月运营报告"));
        NormalQuestionActivity faq = Robolectric.buildActivity(NormalQuestionActivity.class).setup().get();
        waitUntil(() -> screenText(faq).contains("如何成为合伙人？"));
        QualificationShowActivity qualification = Robolectric.buildActivity(QualificationShowActivity.class).setup().get();
        // tvDetail is a WebView here as well; html returns an empty string until data is loaded,
        // so the wait keeps polling until the markup holds the expected phrase.
        waitUntil(() -> html(qualification, R.id.tvDetail).contains("营业执照编号"));

        KeFuZhongXinActivity service = Robolectric.buildActivity(KeFuZhongXinActivity.class).setup().get();
        waitUntil(() -> screenText(service).contains("400-800-1234"));
        tap(service.findViewById(R.id.linFirst));
        LeavingMessageActivity message = next(LeavingMessageActivity.class);
        // An empty message is refused on the spot with a toast, before any request, so no wait
        // precedes this assertion.
        tap(message.findViewById(R.id.btnSubmit));
        assertTrue(toasted("留言不能为空!"));
        ((EditText) message.findViewById(R.id.editTextLeavingMessage)).setText(new String(new char[201]).replace('\0', '好'));
        // 201 copies of one character, one past the 200-character limit the toast names.
        tap(message.findViewById(R.id.btnSubmit));
        assertTrue(toasted("留言不能超过200字!"));
        ((EditText) message.findViewById(R.id.editTextLeavingMessage)).setText("提现什么时候到账？");
        tap(message.findViewById(R.id.btnSubmit));
        // Only the valid message goes to the server; the screen finishing marks the reply, and the
        // success toast is checked after it.
        waitUntil(message::isFinishing);
        assertTrue(toasted("留言成功!"));

        PlatformNavigationActivity navigation = Robolectric.buildActivity(PlatformNavigationActivity.class).setup().get();
        tap(navigation.findViewById(R.id.linSixth));
        PartnerDownApkActivity download = next(PartnerDownApkActivity.class);
        // The QR image is set asynchronously, so the copy button is tapped only once ivCode holds
        // a drawable.
        waitUntil(() -> ((ImageView) download.findViewById(R.id.ivCode)).getDrawable() != null);
        tap(download.findViewById(R.id.superBtnCopy));
        // The copied text must be contained in the info data returned for Other.GetVersion, tying
        // the clipboard content to the server's version answer.
        String url = post("Other.GetVersion").getInfoData();
        ClipboardManager clipboard = (ClipboardManager) download.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        assertTrue(url.contains(clipboard.getPrimaryClip().getItemAt(0).getText().toString()));
    }
}

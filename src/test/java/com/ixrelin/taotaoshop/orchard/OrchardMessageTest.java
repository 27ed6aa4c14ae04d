/*
 * Tests the in-app message form and the notice board from the home screen. A message is sent
 * through the form with three attached pictures, checked on the server through the latest feedback
 * entry, and then withdrawn from its detail view. A second message is sent without pictures. The
 * notice test opens the second notice and reads the HTML file the web view loaded.
 */
package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.view.*;
import android.webkit.*;
import com.google.gson.*;
import com.ixrelin.taotaoshop.*;
import com.ixrelin.taotaoshop.paotaogy.activity.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import org.junit.*;
import org.robolectric.*;

public class OrchardMessageTest extends OrchardBase {

    /**
     * The click must come first, since pickPicture answers the activity that this click started.
     */
    private static void pick(Main2Activity home, Dialog form, int slot, String name) throws IOException {
        click(form, slot);
        pickPicture(home, name);
    }

    private static Dialog newMessageForm(Main2Activity home) {
        home.findViewById(R.id.iv_zhanneixin).performClick();
        click(dialog(R.id.lv_zhanneixin), R.id.tv_sure);
        Dialog form = dialog(R.id.et_znx_title);
        // The upload hint appearing in the content field is taken as the sign that the form is
        // ready.
        waitUntil(() -> text(form, R.id.tv_content).contains("最多上传3张图片"));
        return form;
    }

    /**
     * Treats the first entry of page one as the most recent feedback.
     */
    private static JsonObject latestMessage(String token) {
        return api(token, "Feedback/GetFeedbacks?pageNo=1").getAsJsonArray("result").get(0).getAsJsonObject();
    }

    @Test
    public void sendMessagesWithAndWithoutPicturesAndCancelOne() throws IOException {
        String token = newMember();
        Main2Activity home = home(token);
        Dialog form = newMessageForm(home);
        // Validation checks the title first and then the content, each with its own toast.
        assertEquals("请输入标题!", clickForToast(form, R.id.tv_sure));
        type(form, R.id.et_znx_title, "桃树枯了");
        assertEquals("请输入内容!", clickForToast(form, R.id.tv_sure));
        pick(home, form, R.id.iv_znx_image1, "a");
        pick(home, form, R.id.iv_znx_image2, "b");
        android.widget.ImageView third = form.findViewById(R.id.iv_znx_image3);
        // The third slot's drawable is captured before picking, so the wait can tell when the
        // chosen picture has replaced it.
        android.graphics.drawable.Drawable addIcon = third.getDrawable();
        pick(home, form, R.id.iv_znx_image3, "c");
        waitUntil(() -> third.getDrawable() != null && third.getDrawable() != addIcon);
        type(form, R.id.et_znx_content, "三号地的桃树枯了");
        assertEquals("提交成功！", clickForToast(form, R.id.tv_sure));
        JsonObject sent = latestMessage(token);
        assertEquals("桃树枯了", sent.get("title").getAsString());
        assertEquals(3, sent.getAsJsonArray("imagePaths").size());

        home.findViewById(R.id.iv_zhanneixin).performClick();
        Dialog list = dialog(R.id.lv_zhanneixin);
        // A new message is listed with its title followed by the pending label.
        waitUntil(() -> rows(list, R.id.lv_zhanneixin).contains("桃树枯了 待处理"));
        clickRow(list, R.id.lv_zhanneixin, 0);
        Dialog detail = dialog(R.id.tv_znx_body);
        assertEquals("三号地的桃树枯了", text(detail, R.id.tv_znx_body));
        // The withdraw button is visible for a pending message, and withdrawing sets the server
        // status to 2.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_sure).getVisibility());
        assertEquals("撤销成功", clickForToast(detail, R.id.tv_sure));
        assertEquals(2, latestMessage(token).get("status").getAsInt());

        Dialog second = newMessageForm(home);
        type(second, R.id.et_znx_title, "二");
        type(second, R.id.et_znx_content, "无图");
        assertEquals("提交成功！", clickForToast(second, R.id.tv_sure));
        assertEquals(0, latestMessage(token).getAsJsonArray("imagePaths").size());
    }

    @Test
    public void noticesListAndDetail() throws IOException {
        Main2Activity home = home(seeded());
        home.findViewById(R.id.iv_gonggao).performClick();
        Dialog list = dialog(R.id.lv_guoyuangonggao);
        waitUntil(() -> rows(list, R.id.lv_guoyuangonggao).contains("蟠桃园开园公告"));
        assertTrue(rows(list, R.id.lv_guoyuangonggao).contains("交易规则说明"));
        // Index 1 is the second data row, since clickRow adds the header offset.
        clickRow(list, R.id.lv_guoyuangonggao, 1);
        WebView web = (WebView) dialog(R.id.wb).findViewById(R.id.wb);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The loaded URL must be a file URI, because File(URI) rejects any other scheme; the page
        // is then read straight from that file.
        File page = new File(java.net.URI.create(shadowOf(web).getLastLoadedUrl()));
        assertEquals("<p>出售与委托出售前请先购买交易验证码。</p>",
                new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }
}

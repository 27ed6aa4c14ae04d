/*
 * Tests writing and reading a review of a received order. The first test confirms a shipped order
 * and opens OrderEvaluationActivity from the detail's tv_go_comment. It sets four stars, text and
 * one picture returned through a stubbed picker result, then checks the saved review with
 * Member.GetEvaluateInfo and order_status 4. It then reopens the review from MyEvaluationActivity
 * and expects the same values. The second test checks that a missing score and blank text are each
 * refused without closing the screen.
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MyEvaluationActivity;
import com.ixrelin.taotaoshop.activity.OrderDetailsActivity;
import com.ixrelin.taotaoshop.activity.OrderEvaluationActivity;
import com.ixrelin.taotaoshop.bean.EvaluateDetail;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.view.StarBarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class OrderReviewTest extends OrderTestBase {
    /**
     * Each test gets a new folder for the picture file, and JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void reviewWithStarsTextAndPictureIsWrittenAndShown() throws Exception {
        String id = order(true);
        backEnd.ship(id);
        // Confirming receipt through the back end puts the item in the state that offers
        // tv_go_comment.
        post("Integral.ConfirmOrder", "user_id", uid, "order_id", id);
        String goodsId = info(id).getItem().get(0).getOrder_goods_id();
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderid", id)).setup().get();
        ListView items = a.findViewById(R.id.lv_order_details_shop_list);
        waitUntil(() -> items.getChildCount() > 0);
        click(items.getChildAt(0).findViewById(R.id.tv_go_comment));
        OrderEvaluationActivity e = next(OrderEvaluationActivity.class);
        ((StarBarView) e.findViewById(R.id.sbv_score)).setStarRating(4);
        ((EditText) e.findViewById(R.id.et_content)).setText("面膜很水润 " + id);
        GridView pics = e.findViewById(R.id.evaluation_grid);
        waitUntil(() -> pics.getChildCount() > 0);
        // Clicking the first grid cell starts a picker for result, and that intent is answered
        // below.
        click(pics.getChildAt(0).findViewById(R.id.item_gv_suggest_iv_pic));
        Intent picker = shadowOf(e).getNextStartedActivityForResult().intent;
        File pic = folder.newFile("mask.png");
        // Only the first four bytes of the PNG signature are written, which is enough for the file
        // to exist.
        Files.write(pic.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The picker's answer carries the file path in the result string list.
        shadowOf(e).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(pic.getPath()))));
        click(e.findViewById(R.id.toolbar_right));
        waitUntil(e::isFinishing);
        EvaluateDetail.InfoBean saved = GsonUtil.GsonToBean(post("Member.GetEvaluateInfo", "uid", uid, "type", "0",
                "order_goods_id", goodsId).getInfoData(), EvaluateDetail.InfoBean.class);
        assertEquals("4", saved.getScores());
        assertEquals(1, saved.getImage().size());
        // After the item is reviewed, the order moves on from status 3 to 4.
        assertEquals("4", info(id).getOrder_status());

        MyEvaluationActivity mine = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        // rl_evaluationed switches the list to reviewed goods. Each row's tv_evaluationed button
        // opens the saved review.
        click(mine.findViewById(R.id.rl_evaluationed));
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lv_my_evaluation)).getRefreshableView();
        waitUntil(() -> row(list, "玻尿酸补水面膜10片") != null);
        click(row(list, "玻尿酸补水面膜10片").findViewById(R.id.tv_evaluationed));
        OrderEvaluationActivity shown = next(OrderEvaluationActivity.class);
        waitUntil(() -> ((EditText) shown.findViewById(R.id.et_content)).getText().toString().equals("面膜很水润 " + id));
        // A delta of 0 demands exactly four stars.
        assertEquals(4, ((StarBarView) shown.findViewById(R.id.sbv_score)).getStarRating(), 0);
        // evaluation_grid2 lists the saved pictures, of which there is one here.
        assertEquals(1, ((GridView) shown.findViewById(R.id.evaluation_grid2)).getAdapter().getCount());
    }

    @Test
    public void reviewNeedsStarsAndText() {
        OrderEvaluationActivity e = Robolectric.buildActivity(OrderEvaluationActivity.class, new Intent().putExtra("tag", "OrderDetails")
                .putExtra("type", "0").putExtra("order_id", "1").putExtra("order_goods_id", "1")).setup().get();
        click(e.findViewById(R.id.toolbar_right));
        assertEquals("请打分！", ShadowToast.getTextOfLatestToast());
        ((StarBarView) e.findViewById(R.id.sbv_score)).setStarRating(3);
        ((EditText) e.findViewById(R.id.et_content)).setText("  ");
        click(e.findViewById(R.id.toolbar_right));
        assertEquals("请输入评价内容！", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the screen.
        assertTrue(!e.isFinishing());
    }
}

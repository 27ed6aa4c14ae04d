/*
 * Follows the payment message of a paid order from the message centre into its detail list and
 * back. The row's leading count must match Member.GetMsgList. The row opens MessageDetailActivity
 * for type 0 through a start for result. A detail row opens OrderDetailsActivity for that order,
 * and the row's swipe-menu 删除 item deletes the message. Handing RESULT_OK back to the centre makes
 * the row and its count badge disappear.
 */
package com.ixrelin.taotaoshop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MessageCentreActivity;
import com.ixrelin.taotaoshop.activity.MessageDetailActivity;
import com.ixrelin.taotaoshop.activity.OrderDetailsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OrderMessageTest extends OrderTestBase {

    @Test
    public void orderMessageIsCountedReadOpenedAndDeleted() throws Exception {
        String id = order(true);
        String paid = "您的订单" + info(id).getOrder_no() + "已支付成功";
        // num of the first message kind is the unread count expected at the head of that row's
        // text.
        String unread = new JSONArray(post("Member.GetMsgList", "uid", uid).getInfoData()).getJSONObject(0).getString("num");
        MessageCentreActivity c = Robolectric.buildActivity(MessageCentreActivity.class).setup().get();
        ListView kinds = c.findViewById(R.id.lv_message_list);
        waitUntil(() -> row(kinds, paid) != null);
        assertTrue(text(row(kinds, paid)).startsWith(unread + "\n订单支付成功\n" + paid));
        // The list's item click path is used, so the opened intent is read from the starts for
        // result.
        kinds.performItemClick(row(kinds, paid), 0, 0);
        Intent open = shadowOf(c).getNextStartedActivityForResult().intent;
        assertEquals("0", open.getStringExtra("type"));

        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        ListView list = ((PullToRefreshListView) d.findViewById(R.id.smlv_system_message)).getRefreshableView();
        waitUntil(() -> row(list, paid) != null);
        View row = row(list, paid);
        // The click uses the row's adapter position from getPositionForView, not its child index.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(id, order.getStringExtra("orderid"));
        click(menuItem(row, "删除"));
        waitUntil(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()) && row(list, paid) == null);
        assertFalse(post("Member.GetMsgInfo", "uid", uid, "type", "0").getInfoData().contains(paid));

        click(d.findViewById(R.id.toolbar_lv_left));
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        // d was built on its own, not started by c, so its result is handed to c by hand.
        shadowOf(c).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil(() -> row(kinds, paid) == null);
        assertEquals(View.GONE, kinds.getChildAt(0).findViewById(R.id.tv_msg_num).getVisibility());
    }

    /** The swipe menu's item with the given title in a row. */
    static View menuItem(View view, String title) {
        // Searches depth-first, parent before children, and returns the first TextView whose text
        // equals title exactly. contentEquals compares characters, so a styled text still matches.
        // Returns null when no view matches.
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = menuItem(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

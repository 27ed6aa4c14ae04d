/*
 * Exercises the goods detail page against the seeded back end. Each test opens the page through
 * page(), which waits for the goods name to appear, and then drives its spec dialog, favourite and
 * contact buttons, banner or comment tabs. Spec picks go through spec(), which returns once the
 * dialog's price has changed. Cart, favourites and orders are checked by querying the back end
 * directly with post() rather than through the screen. One test builds the spec adapter alone from
 * inline JSON to check how sold-out pairs are marked.
 */
package com.ixrelin.taotaoshop.home;

import com.ixrelin.taotaoshop.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.ContactUsActivity;
import com.ixrelin.taotaoshop.activity.DetailTopCarouselActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.adapter.DialogLvAdapterYmServiceDetailCopy;
import com.ixrelin.taotaoshop.bean.ServiceDetail;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.bean.PostBuyNow;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeGoodsPageTest extends AppTest {

    /**
     * Opens the detail page for the given goods id and returns only once the screen shows the
     * expected name, so the later clicks find loaded data.
     */
    private static YmServiceDetailActivity page(String goodsId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YmServiceDetailActivity.class).putExtra("goods_id", goodsId);
        YmServiceDetailActivity page = Robolectric.buildActivity(YmServiceDetailActivity.class, intent).setup().get();
        waitUntil(() -> screenText(page).contains(name));
        return page;
    }

    /** Opens the spec dialog with the given button and picks the spec value at the given place. */
    private static Dialog spec(YmServiceDetailActivity page, int button, int value) {
        click(page.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView price = dialog.findViewById(R.id.dialog_tv_price);
        // The spec rows appear only after the dialog fills in, so the test waits for the flow
        // layout before touching its children.
        waitUntil(() -> dialog.findViewById(R.id.style_tfl) != null);
        // The price before the pick is kept because a changed price is how the test knows the pick
        // took effect; a value priced the same as the default would never satisfy the wait.
        String before = price.getText().toString();
        click(((TagFlowLayout) dialog.findViewById(R.id.style_tfl)).getChildAt(value));
        waitUntil(() -> !price.getText().toString().equals(before));
        return dialog;
    }

    @Test
    public void specDialogChecksStockThenAddsToCartAndBuysNow() {
        String uid = logIn().getUid();
        YmServiceDetailActivity page = page("1", "补水保湿面部护理");
        Dialog dialog = spec(page, R.id.tv_add_car, 1);
        // Spec value 1 of goods 1 is priced 880.00 in the seeded data.
        assertEquals("880.00", ((TextView) dialog.findViewById(R.id.dialog_tv_price)).getText().toString());
        ((TextView) dialog.findViewById(R.id.tv_num)).setText("21");
        click(dialog.findViewById(R.id.dialog_btn_ok));
        assertEquals("库存不足！", ShadowToast.getTextOfLatestToast());
        // A snapshot of the cart lets the test wait for any change rather than for a fixed cart
        // shape.
        String cartBefore = post("Integral.GetCartList", "user_id", uid).getInfoData();
        ((TextView) dialog.findViewById(R.id.tv_num)).setText("2");
        click(dialog.findViewById(R.id.dialog_btn_ok));
        waitUntil(() -> !post("Integral.GetCartList", "user_id", uid).getInfoData().equals(cartBefore));
        assertTrue(post("Integral.GetCartList", "user_id", uid).getInfoData().contains("\"sku_name\":\"五次卡\""));

        // The buy button opens the same spec dialog; picking value 1 again should lead to an order
        // for SKU 102.
        Dialog buy = spec(page, R.id.ym_service_detail_tv_buy, 1);
        click(buy.findViewById(R.id.dialog_btn_buy));
        // The order screen is started asynchronously, so the test waits for an intent before
        // taking it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AffirmOrderActivity order = next(AffirmOrderActivity.class);
        assertEquals("102", order.getIntent().getStringExtra("sku_id"));
        assertEquals("YmServiceDetail", order.getIntent().getStringExtra("tag"));
        // The order receives the buy-now result as a serializable extra, whose money should match
        // the picked price.
        assertEquals("880.00", ((PostBuyNow.InfoBean) order.getIntent().getSerializableExtra("PostBuyNow")).getMoney());
    }

    @Test
    public void aValuePickedInTheOtherSpecAdapterMarksSoldOutPairsInTheOtherRows() {
        // Two spec rows (colour 1 with values 1 and 2, size 2 with values 3 and 4) and three SKUs
        // keyed as 'spec:value;spec:value'; the pair colour 1 with size 4 has stock 0.
        ServiceDetail.InfoBean info = GsonUtil.GsonToBean("{goods_nature:["
                + "{spec_id:1,spec_name:'颜色',value:[{spec_value_id:1,spec_value_name:'红',stock:'5'},{spec_value_id:2,spec_value_name:'蓝',stock:'5'}]},"
                + "{spec_id:2,spec_name:'尺码',value:[{spec_value_id:3,spec_value_name:'S',stock:'5'},{spec_value_id:4,spec_value_name:'M',stock:'5'}]}],"
                + "sku_pic:[{attr_value_items:'1:1;2:3',stock:'5'},{attr_value_items:'1:1;2:4',stock:'0'},{attr_value_items:'1:2;2:4',stock:'5'}]}",
                ServiceDetail.InfoBean.class);
        DialogLvAdapterYmServiceDetailCopy adapter = new DialogLvAdapterYmServiceDetailCopy(RuntimeEnvironment.getApplication(),
                info.getGoods_nature(), "1", info.getSku_pic());
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // Picking value 1 (the first colour) in row 0 makes the adapter check every pair that
        // includes it.
        click(((TagFlowLayout) adapter.getView(0, null, list).findViewById(R.id.style_tfl)).getChildAt(0));
        // With colour 1 picked, size 4 (index 1 of row 1) maps to SKU '1:1;2:4', whose stock is 0,
        // so its stock is set to "0".
        assertEquals("0", ((ServiceDetail.InfoBean.GoodsNatureBean) adapter.getItem(1)).getValue().get(1).getStock());
        // Rebuilding row 0 must keep the picked value checked.
        assertTrue(((Checkable) ((TagFlowLayout) adapter.getView(0, null, list).findViewById(R.id.style_tfl)).getChildAt(0)).isChecked());
    }

    @Test
    public void favouriteTogglesOnTheBackEndAndContactDialsTheShop() {
        String uid = logIn().getUid();
        YmServiceDetailActivity page = page("1", "补水保湿面部护理");
        // The current favourite state is read first, so the test works whichever way it starts and
        // the second click restores it.
        boolean had = post("Member.GetFavGoods", "uid", uid).getInfoData().contains("补水保湿面部护理");
        click(page.findViewById(R.id.ym_service_detail_ll));
        waitUntil(() -> post("Member.GetFavGoods", "uid", uid).getInfoData().contains("补水保湿面部护理") != had);
        click(page.findViewById(R.id.ym_service_detail_ll));
        waitUntil(() -> post("Member.GetFavGoods", "uid", uid).getInfoData().contains("补水保湿面部护理") == had);

        click(page.findViewById(R.id.ym_service_detail_tv_contact));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the dial intent off the queue, unlike the peek used while
        // waiting.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0395-1234567", dial.getDataString());
    }

    @Test
    public void everySeededGoodsOpensWithItsCommissionAndContactOpensTheShopsPage() throws Exception {
        String uid = logIn().getUid();
        // Goods 1 shows a commission of 9.90.
        assertTrue(screenText(page("1", "补水保湿面部护理")).contains("赚¥9.90"));
        YmServiceDetailActivity page = null;
        // Opens goods 6 to 12 in turn, each expected to be named by i - 5, e.g. id 6 is "足浴套餐1号"
        // and id 12 is "足浴套餐7号"; page ends as goods 12.
        for (int i = 6; i <= 12; i++) {
            page = page(String.valueOf(i), "足浴套餐" + (i - 5) + "号");
        }
        // Goods 12 shows a price of 180.00 and a list price of 220.00.
        assertTrue(screenText(page).contains("180.00") && screenText(page).contains("¥220.00"));
        // Confirming the dialog without picking a spec adds the goods with its defaults.
        click(page.findViewById(R.id.tv_add_car));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok));
        waitUntil(() -> post("Integral.GetCartList", "user_id", uid).getInfoData().contains("足浴套餐7号"));
        click(page.findViewById(R.id.ym_service_detail_tv_contact));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ContactUsActivity contact = next(ContactUsActivity.class);
        String url = shadowOf((WebView) contact.findViewById(R.id.web_contact)).getLastLoadedUrl();
        // The contact page for this goods loads the contact page of shop 4 from the back end.
        assertEquals(backEnd.url() + "/upload/contact_4.html", url);
        // The page is fetched over HTTP as well, to check that the back end really serves the
        // shop's chat page.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("京城足道 在线客服"));
        }
    }

    @Test
    public void bannerOpensTheViewerAtTheTappedPicture() {
        YmServiceDetailActivity page = page("1", "补水保湿面部护理");
        // The banner's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) page.findViewById(R.id.ym_service_detail_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        DetailTopCarouselActivity viewer = next(DetailTopCarouselActivity.class);
        // Tapping the first picture opens the viewer at index 0, and its title "1/2" shows the
        // first of two pictures.
        assertEquals(0, viewer.getIntent().getIntExtra("bannerId", -1));
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /**
     * Builds a "nick:content;" string for every review row; each row view is freshly made from the
     * adapter, so it does not depend on what is laid out on screen.
     */
    private static String reviews(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter a = list.getAdapter();
        // The list's adapter counts header and footer views, so those positions are skipped.
        for (int i = list.getHeaderViewsCount(); i < a.getCount() - list.getFooterViewsCount(); i++) {
            ViewGroup row = (ViewGroup) a.getView(i, null, list);
            out.append(((TextView) row.findViewById(R.id.item_ym_service_comment_tv_nick)).getText()).append(':')
                    .append(((TextView) row.findViewById(R.id.item_ym_service_comment_tv_content)).getText()).append(';');
        }
        return out.toString();
    }

    @Test
    public void commentTabsShowTheReviewsOfEachRating() {
        YmServiceDetailActivity page = page("3", "光子嫩肤单次体验");
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.ym_service_detail_lv)).getRefreshableView();
        TabLayout tabs = page.findViewById(R.id.ym_service_detail_tab);
        click(page.findViewById(R.id.ym_service_detail_tv_comment));
        // Goods 3 has three reviews, listed in this order.
        waitUntil(() -> reviews(list).equals("匿名用户:没什么效果;钱包:一般，等了比较久;淘淘:效果很好，皮肤亮了很多;"));
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            counts.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.item_tab_tv_count)).getText()).append(';');
        }
        // The tab counts read 3 for all reviews, then 1 for each of the three rating tabs.
        assertEquals("3;1;1;1;", counts.toString());
        // Selecting a rating tab reloads the list with only that rating's reviews.
        tabs.getTabAt(1).select();
        waitUntil(() -> reviews(list).equals("淘淘:效果很好，皮肤亮了很多;"));
        tabs.getTabAt(3).select();
        waitUntil(() -> reviews(list).equals("匿名用户:没什么效果;"));
    }
}

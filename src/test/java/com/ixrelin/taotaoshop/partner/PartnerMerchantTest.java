/*
 * Fills the merchant entry form field by field, checking the toast each missing or wrong value
 * produces, then submits and follows the deposit flow. pick stands in for the image picker by
 * writing small files and handing their paths back as an activity result, and chooseRegion with
 * names walks the province, city and district list one level at a time. After submission the test
 * reads the stored shop through Merchant.MerchantExtra, confirms that payment cannot start and
 * that the unpaid deposit dialog returns when the form is reopened.
 */
package com.ixrelin.taotaoshop.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.MerchantEntryActivity;
import com.ixrelin.taotaoshop.activity.MerchantEntryPayActivity;
import com.ixrelin.taotaoshop.bean.AddressData;
import com.ixrelin.taotaoshop.bean.ShopGroupLevelData;
import com.ixrelin.taotaoshop.utils.GsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PartnerMerchantTest extends PartnerBase {

    /**
     * The tap must start a picker for result; its intent is reused as the request so receiveResult
     * matches the pending call. Each file holds only the four PNG signature bytes, enough to give
     * the form a path, not a decodable image. Several names give a multi-image result, as for the
     * environment photos.
     */
    static void pick(MerchantEntryActivity form, int id, String... names) throws IOException {
        tap(form.findViewById(id));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            paths.add(f.getPath());
        }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
    }

    /**
     * The same ListView is refilled after each choice, so waiting for the name also covers the
     * next level loading. The row is built with getView and a null convertView, giving a fresh
     * view whose rl_item click listener is invoked directly.
     */
    static void chooseRegion(ListView list, String name) {
        waitUntil(() -> list.getAdapter() != null && names(list).contains(name));
        int i = names(list).indexOf(name);
        tap(list.getAdapter().getView(i, null, list).findViewById(R.id.rl_item));
    }

    /**
     * Casts every adapter item to AddressData.InfoBean; the list is rebuilt on each call because
     * the adapter contents change between levels.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((AddressData.InfoBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void applyThenOweTheDepositWhichStaysUnpaid() throws IOException {
        newUser();
        MerchantEntryActivity form = Robolectric.buildActivity(MerchantEntryActivity.class).setup().get();
        Spinner group = form.findViewById(R.id.spinnerShopGroupId);
        // Two shop groups arrive from the server; by then the industry spinner is expected to hold
        // five entries.
        waitUntil(() -> group.getAdapter().getCount() == 2);
        assertEquals(5, ((Spinner) form.findViewById(R.id.spinnerIndustryId)).getAdapter().getCount());
        // Validation runs in a fixed order: shop name, region, logo, then the password match, so
        // each submit surfaces only the first rule that fails.
        tap(form.findViewById(R.id.btnSubmit));
        assertTrue(toasted("请输入商铺名称！"));
        type(form, R.id.editTextBusinessName, "淘淘美妆店");
        tap(form.findViewById(R.id.btnSubmit));
        assertTrue(toasted("请选择所在地区！"));

        tap(form.findViewById(R.id.linProvince));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView regions = popup.getContentView().findViewById(R.id.lv_address_list);
        // the open popup re-lays out its underline on every frame, which Robolectric's clock never gets past
        popup.dismiss();
        chooseRegion(regions, "河南省");
        chooseRegion(regions, "郑州市");
        chooseRegion(regions, "金水区");
        // The three chosen names are joined without separators in the province field.
        assertEquals("河南省郑州市金水区", ((TextView) form.findViewById(R.id.editTextShopProvince)).getText().toString());
        type(form, R.id.editTextShopAddress, "花园路1号");
        type(form, R.id.editTextFreeShipping, "99");
        type(form, R.id.editTextLinkMan, "李四");
        type(form, R.id.editTextShopIntro, "专营美妆");
        type(form, R.id.editTextShopLicenseCode, "91410100MA12345678");
        type(form, R.id.editTextShopScope, "化妆品零售");
        type(form, R.id.editTextShopLoginName, "meizhuang");
        type(form, R.id.editTextShopLoginPassWord, "abc123");
        // The second password differs so that, once all pictures are in place, the mismatch toast
        // appears; reaching it after the pictures shows the picture checks run before the password
        // comparison.
        type(form, R.id.editTextShopLoginSecondPassWord, "abc124");
        type(form, R.id.editTextShopMobile, "13712345678");
        tap(form.findViewById(R.id.btnSubmit));
        assertTrue(toasted("店铺Logo不能为空！"));
        pick(form, R.id.ivShopLogo, "logo.png");
        pick(form, R.id.ivShopEnvironment1, "env0.png", "env1.png");
        pick(form, R.id.ivShopLicense, "licence.png");
        tap(form.findViewById(R.id.btnSubmit));
        assertTrue(toasted("两次输入的密码不一致！"));
        type(form, R.id.editTextShopLoginSecondPassWord, "abc123");
        tap(form.findViewById(R.id.btnSubmit));
        waitUntil(() -> form.getSupportFragmentManager().findFragmentByTag("ShopEntryDialog") != null);
        View dialog = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("ShopEntryDialog")).getView();
        // settle gives the dialog time to bind its amount before tv3 is read; the deposit shown is
        // 500.00.
        settle(100);
        assertEquals("500.00元", ((TextView) dialog.findViewById(R.id.tv3)).getText().toString());
        // Submitting already stored the shop on the server: its name and licence image path come
        // back before anything is paid.
        ShopGroupLevelData.ShopEntryBean shop = GsonUtil.GsonToBean(post("Merchant.MerchantExtra", "uid", uid()).getInfoData(),
                ShopGroupLevelData.InfoBean.class).getShop();
        assertEquals("淘淘美妆店", shop.getShop_name());
        assertTrue(shop.getShop_licence_img().endsWith("licence.png"));

        tap(dialog.findViewById(R.id.btnPayNow));
        MerchantEntryPayActivity pay = next(MerchantEntryPayActivity.class);
        // The pay screen shows the order number the server assigned to the shop entry.
        assertTrue(screenText(pay).contains(shop.getOut_trade_no()));
        tap(pay.findViewById(R.id.tvOrderPay));
        // The payment app cannot be launched under Robolectric, so the expected outcome is this
        // toast and a pay status still "0".
        waitUntil(() -> toasted("无法调起微信支付，请确认已安装微信"));
        assertEquals("0", GsonUtil.GsonToBean(post("Merchant.MerchantExtra", "uid", uid()).getInfoData(),
                ShopGroupLevelData.InfoBean.class).getShop().getPay_status());
        // A fresh form for the same user opens straight into the deposit dialog, since the entry
        // stays unpaid.
        MerchantEntryActivity again = Robolectric.buildActivity(MerchantEntryActivity.class).setup().get();
        waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("ShopEntryDialog") != null);
    }
}

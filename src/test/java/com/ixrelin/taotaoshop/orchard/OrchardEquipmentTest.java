package com.ixrelin.taotaoshop.orchard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.activity.Main2Activity;

import org.junit.Test;

public class OrchardEquipmentTest extends OrchardBase {

    private static int inStore(String token, int equipment) {
        for (JsonElement e : main(token).getAsJsonObject("store").getAsJsonArray("equipments")) {
            if (e.getAsJsonObject().get("equipment").getAsInt() == equipment) {
                return e.getAsJsonObject().get("count").getAsInt();
            }
        }
        return 0;
    }

    private static Dialog shopBehindPayPassword(Main2Activity home, String password) {
        home.findViewById(R.id.iv_zhuangbeishangcheng).performClick();
        Dialog pay = dialog(R.id.et_password);
        type(pay, R.id.et_password, password);
        click(pay, R.id.tv_sure);
        waitUntil(() -> !pay.isShowing());
        return dialog(R.id.tv_xiannv_price);
    }

    @Test
    public void buyAFairyAndPlaceItInTheOrchard() {
        String token = login("ptgy001", "123456");
        Main2Activity home = home(token);
        int stored = inStore(token, 1);
        Dialog shop = shopBehindPayPassword(home, "654321");
        waitUntil(() -> text(shop, R.id.tv_xiannv_price).equals("100.00"));
        assertEquals("成功购买小仙女", clickForToast(shop, R.id.iv_xiannv));
        assertEquals(stored + 1, inStore(token, 1));
        click(shop, R.id.iv_close);

        home.findViewById(R.id.iv_refresh).performClick();
        waitLoaded();
        TextView placed = home.findViewById(R.id.tv_xiannv);
        int onScreen = Integer.parseInt(placed.getText().toString());
        home.findViewById(R.id.iv_wodecangku).performClick();
        Dialog store = dialog(R.id.tv_yulu);
        assertEquals("小仙女-" + (stored + 1), text(store, R.id.tv_xiannv));
        click(store, R.id.iv_xiannv);
        Dialog put = dialog(R.id.tv_sure);
        click(put, R.id.tv_sure);
        waitUntil(() -> placed.getText().toString().equals(String.valueOf(onScreen + 1)));
        assertEquals(stored, inStore(token, 1));
    }

    @Test
    public void shopAndPlacingRefuseWhatTheBackEndRefuses() {
        String token = login("ptgy001", "123456");
        Main2Activity home = home(token);
        home.findViewById(R.id.iv_zhuangbeishangcheng).performClick();
        Dialog pay = dialog(R.id.et_password);
        assertEquals("请输入二级密码！", clickForToast(pay, R.id.tv_sure));
        type(pay, R.id.et_password, "111111");
        assertEquals("二级密码错误", clickForToast(pay, R.id.tv_sure));
        assertTrue(pay.isShowing());
        click(pay, R.id.iv_close);

        if (inStore(token, 3) == 0) {
            home.findViewById(R.id.iv_wodecangku).performClick();
            click(dialog(R.id.tv_yulu), R.id.iv_dapeng);
            assertEquals("仓库中没有大鹏", clickForToast(dialog(R.id.tv_sure), R.id.tv_sure));
        }
    }
}

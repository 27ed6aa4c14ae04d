/*
 * Builds a fixed, in-memory list of nine PaFirstItem menu entries with ids "1" through "9". The
 * names run in the same order as the labels in PaFirstFragment's grid click switch: qualification
 * display, operation guide, FAQ, share subscription, one-click share, platform navigation, my
 * team, my earnings and customer service. Only the first three entries get an image resource.
 */
package com.ixrelin.taotaoshop.partner;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.PaFirstItem;

import java.util.ArrayList;
import java.util.List;

public class PaFirstAdapterData {
    /**
     * Returns a new list on every call, so callers may modify it without affecting later calls.
     */
    public static List<PaFirstItem> getData() {
        List<PaFirstItem> paFirstItemList = new ArrayList<>();
        PaFirstItem paFirstItem1 = new PaFirstItem();
        paFirstItem1.setId("1");
        paFirstItem1.setName("资质展示");
        paFirstItem1.setImageId(R.mipmap.zi_zhi_zhan_shi);

        PaFirstItem paFirstItem2 = new PaFirstItem();
        paFirstItem2.setId("2");
        paFirstItem2.setName("操作说明");
        paFirstItem2.setImageId(R.mipmap.cao_zuo_shuo_ming);

        PaFirstItem paFirstItem3 = new PaFirstItem();
        paFirstItem3.setId("3");
        paFirstItem3.setName("常见问题");
        paFirstItem3.setImageId(R.mipmap.chang_jian_wen_ti);

        PaFirstItem paFirstItem4 = new PaFirstItem();
        paFirstItem4.setId("4");
        // From here on no image id is set, so items 4 to 9 keep whatever default PaFirstItem gives
        // that field.
        paFirstItem4.setName("股份认筹");

        PaFirstItem paFirstItem5 = new PaFirstItem();
        paFirstItem5.setId("5");
        paFirstItem5.setName("一键分享");

        PaFirstItem paFirstItem6 = new PaFirstItem();
        paFirstItem6.setId("6");
        paFirstItem6.setName("平台导航");

        PaFirstItem paFirstItem7 = new PaFirstItem();
        paFirstItem7.setId("7");
        paFirstItem7.setName("我的团队");

        PaFirstItem paFirstItem8 = new PaFirstItem();
        paFirstItem8.setId("8");
        paFirstItem8.setName("我的收益");

        PaFirstItem paFirstItem9 = new PaFirstItem();
        paFirstItem9.setId("9");
        paFirstItem9.setName("客服中心");

        // Add order fixes each item's position: the item with id "n" ends up at index n - 1.
        paFirstItemList.add(paFirstItem1);
        paFirstItemList.add(paFirstItem2);
        paFirstItemList.add(paFirstItem3);
        paFirstItemList.add(paFirstItem4);
        paFirstItemList.add(paFirstItem5);
        paFirstItemList.add(paFirstItem6);
        paFirstItemList.add(paFirstItem7);
        paFirstItemList.add(paFirstItem8);
        paFirstItemList.add(paFirstItem9);

        return paFirstItemList;
    }
}

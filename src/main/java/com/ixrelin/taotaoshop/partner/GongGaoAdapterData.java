/*
 * Each call builds a new mutable list of two fixed notice items, ids 1 then 2, each with a name
 * and a time label; callers may change the list without affecting later calls.
 */
package com.ixrelin.taotaoshop.partner;

import com.ixrelin.taotaoshop.bean.GongGaoItemData;

import java.util.ArrayList;
import java.util.List;

public class GongGaoAdapterData {

    public static List<GongGaoItemData> getData(){
        List<GongGaoItemData> data=new ArrayList<>();
        GongGaoItemData gongGaoItemData=new GongGaoItemData();
        gongGaoItemData.setId("1");
        gongGaoItemData.setName("公告名称1");
        gongGaoItemData.setTime("发布时间：2019-10-10");
        GongGaoItemData gongGaoItemData2=new GongGaoItemData();
        gongGaoItemData2.setId("2");
        gongGaoItemData2.setName("公告名称2操作说明");
        gongGaoItemData2.setTime("发布时间：2019-10-10");
        data.add(gongGaoItemData);
        data.add(gongGaoItemData2);
        return data;
    }
}

/*
 * Shows a grid of goods for the category_id and industry_type passed as intent extras, fetched by
 * an async POST to GETINTEGRALGOODSLIST. A successful response replaces infoBeen and installs a
 * new Shop3Adapter over it. Tapping an item opens YmServiceDetailActivity when point_exchange_type
 * is "0" and IntegralGoodsDetailActivity otherwise, passing the goods_id. Because the grid gets
 * its first adapter only after a successful load, no item can be tapped before infoBeen is filled.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.Shop3Adapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.IntegralShopGoods;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 分类下的商品列表
 */
public class IntegralShopListActivity extends BaseActivity {

    private GridView gvGoods;
    /**
     * Null until the first successful response; the click handler relies on the grid having no
     * items until then.
     */
    private List<IntegralShopGoods.InfoBean> infoBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop_list);
        toolbar((Toolbar) findViewById(R.id.toolbar), "商品列表", R.mipmap.left);
        gvGoods = (GridView) findViewById(R.id.gv_goods);
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into infoBeen because the adapter was built from this
                // same list.
                IntegralShopGoods.InfoBean infoBean = infoBeen.get(position);
                Intent intent = new Intent();
                // The literal is on the left, so a null exchange type does not throw and goes to
                // the goods detail branch.
                if ("0".equals(infoBean.getPoint_exchange_type())) {
                    intent.setClass(IntegralShopListActivity.this, YmServiceDetailActivity.class);
                } else {
                    intent.setClass(IntegralShopListActivity.this, IntegralGoodsDetailActivity.class);
                }
                // Both detail screens receive the id under the same "goods_id" key.
                intent.putExtra("goods_id", infoBean.getGoods_id());
                startActivity(intent);
            }
        });
        // Either extra may be absent; the null values go into the request map as they are.
        getGoodsList(getIntent().getStringExtra("category_id"), getIntent().getStringExtra("industry_type"));
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    private void getGoodsList(String categoryId, String industryType) {
        // A fresh map for each call, so nothing is left over from earlier requests.
        Map map = new HashMap();
        map.put("category_id", categoryId);
        map.put("industry_type", industryType);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn(Constants.GETINTEGRALGOODSLIST, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(IntegralShopListActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Dismissed before the code check, so every outcome closes the dialog.
                dialog.dismiss();
                if (data.getCode() == 1) {
                    infoBeen = GsonUtil.jsonToList(data.getInfoData(), IntegralShopGoods.InfoBean.class);
                    // An empty result shows a tip but still falls through and sets the adapter,
                    // which clears any grid shown before.
                    if (infoBeen.size() == 0) {
                        showTips("暂无数据哟");
                    }
                    // A new adapter on each load instead of a notify, because infoBeen now refers
                    // to a different list.
                    gvGoods.setAdapter(new Shop3Adapter(IntegralShopListActivity.this, infoBeen));
                } else {
                    MyUtils.showToast(IntegralShopListActivity.this, data.getMsg());
                }
            }
        });
    }
}

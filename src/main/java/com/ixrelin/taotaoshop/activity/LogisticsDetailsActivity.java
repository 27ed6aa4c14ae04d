/*
 * Shows courier tracking for an order. onCreate reads the order ID from the intent, plus the goods
 * ID when type is 0, and takes uid from the saved user. It then posts these to the logistics
 * service. A reply with code 1 fills the courier name and order number and lists the single
 * returned goods item. If tracking entries exist, the first entry goes in a header and the rest go
 * in a list. The toolbar's left button closes the screen.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.LogisticsDetailsAdapter;
import com.ixrelin.taotaoshop.adapter.LogisticsShopListAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ViewOrderLogisticsData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class LogisticsDetailsActivity extends BaseActivity {

    private static final String TAG = "LogisticsDetailsActivit";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.lv_shop_list)
    MyListView lvShopList;
    @BindView(R.id.lv_logistics_list)
    MyListView lvLogisticsList;
    private String orderid;
    private String uid;
    private String goodsid;
    /**
     * Intent extra that defaults to 0. Type 0 sends the caller's goodsid, type 1 sends goodsid
     * "0", and any other value sends only uid.
     */
    private int type;
    /**
     * Request body, cleared and refilled each time getViewOrderLogistics runs.
     */
    private Map map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details);
        ButterKnife.bind(this);
        toolbar(toolbar,"物流详情",R.mipmap.left);
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            orderid = getIntent().getStringExtra("orderid");
            goodsid = getIntent().getStringExtra("goodsid");
        } else if (type == 1) {
            orderid = getIntent().getStringExtra("orderid");
        }
        // Called once per onCreate, so each new instance makes its own request.
        getViewOrderLogistics();
    }

    private void getViewOrderLogistics() {
        map.clear();
        map.put("uid", uid);
        if (type == 0) {
            map.put("orderid", orderid);
            map.put("goodsid", goodsid);
            map.put("type", "0");
        } else if (type == 1) {
            map.put("orderid", orderid);
            map.put("goodsid","0");
            map.put("type", "1");
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=Member.ViewOrderLogistics", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(LogisticsDetailsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // The dialog is dismissed first, so it closes whatever code comes back. A code
                // other than 1 leaves the screen empty with no message.
                dialog.dismiss();
                if (data.getCode() == 1) {
                    ViewOrderLogisticsData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ViewOrderLogisticsData.InfoBean.class);
                    tvExpressCompany.setText(infoBean.getExpress_company());
                    tvOrderNo.setText(infoBean.getOrder_no());
                    // The response holds one order_goods object, which is wrapped in a one-item
                    // list for the list adapter.
                    List<ViewOrderLogisticsData.InfoBean.OrderGoodsBean> order_goods = new ArrayList<>();
                    order_goods.add(infoBean.getOrder_goods());
                    initShopList(order_goods);
                    // This size check is what makes the get(0) and remove(0) in initLogistics
                    // safe.
                    if (infoBean.getExpress().size() > 0) {
                        initLogistics(infoBean.getExpress());
                    }
                }
            }
        });
    }

    private void initLogistics(List<ViewOrderLogisticsData.InfoBean.ExpressBean> express) {
        View header = LayoutInflater.from(this).inflate(R.layout.item_logistics_details_head, null);
        TextView tvAcceptStation = header.findViewById(R.id.tv_accept_station);
        TextView tvAcceptTime = header.findViewById(R.id.tv_accept_time);
        // The first tracking entry is shown in the header and then taken out of the list. For
        // example, with 3 entries the header shows entry 0 and the adapter gets the other 2.
        tvAcceptStation.setText(express.get(0).getAcceptStation());
        tvAcceptTime.setText(express.get(0).getAcceptTime());
        // The header is added before setAdapter, which older ListView versions require.
        lvLogisticsList.addHeaderView(header);
        // remove(0) changes the list held by the parsed response bean, which is the same list the
        // adapter then uses.
        express.remove(0);
        lvLogisticsList.setAdapter(new LogisticsDetailsAdapter(this, express));
    }

    private void initShopList(List<ViewOrderLogisticsData.InfoBean.OrderGoodsBean> express) {
        lvShopList.setAdapter(new LogisticsShopListAdapter(this, express));
    }

    /**
     * The base handler runs first, then the screen closes.
     */
    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
}

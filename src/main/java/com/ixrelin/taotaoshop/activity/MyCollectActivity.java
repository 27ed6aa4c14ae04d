/*
 * Shows the signed-in user's favourite goods and favourite shops in one list view, switching
 * between them with two tab headers. Each tab fetches its records from the server, then builds a
 * fresh adapter. That adapter's delete listener rewrites a comma-terminated string of the checked
 * records' log ids. The Delete button sends that string to the delete endpoint and, on success,
 * reloads the current tab. The toolbar's right button toggles edit mode for the active tab, and
 * the int flags isGoods and isEdit carry that state between the click handlers and the network
 * callbacks.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.MyCollectGoodsAdapter;
import com.ixrelin.taotaoshop.adapter.MyCollectMerchantAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.FavGoodsData;
import com.ixrelin.taotaoshop.bean.FavShopData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyCollectActivity extends BaseActivity {

    private static final String TAG = "MyCollectActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.v_goods)
    View vGoods;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.v_merchant)
    View vMerchant;
    @BindView(R.id.rl_merchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.lv_my_collect_goods)
    ListView lvMyCollectGoods;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private MyCollectGoodsAdapter myCollectGoodsAdapter;
    private MyCollectMerchantAdapter myCollectMerchantAdapter;
    private SharedPreferencesUtil sp;
    private String uid;
    /**
     * Request parameters shared by every call here; each request clears the map and refills it
     * first, so keys from the previous call are not sent along.
     */
    private Map map;
    /**
     * 1 while the list is in normal mode with the toolbar reading edit; 0 while in edit mode with
     * the Delete button visible.
     */
    private int isEdit = 1;
    /**
     * 0 while the goods tab is active, 1 for the shops tab. It decides which adapter the toolbar
     * toggles, which id string Delete sends and which list is reloaded after deleting.
     */
    private int isGoods = 0;
    /**
     * Comma-terminated log ids of the checked goods, e.g. "7,9,". The adapter listener rebuilds
     * it, and it is cleared whenever the goods list is rebuilt.
     */
    String goodIds = "";
    /**
     * Same as goodIds, but for the shops tab.
     */
    String shopIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        toolbar(toolbar, "我的收藏", R.mipmap.left, "编辑");
        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        // The user id comes from the stored user data and is sent with every fetch; the goods tab
        // is the one shown and loaded first.
        uid = sp.getUser().getUid();
        getFavGoods();
    }

    /**
     * 获取收藏的商品
     */
    private void getFavGoods() {
        map.clear();
        map.put("uid", uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Member.GetFavGoods", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MyCollectActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Any code other than 1 still rebuilds the list, with null, so stale rows and ids
                // selected in an earlier load are dropped.
                if (data.getCode() == 1) {
                    List<FavGoodsData.InfoBean> ls = GsonUtil.jsonToList(data.getInfoData(), FavGoodsData.InfoBean.class);
                    initList(ls);
                } else {
                    initList(null);
                }
            }
        });
    }

    /**
     * 商品收藏
     */
    private void initList(final List<FavGoodsData.InfoBean> ls) {
        // A new adapter starts with no rows checked, so the old id string must not survive into a
        // later delete.
        goodIds = "";
        myCollectGoodsAdapter = new MyCollectGoodsAdapter(this, 0, ls);
        lvMyCollectGoods.setAdapter(myCollectGoodsAdapter);
        myCollectGoodsAdapter.setOnGetDeleteIdListener(new MyCollectGoodsAdapter.OnGetDeleteIdListener() {
            @Override
            public void OnDeleteId(int position, Map map) {
                goodIds = "";
                for (int i = 0; i < map.size(); i++) {
                    if ((Integer) map.get(i) == 1) {
                        goodIds += ls.get(i).getLog_id() + ",";
                    }
                }
            }
        });
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        // Toggles edit mode for the active tab only. The adapter field stays null until that tab's
        // first response arrives, so a tap before then does nothing.
        if (isGoods == 0) {
            if (myCollectGoodsAdapter == null) {
                return;
            }
            // Entering edit mode changes the toolbar text to done, sets the adapter to type 1 and
            // shows Delete; the else branch restores all three.
            if (isEdit == 1) {
                toolbar(toolbar, "我的收藏", R.mipmap.left, "完成");
                myCollectGoodsAdapter.setType(1);
                isEdit = 0;
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                toolbar(toolbar, "我的收藏", R.mipmap.left, "编辑");
                myCollectGoodsAdapter.setType(0);
                isEdit = 1;
                tvDelete.setVisibility(View.GONE);
            }
        } else {
            if (myCollectMerchantAdapter == null) {
                return;
            }
            if (isEdit == 1) {
                toolbar(toolbar, "我的收藏", R.mipmap.left, "完成");
                myCollectMerchantAdapter.setType(1);
                isEdit = 0;
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                toolbar(toolbar, "我的收藏", R.mipmap.left, "编辑");
                myCollectMerchantAdapter.setType(0);
                isEdit = 1;
                tvDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @OnClick({R.id.rl_goods, R.id.rl_merchant, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods:
                // Switching tabs reloads that tab's list and forces normal mode, because isEdit is
                // shared by both tabs and the new adapter starts at type 0.
                isGoods = 0;
                tvGoods.setTextColor(getResources().getColor(R.color.newcolor));
                vGoods.setVisibility(View.VISIBLE);
                tvMerchant.setTextColor(getResources().getColor(R.color.evaluationed));
                vMerchant.setVisibility(View.GONE);
                getFavGoods();
                toolbar(toolbar, "我的收藏", R.mipmap.left, "编辑");
                isEdit = 1;
                tvDelete.setVisibility(View.GONE);
                break;
            case R.id.rl_merchant:
                isGoods = 1;
                tvMerchant.setTextColor(getResources().getColor(R.color.newcolor));
                vMerchant.setVisibility(View.VISIBLE);
                tvGoods.setTextColor(getResources().getColor(R.color.evaluationed));
                vGoods.setVisibility(View.GONE);
                getFavShop();
                toolbar(toolbar, "我的收藏", R.mipmap.left, "编辑");
                isEdit = 1;
                tvDelete.setVisibility(View.GONE);
                break;
            // An empty id string means nothing is checked, so a tip is shown instead of sending a
            // request.
            case R.id.tv_delete:
                if (isGoods == 0) {
                    if (!TextUtils.isEmpty(goodIds)) {
                        delMyFavorite(goodIds);
                    } else {
                        showTips("暂无商品");
                    }
                } else {
                    if (!TextUtils.isEmpty(shopIds)) {
                        delMyFavorite(shopIds);
                    } else {
                        showTips("暂无商家");
                    }
                }
                break;
        }
    }

    /**
     * 删除收藏
     *
     * @param ids
     *              以逗号结尾的收藏记录id
     */
    private void delMyFavorite(String ids) {
        // Drops the trailing comma left by the listener loop, e.g. "7,9," becomes "7,9". The only
        // caller passes a non-empty string, so the end index is never negative.
        ids = ids.substring(0, ids.length() - 1);
        map.clear();
        map.put("ids", ids);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Member.DelMyFavorite", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MyCollectActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(MyCollectActivity.this, "删除成功");
                    // On success, edit mode is left and the current tab is fetched again. The
                    // rebuild also clears the id string, so the same ids are not sent twice.
                    toolbar(toolbar, "我的收藏", R.mipmap.left, "编辑");
                    isEdit = 1;
                    tvDelete.setVisibility(View.GONE);
                    if (isGoods == 0) {
                        getFavGoods();
                    } else {
                        getFavShop();
                    }
                } else {
                    // On failure, edit mode and the selection stay as they are, so the user can
                    // tap Delete again.
                    MyUtils.showToast(MyCollectActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * 获取我收藏的商家
     */
    private void getFavShop() {
        map.clear();
        map.put("uid", uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Member.GetFavShop", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MyCollectActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // Mirrors the goods fetch: code 1 builds the list from the response, and any other
                // code rebuilds it with null.
                if (data.getCode() == 1) {
                    List<FavShopData.InfoBean> ls = GsonUtil.jsonToList(data.getInfoData(), FavShopData.InfoBean.class);
                    initFavShopList(ls);
                } else {
                    initFavShopList(null);
                }
            }
        });
    }

    /**
     * 商家收藏
     */
    private void initFavShopList(final List<FavShopData.InfoBean> ls) {
        shopIds = "";
        myCollectMerchantAdapter = new MyCollectMerchantAdapter(this, 0, ls);
        // Both tabs share this one ListView, so setting the shops adapter replaces the goods rows.
        lvMyCollectGoods.setAdapter(myCollectMerchantAdapter);
        myCollectMerchantAdapter.setOnGetDeleteIdListener(new MyCollectMerchantAdapter.OnGetDeleteIdListener() {
            @Override
            public void OnDeleteId(int position, Map map) {
                shopIds = "";
                for (int i = 0; i < map.size(); i++) {
                    if ((Integer) map.get(i) == 1) {
                        shopIds += ls.get(i).getLog_id() + ",";
                    }
                }
            }
        });
    }
}

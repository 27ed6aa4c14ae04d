/*
 * Shows the user's cart as an expandable list, with one group per shop and one child row per cart
 * item, and keeps selection, totals and edit mode in this fragment's fields. getCartList fetches
 * the cart, refills shopList, builds a new adapter and clears every selection. The adapter's row
 * binding and click handlers flip the shopSelect and goodsSelect flags on the beans and call
 * notifyDataSetChanged. Each child bind then runs calculate, which walks those flags to refresh
 * the totals and to build the comma-terminated id and quantity strings read by the delete,
 * favorite and checkout requests. Every request clears and reuses the one map field, and the
 * delete and favorite success paths reload the list.
 */
package com.ixrelin.taotaoshop.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.lzf.easyfloat.EasyFloat;
import com.ixrelin.taotaoshop.MyApplication;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.AffirmOrderActivity;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.CartList;
import com.ixrelin.taotaoshop.bean.ConfirmCartInfoData;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PostCartAddAndSub;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.TimerUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ShoppingCartFragment extends Fragment {
    private static final String TAG = "IntegralShopFragment";

    @BindView(R.id.sc_tv_title)
    TextView scTvTitle;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.sc_tv_right)
    TextView scTvRight;
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.ll_all_select)
    LinearLayout llAllSelect;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.iv_all_select_delete)
    ImageView ivAllSelectDelete;
    @BindView(R.id.v_edit)
    View vEdit;
    @BindView(R.id.ll_all_select_delete)
    LinearLayout llAllSelectDelete;
    @BindView(R.id.tv_detele)
    TextView tvDetele;
    @BindView(R.id.tv_collect_all)
    TextView tvCollectAll;


    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_all_freight)
    TextView tvAllFreight;
    private MyApplication app;
    private MainActivity activity;
    private List<CartList.InfoBean> shopList = new ArrayList<>();
    private BaseExpandableListAdapter baseExpandableListAdapter;
    /**
     * Only changeMode flips this, and changeMode also clears every selection, so switching modes
     * never carries a selection across.
     */
    private boolean mode = false;//false 编辑模式隐藏 true显示
    /**
     * Cart ids of the selected rows, each followed by a comma, rebuilt by calculate. For example,
     * selected rows with cart ids 5 and 9 give "5,9,". Empty means nothing usable is selected,
     * which the delete and favorite guards check. Requests strip the trailing comma with
     * substring, so this must be non-empty before they run.
     */
    private String allDeleteIds = "";
    /**
     * Quantities of the same selected rows, in the same order as allDeleteIds, so position k in
     * both strings describes one cart row. With quantities 2 and 1 for the rows above, this is
     * "2,1,".
     */
    private String allSubmitNum = "";
    /**
     * Total units across the selected rows, shown in tvAllNum.
     */
    private int allNum = 0;
    private SharedPreferencesUtil sp;
    /**
     * Raw parameter map shared by every request in this class; each request method clears it
     * before filling it.
     */
    private Map map;
    /**
     * Count of selected rows rather than units, shown in the delete confirmation text.
     */
    private int allDeleteNum = 0;
    /**
     * Fetched from the activity each time the fragment is shown, and used only to cancel that
     * timer.
     */
    private TimerUtil timeUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        app = (MyApplication) activity.getApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the top bar gets a top margin of the status bar height plus
            // 10, both in pixels because setMargins takes pixels. This keeps the bar below the
            // status bar area.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, getStatusBarHeight(activity) + 10, 0, 0);
            rlTop.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MLog.e("hidden", "cart=" + hidden);
        // Runs only when the fragment becomes visible. It resets the app's category id, cancels
        // the activity's timer if one exists, and closes the floating window tagged "homeFragment"
        // if it is showing.
        if (!hidden) {
            app.setCategory_id("");
            timeUtils = activity.getTimeUtils();
            if (timeUtils != null) {
                timeUtils.cancle();
            }
            if (EasyFloat.isShow(activity, "homeFragment")) {
                EasyFloat.dismiss(activity, "homeFragment");
            }
        }
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework dimen by name. getIdentifier returns 0 when the name is not
        // found, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the ButterKnife views and the activity field are already set
        // when init starts the first fetch.
        init();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the app-wide flag is 1, then resets the flag to 0 on every resume, so
        // a later resume does not fetch again until something sets the flag.
        if (app.getNeedRefresh() == 1) {
            getCartList();
        }
        app.setNeedRefresh(0);
    }

    private void init() {
        app = (MyApplication) activity.getApplication();
        // map and sp must exist before getCartList, which reads both to build its request.
        map = new HashMap<>();
        sp = new SharedPreferencesUtil(activity);
        getCartList();
    }

    /**
     * Builds a new anonymous adapter over shopList and attaches it. getCartList calls this on each
     * successful load, after shopList has been refilled. Group ids are group positions and child
     * ids are child positions.
     */
    private void initAdapter() {
        baseExpandableListAdapter = new BaseExpandableListAdapter() {
            @Override
            public int getGroupCount() {
                return shopList.size();
            }

            @Override
            public int getChildrenCount(int i) {
                return shopList.get(i).getCart_list().size();
            }

            @Override
            public Object getGroup(int i) {
                return shopList.get(i);
            }

            @Override
            public Object getChild(int i, int i1) {
                return shopList.get(i).getCart_list().get(i1);
            }

            @Override
            public long getGroupId(int i) {
                return i;
            }

            @Override
            public long getChildId(int i, int i1) {
                return i1;
            }

            @Override
            public boolean hasStableIds() {
                return true;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                // A fresh row is inflated on every bind, without reusing convertView, so each
                // listener below captures this bind's shop and icon.
                View group_view = View.inflate(activity, R.layout.group_view, null);
                TextView tvGroupName = group_view.findViewById(R.id.tv_group_name);
                RelativeLayout rlGroup = group_view.findViewById(R.id.rl_group);
                ImageView ivGroupIcon = group_view.findViewById(R.id.iv_group_icon);
                if (isExpanded) {
                    ivGroupIcon.setImageResource(R.mipmap.y);
                } else {
                    ivGroupIcon.setImageResource(R.mipmap.y);
                }

                /**
                 * 判断是否全选或者全部反选 图片的切换
                 */
                CartList.InfoBean shop = shopList.get(groupPosition);
                tvGroupName.setText(shop.getShop_name());
                List<CartList.InfoBean.CartListBean> goodsList = shop.getCart_list();
                // A shop whose item list is empty keeps its group entry, but its header is hidden.
                if (goodsList.size() == 0) {
                    rlGroup.setVisibility(View.GONE);
                } else {
                    rlGroup.setVisibility(View.VISIBLE);
                }
                if (shop.isShopSelect()) {
                    ivGroupIcon.setImageResource(R.mipmap.y1);
                } else {
                    ivGroupIcon.setImageResource(R.mipmap.y);
                }
                //默认所有商店都全选,当某一个没有选中时 改变全选kuang颜色
                ivAllSelect.setImageResource(R.mipmap.y1);
                ivAllSelectDelete.setImageResource(R.mipmap.y1);
                for (int i = 0; i < shopList.size(); i++) {
                    if (!shopList.get(i).isShopSelect()) {
                        ivAllSelect.setImageResource(R.mipmap.y);
                        ivAllSelectDelete.setImageResource(R.mipmap.y);
                    }
                }
                ivGroupIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling the shop icon sets the shop and every one of its items to the
                        // opposite state. notifyDataSetChanged rebinds the child rows, and their
                        // binding reruns calculate, which refreshes the totals.
                        if (shop.isShopSelect()) {
                            shop.setShopSelect(false);
                            ivGroupIcon.setImageResource(R.mipmap.y);
                            for (CartList.InfoBean.CartListBean cartList : shop.getCart_list()) {
                                cartList.setGoodsSelect(false);
                            }
                            notifyDataSetChanged();
                        } else {
                            shop.setShopSelect(true);
                            ivGroupIcon.setImageResource(R.mipmap.y1);
                            for (CartList.InfoBean.CartListBean cartList : shop.getCart_list()) {
                                cartList.setGoodsSelect(true);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                return group_view;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                // Each child bind inflates a new view, so the quantity TextView captured by the
                // plus and minus listeners belongs to this bind only.
                View inflate = View.inflate(activity, R.layout.item_shopping_cart_fuwu, null);
                ImageView ivIsSelect = inflate.findViewById(R.id.iv_is_select);
                ImageView ivLogo = inflate.findViewById(R.id.iv_logo);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                TextView tvSku = inflate.findViewById(R.id.tv_sku);
                TextView tvPrice = inflate.findViewById(R.id.tv_price);
                TextView tvFreight = inflate.findViewById(R.id.tv_freight);
                TextView tvNum = inflate.findViewById(R.id.tv_num);
                TextView tvMinus = inflate.findViewById(R.id.tv_minus);
                TextView tvPlus = inflate.findViewById(R.id.tv_plus);
                LinearLayout llItem = inflate.findViewById(R.id.ll_item);

                List<CartList.InfoBean.CartListBean> goodsList = shopList.get(groupPosition).getCart_list();
                CartList.InfoBean.CartListBean goods = goodsList.get(childPosition);
                tvPrice.setText("¥" + goods.getPrice());//实际价格
                tvFreight.setText("运费:" + goods.getGoods_delivery_money() + "元");
                tvSku.setText(goods.getSku_name());
                tvName.setText(goods.getGoods_name());
                // num is held as a string. It is shown as is here and parsed with Integer.parseInt
                // wherever arithmetic is needed.
                tvNum.setText(goods.getNum());
                Glide.with(activity)
                        .load("" + goods.getGoods_picture())
                        .placeholder(R.drawable.zwt)
                        .into(ivLogo);
                // Runs on every child bind over all of shopList, not only this row. This is how
                // totals catch up after any selection change, since each change ends in
                // notifyDataSetChanged, which rebinds the visible children.
                calculate();
                if (goods.isGoodsSelect()) {
                    ivIsSelect.setImageResource(R.mipmap.y1);
                } else {
                    ivIsSelect.setImageResource(R.mipmap.y);
                }

                ivIsSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting an item always clears its shop's flag. Selecting sets the
                        // flag, then clears it again if any sibling is still unselected, so
                        // shopSelect ends true only when every item in the shop is selected. For
                        // example, in a shop with 3 items and 2 selected, selecting the third sets
                        // it true.
                        if (goods.isGoodsSelect()) {
                            ivIsSelect.setImageResource(R.mipmap.y);
                            goods.setGoodsSelect(false);
                            shopList.get(groupPosition).setShopSelect(false);
                        } else {
                            ivIsSelect.setImageResource(R.mipmap.y1);
                            goods.setGoodsSelect(true);
                            shopList.get(groupPosition).setShopSelect(true);
                            for (int i = 0; i < goodsList.size(); i++) {
                                if (!goodsList.get(i).isGoodsSelect()) {
                                    shopList.get(groupPosition).setShopSelect(false);
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                tvPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this class, type 0 is sent by the plus button and type 1 by the minus
                        // button.
                        postCartAddAndSub(groupPosition, 0, childPosition, tvNum);
                    }
                });
                tvMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The minus request is sent only when the quantity is above 1; at 1 or
                        // below a toast is shown instead, so the client never asks to go under 1.
                        // parseInt throws if num is not numeric.
                        if (Integer.parseInt(goods.getNum()) <= 1) {
                            MyUtils.showToast(activity, "当前商品不能为0");
                        } else {
                            postCartAddAndSub(groupPosition, 1, childPosition, tvNum);
                        }
                    }
                });
                //跳转商品详情
                llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods id is read from shopList by position when the row is clicked,
                        // not when it was bound.
                        String goods_id = shopList.get(groupPosition).getCart_list().get(childPosition).getGoods_id();
                        Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                        intent.putExtra("goods_id", goods_id);
                        activity.startActivity(intent);
                    }
                });
                return inflate;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return true;
            }
        };
        elv.setAdapter(baseExpandableListAdapter);
        // Returning true consumes group clicks, so tapping a header never collapses it;
        // getCartList expands every group after loading.
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Sends uid, cart_id and type. On code 1, the server's returned num becomes the new quantity
     * in both the row's TextView and the bean, and the notify reruns calculate. On any other code,
     * or on error, nothing changes on screen.
     */
    public void postCartAddAndSub(int groupPosition, int type, int childPosition, TextView tvNum) {
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("cart_id", shopList.get(groupPosition).getCart_list().get(childPosition).getCart_id());
        map.put("type", type);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.PostCartAddAndSub", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onResponse(Data data) {
                if (data.getCode() == 1) {
                    PostCartAddAndSub.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), PostCartAddAndSub.InfoBean.class);
                    String num = infoBean.getNum();
                    tvNum.setText(num);
                    shopList.get(groupPosition).getCart_list().get(childPosition).setNum(num);
                    baseExpandableListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * @description 计算所有已选商品的商品数量和小计
     */
    public void calculate() {
        // All four accumulator fields are reset first, because calculate rebuilds them from
        // scratch on each call.
        allDeleteNum = 0;
        allDeleteIds = "";
        allSubmitNum = "";
        allNum = 0;
        //所有数量、总共钱和其中某个商店的总价钱
        double allMoney = 0;
        int num = 0;
        double freight = 0;
        for (int i = 0; i < shopList.size(); i++) {
            CartList.InfoBean shop = shopList.get(i);
            List<CartList.InfoBean.CartListBean> goodsList = shop.getCart_list();
            double money = 0;
            double freightOne = 0;
            for (int j = 0; j < goodsList.size(); j++) {
                CartList.InfoBean.CartListBean goods = goodsList.get(j);
                if (goods.isGoodsSelect()) {
                    // A selected row with an empty price or quantity adds nothing to the money
                    // totals and is left out of allDeleteIds, allSubmitNum and the counts.
                    if (!TextUtils.isEmpty(goods.getPrice()) && !TextUtils.isEmpty(goods.getNum())) {
                        allMoney = allMoney + Double.parseDouble(goods.getNum()) * Double.parseDouble(goods.getPrice());
                        money = money + Double.parseDouble(goods.getNum()) * Double.parseDouble(goods.getPrice());
                        if (!TextUtils.isEmpty(goods.getGoods_delivery_money())) {
                            // Per-shop freight is the largest delivery fee among that shop's
                            // selected items, not their sum. For example, selected fees of 5 and 8
                            // give freightOne 8.
                            if (freightOne < Double.parseDouble(goods.getGoods_delivery_money())) {
                                freightOne = Double.parseDouble(goods.getGoods_delivery_money());
                            }
                        }
                        allDeleteIds = allDeleteIds + goods.getCart_id() + ",";
                        allSubmitNum = allSubmitNum + goods.getNum() + ",";
                        allNum = allNum + Integer.parseInt(goods.getNum());
                        allDeleteNum = allDeleteNum + 1;
                    }
                }
                // num counts the units of every row, selected or not, and feeds only the title
                // count.
                if (!TextUtils.isEmpty(goods.getNum())) {
                    num = num + Integer.parseInt(goods.getNum());
                }
            }
            // A shop's freight is added only when its selected subtotal is below its free_delivery
            // threshold. With free_delivery "99" and freightOne 8, a subtotal of 60 adds 8 and a
            // subtotal of 120 adds nothing. A shop with nothing selected adds 0. parseDouble
            // throws on an empty or null threshold.
            if (money < Double.parseDouble(shop.getFree_delivery())) {
                freight = freight + freightOne;
            }
        }
        // The pattern "0.00" always prints two decimals, so 12.5 shows as "12.50". The freight
        // text set here is what checkout later sends as delivery_money.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        tvAllMoney.setText("¥" + df.format(allMoney));
        scTvTitle.setText("购物车(" + num + ")");
        tvAllNum.setText("" + allNum);
        tvAllFreight.setText(df.format(freight));
    }

    private void getCartList() {
        // Both callbacks dismiss the loading dialog, empty shopList and notify any existing
        // adapter, so old rows never stay on screen after a failed reload.
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetCartList", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                shopList.clear();
                if (baseExpandableListAdapter != null) {
                    baseExpandableListAdapter.notifyDataSetChanged();
                }
                if (data.getCode() == 1) {
                    List<CartList.InfoBean> infoBeans = GsonUtil.jsonToList(data.getInfoData(), CartList.InfoBean.class);
                    shopList.addAll(infoBeans);
                    // On code 1 a new adapter is built over the refilled list, and clearStatus
                    // then resets every flag and total, so every loaded cart starts with nothing
                    // selected.
                    initAdapter();
                    clearStatus();
                    for (int i = 0; i < shopList.size(); i++) {
                        // Every group is expanded here, because group clicks are consumed and
                        // would otherwise give no way to open a group.
                        elv.expandGroup(i);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                shopList.clear();
                if (baseExpandableListAdapter != null) {
                    baseExpandableListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initListener() {
        //隐藏分组指示器
        elv.setGroupIndicator(null);
        // Both all-select icons run the same toggle in selectAll.
        ivAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopList != null) {
                    selectAll();
                }
            }
        });
        ivAllSelectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopList != null) {
                    selectAll();
                }
            }
        });
        scTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode();
            }
        });
        tvDetele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        tvCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favoriting works on the same selected cart ids that delete uses.
                if (TextUtils.isEmpty(allDeleteIds)) {
                    MyUtils.showToast(activity, "请选择要收藏的商品！");
                    return;
                }
                postMyFavorite();
            }
        });
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allSubmitNum and allDeleteIds are built together in calculate, so a non-empty
                // allSubmitNum also guarantees the substring calls in confirmCartInfo have a
                // trailing comma to drop.
                if (TextUtils.isEmpty(allSubmitNum)) {
                    MyUtils.showToast(activity, "请选择要提交的商品！");
                    return;
                }
                confirmCartInfo();
            }
        });
    }

    private void confirmCartInfo() {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        // The trailing comma is removed, so "5,9," is sent as "5,9". The freight is sent as the
        // formatted text currently shown in tvAllFreight.
        map.put("cart_id", allDeleteIds.substring(0, allDeleteIds.length() - 1));
        map.put("goods_num", allSubmitNum.substring(0, allSubmitNum.length() - 1));
        map.put("delivery_money", "" + tvAllFreight.getText().toString());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.ConfirmCartInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                // On code 1, the parsed confirmation bean and the same id, quantity, user and
                // freight values are passed to AffirmOrderActivity, which is started for a result
                // with request code 8. Any other code shows the server's message.
                if (data.getCode() == 1) {
                    ConfirmCartInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ConfirmCartInfoData.InfoBean.class);
                    Intent intent = new Intent(activity, AffirmOrderActivity.class);
                    intent.putExtra("cart_id", allDeleteIds.substring(0, allDeleteIds.length() - 1));
                    intent.putExtra("goods_num", allSubmitNum.substring(0, allSubmitNum.length() - 1));
                    intent.putExtra("ConfirmCart", infoBean);
                    intent.putExtra("tag", "cart");
                    intent.putExtra("user_id", sp.getUser().getUid());
                    intent.putExtra("delivery_money", tvAllFreight.getText().toString());
                    startActivityForResult(intent, 8);
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    private void postMyFavorite() {
        map.clear();
        map.put("uid", sp.getUser().getUid());
        // The favorite type is sent as the fixed string "2", with the selected cart ids as fav_id.
        map.put("type", "2");
        map.put("fav_id", allDeleteIds.substring(0, allDeleteIds.length() - 1));
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostMyFavorite", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // On success the selection is cleared and the cart is reloaded, and the server
                    // message is shown either way.
                    clearStatus();
                    getCartList();
                    MyUtils.showToast(activity, data.getMsg());
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });
    }

    /**
     * The guard runs before the dialog is built, so the confirmation never opens with nothing
     * selected. The text shows allDeleteNum, the number of selected rows rather than units.
     */
    private void delete() {
        if (TextUtils.isEmpty(allDeleteIds)) {
            MyUtils.showToast(activity, "请选择要删除的商品！");
            return;
        }
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_shopping_detele, null);
        TextView tvDeleteNum = inflate.findViewById(R.id.tv_delete_num);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        tvDeleteNum.setText("确认要删除这" + allDeleteNum + "种商品吗?");
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(inflate)
                .create();
        alertDialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is passed to delCart so that the request callbacks can
                // close it once the request finishes.
                delCart(alertDialog);
            }
        });
    }

    /**
     * Both callbacks close the loading dialog and the confirmation dialog. Only code 1 clears the
     * selection and reloads the list; any other code keeps the selection and shows the server
     * message.
     */
    private void delCart(AlertDialog alertDialog) {
        map.clear();
        map.put("user_id", sp.getUser().getUid());
        map.put("cart_id", allDeleteIds.substring(0, allDeleteIds.length() - 1));
        final Dialog dialog = MyDialogUtils.createLoadingDialog(activity, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.DelCart", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                alertDialog.dismiss();
                MyUtils.showToast(activity, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                alertDialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(activity, "删除成功！");
                    clearStatus();
                    getCartList();
                } else {
                    MyUtils.showToast(activity, data.getMsg());
                }
            }
        });

    }

    //判断是否全部全选和取消全选
    private void selectAll() {
        // If any shop is not fully selected, the loop selects every shop and item and stops at the
        // break. Only when it reaches the last shop with all shops selected does it deselect
        // everything. For example, with A selected and B not, it hits B and selects all. An empty
        // shopList does nothing.
        for (int i = 0; i < shopList.size(); i++) {
            if (!shopList.get(i).isShopSelect()) {
                //只要有一个商店未选中 直接全选
                ivAllSelect.setImageResource(R.mipmap.y1);
                ivAllSelectDelete.setImageResource(R.mipmap.y1);
                //设置所有商品为全选
                for (int j = 0; j < shopList.size(); j++) {
                    shopList.get(j).setShopSelect(true);
                    for (int k = 0; k < shopList.get(j).getCart_list().size(); k++) {
                        shopList.get(j).getCart_list().get(k).setGoodsSelect(true);
                    }
                }
                baseExpandableListAdapter.notifyDataSetChanged();
                break;
            } else {
                if (i == shopList.size() - 1) {
                    for (int j = 0; j < shopList.size(); j++) {
                        shopList.get(j).setShopSelect(false);
                        for (int k = 0; k < shopList.get(j).getCart_list().size(); k++) {
                            shopList.get(j).getCart_list().get(k).setGoodsSelect(false);
                        }
                    }
                    ivAllSelect.setImageResource(R.mipmap.y);
                    ivAllSelectDelete.setImageResource(R.mipmap.y);
                    baseExpandableListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * @description 切换完成和编辑模式
     */
    private void changeMode() {
        // Toggles mode and shows either the edit bar or the default bar, then clears all
        // selections so the new mode starts empty.
        if (!mode) {
            mode = true;
            scTvRight.setText("完成");
            rlEdit.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
        } else {
            mode = false;
            scTvRight.setText("编辑");
            rlEdit.setVisibility(View.GONE);
            llDefault.setVisibility(View.VISIBLE);
        }
        clearStatus();
    }

    /**
     * @description 清空所有选中
     */
    private void clearStatus() {
        // Works before any adapter exists, because the notify is null-checked. The closing
        // calculate rewrites the totals so they show zero selected, such as "¥0.00", while the
        // title keeps the total units of all rows.
        ivAllSelect.setImageResource(R.mipmap.y);
        ivAllSelectDelete.setImageResource(R.mipmap.y);
        allDeleteNum = 0;
        allDeleteIds = "";
        allSubmitNum = "";
        allNum = 0;
        for (int i = 0; i < shopList.size(); i++) {
            shopList.get(i).setShopSelect(false);
            for (int j = 0; j < shopList.get(i).getCart_list().size(); j++) {
                shopList.get(i).getCart_list().get(j).setGoodsSelect(false);
            }
        }
        if (baseExpandableListAdapter != null) {
            baseExpandableListAdapter.notifyDataSetChanged();
        }
        calculate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

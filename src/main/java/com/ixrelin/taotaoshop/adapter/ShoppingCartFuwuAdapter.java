/*
 * Lists cart items, tracks which rows are ticked and the quantity of each, and syncs quantity
 * changes with the server. setmData must run first: it seeds the position-keyed selection map with
 * 0 and the quantity map with each item's num, and getView reads both. Ticking a row or changing a
 * quantity updates these maps and selectNum, then hands all three to OnAllSelectListener so the
 * host can react. Plus and minus go through postCartAddAndSub, which writes the server's returned
 * count back into the quantity map and the row's count view.
 */
package com.ixrelin.taotaoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.CartList;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.PostCartAddAndSub;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ShoppingCartFuwuAdapter extends BaseAdapter {
    private static final String TAG = "ShoppingCartFuwuAdapter";
    private List<CartList.InfoBean.CartListBean> mData;

    /**
     * Optional; every place that notifies it checks for null first.
     */
    private OnAllSelectListener onAllSelectListener;
    /**
     * Selection flags keyed by row position: Integer 1 for ticked, 0 for not.
     */
    private Map map = new HashMap();
    /**
     * Number of ticked rows, kept in step with map by the tick handler and setType.
     */
    private int selectNum = 0;
    /**
     * Quantities keyed by row position, held as strings; getView and the minus handler parse them
     * with Integer.parseInt.
     */
    private Map numMap = new HashMap();
    /**
     * Request parameters, reused for every add/subtract call.
     */
    private Map mapParam = new HashMap();

    private Activity activity;
    /**
     * Supplies the logged-in user's uid sent with each cart request.
     */
    private final SharedPreferencesUtil sp;

    public ShoppingCartFuwuAdapter(Activity activity) {
        this.activity = activity;
        sp = new SharedPreferencesUtil(activity);
    }

    public void setOnAllSelectListener(OnAllSelectListener onAllSelectListener) {
        this.onAllSelectListener = onAllSelectListener;
    }

    /**
     * Receives the ticked count together with the adapter's own selection and quantity maps, not
     * copies, so it also sees later changes.
     */
    public interface OnAllSelectListener {
        void iSSelect(int selectNum, Map selectMap, Map numMap);
    }

    /**
     * type 1 ticks every row and sets selectNum to the row count; any other value unticks all rows
     * and sets it to 0. mData must already be set by setmData. An empty list changes nothing and
     * triggers no redraw, and unlike a single tick this does not call the listener.
     */
    public void setType(int type) {
        if (mData.size() > 0) {
            if (type == 1) {
                for (int i = 0; i < mData.size(); i++) {
                    map.put(i, 1);
                }
                selectNum = mData.size();
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    map.put(i, 0);
                }
                selectNum = 0;
            }
            notifyDataSetChanged();


        }
    }

    /**
     * Both maps are rebuilt so that each position from 0 to size-1 has an entry. getView unboxes
     * and parses these entries, so they must exist for every row shown.
     */
    public void setmData(List<com.ixrelin.taotaoshop.bean.CartList.InfoBean.CartListBean> mData) {
        this.mData = mData;
        map.clear();
        numMap.clear();
        for (int i = 0; i < mData.size(); i++) {
            map.put(i, 0);
            numMap.put(i, mData.get(i).getNum());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root layout params from the row's XML are not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shopping_cart_fuwu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tick image follows the stored flag, so a redraw after notifyDataSetChanged shows the
        // current selection.
        if (((Integer) map.get(position)) == 1) {
            holder.ivIsSelect.setImageResource(R.mipmap.y1);
        } else {
            holder.ivIsSelect.setImageResource(R.mipmap.y);
        }

        // Listeners are set again on every bind because a recycled row may have belonged to
        // another position; each one captures this call's position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goods_id = mData.get(position).getGoods_id();
                Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                intent.putExtra("goods_id", goods_id);
                activity.startActivity(intent);
            }
        });

        holder.ivIsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ticked row becomes unticked and selectNum drops by one; otherwise it rises by
                // one. For example, with 2 of 3 rows ticked, tapping an unticked row gives 3. The
                // list is redrawn before the listener hears of the change.
                if (((Integer) map.get(position)) == 1) {  //原来是打钩
                    selectNum--;
                    map.put(position, 0);
                    notifyDataSetChanged();

                } else {
                    selectNum++;
                    map.put(position, 1);
                    notifyDataSetChanged();

                }
                if (onAllSelectListener != null) {
                    onAllSelectListener.iSSelect(selectNum, map, numMap);
                }

            }
        });
        CartList.InfoBean.CartListBean cartListBean = mData.get(position);
        cartListBean.getGoods_type();
        final String goods_name = cartListBean.getGoods_name();
        String goods_picture = cartListBean.getGoods_picture();
        final String price = cartListBean.getPrice();
        String sku_name = cartListBean.getSku_name();
        holder.mTvName.setText(goods_name);
        holder.mTvPrice.setText(price);
        Glide.with(activity).load(goods_picture + "")
                .placeholder(R.drawable.zwt)
                .into(holder.mIvLogo);
        holder.mTvSku.setText(sku_name);


        // A one-element array lets the click listeners change this count, since captured locals
        // must be effectively final.
        final int[] shopNum = {Integer.parseInt((String) numMap.get(position))};
        holder.mTvNum.setText(shopNum[0] + "");

        final ViewHolder finalHolder = holder;
        holder.mTvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no local upper limit; the shown count comes from the server's reply,
                // not from shopNum.
                shopNum[0]++;
                postCartAddAndSub(position, 0, numMap, finalHolder.mTvNum);
            }
        });
        holder.mTvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored quantity is reloaded first, because this array may hold a value from
                // before a server update.
                shopNum[0] = Integer.parseInt((String) numMap.get(position));
                shopNum[0]--;
                // Below 1, no request is sent: the count is pinned at 1, stored as "1", and a
                // toast warns. For example, a stored "1" becomes 0 here and is reset, while a
                // stored "3" becomes 2 and is sent to the server with type 1.
                if (shopNum[0] < 1) {
                    MyUtils.showToast(activity, "当前商品不能为0");
                    shopNum[0] = 1;
                    numMap.put(position, String.valueOf(shopNum[0]));
                    finalHolder.mTvNum.setText(shopNum[0] + "");

                } else {

                    postCartAddAndSub(position, 1, numMap, finalHolder.mTvNum);

                }
            }
        });
        return convertView;
    }

    /**
     * type 0 comes from the plus handler and 1 from minus. Only a response with code 1 changes
     * state: its num replaces this position's quantity and the given count view's text, and the
     * listener is told. Any other code leaves everything as it was.
     */
    public void postCartAddAndSub(final int position, int type, final Map numMap, final TextView mTvNum) {
        // mapParam is shared, so it is cleared to keep keys from an earlier call out of this
        // request.
        mapParam.clear();
        mapParam.put("uid", sp.getUser().getUid());
        mapParam.put("cart_id", mData.get(position).getCart_id());
        mapParam.put("type", type);
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Other.PostCartAddAndSub",
                mapParam, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onResponse(Data data) {
                        if (data.getCode() == 1) {
                            PostCartAddAndSub.InfoBean postCartAddAndSub = GsonUtil.GsonToBean(data.getInfoData(), PostCartAddAndSub.InfoBean.class);
                            String num = postCartAddAndSub.getNum();
                            numMap.put(position, num);
                            mTvNum.setText(num);
                            if (onAllSelectListener != null) {
                                onAllSelectListener.iSSelect(selectNum, map, numMap);
                            }
                        }

                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });

    }

    static
    class ViewHolder {
        @BindView(R.id.iv_is_select)
        ImageView ivIsSelect;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_sku)
        TextView mTvSku;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_minus)
        TextView mTvMinus;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.tv_plus)
        TextView mTvPlus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

/*
 * Backs a cart list of integral goods. setData stores the cart rows and rebuilds two
 * position-keyed maps: one holds the selection flag (0 or 1) and one holds the quantity as a
 * String. getView draws each row from those maps. It also wires taps that open the goods detail
 * screen, toggle selection, or ask the server to raise or lower the quantity. Selection changes
 * and server-confirmed quantities are reported through OnAllSelectListener with the selected count
 * and both maps. setData must run before setType or before rows are drawn, since both read mData
 * and the maps directly.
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
import com.ixrelin.taotaoshop.activity.IntegralGoodsDetailActivity;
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

/**
 * 购物车适配器
 */
public class ShoppingCartJifenAdapter extends BaseAdapter {
    private static final String TAG = "ShoppingCartJifenAdapte";

    private Activity activity;
    private List<CartList.InfoBean.CartListBean> mData;
    /**
     * Row position to selection flag: 1 means selected, 0 means not selected. setData puts an
     * entry here for every row.
     */
    private Map map = new HashMap();
    private OnAllSelectListener onAllSelectListener;
    /**
     * Number of positions whose flag is 1, kept in step with map by setType and by the select tap
     * handler.
     */
    private int selectNum = 0;
    /**
     * Row position to quantity String, seeded from each bean's getNum and replaced by the server's
     * num after a plus or minus request.
     */
    private Map numMap = new HashMap();
    private final SharedPreferencesUtil sp;
    /**
     * Request parameters shared by every postCartAddAndSub call and cleared at the start of each
     * one.
     */
    private Map mapParam = new HashMap();

    public ShoppingCartJifenAdapter(Activity activity) {
        this.activity = activity;
        sp = new SharedPreferencesUtil(activity);
    }

    public void setOnAllSelectListener(OnAllSelectListener onAllSelectListener) {
        this.onAllSelectListener = onAllSelectListener;
    }

    /**
     * 全选/全不选
     * @param type 1全选 0全不选
     */
    public void setType(int type) {
        // An empty list leaves the flags, the count and the display untouched.
        if (mData.size() > 0) {
            if (type == 1) {
                //全选
                for (int i = 0; i < mData.size(); i++) {
                    map.put(i, 1);
                }
                selectNum = mData.size();
            } else {
                //全不选
                for (int i = 0; i < mData.size(); i++) {
                    map.put(i, 0);
                }
                selectNum = 0;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds both maps from scratch, so every selection is dropped and selectNum returns to 0.
     * For example, three rows give map {0:0, 1:0, 2:0}, and numMap gets each row's num.
     */
    public void setData(List<CartList.InfoBean.CartListBean> mData) {
        this.mData = mData;
        selectNum = 0;
        map.clear();
        numMap.clear();
        for (int i = 0; i < this.mData.size(); i++) {
            map.put(i, 0);
            numMap.put(i, this.mData.get(i).getNum());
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
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shopping_cart_jifen, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Unboxing needs an entry for this position, which setData provides for every row.
        if ((Integer) map.get(position) == 1) {
            holder.ivIsSelect.setImageResource(R.mipmap.y1);
        } else {
            holder.ivIsSelect.setImageResource(R.mipmap.y);
        }

        /*********  商品条目点击事件 **********/
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goods_id = mData.get(position).getGoods_id();
                Intent intent=new Intent(activity,IntegralGoodsDetailActivity.class);
                intent.putExtra("goods_id",goods_id);
                activity.startActivity(intent);
            }
        });

        /**********  状态点击事件  **************/
        holder.ivIsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this row's flag, moves selectNum by one in the matching direction,
                // redraws, then reports the new count and both maps.
                if ((int) map.get(position) == 1) {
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

        final CartList.InfoBean.CartListBean bean = mData.get(position);
        //商品类型
        String goods_type = bean.getGoods_type();
        //商品名称
        String goods_name = bean.getGoods_name();
        //商品图片
        String goods_picture = bean.getGoods_picture();
        //商品金额
        String price = bean.getPrice();
        //sku
        final String sku_name = bean.getSku_name();
        holder.mTvName.setText(goods_name);
        holder.mTvPrice.setText(price);

        Glide.with(activity).load("" + goods_picture).placeholder(R.drawable.zwt).into(holder.mIvLogo);

        holder.mTvSku.setText(sku_name);

        // A one-element array lets the tap handlers below change the captured count. It starts
        // from numMap; for example, "2" gives 2.
        final int[] shopNum = {Integer.parseInt((String) numMap.get(position))};
        holder.mTvNum.setText("" + shopNum[0]);
        final ViewHolder finalHolder = holder;
        holder.mTvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this local copy changes here. The stored and shown quantity comes from the
                // server reply, and type 0 marks an increase.
                shopNum[0]++;
                postCartAddAndSub(position,0,numMap, finalHolder.mTvNum);
            }
        });

        holder.mTvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopNum[0]--;
                // Going below 1 is handled locally and no request is sent. For example, 1 minus
                // one gives 0, which is reset to 1, stored in numMap and shown.
                if (shopNum[0] < 1) {
                    MyUtils.showToast(activity, "当前商品不能为0");
                    shopNum[0] = 1;
                    numMap.put(position, String.valueOf(shopNum[0]));
                    finalHolder.mTvNum.setText("" + shopNum[0]);
                } else {
                    postCartAddAndSub(position, 1, numMap, finalHolder.mTvNum);
                }
            }
        });
        return convertView;
    }

    /**
     * 购物车商品数量加减
     */
    public void postCartAddAndSub(final int position, final int type, final Map numMap, final TextView mTvNum) {
        // Sends uid, cart_id and type (0 from plus, 1 from minus); the server returns the
        // resulting quantity.
        mapParam.clear();
        mapParam.put("uid", sp.getUser().getUid());
        mapParam.put("cart_id", mData.get(position).getCart_id());
        mapParam.put("type", type);
        OKHttp3Util.postAsyn("https://api.example/ymapi/Public/yimei/?service=Other.PostCartAddAndSub", mapParam, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the list is redrawn from numMap, so each row shows its last stored
                // quantity again.
                notifyDataSetChanged();
            }

            @Override
            public void onResponse(Data data) {
                // Only code 1 counts as success. The returned num becomes this position's stored
                // and shown quantity, and the listener receives the updated maps; any other code
                // changes nothing.
                if (data.getCode() == 1) {
                    String infoData = data.getInfoData();
                    PostCartAddAndSub.InfoBean bean = GsonUtil.GsonToBean(infoData, PostCartAddAndSub.InfoBean.class);
                    String num = bean.getNum();
                    numMap.put(position,num);
                    mTvNum.setText(num);
                    if (onAllSelectListener != null) {
                        onAllSelectListener.iSSelect(selectNum, map, numMap);
                    }
                }
            }
        });
    }

    /**
     * Row views filled by ButterKnife.bind in the constructor; getView reuses a holder through the
     * convertView tag.
     */
    static class ViewHolder {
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
        @BindView(R.id.tv)
        TextView mTv;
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

    /**
     * Receives the selected count and the selection and quantity maps, both keyed by row position.
     */
    public interface OnAllSelectListener {
        void iSSelect(int selectNum, Map map, Map numMap);
    }
}

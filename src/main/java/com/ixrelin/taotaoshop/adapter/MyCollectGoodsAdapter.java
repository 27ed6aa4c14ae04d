/*
 * Lists favourite goods with picture, name and price, and switches between browsing and selection
 * by type. In selection mode, type 1, a tick shows on each row, and a tap flips that row's entry
 * in the position map, redraws the list and hands the position and the whole map to the listener.
 * In any other mode a tap opens YmServiceDetailActivity for the goods. setType clears every
 * selection, so changing modes always starts with nothing ticked.
 */
package com.ixrelin.taotaoshop.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.YmServiceDetailActivity;
import com.ixrelin.taotaoshop.bean.FavGoodsData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器-我的-我的收藏-商品. Type 1 is selection mode (a tap toggles the tick); otherwise a tap
 * opens the goods.
 */
public class MyCollectGoodsAdapter extends DefaultBaseAdapter<FavGoodsData.InfoBean> {
    private Activity activity;
    private int type;
    /**
     * Selection by position: 1 selected, 0 not; one entry per row.
     */
    private Map map = new HashMap<Integer, Integer>();
    private OnGetDeleteIdListener onGetDeleteIdListener;

    public interface OnGetDeleteIdListener {
        void OnDeleteId(int id, Map map);
    }

    public void setOnGetDeleteIdListener(OnGetDeleteIdListener onGetDeleteIdListener) {
        this.onGetDeleteIdListener = onGetDeleteIdListener;
    }

    public MyCollectGoodsAdapter(Activity activity, int type, List<FavGoodsData.InfoBean> data) {
        super(activity, data);
        this.activity = activity;
        // Called after super so that dataList is set and getCount sizes the map from it.
        setType(type);
    }

    public void setType(int type) {
        this.type = type;
        // Puts 0 for each current position. getView unboxes map.get(position), so a position needs
        // an entry before it is shown, and setType is what adds the entries.
        for (int i = 0; i < getCount(); i++) {
            map.put(i, 0);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_collect_goods, parent, false);
        }
        final FavGoodsData.InfoBean goods = dataList.get(position);
        ImageView ivIsSelect = (ImageView) convertView.findViewById(R.id.iv_is_select);
        ivIsSelect.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        ivIsSelect.setImageResource((Integer) map.get(position) == 1 ? R.mipmap.xuanzhong : R.mipmap.no_check);
        Glide.with(activity).load("" + goods.getGoods_picture()).placeholder(R.drawable.zwt).into((ImageView) convertView.findViewById(R.id.iv_goods_picture));
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + goods.getPrice());
        // Set on every bind so a recycled row acts on its current position and goods.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // Flips 1 to 0 or 0 to 1; the listener then receives this same live map
                    // object.
                    map.put(position, (Integer) map.get(position) == 1 ? 0 : 1);
                    notifyDataSetChanged();
                    if (onGetDeleteIdListener != null) {
                        onGetDeleteIdListener.OnDeleteId(position, map);
                    }
                } else {
                    Intent intent = new Intent(activity, YmServiceDetailActivity.class);
                    intent.putExtra("goods_id", goods.getGoods_id());
                    activity.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}

/*
 * Backs a seckill product's spec list in a dialog, one row per spec, with each spec's values shown
 * as tags that are greyed out when stock is empty or "0". Unlike the service-detail adapter, a tap
 * neither records a pick, rebuilds other rows nor calls the network. Instead it hands the tapped
 * value straight to the listener, together with the row count and mapId's size.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.SeckillGoodsDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 秒杀详情
 */

public class DialogSeckillLvAdapter extends BaseAdapter {
    private static final String TAG = "DialogLvAdapter";
    /**
     * bean is the tapped value, or null when a row is only being rendered; size is the row count
     * and mapidSize is mapId's size.
     */
    public interface GoodsAttrInfoListener {
        void getGoodsAttrInfo(SeckillGoodsDetailBean.InfoBean.GoodsNatureBean.ValueBean bean, int size, int mapidSize);
    }

    private Context mContext;
    /**
     * The caller's list is kept as given, and getView reads rows from it by position.
     */
    private List<SeckillGoodsDetailBean.InfoBean.GoodsNatureBean> mData;
    private GoodsAttrInfoListener mListener;

    private HashMap<Integer, String> mapValue;
    private HashMap<Integer, String> mapId;
    private int size;
    private List<SeckillGoodsDetailBean.InfoBean.GoodsNatureBean.ValueBean> value;
    private String goods_sku_info;
    private String goods_id;
    private String goods_sku_id;
    private int stock;
    private TextView tv;
    // 设置数据源
    public DialogSeckillLvAdapter(Context context, List<SeckillGoodsDetailBean.InfoBean.GoodsNatureBean> data, String goods_id) {
        mContext = context;
        mData = data;
        mapValue = new HashMap<>();
        mapId = new HashMap<>();
        this.goods_id = goods_id;
    }
    public void setOnGoodsAttrInfoListener(GoodsAttrInfoListener listener) {
        mListener =listener;
    }

    @Override
    public int getCount() {
        return mData!=null?mData.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mData!=null?mData.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row view gets a ViewHolder stored as its tag; a recycled view reuses it, so the
        // view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_style_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 获取数据源
        final SeckillGoodsDetailBean.InfoBean.GoodsNatureBean bean = mData.get(position);
        String name = bean.getSpec_name();
        // The tag adapter below reads each tag's stock from this field by tag index.
        value = bean.getValue();
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            strings.add(value.get(i).getSpec_value_name());
        }
        TagAdapter tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tfl, holder.mStyleTfl, false);
                tv.setText(s);
                // Empty or "0" stock gets grey text on the normal background. Otherwise the text
                // colour comes from the selector XML; a parsing failure is ignored and leaves the
                // default colour, and the parser is closed in either case.
                if (TextUtils.isEmpty(value.get(position).getStock()) || "0".equals(value.get(position).getStock())) {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    tv.setBackgroundResource(R.drawable.normal_bg);

                } else {
                    XmlResourceParser parser = mContext.getResources().getXml(R.drawable.tag_style_text_selector);
                    try {
                        ColorStateList colorStateList = ColorStateList.createFromXml(mContext.getResources(), parser);
                        tv.setTextColor(colorStateList);

                    } catch (Exception e) {
                    } finally {
                        parser.close();
                    }
                    tv.setBackgroundResource(R.drawable.tag_style_selector);
                }
                return tv;
            }
        };
        // The adapter is replaced on every render, so a recycled row never keeps another spec's
        // tags.
        holder.mStyleTfl.setAdapter(tagAdapter);

        // set then reports the row render and installs a fresh tag click listener for this
        // position.
        holder.mStyleTvName.setText(name);
        set(holder.mStyleTfl, mData, position);
        return convertView;
    }

    private void set(final TagFlowLayout tfl, final List<SeckillGoodsDetailBean.InfoBean.GoodsNatureBean> data, final int pos) {
        // Every render reports null with the current counts before any tap happens.
        if (mListener != null)
            mListener.getGoodsAttrInfo(null, data.size(), mapId.size());
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // pos is the row and position is the tag within it. The tapped ValueBean is passed
                // on whatever its stock, since no stock check is made here.
                final SeckillGoodsDetailBean.InfoBean.GoodsNatureBean bean = data.get(pos);
                SeckillGoodsDetailBean.InfoBean.GoodsNatureBean.ValueBean valueBean = bean.getValue().get(position);
                if (mListener != null)
                    mListener.getGoodsAttrInfo(valueBean, data.size(), mapId.size());
                return true;
            }
        });
    }

    /**
     * Holds the row's spec-name TextView and tag layout, bound by ButterKnife.
     */
    static class ViewHolder {


        @BindView(R.id.style_tv_name)
        TextView mStyleTvName;
        @BindView(R.id.style_tfl)
        TagFlowLayout mStyleTfl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Backs a list of product specifications shown in a dialog, one row per spec, with each spec's
 * values shown as tags that are greyed out when their stock is empty or "0". Tapping an in-stock
 * tag records that row's pick in mapId as a "spec_id:spec_value_id" pair. It then rebuilds every
 * other row's stock from the SKU entries in mlistsSkuPic that hold the pair, swaps the result into
 * mData and refreshes the list. Once every row has a pick, the pairs are joined with ";" and
 * posted with goods_id, and the parsed reply goes to the listener; until then the listener gets
 * only null with the row and pick counts.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.ServiceDetail;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DialogLvAdapterYmServiceDetailCopy extends BaseAdapter {
    private static final String TAG = "DialogLvAdapterYmServiceDetail";
    /**
     * Reports selection progress. data is null until the server reply for a full selection
     * arrives, size is the row count, mapidSize is the number of rows picked, and attr_value_items
     * holds the joined pairs, empty while the selection is incomplete.
     */
    public interface GoodsAttrInfoListener {
        void getGoodsAttrInfo(GoodsAttrInfo.InfoBean data, int size, int mapidSize, String attr_value_items);
    }

    private Context mContext;
    /**
     * The caller's list itself is kept, not a copy, so each tap that clears and refills it also
     * changes the list the caller passed in.
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean> mData;
    private GoodsAttrInfoListener mListener;

    private HashMap<Integer, String> mapValue;
    /**
     * Maps a row position to the "spec_id:spec_value_id" pair last picked in that row; because it
     * is keyed by row, a new pick in the same row replaces the old one.
     */
    private HashMap<Integer, String> mapId;
    private int size;
    private List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> value;
    private String goods_sku_info;
    private String goods_id;
    private String goods_sku_id;
    private int stock;
    private TextView tv;
    /**
     * SKU entries, each with an attr_value_items string of ";"-separated pairs and its own stock,
     * used to work out which values are still available.
     */
    private List<ServiceDetail.InfoBean.Picture> mlistsSkuPic;
    String  attr_value_items="";

    // 设置数据源
    public DialogLvAdapterYmServiceDetailCopy(Context context, List<ServiceDetail.InfoBean.GoodsNatureBean> data, String goods_id, List<ServiceDetail.InfoBean.Picture> mlistsSkuPic) {
        mContext = context;
        this.mlistsSkuPic = mlistsSkuPic;
        mData = data;
        mapValue = new HashMap<>();
        mapId = new HashMap<>();
        this.goods_id = goods_id;
    }
    public void setOnGoodsAttrInfoListener(GoodsAttrInfoListener listener) {
        mListener = listener;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: a new row view gets a ViewHolder stored as its tag and a reused one
        // reads it back, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_style_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 获取数据源
        final ServiceDetail.InfoBean.GoodsNatureBean bean = mData.get(position);

        String name = bean.getSpec_name();
        value = bean.getValue();
        bean.getHasCheckPosition();
        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            strings.add(value.get(i).getSpec_value_name());
        }
        // Tags show each value's spec_value_name, and each tag's style depends on the stock of the
        // value at the same index.
        TagAdapter tagAdapter = new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tfl, holder.mStyleTfl, false);
                tv.setText(s);
                String stock = value.get(position).getStock();
                MLog.e(TAG, tv.isEnabled(),tv.isPressed());
                // Empty or "0" stock gets grey text on the normal background; any other stock gets
                // the selector colours and background.
                if (TextUtils.isEmpty(stock) || "0".equals(stock)) {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    tv.setBackgroundResource(R.drawable.normal_bg);

                } else {
                    XmlResourceParser parser = mContext.getResources().getXml(R.drawable.tag_style_text_selector);
                    try {
                        // If the colour list can't be read, the exception is dropped and the tag
                        // keeps its default text colour; the parser is closed either way.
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
        holder.mStyleTfl.setAdapter(tagAdapter);
        // A row with a recorded pick shows it checked again when the list is rebuilt.
        if (mapId.containsKey(position)) {
            tagAdapter.setSelectedList(Collections.singleton(bean.getHasCheckPosition()));
        }

        // set runs on every render of the row: it reports progress once and replaces the row's tag
        // click listener.
        holder.mStyleTvName.setText(name);
        set(holder.mStyleTfl, mData, position, tagAdapter);
        return convertView;
    }

    private void set(final TagFlowLayout tfl, final List<ServiceDetail.InfoBean.GoodsNatureBean> data, final int pos, final TagAdapter<String> tagAdapter) {
        // Each call reports the current counts with null info and an empty item string, so the
        // listener hears from every row render and not only from taps.
        if (mListener != null)
            mListener.getGoodsAttrInfo(null, data.size(), mapId.size(),"");
        tfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                MLog.e(TAG, "onTagClick====" + ((TagFlowLayout) parent).getAdapter().getItem(position).toString());
                // Cleared first so that pairs from an earlier complete selection don't pile up in
                // the field.
                attr_value_items = "";
                 final ServiceDetail.InfoBean.GoodsNatureBean bean = data.get(pos);
                // The tapped position is stored on the bean before the stock test, so it is kept
                // even when the tap is then ignored.
                bean.setHasCheckPosition(position);
                String stock = bean.getValue().get(position).getStock();
                // An out-of-stock tap returns here, leaving mapId, mData and the listener
                // untouched.
                if (TextUtils.isEmpty(stock) || "0".equals(stock)) {

                    return true;
                }
                int spec_id = bean.getSpec_id();
                int spec_value_id = bean.getValue().get(position).getSpec_value_id();
                // 放在map里面
                List<ServiceDetail.InfoBean.GoodsNatureBean> newList = changeData(data, bean, position);
                // newList is built from data before the clear. data is the same list as mData
                // here, so clearing first would leave nothing to read. notifyDataSetChanged then
                // redraws all rows with their new stocks.
                mData.clear();
                mData.addAll(newList);
                notifyDataSetChanged();
                mapId.put(pos, spec_id + ":" + spec_value_id);
                // Keys are row positions in 0..size-1, so equal sizes mean every row has a pick.
                if (mapId.size() == data.size()) {
                    // Pairs are joined in row order. With picks {0: "1:5", 1: "2:7"} the loop
                    // gives "1:5;2:7;", and the substring drops the trailing ";" to give
                    // "1:5;2:7".
                    for (int i = 0; i < mapId.size(); i++) {
                        attr_value_items += mapId.get(i)+";";
                    }
                    attr_value_items = attr_value_items.substring(0,attr_value_items.length()-1);
                    // A final copy for the callback, because a later tap resets the field and may
                    // do so before the reply arrives.
                    final String items = attr_value_items;
                    Map<String, String> params = new HashMap<>();
                    params.put("goods_id", DialogLvAdapterYmServiceDetailCopy.this.goods_id);
                    params.put("attr_value_items", attr_value_items);
                    OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Integral.GetGoodsAttrInfo", params, new OKHttp3Util.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only shows a toast; the listener is not called.
                            Toast.makeText(mContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Data result) {
                            // Only code 1 reaches the listener, with the info parsed from the
                            // reply's info data; any other code ends here with no call.
                            if (result.getCode() == 1) {
                                GoodsAttrInfo.InfoBean infoBean = GsonUtil.GsonToBean(result.getInfoData(), GoodsAttrInfo.InfoBean.class);
                                if (mListener != null)
                                    mListener.getGoodsAttrInfo(infoBean, data.size(), mapId.size(),items);
                            }

                        }
                    });
                } else if (mListener != null) {
                    // For an incomplete selection, the listener gets null info and the empty
                    // string left by the reset at the start of the tap.
                    mListener.getGoodsAttrInfo(null, data.size(), mapId.size(),attr_value_items);
                }

                return true;
            }
        });
    }
    /**
     * Builds the list shown after a pick. childPic keeps the SKU entries that hold the whole
     * picked pair. Rows whose spec name equals the picked row's keep their values and take the new
     * check position; every other row is replaced by a copy with stocks taken from childPic.
     * Example: for key "1:5", with entries "1:5;2:7" (stock "3") and "1:6;2:7" (stock "0"), only
     * the first is kept, so value 7 of spec 2 gets "3" and any spec 2 value without a matching
     * entry gets "0".
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean> changeData(List<ServiceDetail.InfoBean.GoodsNatureBean> list, ServiceDetail.InfoBean.GoodsNatureBean showBean, int position) { // 先拿到选中的spect_id
        int spec_id = showBean.getSpec_id();
        String spec_name = showBean.getSpec_name();
        int spec_value_id = showBean.getValue().get(position).getSpec_value_id();
        String key = spec_id + ":" + spec_value_id;
        MLog.e(TAG, list.size(), spec_id, spec_value_id);
        List<ServiceDetail.InfoBean.Picture> childPic = Stream.of(mlistsSkuPic).filter(picture -> hasPair(picture.getAttr_value_items(), key)).collect(Collectors.toList());
        List<ServiceDetail.InfoBean.GoodsNatureBean> listNew = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ServiceDetail.InfoBean.GoodsNatureBean com_bean = list.get(i);
            String com_spec_name = com_bean.getSpec_name();
            if (spec_name.equals(com_spec_name)) {
                com_bean.setHasCheckPosition(position);
                // add(i, …) appends, because listNew already holds i items at this point, so row
                // order matches list.
                listNew.add(i, com_bean);
            } else {
                // 其他规格的库存按匹配到的SKU重新取值
                listNew.add(i, changeDataChild(com_bean, childPic));
            }
        }

        return listNew;
    }
    private List<ServiceDetail.InfoBean.GoodsNatureBean> changeData(List<ServiceDetail.InfoBean.GoodsNatureBean> list, String spec_name, int spec_id, int spec_value_id) {
        String key = spec_id + ":" + spec_value_id;
        List<ServiceDetail.InfoBean.Picture> childPic = Stream.of(mlistsSkuPic).filter(picture -> picture.getAttr_value_items().contains(key)).collect(Collectors.toList());
        List<ServiceDetail.InfoBean.GoodsNatureBean> listNew = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String com_spec_name = list.get(i).getSpec_name();
            if (spec_name.equals(com_spec_name)) {
                listNew.add(i, list.get(i));
            } else {
                listNew.add(i, changeDataChild(list.get(i), childPic));
            }
        }
        MLog.e(TAG, listNew.size());
        return listNew;
    }

    /**
     * Returns a copy where each value's stock comes from the first SKU entry in list that holds its
     * "spec_id:spec_value_id" pair, or "0" when none does. The check position is kept.
     */
    private ServiceDetail.InfoBean.GoodsNatureBean changeDataChild(ServiceDetail.InfoBean.GoodsNatureBean bean, List<ServiceDetail.InfoBean.Picture> list) {
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> valueBean_old = bean.getValue();
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> valueBean_new = new ArrayList<>();
        bean.getSpec_id();
        for (int i = 0; i < valueBean_old.size(); i++) {
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean valueBean = valueBean_old.get(i);
            // Fresh ValueBeans are built so the source bean's value list is not changed; only the
            // stock is recomputed.
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean valueBeanNew = new ServiceDetail.InfoBean.GoodsNatureBean.ValueBean();
            valueBeanNew.setPicture(valueBean.getPicture());
            valueBeanNew.setSpec_value_id(valueBean.getSpec_value_id());
            valueBeanNew.setSpec_value_name(valueBean.getSpec_value_name());
            String pair = bean.getSpec_id() + ":" + valueBean.getSpec_value_id();
            ServiceDetail.InfoBean.Picture match = Stream.of(list).filter(picture -> hasPair(picture.getAttr_value_items(), pair)).findFirst().orElse(null);
            valueBeanNew.setStock(match != null ? match.getStock() : "0");
            valueBean_new.add(valueBeanNew);
        }
        ServiceDetail.InfoBean.GoodsNatureBean bean_new = new ServiceDetail.InfoBean.GoodsNatureBean();
        bean_new.setSpec_id(bean.getSpec_id());
        bean_new.setSpec_name(bean.getSpec_name());
        bean_new.setValue(valueBean_new);
        bean_new.setHasCheckPosition(bean.getHasCheckPosition());
        MLog.e(TAG, bean_new.getValue().size());
        return bean_new;
    }

    /**
     * Compares whole ";"-separated pairs, so "1:5" matches "2:7;1:5" but not "11:5" or "1:50";
     * null items never match.
     */
    private static boolean hasPair(String items, String pair) {
        return items != null && Arrays.asList(items.split(";")).contains(pair);
    }

    /**
     * Holds the row's spec-name TextView and tag layout, filled through ButterKnife's generated
     * binding.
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

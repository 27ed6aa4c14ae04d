/*
 * Shows a goods item's spec groups as rows in a dialog list, each row laying out its values as
 * selectable tags in a TagFlowLayout. A tag is greyed and disabled when its value's stock is empty
 * or "0". When a tag is picked, the select listener installed by set records the row's
 * "spec_id:value_id" pair in mapId. If the row has more than one value, it rebuilds every other
 * row's stock from the SKU pictures that contain that pair and redraws the list. It then posts the
 * joined pairs with goods_id and hands the decoded reply, the row count and the picked-row count
 * to the listener from setOnGoodsAttrInfoListener. requestSeq makes sure only the reply to the
 * latest selection change is delivered.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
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
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.ServiceDetail;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.view.TagTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class DialogLvAdapter1 extends BaseAdapter {
    private static final String TAG = "DialogLvAdapter";
    private Context mContext;
    private List<ServiceDetail.InfoBean.GoodsNatureBean> mData;
    private TagTextView tv;
    /**
     * Maps a row position to the tag positions last reported as selected, so getView can restore
     * the selection after each redraw.
     */
    Map<Integer, Set<Integer>> selectedMap = new HashMap<>();
    /**
     * Holds the values of whichever row getView bound last; it is overwritten on every bind.
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> value;
    private List<ServiceDetail.InfoBean.Picture> mlistsSkuPic;
    /**
     * Maps a spec name to the value index last chosen in that group; changeData writes it.
     */
    private HashMap<String, Integer> mapValue;
    /**
     * Maps a row position to its "spec_id:value_id" pair, only for rows with a pick. Its size is
     * the picked count given to the listener.
     */
    private HashMap<Integer, String> mapId;
    private String goods_id;
    private String goods_sku_id;
    private String goods_sku_info;
    private int size;
    private int stock;
    /**
     * Bumped on every select or deselect. A reply is delivered only if the number it captured
     * still equals this.
     */
    private int requestSeq;


    public DialogLvAdapter1(Context context, List<ServiceDetail.InfoBean.GoodsNatureBean> data, String goods_id, List<ServiceDetail.InfoBean.Picture> mlists) {
        mContext = context;
        mData = data;
        mlistsSkuPic = mlists;
        mapValue = new HashMap<String, Integer>();
        mapId = new HashMap<>();
        this.goods_id = goods_id;
    }

    /**
     * info is null when there is no reply to show; size1 is the row count and size2 the number of
     * rows with a pick.
     */
    public interface GoodsAttrInfoListener {
        void getGoodsAttrInfo(GoodsAttrInfo.InfoBean info, int size1, int size2);
    }

    private GoodsAttrInfoListener mListener;

    public void setOnGoodsAttrInfoListener(GoodsAttrInfoListener listener) {
        this.mListener = listener;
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

    /**
     * Reuses the holder stored in the view tag, but builds a new TagAdapter on every bind.
     */
    @Override
    public View getView(final int pos, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_style_dialog, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //2.获取数据
        final ServiceDetail.InfoBean.GoodsNatureBean dp = mData.get(pos);
        String style_name = dp.getSpec_name();
        value = dp.getValue();

        //封装数据
        List<String> order_style_list = new ArrayList<>();
        for (int j = 0; j < value.size(); j++) {
            order_style_list.add(value.get(j).getSpec_value_name());
        }

        TagAdapter<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> adapter = new TagAdapter<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean>(value) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceDetail.InfoBean.GoodsNatureBean.ValueBean vb) {

                // Each tag is inflated anew, and the shared tv field ends up holding the last one
                // built.
                tv = (TagTextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_text,
                        holder.mStyleTfl, false);
                //设置子项

                tv.setText(vb.getSpec_value_name());

                String stock = vb.getStock();
                // After changeData, values with no matching SKU picture carry stock "0", so they
                // grey out here.
                if (TextUtils.isEmpty(stock) || "0".equals(stock)) {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    tv.setBackgroundResource(R.drawable.normal_bg);
                    tv.setEnabled(false);
                    tv.setClickable(false);
                } else {
                    tv.setEnabled(true);
                    tv.setClickable(true);
                }
                // A tag already marked checked stays disabled even when it has stock.
                if (tv.isCheck()) {
                    tv.setEnabled(false);
                }

                return tv;

            }
        };
        holder.mStyleTfl.setAdapter(adapter);
        //设置相应的选中状态
        adapter.setSelectedList(selectedMap.get(pos));
        //设置主项名称
        holder.mStyleTvName.setText(style_name);
        set(holder.mStyleTfl, mData, pos, adapter);
        return view;
    }

    /**
     * Calls the listener right away with null info on every bind, then installs the row's select
     * listener, which captures pos and this bind's adapter.
     */
    private void set(final TagFlowLayout tfl, final List<ServiceDetail.InfoBean.GoodsNatureBean> data, final int pos, final TagAdapter<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> adapter) {
        if (mListener != null) {
            mListener.getGoodsAttrInfo(null, data.size(), mapId.size());
        }
        tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                int position = 0;
                // An empty set, such as after a deselect, clears this row's choice and posts nothing.
                if (selectPosSet.iterator().hasNext()) {
                    // Only the first position in the set is used, so each row acts as a single
                    // choice.
                    position = selectPosSet.iterator().next();
                } else {
                    selectedMap.put(pos, selectPosSet);
                    mapId.remove(pos);
                    requestSeq++;
                    if (mListener != null) {
                        mListener.getGoodsAttrInfo(null, data.size(), mapId.size());
                    }
                    return;
                }
                ServiceDetail.InfoBean.GoodsNatureBean dp = data.get(pos);
                int spec_id = dp.getSpec_id();
                List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> list = dp.getValue();
                int spec_value_id = list.get(position).getSpec_value_id();
                // Rows with a single value skip the rebuild and redraw.
                if (adapter.getCount() > 1) {
                    List<ServiceDetail.InfoBean.GoodsNatureBean> datas = changeData(data, dp, position);
                    // changeData builds a new list before this clear; data is the same list as
                    // mData, so clearing first would leave nothing to copy.
                    mData.clear();
                    mData.addAll(datas);
                    notifyDataSetChanged();
                }
                // adapter.getView inflates a fresh TagTextView, and that view is the one marked
                // checked below.
                TagTextView view = (TagTextView) adapter.getView(tfl, position, adapter.getItem(position));
                selectedMap.put(pos, selectPosSet);
                view.setCheck(true);
                // Any earlier pick for this row is replaced.
                mapId.put(pos, spec_id + ":" + spec_value_id);
                String select = "";
                // Joins mapId in row order, skipping unpicked rows, e.g. row 0 "3:12" and row 1 "5:40" give "3:12;5:40;".
                for (int i = 0; i < data.size(); i++) {
                    if (mapId.get(i) != null) {
                        select += mapId.get(i) + ";";
                    }
                }
                // This row's pair was just put into mapId, so select is never empty here; the call
                // only drops the trailing ";".
                String substring = select.substring(0, select.length() - 1);
                Map<String, String> params = new HashMap<>();
                params.put("goods_id", goods_id);
                params.put("attr_value_items", substring);
                // seq is captured per request. With two quick picks, seq 1 and then seq 2, the
                // reply to seq 1 finds requestSeq is 2 and is ignored.
                final int seq = ++requestSeq;
                OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetGoodsAttrInfo", params, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors show a toast whatever the sequence number.
                        Toast.makeText(mContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Data response) {
                        // The listener gets a reply only when code is 1 and no selection change
                        // came after this request.
                        if (response.getCode() == 1 && seq == requestSeq) {
                            String info = response.getInfoData();
                            GoodsAttrInfo.InfoBean infoBean = GsonUtil.GsonToBean(info, GoodsAttrInfo.InfoBean.class);
                            if (mListener != null) {
                                mListener.getGoodsAttrInfo(infoBean, data.size(), mapId.size());
                            }

                        }
                    }
                });

            }
        });
    }

    /**
     * For a choice of spec_id 3, value id 12, the pair is "3:12". Pictures whose items contain
     * "3:12" are kept. The chosen row keeps its object, marked with checkPos. Every other row is
     * replaced by a copy whose stock comes from those pictures.
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean> changeData(List<ServiceDetail.InfoBean.GoodsNatureBean> data, ServiceDetail.InfoBean.GoodsNatureBean dp, int checkPos) {
        int spec_id = dp.getSpec_id();
        String spec_name = dp.getSpec_name();
        String string = spec_id + ":" + dp.getValue().get(checkPos).getSpec_value_id() + "";
        // Whole-pair match on the ";"-separated attr_value_items keeps every SKU picture that
        // contains the chosen "spec_id:value_id" pair.
        List<ServiceDetail.InfoBean.Picture> filter = Stream.of(mlistsSkuPic).filter(value -> hasPair(value.getAttr_value_items(), string)).collect(Collectors.toList());
        List<ServiceDetail.InfoBean.GoodsNatureBean> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ServiceDetail.InfoBean.GoodsNatureBean anObject = data.get(i);
            if (spec_name.equals(anObject.getSpec_name())) {
                anObject.setHasCheckPosition(checkPos);
                mapValue.put(dp.getSpec_name(), checkPos);
                // At step i the list already holds exactly i items, so add(i, ...) appends and row
                // order is kept.
                datas.add(i, anObject);
            } else {
                ServiceDetail.InfoBean.GoodsNatureBean child = changeDataChild(anObject, filter);
                datas.add(i, child);
            }
        }
        return datas;

    }


    /**
     * For row spec_id 5 and value id 40, the pair is "5:40". If the filtered pictures include one
     * with items "3:12;5:40" and stock "7", that value's stock becomes "7".
     */
    private ServiceDetail.InfoBean.GoodsNatureBean changeDataChild(ServiceDetail.InfoBean.GoodsNatureBean aObject, List<ServiceDetail.InfoBean.Picture> filters) {
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> value = aObject.getValue();
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> values = new ArrayList<>();
        int index = 0;

        // For each value, the last filtered picture whose items contain its "spec_id:value_id"
        // pair sets the stock. With no match, the stock is "0".
        for (int j = 0; j < value.size(); j++) {
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean valueBean = value.get(j);
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean value_child = new ServiceDetail.InfoBean.GoodsNatureBean.ValueBean();
            value_child.setPicture(valueBean.getPicture());
            value_child.setSpec_value_id(valueBean.getSpec_value_id());
            // Reset for each value, so a match found for an earlier value does not carry over.
            index = -1;
            for (int k = 0; k < filters.size(); k++) {
                if (hasPair(filters.get(k).getAttr_value_items(), aObject.getSpec_id() + ":" + valueBean.getSpec_value_id())) {
                    index = k;
                }
            }
            value_child.setSpec_value_name(valueBean.getSpec_value_name());
            value_child.setStock(index >= 0 ? filters.get(index).getStock() : "0");
            values.add(value_child);
        }

        // Only spec_id, spec_name and the new values are copied; other fields of aObject, such as
        // the check position, are not.
        ServiceDetail.InfoBean.GoodsNatureBean child = new ServiceDetail.InfoBean.GoodsNatureBean();
        child.setSpec_id(aObject.getSpec_id());
        child.setSpec_name(aObject.getSpec_name());
        child.setValue(values);

        return child;
    }

    /**
     * Splits items on ";" and compares whole entries, so "5:4" does not match "5:40".
     */
    private static boolean hasPair(String items, String pair) {
        for (String item : items.split(";")) {
            if (item.equals(pair)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Fields are filled by DialogLvAdapter1$ViewHolder_ViewBinding through ButterKnife.bind. The
     * holder is kept as the row view's tag.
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

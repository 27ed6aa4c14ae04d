/*
 * Shows one list row per product spec: a name plus a tag flow of its values, where a value with
 * empty or "0" stock is greyed out and disabled. Choosing a tag records it per row in selectedMap
 * and mapId, then changeData rebuilds every row's stock from the SKUs that contain the chosen
 * "spec_id:spec_value_id" pair. It then posts all chosen pairs, joined by ";", to the server and
 * hands the parsed result to GoodsAttrInfoListener with the row count and chosen-row count.
 * requestSeq is bumped on every select and deselect, so only the newest response reaches the
 * listener. clearSelect empties the shared choice maps.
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
import com.annimon.stream.function.Predicate;
import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CollageListDetailBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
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

public class DialogCollageLvAdapter extends BaseAdapter {

    private static final String TAG = "DialogLvAdapter";
    private Context mContext;
    private TextView tv;
    private List<CollageListDetailBean.InfoBean.GoodsNatureBean> mData;
    /**
     * Reassigned to the bound row's values on every getView call and used as that row's tag
     * adapter source.
     */
    private List<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> value;
    /**
     * Row position to the tag positions TagFlowLayout reported as selected; getView reapplies it
     * so recycled rows keep their choice.
     */
    Map<Integer, Set<Integer>> selectedMap = new HashMap<>();
    /**
     * Spec name to the chosen spec_value_id, filled while rows are rebuilt and used to keep
     * matching values marked as checked.
     */
    private HashMap<String, Integer> mapValue;
    private int type;
    private List<CollageListDetailBean.InfoBean.SkuPic> mlistsSkuPic;
    private int stock;
    /**
     * Row position to its "spec_id:spec_value_id" pair; its size is the chosen-row count sent to
     * the listener.
     */
    private HashMap<Integer, String> mapId;
    private GoodsAttrInfoListener mListener;
    private String goods_id;
    private String collage_goods_id;
    private String goods_sku_id;
    private String goods_sku_info;
    private int size;
    /**
     * Counter compared against each response's captured value so that only the latest request is
     * delivered.
     */
    private int requestSeq;


    /**
     * The data list is kept by reference and later cleared and refilled in place, so the caller's
     * list changes with it.
     */
    public DialogCollageLvAdapter(Context mContext, List<CollageListDetailBean.InfoBean.GoodsNatureBean> mData, String goods_id, String collage_goods_id, int type,
                                  List<CollageListDetailBean.InfoBean.SkuPic> listsSkuPic) {
        this.mContext = mContext;
        this.mData = mData;
        this.type = type;
        this.mlistsSkuPic = listsSkuPic;
        mapValue = new HashMap<>();
        mapId = new HashMap<>();
        this.goods_id = goods_id;
        this.collage_goods_id = collage_goods_id;
    }

    public void setOnGoodsAttrInfoListener(GoodsAttrInfoListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    /**
     * All three choice maps are cleared together, but only when selectedMap holds something.
     */
    public void clearSelect() {
        if (selectedMap != null && selectedMap.size() > 0) {
            selectedMap.clear();
            if (mapValue != null) {
                mapValue.clear();
            }
            if (mapId != null) {
                mapId.clear();
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the recycled row and its holder from the view tag and inflates only when there is
        // nothing to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_style_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final List<CollageListDetailBean.InfoBean.GoodsNatureBean> data = this.mData;
        final CollageListDetailBean.InfoBean.GoodsNatureBean bean = data.get(position);
        String spec_name = bean.getSpec_name();
        value = bean.getValue();
        List<String> mVals = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            mVals.add(value.get(i).getSpec_value_name());
        }
        // 适配器
        final TagAdapter<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> tagMyAdapter = new TagAdapter<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean>(value) {
            @Override
            public View getView(final FlowLayout parent, final int tfPosition, final CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean valueBean) {
                // Inflates a fresh TagTextView for each value, using the flow layout only for
                // layout params without attaching to it.
                tv = (TagTextView) LayoutInflater.from(mContext).inflate(R.layout.item_tfl, holder.mStyleTfl, false);
                tv.setText(valueBean.getSpec_value_name());
                String valueStock = valueBean.getStock();
                // Stock "3" gives an enabled tag, while an empty stock or "0" gives a grey,
                // disabled, unclickable one.
                if (TextUtils.isEmpty(valueStock) || "0".equals(valueStock)) {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    tv.setBackgroundResource(R.drawable.normal_bg);
                    tv.setEnabled(false);
                    //不可点击
                    tv.setClickable(false);
                } else {
                    tv.setEnabled(true);
                    //可点击
                    tv.setClickable(true);
                }
                return tv;
            }
        };
        holder.mStyleTfl.setAdapter(tagMyAdapter);
        holder.mStyleTvName.setText(spec_name);
        // 根据数据初始化选中项
        Set<Integer> selectSet = selectedMap.get(position);
        tagMyAdapter.setSelectedList(selectSet);
        holder.mStyleTvName.setText(spec_name);
        set(holder.mStyleTfl, data, position, tagMyAdapter);
        return convertView;
    }

    /**
     * Runs on every bind, so each rebind reports the current counts with null info, for example
     * (null, 2, 1) for two rows with one chosen.
     */
    private void set(final TagFlowLayout styleTfl, final List<CollageListDetailBean.InfoBean.GoodsNatureBean> data, final int pos, final TagAdapter<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> tagMyAdapter) {
        if (mListener != null) {
            mListener.getGoodsAttrInfo(null, data.size(), mapId.size());
        }
        styleTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // TagFlowLayout supplies the selected tag positions; only the first one is used as
                // the chosen value index.
                int vPosition = 0;
                // On deselect the set is empty, so this row's choice is dropped and nothing is
                // requested.
                if (selectPosSet.iterator().hasNext()) {
                    vPosition = selectPosSet.iterator().next();
                } else {
                    selectedMap.remove(pos);
                    mapId.remove(pos);
                    mapValue.remove(data.get(pos).getSpec_name());
                    requestSeq++;
                    if (mListener != null) {
                        mListener.getGoodsAttrInfo(null, data.size(), mapId.size());
                    }
                    return;
                }
                CollageListDetailBean.InfoBean.GoodsNatureBean bean1 = data.get(pos);
                int spec_id = bean1.getSpec_id();
                int spec_value_id = bean1.getValue().get(vPosition).getSpec_value_id();
                // Rows are rebuilt only when this row offers more than one value;
                // notifyDataSetChanged then rebinds every row, which reattaches these listeners.
                if (tagMyAdapter.getCount() > 1) {
                    List<CollageListDetailBean.InfoBean.GoodsNatureBean> changeData = changeData(data, bean1, spec_value_id, vPosition);
                    mData.clear();
                    mData.addAll(changeData);
                    notifyDataSetChanged();
                }
                TagTextView tagTv = (TagTextView) tagMyAdapter.getView(styleTfl, vPosition, tagMyAdapter.getItem(vPosition));
                // The set is stored as given, and getView feeds it back through setSelectedList.
                selectedMap.put(pos, selectPosSet);
                tagTv.setCheck(true);
                // Choosing value 4 of spec 40 stores "40:4" for this row, replacing any earlier
                // choice in it.
                mapId.put(pos, spec_id + ":" + spec_value_id);
                String keys = "";
                // Reads rows in order and skips rows with no choice, so rows 0 and 1 give
                // "40:4;41:7;".
                for (int i = 0; i < data.size(); i++) {
                    if (mapId.containsKey(i)) {
                        keys += mapId.get(i) + ";";
                    }
                }
                // Drops the trailing ";", so "40:4;41:7;" becomes "40:4;41:7"; keys is never empty
                // here because this row was just added.
                String attr_value_items = keys.substring(0, keys.length() - 1);
                Map<String, String> params = new HashMap<>();
                // Type 0 sends "0", and any other type sends "1".
                if (type == 0) {
                    params.put("type", "0");
                } else {
                    params.put("type", "1");
                }
                params.put("goods_id", goods_id);
                params.put("attr_value_items", attr_value_items);
                params.put("collage_goods_id", collage_goods_id);
                // A later select or deselect raises requestSeq, so this request's response then
                // fails the seq check.
                final int seq = ++requestSeq;
                OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetGoodsAttrInfo", params, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors are not checked against requestSeq, so a failed older request
                        // still shows the toast.
                        Toast.makeText(mContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Data result) {
                        // Only code 1 from the newest request is parsed from its info data and
                        // passed on.
                        if (result.getCode() == 1 && seq == requestSeq) {
                            GoodsAttrInfo.InfoBean infoBean = GsonUtil.GsonToBean(result.getInfoData(), GoodsAttrInfo.InfoBean.class);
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
     * Keeps only the SKUs containing the chosen pair, then rebuilds each row in order. The tapped
     * spec row keeps its own stocks, while every other row takes its stocks from those SKUs. For
     * example, choosing "40:4" with SKUs "40:4;41:7" (stock 5) and "40:5;41:8" keeps only the
     * first, so in row 41 value 7 gets "5" and value 8 gets "0".
     */
    private List<CollageListDetailBean.InfoBean.GoodsNatureBean> changeData(List<CollageListDetailBean.InfoBean.GoodsNatureBean> oldData, CollageListDetailBean.InfoBean.GoodsNatureBean bean, int spec_value_id, int vPosition) {
        int spec_id = bean.getSpec_id();
        String spec_name = bean.getSpec_name();
        List<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> beanValue = bean.getValue();
        String goods_sku_key = spec_id + ":" + beanValue.get(vPosition).getSpec_value_id();//40:4
        List<CollageListDetailBean.InfoBean.SkuPic> lists = Stream.of(mlistsSkuPic).filter(new Predicate<CollageListDetailBean.InfoBean.SkuPic>() {
            @Override
            public boolean test(CollageListDetailBean.InfoBean.SkuPic skuPic) {
                return hasItem(skuPic.getAttr_value_items(), goods_sku_key);
            }
        }).collect(Collectors.toList());
        List<CollageListDetailBean.InfoBean.GoodsNatureBean> newData = new ArrayList<>();
        for (int i = 0; i < oldData.size(); i++) {
            CollageListDetailBean.InfoBean.GoodsNatureBean newBean = oldData.get(i);
            // Rows are matched by spec name, not by position.
            if (spec_name.equals(newBean.getSpec_name())) {
                // Records the tapped index on the old bean object; the rebuilt bean returned below
                // is a new object.
                newBean.setHasCheckPosition(vPosition);
                // Index i always equals newData's current size, so this adds at the end.
                newData.add(i, changeDataChild(newBean, spec_value_id));
            } else {
                newData.add(i, changeDataChild(newBean, lists, spec_value_id));
            }
        }
        return newData;
    }

    /**
     * Copies the tapped row's values with their stock unchanged and marks only the chosen id
     * checked, and only when its stock parses to a positive number. The parse is reached only when
     * the ids match, because the && stops first. That choice is recorded in mapValue under the
     * spec name, replacing the row's earlier entry.
     */
    private CollageListDetailBean.InfoBean.GoodsNatureBean changeDataChild(CollageListDetailBean.InfoBean.GoodsNatureBean bean, int spec_value_id) {
        List<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> value = bean.getValue();
        List<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> newValue = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean valueBean = value.get(i);

            CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean newValueBean = new CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean();

            newValueBean.setPicture(valueBean.getPicture());
            newValueBean.setSpec_value_id(valueBean.getSpec_value_id());
            newValueBean.setSpec_value_name(valueBean.getSpec_value_name());

            newValueBean.setStock(valueBean.getStock());
            if (spec_value_id == valueBean.getSpec_value_id() && Integer.parseInt(valueBean.getStock()) > 0) {
                // Logs the choices recorded so far, before this one is added.
                Set<Map.Entry<String, Integer>> entries = mapValue.entrySet();
                for (Map.Entry<String, Integer> entry : entries) {
                    MLog.e("map", entry.getKey() + ":" + entry.getValue());
                }
                mapValue.put(bean.getSpec_name(), spec_value_id);
                newValueBean.setHasCheck(true);
            } else {
                newValueBean.setHasCheck(false);
            }
            newValue.add(newValueBean);
        }
        CollageListDetailBean.InfoBean.GoodsNatureBean newBean = new CollageListDetailBean.InfoBean.GoodsNatureBean();
        newBean.setSpec_id(bean.getSpec_id());
        newBean.setSpec_name(bean.getSpec_name());
        newBean.setValue(newValue);
        return newBean;
    }

    /**
     * Rebuilds a row other than the tapped one: each value's stock comes from the filtered SKUs,
     * while checking still reads the value's old stock.
     */
    private CollageListDetailBean.InfoBean.GoodsNatureBean changeDataChild(CollageListDetailBean.InfoBean.GoodsNatureBean bean, List<CollageListDetailBean.InfoBean.SkuPic> lists, int spec_value_id) {
        List<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> value = bean.getValue();
        List<CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean> newValue = new ArrayList<>();
        // i1 is reset per value. A value with no matching SKU gets stock "0".
        int i1;
        for (int i = 0; i < value.size(); i++) {
            i1 = -1;
            CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean valueBean = value.get(i);
            CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean newValueBean = new CollageListDetailBean.InfoBean.GoodsNatureBean.ValueBean();
            newValueBean.setPicture(valueBean.getPicture());
            newValueBean.setSpec_value_id(valueBean.getSpec_value_id());
            for (int i2 = 0; i2 < lists.size(); i2++) {
                // The whole "spec_id:spec_value_id" item is matched in attr_value_items, and the
                // last matching SKU wins.
                if (hasItem(lists.get(i2).getAttr_value_items(), bean.getSpec_id() + ":" + valueBean.getSpec_value_id())) {
                    i1 = i2;
                }
            }
            newValueBean.setSpec_value_name(valueBean.getSpec_value_name());
            newValueBean.setStock(i1 >= 0 ? lists.get(i1).getStock() : "0");
            // spec_value_id comes from the tapped row, so this matches only when this row has a
            // value with the same id.
            if (spec_value_id == valueBean.getSpec_value_id() && Integer.parseInt(valueBean.getStock()) > 0) {
                MLog.e("huise", "youdianji");
                newValueBean.setHasCheck(true);
                mapValue.put(bean.getSpec_name(), spec_value_id);
            } else {
                newValueBean.setHasCheck(false);
            }
            // A value is also marked checked when any recorded choice in mapValue has its id, for
            // example {color: 4} marks value 4 here.
            Set<Map.Entry<String, Integer>> entries = mapValue.entrySet();
            for (Map.Entry<String, Integer> entry : entries) {
                if (entry.getValue() == valueBean.getSpec_value_id()) {
                    newValueBean.setHasCheck(true);
                }
            }
            newValue.add(newValueBean);
        }
        CollageListDetailBean.InfoBean.GoodsNatureBean newBean = new CollageListDetailBean.InfoBean.GoodsNatureBean();
        newBean.setSpec_id(bean.getSpec_id());
        newBean.setSpec_name(bean.getSpec_name());
        newBean.setValue(newValue);
        return newBean;
    }

    /**
     * Compares whole trimmed items, so key "40:4" matches "40:4; 41:7" but not "40:41".
     */
    private static boolean hasItem(String items, String key) {
        for (String item : items.split(";")) {
            if (item.trim().equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row views, filled by the generated binding when the holder is created.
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

    /**
     * infoBean is null when there is no server result. listsSize equals mapIdSize once every row
     * has a choice.
     */
    public interface GoodsAttrInfoListener {
        void getGoodsAttrInfo(GoodsAttrInfo.InfoBean infoBean, int listsSize, int mapIdSize);
    }
}

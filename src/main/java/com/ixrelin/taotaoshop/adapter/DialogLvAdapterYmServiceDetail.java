/*
 * Shows each product specification as a list row, with its values laid out as selectable tags
 * whose look follows their stock and check state. When a tag is picked, the rows are rebuilt, the
 * list redraws, and the chosen pairs of all rows are posted as one string to fetch attribute info.
 * In the rebuild, the other specifications take their stock from the pictures whose value-pair
 * list contains the picked pair. The maps selectedMap, mapId and mapValue carry the selection
 * across redraws and rebuilds. A registered GoodsAttrInfoListener gets row and selection counts on
 * every row bind, and the fetched info when the newest request succeeds.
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
import com.cdc.mlog.MLog;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;

public class DialogLvAdapterYmServiceDetail extends BaseAdapter {

    private static final String TAG = "DialogLvAdapterYmServiceDetail";

    /**
     * Same list object the caller passed in; a rebuild clears and refills it in place, so the
     * caller's list changes too.
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean> mData;
    private Context mContext;
    private List<ServiceDetail.InfoBean.Picture> mlistsSkuPic;//规格属性图片
    /**
     * Row position to the tag positions selected in that row, reapplied in getView so rows keep
     * their selection after notifyDataSetChanged.
     */
    Map<Integer, Set<Integer>> selectedMap = new HashMap<>();
    /**
     * Spec name to the spec value id last picked in that spec; only entries are added, so earlier
     * picks stay and keep matching values checked in later rebuilds.
     */
    private HashMap<String, Integer> mapValue;
    /**
     * Row position to "specId:valueId" for the row's current pick; its size is the count of rows
     * with a selection.
     */
    private HashMap<Integer, String> mapId;
    private TagTextView tv;
    private String goods_id;
    private GoodsAttrInfoListener mListener;
    private String goods_sku_info;
    private String goods_sku_id;
    private int size;
    private int stock;
    /**
     * Raised once per tag pick; a response is used only if its captured number still equals this,
     * so slower replies to earlier picks are dropped.
     */
    private int requestSeq;
    private List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> value;

    public DialogLvAdapterYmServiceDetail(Context context, List<ServiceDetail.InfoBean.GoodsNatureBean> data,
                                          String goods_id, List<ServiceDetail.InfoBean.Picture> picList) {
        mContext = context;
        mlistsSkuPic = picList;
        mData = data;
        mapValue = new HashMap<>();
        mapId = new HashMap<>();
        this.goods_id = goods_id;
    }

    /**
     * setOnGoodsAttrInfoListener
     *
     * @param listener GoodsAttrInfoListener
     */
    public void setOnGoodsAttrInfoListener(GoodsAttrInfoListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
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
        // Inflates and binds a holder only for a new row; recycled rows reuse the holder stored in
        // the view tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_style_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceDetail.InfoBean.GoodsNatureBean goodsNatureBean = mData.get(position);
        String specName = goodsNatureBean.getSpec_name();
        value = goodsNatureBean.getValue();
        // A new tag adapter is built on every bind, so each redraw reflects the current check
        // flags and stock of the row's values.
        TagAdapter<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> tagAdapter = new TagAdapter<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean>(value) {

            @Override
            public View getView(FlowLayout parent, int position, ServiceDetail.InfoBean.GoodsNatureBean.ValueBean valueBean) {
                tv = (TagTextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_text, holder.mStyleTfl, false);
                tv.setText(valueBean.getSpec_value_name());
                String stock = valueBean.getStock();
                // Three looks: in stock and checked is highlighted and not clickable, in stock and
                // unchecked is normal and clickable, and empty or "0" stock is greyed and not
                // clickable.
                if (!TextUtils.isEmpty(stock) && !"0".equals(stock) && valueBean.isHasCheck()) {
                    tv.setTextColor(Color.parseColor("#ed6e1d"));
                    tv.setBackgroundResource(R.drawable.checked_bg);
                    tv.setEnabled(false);
                    tv.setClickable(false);
                } else if (!TextUtils.isEmpty(stock) && !"0".equals(stock) && !valueBean.isHasCheck()) {
                    tv.setTextColor(Color.parseColor("#232326"));
                    tv.setBackgroundResource(R.drawable.normal_bg);
                    tv.setEnabled(true);
                    tv.setClickable(true);
                } else {
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    tv.setBackgroundResource(R.drawable.normal_bg);
                    tv.setEnabled(false);
                    tv.setClickable(false);
                }
                return tv;
            }


        };

        holder.mStyleTfl.setAdapter(tagAdapter);
        // Must follow setAdapter so the saved selection is applied to the tags just created; a
        // null entry means no saved selection for this row.
        tagAdapter.setSelectedList(selectedMap.get(position));
        holder.mStyleTvName.setText(specName);
        set(holder.mStyleTfl, mData, position, tagAdapter);
        return convertView;
    }

    /**
     * Runs on every row bind, replacing the row's select listener; pos and data are captured so
     * the handler later reads the row it was bound for.
     */
    private void set(TagFlowLayout styleTfl, List<ServiceDetail.InfoBean.GoodsNatureBean> data, int pos, TagAdapter<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> tagAdapter) {
        if (mListener != null) {
            mListener.getGoodsAttrInfo(null, data.size(), mapId.size());
        }
        styleTfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty set (a tag was deselected) falls back to the first tag, position 0.
                int tempPosition = 0;
                if (selectPosSet.iterator().hasNext()) {
                    tempPosition = selectPosSet.iterator().next();
                    MLog.e("huise", "tempPosition=" + tempPosition);
                }
                ServiceDetail.InfoBean.GoodsNatureBean bean = data.get(pos);
                int tempPage = bean.getSpec_id();//获取行的标识
                int tempSkuId = bean.getValue().get(tempPosition).getSpec_value_id();//获取标签的id
                // Rows with a single value skip the rebuild; with more, the list is replaced by
                // the rebuilt copy and redrawn, which runs getView and set again.
                if (tagAdapter.getCount() > 1) {
                    List<ServiceDetail.InfoBean.GoodsNatureBean> mList = changeData(data, bean, tempSkuId, tempPosition);
                    mData.clear();
                    mData.addAll(mList);
                    notifyDataSetChanged();
                }
                TagTextView view = (TagTextView) tagAdapter.getView(styleTfl, tempPosition, tagAdapter.getItem(tempPosition));

                // Stored after the rebuild so the next bind restores this selection.
                selectedMap.put(pos, selectPosSet);
                mapId.put(pos, tempPage + ":" + tempSkuId);
                String sku_value_id = "";
                // Reads the chosen rows in row order, e.g. {0:"1:5", 1:"2:9"} gives "1:5;2:9;".
                for (int i = 0; i < data.size(); i++) {
                    if (mapId.containsKey(i)) {
                        sku_value_id += mapId.get(i) + ";";
                    }
                }
                // Drops the trailing ';'. The string holds at least this row's pair, since mapId
                // was just written for pos.
                String valueIdsss = sku_value_id.substring(0, sku_value_id.length() - 1);

                Map<String, String> mapAttr = new HashMap<>();
                mapAttr.put("goods_id", goods_id);
                mapAttr.put("attr_value_items", valueIdsss);
                final int seq = ++requestSeq;
                OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Integral.GetGoodsAttrInfo", mapAttr, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(mContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Data result) {
                        // Needs a success code of 1 and no newer pick since this request was sent;
                        // onError shows a toast with no such check.
                        if (result.getCode() == 1 && seq == requestSeq) {
                            GoodsAttrInfo.InfoBean info = GsonUtil.GsonToBean(result.getInfoData(), GoodsAttrInfo.InfoBean.class);
                            if (mListener != null) {
                                mListener.getGoodsAttrInfo(info, data.size(), mapId.size());
                            }
                        }
                    }
                });
            }

        });
    }

    /**
     * @param mDatas
     * @param bean
     * @param pos
     * @param tempPosition
     * @return List<ServiceDetail.InfoBean.GoodsNatureBean>
     * @Title: changeData
     * @Description: 改变数据使用 一次改变所有子元素
     */
    private List<ServiceDetail.InfoBean.GoodsNatureBean> changeData(List<ServiceDetail.InfoBean.GoodsNatureBean> mDatas,
                                                                    ServiceDetail.InfoBean.GoodsNatureBean bean, int pos, int tempPosition) {
        // The clicked row is found by spec name, and specName here is the clicked "specId:valueId"
        // pair.
        int tempPage = bean.getSpec_id();
        String tagPage = bean.getSpec_name();
        String specName = tempPage + ":" + bean.getValue().get(tempPosition).getSpec_value_id();
        // Pictures whose attr_value_items lists the clicked pair; their stock
        // feeds the other rows.
        List<ServiceDetail.InfoBean.Picture> result = Stream.of(mlistsSkuPic).filter(value -> hasPair(value.getAttr_value_items(), specName)).collect(Collectors.toList());



        List<ServiceDetail.InfoBean.GoodsNatureBean> tempList = new ArrayList<>();
        // 遍历外层集合
        for (int index = 0; index < mDatas.size(); index++) {
            // Each row is rebuilt into new bean objects; tempList.add(index, …) appends, since
            // indexes are filled in order.
            ServiceDetail.InfoBean.GoodsNatureBean itemBean = mDatas.get(index);
            // 找到点击的那个管理里面的数据,改变标记位置
            if (tagPage.equals(itemBean.getSpec_name())) {
                // Sets the check position on the existing bean before it is copied; the copy keeps
                // only id, name and the new values.
                itemBean.setHasCheckPosition(tempPosition);
                tempList.add(index, this.changeDataChild(itemBean, pos));
            } else {
                // 其他规格按匹配的图片库存更新
                tempList.add(index, this.changeDataChild(itemBean, result, pos));
            }
        }
        // 返回
        return tempList;
    }

    /**
     * @param bean
     * @param pos
     * @return ServiceDetail.InfoBean.GoodsNatureBean
     * @Title: changeDataChild
     * @Description: 一个变化数据的内层(里面的每层遍历处理)
     */
    private ServiceDetail.InfoBean.GoodsNatureBean changeDataChild(ServiceDetail.InfoBean.GoodsNatureBean bean, int pos) {
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> typeBeanList = bean.getValue();
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> tempBeanList = new ArrayList<>();
        for (int index = 0; index < typeBeanList.size(); index++) {
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean itemTypeBean = typeBeanList.get(index);
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean typeBeanTemp = new ServiceDetail.InfoBean.GoodsNatureBean.ValueBean();
            typeBeanTemp.setPicture(itemTypeBean.getPicture());
            typeBeanTemp.setSpec_value_id(itemTypeBean.getSpec_value_id());
            typeBeanTemp.setSpec_value_name(itemTypeBean.getSpec_value_name());
            typeBeanTemp.setStock(itemTypeBean.getStock());
            // 点击的规格值且有库存
            if (pos == itemTypeBean.getSpec_value_id() && Integer.parseInt(itemTypeBean.getStock()) > 0) {
                // Logs the previous picks before this one overwrites the row's entry.
                for (Map.Entry<String, Integer> entry : mapValue.entrySet()) {
                    MLog.e("map", entry.getKey() + ":" + entry.getValue());
                }

                mapValue.put(bean.getSpec_name(), pos);
                typeBeanTemp.setHasCheck(true);
            } else {
                // 未选中
                typeBeanTemp.setHasCheck(false);
            }
            tempBeanList.add(typeBeanTemp);
        }
        // 更改列表数据
        ServiceDetail.InfoBean.GoodsNatureBean temp = new ServiceDetail.InfoBean.GoodsNatureBean();
        temp.setSpec_id(bean.getSpec_id());
        temp.setSpec_name(bean.getSpec_name());
        temp.setValue(tempBeanList);
        // 返回
        return temp;
    }


    /**
     * 其他规格的内层处理：库存取自匹配的规格图片，已选中的规格值保持选中
     */
    private ServiceDetail.InfoBean.GoodsNatureBean changeDataChild(ServiceDetail.InfoBean.GoodsNatureBean bean,
                                                                   List<ServiceDetail.InfoBean.Picture> result, int pos) {
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> typeBeanList = bean.getValue();
        int position = 0;
        List<ServiceDetail.InfoBean.GoodsNatureBean.ValueBean> tempBeanList = new ArrayList<>();
        for (int index = 0; index < typeBeanList.size(); index++) {
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean itemTypeBean = typeBeanList.get(index);
            ServiceDetail.InfoBean.GoodsNatureBean.ValueBean typeBeanTemp = new ServiceDetail.InfoBean.GoodsNatureBean.ValueBean();
            typeBeanTemp.setPicture(itemTypeBean.getPicture());
            typeBeanTemp.setSpec_value_id(itemTypeBean.getSpec_value_id());
            position = -1;
            for (int i = 0; i < result.size(); i++) {
                // A picture matches when its items include this row's "specId:valueId". E.g. with
                // pictures "1:5;2:9" (stock "3") and "1:5;2:10" (stock "0"), spec 2 value 9 gets
                // "3", value 10 gets "0", and value 11, having no picture, gets "0" and shows
                // greyed.
                if (hasPair(result.get(i).getAttr_value_items(), bean.getSpec_id() + ":" + itemTypeBean.getSpec_value_id())) {
                    // Keeps the last matching picture; position is reset for each value, so a
                    // value with no match keeps -1.
                    position = i;
                }
            }



            typeBeanTemp.setSpec_value_name(itemTypeBean.getSpec_value_name());
            typeBeanTemp.setStock(position >= 0 ? result.get(position).getStock() : "0");
            // 点击的规格值且有库存
            if (pos == itemTypeBean.getSpec_value_id() && Integer.parseInt(itemTypeBean.getStock()) > 0) {
                MLog.e("huise", "youdianji");
                typeBeanTemp.setHasCheck(true);
                mapValue.put(bean.getSpec_name(), pos);
            } else {
                // 未选中
                typeBeanTemp.setHasCheck(false);
            }

            // Re-checks any value whose id equals a pick stored for any spec name, so earlier
            // picks in other rows stay checked after this rebuild.
            for (Map.Entry<String, Integer> entry : mapValue.entrySet()) {
                if (entry.getValue() == itemTypeBean.getSpec_value_id()) {
                    typeBeanTemp.setHasCheck(true);
                }
            }
            tempBeanList.add(typeBeanTemp);
        }
        // 更改列表数据
        ServiceDetail.InfoBean.GoodsNatureBean temp = new ServiceDetail.InfoBean.GoodsNatureBean();
        temp.setSpec_id(bean.getSpec_id());
        temp.setSpec_name(bean.getSpec_name());
        temp.setValue(tempBeanList);
        // 返回
        return temp;
    }

    /**
     * Exact match on ';'-separated parts, e.g. "1:5;2:9" has "2:9" but not "2:90"; items must not
     * be null.
     */
    private static boolean hasPair(String items, String pair) {
        return Arrays.asList(items.split(";")).contains(pair);
    }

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
     * info is null when called on a row bind. size is the number of spec rows and count is the
     * number of rows with a pick, so equal values mean every spec is chosen.
     */
    public interface GoodsAttrInfoListener {
        void getGoodsAttrInfo(GoodsAttrInfo.InfoBean info, int size, int count);
    }

}

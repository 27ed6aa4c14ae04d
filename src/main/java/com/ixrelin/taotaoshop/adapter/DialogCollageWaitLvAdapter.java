/*
 * Shows a goods item's specification groups as rows, each with a name and a flow of tag choices,
 * and turns the user's picks into an attribute lookup. getView fills a recycled row and calls set,
 * which reports the current state to the listener and installs a tag click handler. Each click on
 * an in-stock value stores spec_id:spec_value_id for that row in mapId. Once every row has a pick,
 * the picks are joined and posted with goods_id, collage_goods_id and type, and the parsed reply
 * goes to the listener. Until then the listener gets null along with the row count and the pick
 * count.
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

import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CollageWaitBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DialogCollageWaitLvAdapter extends BaseAdapter {

    private static final String TAG = "DialogLvAdapter";
    private String goods_sku_info;

    private String goods_sku_id;

    private int size;

    private int stock;
    private List<CollageWaitBean.InfoBean.GoodsNatureBean> mData;
    private Context mContext;
    private String goods_id;
    private TextView tv;
    /**
     * Holds the value list of the row most recently filled by getView, and the tag adapter reads
     * it when it renders.
     */
    private List<CollageWaitBean.InfoBean.GoodsNatureBean.ValueBean> value;
    private int type;
    private String collage_goods_id;
    /**
     * Counts the full-selection requests sent so far, so that a reply can tell whether a newer
     * request was started after it.
     */
    private int requestSeq;


    public DialogCollageWaitLvAdapter(Context context,List<CollageWaitBean.InfoBean.GoodsNatureBean> data, String goods_id, String collage_goods_id, int type) {
        super();
        mContext=context;
        mData = data;
        this.type = type;
        mapValue = new HashMap<Integer, String>();
        mapId = new HashMap<Integer, String>();
        this.goods_id = goods_id;
        this.collage_goods_id = collage_goods_id;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    private HashMap<Integer,String> mapValue;
    /**
     * Maps a row position to its chosen "spec_id:spec_value_id"; its size is the number of groups
     * that have a pick.
     */
    private HashMap<Integer,String> mapId;

    /**
     * Reuses the holder stored in the view's tag when the list recycles a row, then rebuilds that
     * row's tag adapter and click handler for the given position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_lv_style_dialog,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        final CollageWaitBean.InfoBean.GoodsNatureBean model = mData.get(position);
        String spec_name = model.getSpec_name();
        value = model.getValue();
        List<String> strings=new ArrayList<>();
        for (int i = 0; i <value.size() ; i++) {
                strings.add(value.get(i).getSpec_value_name());
        }

        TagAdapter<String> tagAdapter=new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tfl,holder.mStyleTfl,false);
                tv.setText(s);
                // Out-of-stock values are shown greyed out
                if (TextUtils.isEmpty(value.get(position).getStock())||"0".equals(value.get(position).getStock())){
                    tv.setTextColor(Color.parseColor("#cccccc"));
                    tv.setBackgroundResource(R.drawable.normal_bg);
                }else{
                    // Builds the text color from a selector resource so that the color follows the
                    // tag's selected state; the parser is closed in finally even if parsing
                    // throws.
                    XmlResourceParser xml1 = mContext.getResources().getXml(R.drawable.tag_style_text_selector);
                    try {
                        ColorStateList colorStateList = ColorStateList.createFromXml(mContext.getResources(), xml1);
                        tv.setTextColor(colorStateList);
                    } catch (Exception e) {
                    } finally {
                        xml1.close();
                    }
                    tv.setBackgroundResource(R.drawable.tag_style_selector);
                }

                return tv;
            }
        };

        holder.mStyleTfl.setAdapter(tagAdapter);
        holder.mStyleTvName.setText(spec_name);
        set(holder.mStyleTfl,mData,position);
        return convertView;
    }

    /**
     * Called on every getView, so the listener is told the current pick count each time a row is
     * redrawn, before any click happens.
     */
    private void set(TagFlowLayout mStyleTfl, final List<CollageWaitBean.InfoBean.GoodsNatureBean> data, final int pos) {
        if (mListener!=null){
            mListener.getGoodsAttrInfo(null,data.size(),mapId.size());
        }

        mStyleTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A click on a value with empty or "0" stock is consumed and changes nothing, so
                // it can never become part of a selection.
                if (TextUtils.isEmpty(data.get(pos).getValue().get(position).getStock())||"0".equals(data.get(pos).getValue().get(position).getStock())) {
                    return true;
                }
                CollageWaitBean.InfoBean.GoodsNatureBean model = data.get(pos);
                int spec_id = model.getSpec_id();
                MLog.e(TAG, "mapId.spec_id====" + spec_id);
                int spec_value_id = model.getValue().get(position).getSpec_value_id();
                // Keying by row means a second click in the same row replaces the earlier pick
                // instead of adding one.
                mapId.put(pos,spec_id+":"+spec_value_id);
                MLog.e(TAG, "mapId.size====" + mapId.size());
                // The request goes out only when each row has a pick; with 3 groups and 2 picks,
                // the listener instead gets (null, 3, 2).
                if (mapId.size()==data.size()){
                    String str="";
                    // Reads the keys 0 to size-1 in order, so the parts follow row order; for
                    // picks "3:7" in row 0 and "5:9" in row 1, str is "3:7;5:9;" and the trailing
                    // ";" is then cut off to give "3:7;5:9".
                    for (int i = 0; i < mapId.size(); i++) {
                        str=str+mapId.get(i)+";";
                    }
                    String result = str.substring(0, str.length() - 1);

                    Map<String,String> param=new HashMap<>();
                    // Any type other than 0 is sent as "1".
                    if (type==0) {
                        param.put("type","0");
                    }else{
                        param.put("type","1");
                    }
                    param.put("collage_goods_id",collage_goods_id);
                    param.put("goods_id",goods_id);
                    param.put("attr_value_items",result);
                    // The value is captured for this request, while the field keeps growing with
                    // each later full selection.
                    final int seq = ++requestSeq;

                    OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetGoodsAttrInfo", param, new OKHttp3Util.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // Only a toast is shown on failure; the listener keeps the last state
                            // it was given.
                            Toast.makeText(mContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Data response) {
                            // Only code 1 from the latest request reaches the listener. Other
                            // replies leave the last reported state as it was.
                            if (response.getCode() == 1 && seq == requestSeq) {
                                // Parses the info part of the reply into the attribute bean that
                                // is handed on together with the current counts.
                                GoodsAttrInfo.InfoBean infoBean = GsonUtil.GsonToBean(response.getInfoData(), GoodsAttrInfo.InfoBean.class);
                                if (mListener!=null){
                                    mListener.getGoodsAttrInfo(infoBean,data.size(),mapId.size());
                                }
                            }
                        }
                    });
                }else if (mListener!=null){
                    mListener.getGoodsAttrInfo(null,data.size(),mapId.size());
                }
                return true;
            }
        });
    }


    @Override
    public int getCount() {

        // A null list is shown as zero rows.
        return mData!=null?mData.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mData!=null?mData.get(position):null;
    }

    private GoodsAttrInfoListener mListener;

    public void setOnGoodsAttrInfoListener(GoodsAttrInfoListener attrInfoListener){
        this.mListener=attrInfoListener;
    }

    /**
     * The model argument is null until every group has a pick; size1 is the number of groups and
     * size2 the number of groups picked.
     */
    public interface GoodsAttrInfoListener{
        void getGoodsAttrInfo(GoodsAttrInfo.InfoBean model,int size1,int size2);
    }

    /**
     * Its fields are filled by the generated binding class when the row is inflated.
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

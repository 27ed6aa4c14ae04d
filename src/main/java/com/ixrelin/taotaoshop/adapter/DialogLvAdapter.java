/*
 * Shows an integral goods item's specification groups as rows with a name and tag choices, and
 * fetches attribute info once the user has picked a value in every group. getView fills a recycled
 * row and calls set, which reports the current pick count to the listener and installs a click
 * handler. The click handler stores "spec_id:spec_value_id" per row in mapId. When every row has a
 * pick, it posts the joined picks with goods_id behind a loading dialog and passes the parsed
 * reply to the listener. Unlike the collage variant, tags carry no stock styling and any value can
 * be clicked.
 */
package com.ixrelin.taotaoshop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.GoodsAttrInfo;
import com.ixrelin.taotaoshop.bean.IntegralGoodsDetail;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DialogLvAdapter extends BaseAdapter {

    private static final String TAG = "DialogLvAdapter";
    private String goods_sku_info;

    private String goods_sku_id;

    private int size;

    private int stock;
    private List<IntegralGoodsDetail.InfoBean.GoodsNatureBean> mData;
    private Context mContext;
    private String goods_id;

    public DialogLvAdapter(Context context,List<IntegralGoodsDetail.InfoBean.GoodsNatureBean> data, String goods_id) {
        super();
        mContext=context;
        mData = data;
        mapValue = new HashMap<Integer, String>();
        mapId = new HashMap<Integer, String>();
        this.goods_id = goods_id;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }
    private HashMap<Integer,String> mapValue;
    /**
     * Row position mapped to its chosen "spec_id:spec_value_id"; its size counts the groups with a
     * pick.
     */
    private HashMap<Integer,String> mapId;


    /**
     * A recycled row reuses the holder kept in its tag; the tag adapter and click handler are
     * replaced for the new position each time.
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
        final IntegralGoodsDetail.InfoBean.GoodsNatureBean model = mData.get(position);
        String spec_name = model.getSpec_name();
        List<IntegralGoodsDetail.InfoBean.GoodsNatureBean.ValueBean> value = model.getValue();
        List<String> strings=new ArrayList<>();
        for (int i = 0; i <value.size() ; i++) {
            strings.add(value.get(i).getSpec_value_name());
        }

        TagAdapter<String> tagAdapter=new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tfl,holder.mStyleTfl,false);
                tv.setText(s);
                return tv;
            }
        };
        holder.mStyleTfl.setAdapter(tagAdapter);
        holder.mStyleTvName.setText(spec_name);
        set(holder.mStyleTfl,mData,position);
        return convertView;
    }

    /**
     * Because getView calls this for each row drawn, the listener hears (null, groups, picks) on
     * every redraw as well as after clicks.
     */
    private void set(TagFlowLayout mStyleTfl, final List<IntegralGoodsDetail.InfoBean.GoodsNatureBean> data, final int pos) {
        if (mListener!=null){
            mListener.getGoodsAttrInfo(null,data.size(),mapId.size());
        }

        mStyleTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                IntegralGoodsDetail.InfoBean.GoodsNatureBean model = data.get(pos);
                int spec_id = model.getSpec_id();
                int spec_value_id = model.getValue().get(position).getSpec_value_id();
                // A repeat click in the same row overwrites that row's entry, so the size only
                // grows when a new group gets its first pick.
                mapId.put(pos,spec_id+":"+spec_value_id);
                if (mapId.size()==data.size()){
                    String str="";
                    // Joins the keys in row order 0 to size-1; picks "2:4" and "6:1" give
                    // "2:4;6:1;", trimmed to "2:4;6:1".
                    for (int i = 0; i < mapId.size(); i++) {
                        str=str+mapId.get(i)+";";
                    }
                    String result = str.substring(0, str.length() - 1);

                    Map<String,String> param=new HashMap<>();
                    param.put("goods_id",goods_id);
                    param.put("attr_value_items",result);
                    // The dialog is dismissed in both callbacks, so it closes whether the request
                    // fails or returns.
                    final Dialog dialog = MyDialogUtils.createLoadingDialog(mContext, "正在加载...");

                    OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Integral.GetGoodsAttrInfo", param, new OKHttp3Util.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            Toast.makeText(mContext, "网络请求超时，请重试！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Data response) {
                            dialog.dismiss();
                            // Every reply with code 1 reaches the listener, including one from an
                            // earlier selection that arrives late; other codes send nothing.
                            if (response.getCode() == 1) {
                                GoodsAttrInfo.InfoBean infoBean = GsonUtil.GsonToBean(response.getInfoData(), GoodsAttrInfo.InfoBean.class);
                                if (mListener!=null){
                                    mListener.getGoodsAttrInfo(infoBean,data.size(),mapId.size());
                                }
                            }
                        }
                    });
                }else{
                    // Partial selection: the listener gets a null model, for example (null, 3, 1)
                    // after the first pick out of three groups.
                    if (mListener!=null){
                        mListener.getGoodsAttrInfo(null,data.size(),mapId.size());
                    }

                }
                return true;
            }
        });
    }


    @Override
    public int getCount() {

        // With no list the adapter reports zero rows.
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
     * model stays null until all groups are picked; size1 is the number of groups and size2 the
     * number picked.
     */
    public interface GoodsAttrInfoListener{
        void getGoodsAttrInfo(GoodsAttrInfo.InfoBean model,int size1,int size2);
    }

    /**
     * The view fields are filled through ButterKnife from the row layout.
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

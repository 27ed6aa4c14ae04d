/*
 * Lists order items for the evaluation screen. setType chooses whether each row offers the
 * pending-evaluation button (0) or the already-evaluated label (1). setData supplies the items,
 * and the caller must trigger a redraw after either call. Each row's label and subtitle depend on
 * the item's own type. Both tap targets open OrderEvaluationActivity, and only the pending one
 * expects a result back.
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
import com.ixrelin.taotaoshop.activity.OrderEvaluationActivity;
import com.ixrelin.taotaoshop.bean.EvaluateListData;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器-我的-我的订单-我的评价
 */
public class MyEvaluationAdapter extends BaseAdapter {

    private static final String TAG = "MyEvaluationAdapter";
    private int type;
    private Activity activity;
    private Map map = new HashMap<Integer, Integer>();
    private List<EvaluateListData.InfoBean> infoBeen;
    private String user_id;

    public MyEvaluationAdapter(Activity activity) {
        this.activity = activity;
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(activity);
        // Reads the stored user's uid once, when the adapter is built.
        user_id = sharedPreferencesUtil.getUser().getUid();
    }

    /**
     * Changes only the field and does not redraw; rows already on screen update on the next
     * notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must do that.
     */
    public void setData(List<EvaluateListData.InfoBean> infoBeen) {
        this.infoBeen = infoBeen;
    }

    @Override
    public int getCount() {
        return infoBeen != null ? infoBeen.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infoBeen != null ? infoBeen.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_evaluation, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any other type leaves visibility as the reused row last had it.
        switch (type) {
            case 0:
                viewHolder.llWaitEvaluation.setVisibility(View.VISIBLE);
                viewHolder.tvEvaluationed.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.llWaitEvaluation.setVisibility(View.GONE);
                viewHolder.tvEvaluationed.setVisibility(View.VISIBLE);
                break;
        }
        // Shows the zwt placeholder while the picture loads.
        Glide.with(activity)
                .load("" + infoBeen.get(position).getPicture())
                .placeholder(R.drawable.zwt)
                .into(viewHolder.ivPicture);
        viewHolder.tvTitle.setText(infoBeen.get(position).getTitle());
        // Item type 0 shows the service-goods label with the shop name, and type 1 shows the
        // group-buy label with getAttr. Other values leave the previous text.
        switch (infoBeen.get(position).getType()) {
            case 0:
                viewHolder.tvType.setText("服务商品");
                viewHolder.tvShopNameAndAttr.setText(infoBeen.get(position).getShop_name());
                break;
            case 1:
                viewHolder.tvType.setText("拼团商品");
                viewHolder.tvShopNameAndAttr.setText(infoBeen.get(position).getAttr());
                break;
        }

        // Sends the type as the string "0" or "1". Type 0 also sends order_goods_id and order_id,
        // while type 1 sends only order_id, and both send the picture as imageUrl.
        viewHolder.llWaitEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderEvaluationActivity.class);
                intent.putExtra("tag", "WaitEvaluation");
                if (infoBeen.get(position).getType() == 0) {
                    intent.putExtra("type", "0");
                    intent.putExtra("order_goods_id", infoBeen.get(position).getOrder_goods_id());
                    intent.putExtra("order_id", infoBeen.get(position).getOrder_id());
                } else {
                    intent.putExtra("type", "1");
                    intent.putExtra("order_id", infoBeen.get(position).getOrder_id());
                }
                intent.putExtra("imageUrl", infoBeen.get(position).getPicture());
                // Uses request code 7, which the host activity's onActivityResult must check to
                // react when the evaluation returns.
                activity.startActivityForResult(intent, 7);
            }
        });

        // Opens the same screen tagged "Evaluationed" without waiting for a result.
        viewHolder.tvEvaluationed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OrderEvaluationActivity.class);
                intent.putExtra("tag", "Evaluationed");
                if (infoBeen.get(position).getType() == 0) {
                    intent.putExtra("type", "0");
                    intent.putExtra("order_goods_id", infoBeen.get(position).getOrder_goods_id());
                } else {
                    intent.putExtra("type", "1");
                    // For type 1 the order id is sent under the "order_goods_id" key.
                    intent.putExtra("order_goods_id", infoBeen.get(position).getOrder_id());
                }
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views and is kept as the row's tag; ButterKnife fills the annotated fields
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_shop_name_and_attr)
        TextView tvShopNameAndAttr;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.tv_evaluationed)
        TextView tvEvaluationed;
        @BindView(R.id.ll_wait_evaluation)
        LinearLayout llWaitEvaluation;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

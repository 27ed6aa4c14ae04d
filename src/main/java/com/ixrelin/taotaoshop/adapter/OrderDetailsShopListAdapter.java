/*
 * Fills one row per purchased item on the order details screen and wires each row's buttons to
 * follow-up screens. getView reuses a row and its ViewHolder through the view tag and writes
 * price, freight, picture, name, attributes and quantity. It then uses the item's goods_status,
 * status and shipping_type to decide which of the logistics, return, view-return and comment
 * actions are visible. Each action starts another activity carrying the constructor's orderId and
 * the item's order_goods_id; the comment action returns its result to the hosting
 * OrderDetailsActivity with request code 18.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.ExchangeActivity;
import com.ixrelin.taotaoshop.activity.ExchangeDetailActivity;
import com.ixrelin.taotaoshop.activity.LogisticsDetailsActivity;
import com.ixrelin.taotaoshop.activity.OrderDetailsActivity;
import com.ixrelin.taotaoshop.activity.OrderEvaluationActivity;
import com.ixrelin.taotaoshop.bean.OrderInfoData;

import java.util.List;

/**
 * Describe: 商品列表类
 */
public class OrderDetailsShopListAdapter extends DefaultBaseAdapter<OrderInfoData.InfoBean.ItemBean>{

    /**
     * Order id passed to the screens started from a row; all rows of one adapter share it.
     */
    private String orderId;
    private String isTaoZi="";
    private  String sumMoney="";
    public OrderDetailsShopListAdapter(Context context, List<OrderInfoData.InfoBean.ItemBean> dataList,String orderId) {
        super(context, dataList);
        this.orderId=orderId;
    }

    public void setIsTaoZi(String isTaoZi) {
        this.isTaoZi = isTaoZi;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder=null;
        if (null==convertView){
            // With a null parent the layout's root layout_* attributes are not applied. The holder
            // is kept in the tag so a recycled row skips the view lookups on later calls.
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_order_details_shop_list,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        OrderInfoData.InfoBean.ItemBean goods=dataList.get(position);
        // The amount is shown as received, prefixed with the yuan sign; no formatting or rounding
        // happens here.
        holder.tvGoodsMoney.setText("¥"+goods.getGoods_money());
        //运费
        holder.tvGoodsFreight.setVisibility(View.GONE);
        // The freight label is hidden for every row, but its text is still written, e.g. a
        // delivery money of 8 gives (运费:8元).
        holder.tvGoodsFreight.setText("(运费:"+goods.getDelivery_moeny()+"元)");
        //图片
        Glide.with(mContext).load(""+goods.getGoods_picture()).placeholder(R.drawable.zwt).into(holder.ivGoodsPicture);
        holder.tvGoodsName.setText(goods.getGoods_name());
        holder.tvAttr.setText(goods.getAttr());
        // A quantity of 3 is shown as ×3.
        holder.tvNum.setText("×"+goods.getNum());
        String goodsState = goods.getGoods_status();
        // A switch on a String needs goods_status to be non-null. Unknown codes fall to default,
        // which only hides the shipped-item area and leaves each button's visibility as the
        // recycled row last had it.
        switch (goodsState){
            default://未发货
                holder.rlYiFaHuo.setVisibility(View.GONE);
                break;
            case "1"://1表示已发货
                holder.rlYiFaHuo.setVisibility(View.VISIBLE);
                holder.tvTuihuo.setVisibility(View.VISIBLE);
                holder.tv_see_tuihuo.setVisibility(View.GONE);
                holder.tv_go_comment.setVisibility(View.GONE);

                // Shipping type "0" hides the logistics button and any other value shows it.
                // getShipping_type must be non-null here and in the other branches that test it.
                if (goods.getShipping_type().equals("0")){
                    holder.tvGoPay.setVisibility(View.GONE);
                }else {
                    holder.tvGoPay.setVisibility(View.VISIBLE);
                }
                break;
            case "2"://2表示已收货
                holder.rlYiFaHuo.setVisibility(View.VISIBLE);
                holder.tvTuihuo.setVisibility(View.GONE);
                holder.tv_see_tuihuo.setVisibility(View.GONE);


                if (goods.getShipping_type().equals("0")){
                    holder.tvGoPay.setVisibility(View.GONE);
                }else {
                    holder.tvGoPay.setVisibility(View.VISIBLE);
                }

                // A received item offers no return button. The comment button appears only while
                // the item status is "4"; status "5" or any other value hides it.
                if (goods.getStatus().equals("4")){
                    holder.tv_go_comment.setVisibility(View.VISIBLE);
                }else if (goods.getStatus().equals("5")){
                    holder.tv_go_comment.setVisibility(View.GONE);
                }else {
                    holder.tv_go_comment.setVisibility(View.GONE);
                }
                break;
            case "3"://3表示退货中
                holder.rlYiFaHuo.setVisibility(View.VISIBLE);
                // Under return, status "1" to "3" shows only the view-return button. Status "4" to
                // "6" shows the return button again, with the logistics button decided by shipping
                // type, and any other status shows the return button alone. Every branch sets all
                // four buttons, so a recycled row keeps nothing from its previous item.
                if (goods.getStatus().equals("1")
                        ||goods.getStatus().equals("2")
                        ||goods.getStatus().equals("3")){
                    holder.tvGoPay.setVisibility(View.GONE);
                    holder.tv_go_comment.setVisibility(View.GONE);
                    holder.tvTuihuo.setVisibility(View.GONE);
                    holder.tv_see_tuihuo.setVisibility(View.VISIBLE);
                }else if (goods.getStatus().equals("4")
                        || goods.getStatus().equals("5")
                        || goods.getStatus().equals("6")){
                    if (goods.getShipping_type().equals("0")){
                        holder.tvGoPay.setVisibility(View.GONE);
                    }else {
                        holder.tvGoPay.setVisibility(View.VISIBLE);
                    }
                    holder.tv_go_comment.setVisibility(View.GONE);
                    holder.tvTuihuo.setVisibility(View.VISIBLE);
                    holder.tv_see_tuihuo.setVisibility(View.GONE);
                }else {
                    holder.tvGoPay.setVisibility(View.GONE);
                    holder.tv_go_comment.setVisibility(View.GONE);
                    holder.tvTuihuo.setVisibility(View.VISIBLE);
                    holder.tv_see_tuihuo.setVisibility(View.GONE);
                }

                break;
        }

        // Listeners are set again on every bind so a recycled row acts on its current position.
        // The item is read from dataList at click time, so the list must still hold that position
        // then.
        holder.tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goLogistics = new Intent(mContext, LogisticsDetailsActivity.class);
                // The logistics screen receives the integer type 0, the order id and this item's
                // order_goods_id.
                goLogistics.putExtra("type",0);
                goLogistics.putExtra("orderid", orderId);
                goLogistics.putExtra("goodsid",dataList.get(position).getOrder_goods_id());
                mContext.startActivity(goLogistics);
            }
        });
        holder.tvTuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ExchangeActivity.class);
                intent.putExtra("order_goods_id",dataList.get(position).getOrder_goods_id());
                intent.putExtra("order_id",orderId);
                intent.putExtra("type",0);
                mContext.startActivity(intent);
            }
        });

        //去评论
        holder.tv_go_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, OrderEvaluationActivity.class);
                intent.putExtra("tag","OrderDetails");
                // Here type is passed as the String "0", unlike the integer 0 the other screens
                // receive, so the receiving screen must read it as a string.
                intent.putExtra("type","0");
                intent.putExtra("order_id",orderId);
                intent.putExtra("order_goods_id",dataList.get(position).getOrder_goods_id());
                // The cast below requires the adapter to be built with an OrderDetailsActivity as
                // its context; that activity gets request code 18 back in its result callback.
                intent.putExtra("imageUrl",dataList.get(position).getGoods_picture());
                ((OrderDetailsActivity)mContext).startActivityForResult(intent,18);

            }
        });
        //查看退货
        holder.tv_see_tuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ExchangeDetailActivity.class);
                // The view-return screen gets only type 0 and the item's order_goods_id, not the
                // order id.
                intent.putExtra("type",0);
                intent.putExtra("order_goods_id",dataList.get(position).getOrder_goods_id());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the views of one row; the fields are package-private so the binding class in this
     * package can assign them.
     */
    static class ViewHolder {
    @BindView(R.id.iv_goods_picture)
     ImageView ivGoodsPicture;
    @BindView(R.id.tv_goods_name)
     TextView tvGoodsName;
    @BindView(R.id.tv_attr)
     TextView tvAttr;
    @BindView(R.id.tv_goods_money)
     TextView tvGoodsMoney;
    @BindView(R.id.tv_num)
     TextView tvNum;
    @BindView(R.id.tv_go_pay)
     TextView tvGoPay;
    @BindView(R.id.tv_see_tuihuo)
     TextView tv_see_tuihuo;
    @BindView(R.id.tv_tuihuo)
     TextView tvTuihuo;
    @BindView(R.id.tv_go_comment)
    TextView tv_go_comment;
    @BindView(R.id.rl_yifahuo)
     RelativeLayout rlYiFaHuo;
    @BindView(R.id.tv_goods_freight)
     TextView tvGoodsFreight;

        ViewHolder(View view) {
            // Fills every annotated field from view and fails if any of the ids is missing from
            // the row layout.
            ButterKnife.bind(this, view);
        }
    }
}

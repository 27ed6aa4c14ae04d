/*
 * Shows each BuyPeachRecordBean.ResultBean as a list row with seller number, seller real name,
 * creation time, a formatted count and a status image chosen by getTotalStatus. getView fills new
 * or recycled rows through a ButterKnife ViewHolder. Tapping the status image of a status-1 row
 * calls buyerConfirm, which posts the record id with the stored token. On code 1 the bean's status
 * is set to 3 and the list is redrawn, so the row switches layout without a reload. On code 3 the
 * token is reset and LoginActivity is opened.
 */
package com.ixrelin.taotaoshop.paotaogy.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cdc.mlog.MLog;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.paotaogy.activity.LoginActivity;
import com.ixrelin.taotaoshop.paotaogy.bean.BuyPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 购买记录
 */

public class GouMaiJiLuAdapter extends DefaultBaseAdapter<BuyPeachRecordBean.ResultBean> {

    private static final String TAG = "GouMaiJiLuAdapter";
    /**
     * Request parameters shared by every buyerConfirm call. The map is cleared first, so only the
     * current recordId is sent.
     */
    private Map map = new HashMap();

    public GouMaiJiLuAdapter(Context mContext, List<BuyPeachRecordBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row, so the layout is inflated and its holder stored as
        // the tag. Otherwise the tagged holder is reused, and every field below must be set on
        // each call to overwrite the previous position's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gou_mai_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tvSellerNo.setText(String.valueOf(dataList.get(position).getSellerNo()));
        holder.tvSellerRealName.setText(dataList.get(position).getSellerRealName());
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());
        holder.tvRealCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getRealCount())));

        // 复用的行可能之前被隐藏了状态图标
        holder.ivBuyerStatus.setVisibility(View.VISIBLE);
        // Statuses 1 and 2 hide the time row and show an image. Status 3 shows the latest buyer
        // status time and hides the image. Status 5 shows both the time and an image.
        switch (dataList.get(position).getTotalStatus()) {
            case 1:
                holder.llLatestBuyerStatusTime.setVisibility(View.GONE);
                holder.ivBuyerStatus.setImageResource(R.mipmap.ptgydami);  //马上处理
                break;
            case 2:
                holder.llLatestBuyerStatusTime.setVisibility(View.GONE);
                holder.ivBuyerStatus.setImageResource(R.mipmap.ptgychahao);  //叉号
                break;
            case 3:  //等待卖家确认
                holder.llLatestBuyerStatusTime.setVisibility(View.VISIBLE);
                holder.tvLatestBuyerStatusTime.setText(dataList.get(position).getLatestBuyerStatusTime());
                holder.ivBuyerStatus.setVisibility(View.GONE);
                break;
            case 5: //已完成
                holder.llLatestBuyerStatusTime.setVisibility(View.VISIBLE);
                holder.tvLatestBuyerStatusTime.setText(dataList.get(position).getLatestBuyerStatusTime());
                holder.ivBuyerStatus.setImageResource(R.mipmap.ptgydg);  //钩子
                break;
        }

        // A new listener replaces the one from the row's previous position on each bind. It
        // rereads the status at click time, so after a confirm sets status 3, a further tap does
        // nothing.
        holder.ivBuyerStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataList.get(position).getTotalStatus() == 1)
                    buyerConfirm(position);   //点击确认
            }
        });

        return convertView;
    }

    /**
     * 买家确认付款
     *
     * @param position 列表中的位置
     */
    private void buyerConfirm(final int position) {
        map.clear();
        map.put("recordId", String.valueOf(dataList.get(position).getId()));
        // The token defaults to "111" when none is stored, and the same value is written back on
        // expiry, so the code treats "111" as no login. In that case no request is sent and the
        // tap gives no feedback.
        String token = SPrefUtil.getString(mContext, "token", "111");
        if (!token.equals("111")) {
            MLog.e(TAG, "已获取当前用户的token");
            // The dialog is dismissed in both callbacks, before any response code is handled.
            final Dialog loading = LoadingUtils.createLoadingDialog(mContext, "正在加载...");
            OKHttp3Util.postAsyn("https://app.shop.example/api/Transaction/BuyerConfirm", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    MLog.e(TAG, "请求失败=" + e.toString());
                    MyUtils.showToast(mContext, "网络请求超时，请重试！");
                    loading.dismiss();
                }

                @Override
                public void onResponse(DefaultBean response) {
                    MLog.e(TAG, "请求成功=" + response.toString());
                    loading.dismiss();
                    // Code 1 means success and code 3 means an expired login. Any other code shows
                    // the server's message.
                    if (response.getCode() == 1) {
                        // The local bean is changed instead of refetching the list. With status 3,
                        // the next getView shows the time row and hides the image.
                        dataList.get(position).setTotalStatus(3);  //设置新的值
                        notifyDataSetChanged();   //刷新列表
                    } else if (response.getCode() == 3) {  //认证过期
                        MyUtils.showToast(mContext, "登录过期，请重新登录。");
                        // Writing back the no-login value makes later taps skip the request until
                        // a new token is stored.
                        SPrefUtil.setString(mContext, "token", "111");
                        MyUtils.skipActivity(mContext, LoginActivity.class, null);
                    } else {
                        MyUtils.showToast(mContext, response.getMessage());
                    }
                }
            });
        }
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_transactionThingName)
        TextView tvTransactionThingName;
        @BindView(R.id.tv_realCount)
        TextView tvRealCount;
        @BindView(R.id.tv_sellerNo)
        TextView tvSellerNo;
        @BindView(R.id.tv_sellerRealName)
        TextView tvSellerRealName;
        @BindView(R.id.tv_creationTime)
        TextView tvCreationTime;
        @BindView(R.id.tv_latestBuyerStatusTime)
        TextView tvLatestBuyerStatusTime;
        @BindView(R.id.ll_latestBuyerStatusTime)
        LinearLayout llLatestBuyerStatusTime;
        @BindView(R.id.iv_iv_buyerStatus)
        ImageView ivBuyerStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

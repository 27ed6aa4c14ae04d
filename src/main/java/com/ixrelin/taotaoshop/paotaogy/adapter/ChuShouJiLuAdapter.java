/*
 * Shows the seller's sale records and lets the seller act on them from the list. getView fills
 * each row and picks the status image from getTotalStatus. A click on that image calls
 * sellerCancle when the status is 1, or sellerConfirm when it is 3. Both post the record id with
 * the stored token through OKHttp3Util.postAsyn. On code 1 they change the record's status (1 to
 * 2, or 3 to 5) and call notifyDataSetChanged so the row is drawn again. Code 3 resets the token
 * and opens LoginActivity; any other code shows the server's message.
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
import com.ixrelin.taotaoshop.paotaogy.bean.DefaultBean;
import com.ixrelin.taotaoshop.paotaogy.bean.SellPeachRecordBean;
import com.ixrelin.taotaoshop.paotaogy.utils.DoubleTwo;
import com.ixrelin.taotaoshop.paotaogy.utils.LoadingUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.MyUtils;
import com.ixrelin.taotaoshop.paotaogy.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.paotaogy.utils.SPrefUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ChuShouJiLuAdapter extends DefaultBaseAdapter<SellPeachRecordBean.ResultBean> {
    private final static String TAG = "ChuShouJiLuAdapter";
    /**
     * Request parameters shared by both actions. Each action clears the map before putting
     * recordId, so entries from an earlier request do not carry over.
     */
    private Map map = new HashMap();

    public ChuShouJiLuAdapter(Context mContext, List<SellPeachRecordBean.ResultBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chu_shou_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTransactionThingName.setText(dataList.get(position).getTransactionThingName());
        holder.tvBuyerNo.setText(dataList.get(position).getBuyerNo() + "");
        holder.tvBuyerRealName.setText(dataList.get(position).getBuyerRealName());
        holder.tvTransactionCount.setText(DoubleTwo.formatDouble2(dataList.get(position).getTransactionCount()) + "");
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());
        // The time row is hidden first because rows are reused; only status 5 shows it again
        // below, so a recycled row that last showed status 5 does not keep it.
        holder.llLatestSellerStatusTime.setVisibility(View.GONE);
        // The status picks the image: 1, 2, 3 and 5 each have their own, and 5 also shows the
        // latest seller status time.
        switch (dataList.get(position).getTotalStatus()) {
            case 1:
                holder.ivSellerStatus.setImageResource(R.mipmap.ptgyqx);
                break;
            case 2:
                holder.ivSellerStatus.setImageResource(R.mipmap.ptgychahao);
                break;
            case 3:
                holder.ivSellerStatus.setImageResource(R.mipmap.ptgych);
                break;
            case 5:
                holder.ivSellerStatus.setImageResource(R.mipmap.ptgydg);
                holder.llLatestSellerStatusTime.setVisibility(View.VISIBLE);
                holder.tvLatestSellerStatusTime.setText(dataList.get(position).getLatestSellerStatusTime());
                break;
        }

        // A new listener is set on every bind, replacing the one from the row's previous position.
        // It reads the status at click time, so once a record has moved to 2 or 5 and been
        // redrawn, clicks no longer send a request. Statuses other than 1 and 3 do nothing.
        holder.ivSellerStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (dataList.get(position).getTotalStatus()) {
                    case 1:
                        sellerCancle(position);
                        break;
                    case 3:
                        sellerConfirm(position);
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * 卖家确定交易完成
     */
    private void sellerConfirm(final int position) {
        map.clear();
        /**
         * recordId	 交易记录Id
         */
        map.put("recordId", dataList.get(position).getId() + "");
        // "111" is the default returned when no token is stored, and the value written back when
        // the login expires. While it is stored, no request is sent and the click has no visible
        // effect.
        final String token = SPrefUtil.getString(mContext, "token", "111");
        if (!token.equals("111")) {
            MLog.e(TAG, "当前用户的token已获取");
            // The dialog is dismissed in both callbacks, whether the request fails or the server
            // answers.
            final Dialog loading = LoadingUtils.createLoadingDialog(mContext, "正在加载...");
            OKHttp3Util.postAsyn("https://app.shop.example/api/Transaction/SellerConfirm", token, map,
                    new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                            if (response.getCode() == 1) {
                                // On code 1 the record moves from 3 to 5 locally, without
                                // reloading, and notifyDataSetChanged redraws the row with the
                                // status 5 image and the time row shown.
                                dataList.get(position).setTotalStatus(5);
                                notifyDataSetChanged();
                            } else if (response.getCode() == 3) {
                                //过期
                                MyUtils.showToast(mContext, "登录过期，请重新登录。");
                                // Writing "111" back makes later actions skip the request until a
                                // new token is stored; the user is then sent to LoginActivity.
                                SPrefUtil.setString(mContext, "token", "111");
                                MyUtils.skipActivity(mContext, LoginActivity.class, null);
                            } else {
                                MyUtils.showToast(mContext, response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 卖家取消交易
     */
    private void sellerCancle(final int position) {
        map.clear();
        /**
         * recordId	 交易记录Id
         */
        map.put("recordId", dataList.get(position).getId() + "");
        // Same token check as in sellerConfirm: while "111" is stored, nothing is sent.
        final String token = SPrefUtil.getString(mContext, "token", "111");
        if (!token.equals("111")) {
            MLog.e(TAG, "当前用户的token已获取");
            final Dialog loading = LoadingUtils.createLoadingDialog(mContext, "正在加载...");
            OKHttp3Util.postAsyn("https://app.shop.example/api/Transaction/SellerCancle", token, map,
                    new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                            if (response.getCode() == 1) {
                                // On code 1 the record becomes status 2, so the row shows the
                                // status 2 image and further clicks on it are ignored.
                                dataList.get(position).setTotalStatus(2);
                                notifyDataSetChanged();
                            } else if (response.getCode() == 3) {
                                //过期
                                MyUtils.showToast(mContext, "登录过期，请重新登录。");
                                SPrefUtil.setString(mContext, "token", "111");
                                MyUtils.skipActivity(mContext, LoginActivity.class, null);
                            } else {
                                MyUtils.showToast(mContext, response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Keeps the row's views so getView can refill a recycled row without searching its layout
     * again; ButterKnife.bind fills the fields by their ids.
     */
    static
    class ViewHolder {
        @BindView(R.id.tv_transactionThingName)
        TextView tvTransactionThingName;
        @BindView(R.id.tv_transactionCount)
        TextView tvTransactionCount;
        @BindView(R.id.tv_buyerNo)
        TextView tvBuyerNo;
        @BindView(R.id.tv_buyerRealName)
        TextView tvBuyerRealName;
        @BindView(R.id.tv_creationTime)
        TextView tvCreationTime;
        @BindView(R.id.tv_latestSellerStatusTime)
        TextView tvLatestSellerStatusTime;
        @BindView(R.id.ll_latestSellerStatusTime)
        LinearLayout llLatestSellerStatusTime;
        @BindView(R.id.iv_sellerStatus)
        ImageView ivSellerStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

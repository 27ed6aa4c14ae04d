/*
 * Fills list rows for delegated-sale records and lets the user act on a record by tapping its
 * status icon. getView shows the counts and times and picks an icon from the record's status. A
 * tap on a status-1 record posts a cancel request, and a tap on a status-4 record posts a confirm
 * request. Both requests fill the shared map with the record id, send the stored token, and keep a
 * loading dialog up until the callback. On code 1 they change the record's status locally and
 * refresh the list; on code 3 they reset the token and open the login screen.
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
import com.ixrelin.taotaoshop.paotaogy.bean.DelegateTransactionRecordBean;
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
 * 委托出售记录适配器
 */

public class WeiTuoChuShouJiLuAdapter extends DefaultBaseAdapter<DelegateTransactionRecordBean.ResultBean> {

    private static final String TAG = "WeiTuoChuShouJiLuAdapte";

    public WeiTuoChuShouJiLuAdapter(Context context, List<DelegateTransactionRecordBean.ResultBean> dataList) {
        super(context, dataList);
    }

    /**
     * Request body shared by both requests; each one clears it and puts only delegateId before
     * posting.
     */
    Map map = new HashMap();



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and given a holder; a recycled row reuses the holder stored
        // in its tag, so every widget below must be reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wei_tuo_chu_shou_ji_lu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTransactionCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getTransactionCount())));
        holder.tvCreationTime.setText(dataList.get(position).getCreationTime());
        holder.tvRealCount.setText(String.valueOf(DoubleTwo.formatDouble2(dataList.get(position).getRealCount())));
        // a recycled row may still show the time row of an earlier status-5 item
        holder.llLastModificationTime.setVisibility(View.GONE);
        // Clearing the image first means that a record whose status matches no case, such as 3,
        // shows no icon instead of the icon left by the row's previous record.
        holder.ivStatus.setImageDrawable(null);
        // Statuses 1 and 4 are the only ones the click listener acts on, and status 5 is the only
        // case that reveals the last-modification row.
        switch (dataList.get(position).getStatus()) {
            case 1:
                holder.ivStatus.setImageResource(R.mipmap.ptgyqx);
                break;
            case 2:
                //已取消
                holder.ivStatus.setImageResource(R.mipmap.ptgychahao);
                break;
            case 4:
                holder.ivStatus.setImageResource(R.mipmap.ptgych);
                break;
            case 5:
                //已完成
                holder.ivStatus.setImageResource(R.mipmap.ptgydg);
                holder.llLastModificationTime.setVisibility(View.VISIBLE);
                holder.tvLastModificationTime.setText(dataList.get(position).getLastModificationTime());
                break;
        }
        // A new listener replaces the one from the row's previous record on every bind. The status
        // is read again at click time, so once a reply has moved a record to 2 or 5, taps on it do
        // nothing.
        holder.ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (dataList.get(position).getStatus()) {
                    case 1:
                        delegateCancle(position);
                        break;
                    case 4:
                        delegateConfirm(position);
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's widgets; the Butter Knife call in the constructor fills the annotated fields
     * from the inflated row by their resource ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_transactionCount)
        TextView tvTransactionCount;
        @BindView(R.id.tv_creationTime)
        TextView tvCreationTime;
        @BindView(R.id.tv_lastModificationTime)
        TextView tvLastModificationTime;
        @BindView(R.id.ll_lastModificationTime)
        LinearLayout llLastModificationTime;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_realCount)
        TextView tvRealCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 委托确认
     */
    private void delegateConfirm(final int position){
        map.clear();
        map.put("delegateId",String.valueOf(dataList.get(position).getId()));

        // "111" is both the default when no token is stored and the value written back when a
        // session expires, so it means not logged in; in that case no request is sent and nothing
        // is shown.
        String token = SPrefUtil.getString(mContext, "token", "111");
        if (!token.equals("111")) {
            // Both callbacks dismiss this dialog, so it stays up until the server answers or the
            // request fails.
            final Dialog loading = LoadingUtils.createLoadingDialog(mContext, "正在加载...");
            OKHttp3Util.postAsyn("https://app.shop.example/api/Transaction/DelegateConfirm", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                    // Code 1 is success: the record becomes status 5, and after the refresh its
                    // row shows the status-5 icon and the last-modification row.
                    if (response.getCode() == 1) {
                        dataList.get(position).setStatus(5);
                        notifyDataSetChanged();
                    } else if (response.getCode() == 3) {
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
     * 委托取消
     */
    private void delegateCancle(final int position){
        // Follows the same flow as delegateConfirm. Only the endpoint differs, and on success the
        // record is set to status 2 instead of 5.
        map.clear();
        map.put("delegateId",String.valueOf(dataList.get(position).getId()));

        String token = SPrefUtil.getString(mContext, "token", "111");
        if (!token.equals("111")) {
            final Dialog loading = LoadingUtils.createLoadingDialog(mContext, "正在加载...");
            OKHttp3Util.postAsyn("https://app.shop.example/api/Transaction/DelegateCancle", token, map, new OKHttp3Util.ResultCallback<DefaultBean>() {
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
                    // After status 2 is set, the row shows the cancelled icon, and further taps do
                    // nothing because the listener acts only on statuses 1 and 4.
                    if (response.getCode() == 1) {
                        dataList.get(position).setStatus(2);
                        notifyDataSetChanged();
                    } else if (response.getCode() == 3) {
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
}

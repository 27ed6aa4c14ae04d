/*
 * Feeds a RecyclerView of points mall categories. Each cell gets a round-cropped icon loaded by
 * Glide and the category name, and a tap passes the cell's position to an optional listener. The
 * listener is set after construction and read only when a tap happens, so setting it late still
 * takes effect. The ViewHolder finds its two views once per created cell, so binding does no
 * lookups.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Integral;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;

import java.util.List;

/**
 * The points mall's category row: round icon and name; a tap reports the position.
 */
public class IntegralShop1Adapter extends RecyclerView.Adapter<IntegralShop1Adapter.ViewHolder> {
    private Context mContext;
    private List<Integral.InfoBean.CategoryBean> mData;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnIntegralItemClickListener mListener;

    public interface OnIntegralItemClickListener {
        void onIntegralItemClick(int pos);
    }

    public IntegralShop1Adapter(Context context, List<Integral.InfoBean.CategoryBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnIntegralItemClickListener(OnIntegralItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gv_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Integral.InfoBean.CategoryBean category = mData.get(position);
        // DiskCacheStrategy.ALL keeps fetched and transformed images on disk for repeat binds; the
        // concatenation passes a String even when the picture is null.
        Glide.with(mContext).load("" + category.getCategory_pic())
                .transform(new GlideCircleTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.zwt)
                .into(holder.itemHomeIv);
        holder.itemHomeTv.setText(category.getCategory_name());
        // A fresh listener is set on each bind, so a recycled cell reports the position it was
        // last bound to, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onIntegralItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemHomeIv;
        TextView itemHomeTv;

        ViewHolder(View view) {
            super(view);
            itemHomeIv = (ImageView) view.findViewById(R.id.item_home_iv);
            itemHomeTv = (TextView) view.findViewById(R.id.item_home_tv);
        }
    }
}

/*
 * Displays industry categories as one-text rows in a RecyclerView, colouring the row at the
 * selected position and passing row taps to a listener. setData and setSelectPosition only store
 * values and never notify the adapter, so a change shows once the caller notifies it or the rows
 * rebind. A tap only reports the tapped position; moving the highlight is left to the listener's
 * handler.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Home;

import java.util.List;

/**
 * 分类列表
 */

public class YmClassifyRecyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Home.InfoBean.IndustryCategoryBean> mData;
    /**
     * Defaults to 0, so the first row is highlighted until another position is set.
     */
    private int selectPos;
    private OnClassifyItemClickListener mListener;

    public void setOnClassifyItemClickListener(OnClassifyItemClickListener listener) {
        mListener = listener;
    }

    public YmClassifyRecyAdapter(Context context) {
        mContext = context;
    }

    // 设置数据
    public void setData(List<Home.InfoBean.IndustryCategoryBean> data) {
        mData = data;
    }

    // 设置选中项
    public void setSelectPosition(int pos) {
        selectPos = pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recy_classify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String name = mData.get(position).getCategory_name();
        viewHolder.itemYmClassifyTv.setText(name);
        // Each bind sets the colour in both branches, so a recycled row never keeps the previous
        // row's highlight.
        if (selectPos == position) {
            viewHolder.itemYmClassifyTv.setTextColor(mContext.getResources().getColor(R.color.newcolor));
        } else {
            viewHolder.itemYmClassifyTv.setTextColor(Color.parseColor("#686868"));
        }
        viewHolder.itemYmClassifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is the one captured at bind time; a new listener is attached on
                    // every bind, so a reused row reports its current position.
                    mListener.setOnClassifyItemClick(position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ym_classify_tv)
        TextView itemYmClassifyTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read it.
        return mData != null ? mData.size() : 0;
    }

    // 点击事件接口
    public interface OnClassifyItemClickListener {
        void setOnClassifyItemClick(int position);
    }
}

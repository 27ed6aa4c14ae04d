/*
 * Drives a RecyclerView of industry names where the row at selectPos is drawn in a highlight color
 * and the others in a fixed hex color. The owner supplies the list with setData and the
 * highlighted index with setSelectPosition. The owner hears about taps through
 * OnClassifyItemClickListener, which receives the tapped position. A click never changes selectPos
 * inside the adapter.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CollageListBean;

import java.util.List;

public class CollageClassifyRecyAdapter extends RecyclerView.Adapter {

    private List<CollageListBean.InfoBean.IndustryBean> mData;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectPosition is called.
     */
    private int                                     selectPos;
    private OnClassifyItemClickListener             mListener;

    public void setOnClassifyItemClickListener(OnClassifyItemClickListener listener) {
        mListener = listener;
    }

    public interface OnClassifyItemClickListener {
        void setOnClassifyItemClick(int position);
    }

    private Context mContext;

    public CollageClassifyRecyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CollageListBean.InfoBean.IndustryBean> data) {
        // Only stores the list. Rows change after the caller notifies the adapter of the new data.
        mData = data;
    }

    public void setSelectPosition(int position) {
        // The new highlight appears only when rows are rebound, since selectPos is read only in
        // onBindViewHolder.
        selectPos = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recy_classify, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        String industryName = mData.get(position).getIndustry_name();
        holder1.itemYmClassifyTv.setText(industryName);

        // Both branches set a color, so a recycled holder doesn't keep the highlight from an
        // earlier position.
        if (selectPos == position) {
            holder1.itemYmClassifyTv.setTextColor(mContext.getResources().getColor(R.color.newcolor));
        } else {
            holder1.itemYmClassifyTv.setTextColor(Color.parseColor("#686868"));
        }

        holder1.itemYmClassifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Reports the position captured when this row was bound, not the holder's
                    // current adapter position.
                    mListener.setOnClassifyItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mData != null) ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ym_classify_tv)
        TextView itemYmClassifyTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

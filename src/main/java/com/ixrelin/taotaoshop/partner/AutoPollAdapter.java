/*
 * Feeds a RecyclerView a list that seems endless: it reports Integer.MAX_VALUE items and maps each
 * position back onto the data by remainder, so scrolling keeps cycling through the same strings.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrelin.taotaoshop.R;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final List<String> mData;

    public AutoPollAdapter(List<String> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partners_dynamic_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // An empty list would make the remainder divide by zero, so rows are blanked instead;
        // otherwise, with three strings, position 7 gives 7 % 3 = 1 and shows the second one.
        if (mData.size() == 0) {
            holder.tv.setText("");
        } else {
            holder.tv.setText(mData.get(position % mData.size()));
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.itemDynamicName);
        }
    }
}

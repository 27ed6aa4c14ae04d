/*
 * Binds a list of strings into rows of the layout the caller passes, putting each string into the
 * itemDynamicName view, which that layout must contain.
 */
package com.ixrelin.taotaoshop.partner;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrelin.taotaoshop.R;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DynamicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.itemDynamicName);
        textView.setText(item);
    }
}

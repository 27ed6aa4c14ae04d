/*
 * Lists categories in a ListView, one name per row, drawing the row at the selected position in a
 * highlighted style. setData and setSelectPos only store values, so the list view must be
 * refreshed afterwards to show them; rows are reused through a holder stored in each view's tag.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CategoryList;

import java.util.List;

public class YmOrgAll1Adapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryList.InfoBean> mData;
    /**
     * Starts at 0, so the first category is highlighted until setSelectPos is called.
     */
    private int selectPos;

    public YmOrgAll1Adapter(Context context) {
        mContext = context;
    }

    // 设置数据
    public void setData(List<CategoryList.InfoBean> data) {
        mData = data;
    }

    // 设置选中项
    public void setSelectPos(int pos) {
        selectPos = pos;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData != null ? mData.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv1_ym_org_all, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // mData is non-null here, since getView is reached only when getCount reports rows.
        String name = mData.get(i).getCategory_name();
        viewHolder.itemYmOrgTvName.setText(name);
        // Both branches set the indicator, text colour and background, so a recycled row never
        // keeps another row's highlight; the selected row shows the indicator on a #ffffff
        // background, the rest hide it on #f7f7f7.
        if (i == selectPos) {
            viewHolder.itemYmOrgTvView.setVisibility(View.VISIBLE);
            viewHolder.itemYmOrgTvName.setTextColor(Color.parseColor("#2a2a2a"));
            viewHolder.itemYmOrgTvName.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            viewHolder.itemYmOrgTvView.setVisibility(View.GONE);
            viewHolder.itemYmOrgTvName.setTextColor(Color.parseColor("#414141"));
            viewHolder.itemYmOrgTvName.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_ym_org_tv_name)
        TextView itemYmOrgTvName;
        @BindView(R.id.item_ym_org_tv_view)
        View itemYmOrgTvView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

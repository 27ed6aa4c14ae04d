/*
 * Feeds a list of category child entries into an AdapterView, showing each entry's name and
 * picture in a recycled row. The list is handed over with setData after construction. Until then,
 * or with a null list, getCount reports zero, so no rows are requested. getView inflates a row
 * only when no view is offered for reuse and keeps its looked-up views in a ViewHolder stored as
 * the row's tag. It then fills the row from the entry at the given position, loading the picture
 * through Glide with a placeholder shown while it loads.
 */
package com.ixrelin.taotaoshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.CategoryList;

import java.util.List;

public class YmOrgAll2Adapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryList.InfoBean.ChildListBean> mData;

    public YmOrgAll2Adapter(Context context) {
        this.mContext = context;
    }

    /**
     * Only the reference is replaced; the list is not copied and the adapter is not notified here,
     * so a list already on screen refreshes only once the adapter is notified of the change.
     */
    public void setData(List<CategoryList.InfoBean.ChildListBean> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an entry's id changes whenever the list order
        // or contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv2_ym_org_all, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // A reused row already carries the ViewHolder set as its tag on first inflation, so
            // its views are not looked up again.
            vh = (ViewHolder) convertView.getTag();
        }

        // getView is only reached for positions below getCount, so mData is non-null here.
        CategoryList.InfoBean.ChildListBean bean = mData.get(position);
        String category_name = bean.getCategory_name();
        String category_pic = bean.getCategory_pic();

        vh.itemYmOrgTvName.setText(category_name);
        Glide.with(mContext)
                .load(category_pic)
                .placeholder(R.drawable.zwt)
                .into(vh.itemIvImg);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_ym_org_tv_name)
        TextView itemYmOrgTvName;
        @BindView(R.id.item_iv_img)
        ImageView itemIvImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

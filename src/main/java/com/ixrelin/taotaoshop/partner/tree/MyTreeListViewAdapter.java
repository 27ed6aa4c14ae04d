/*
 * Draws each tree row supplied by the TreeListViewAdapter base as an icon, a name label and a
 * check box. Inflated rows store a holder in their tag, and recycled rows reuse it to skip
 * repeated findViewById calls. Each bind resets every field from the node, because a recycled row
 * still shows the previous node's state. An icon of -1 hides the icon while keeping its space, and
 * a hidden check box is removed from the layout. The checked state is shown by swapping the check
 * box background drawable.
 */
package com.ixrelin.taotaoshop.partner.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.taotaoshop.R;

import java.util.List;

public class MyTreeListViewAdapter<T> extends TreeListViewAdapter<T> {

    /**
     * Passes every argument to the base constructor, and the two declared exceptions come from
     * that constructor's signature.
     */
    public MyTreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, boolean isAddChieck) throws IllegalArgumentException,
            IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, isAddChieck);
    }


    @Override
    public View getConvertView(TreeNodeWrap node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The parent is passed only for layout params; false keeps the ListView itself in
            // charge of adding the row.
            convertView = mInflater.inflate(R.layout.tree_list_item, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_name);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.id_treeNode_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // INVISIBLE keeps the icon's space, so labels in rows without icons stay aligned with the
        // others.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        // GONE removes the box from the layout entirely, unlike the icon case above.
        if (node.isHideChecked()) {
            viewHolder.checkBox.setVisibility(View.GONE);
        } else {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            setCheckBoxBg(viewHolder.checkBox, node.isChecked());
        }

        viewHolder.label.setText(node.getName());

        return convertView;
    }

    /**
     * The checked state is drawn by swapping the background drawable, not by calling setChecked.
     */
    private void setCheckBoxBg(CheckBox checkBox, boolean isChecked) {
        if (isChecked) {
            checkBox.setBackgroundResource(R.drawable.check_box_bg_check);
        } else {
            checkBox.setBackgroundResource(R.drawable.check_box_bg);
        }
    }

    private final class ViewHolder {
        ImageView icon;
        TextView label;
        CheckBox checkBox;
    }
}

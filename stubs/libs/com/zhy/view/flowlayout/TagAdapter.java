// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): TagAdapter gives TagFlowLayout one view per
// item and the positions to show as selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> checkedPosList = new HashSet<>();
    TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        checkedPosList.clear();
        if (set != null) {
            checkedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (owner != null) {
            owner.changeAdapter();
        }
    }
}

// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): TagFlowLayout shows a TagAdapter's views as
// checkable tags; a tap toggles the tag (at most max_select, read from the layout's attribute; -1 means no
// limit, and with 1 a tap moves the selection), then reports to the select and tag click listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private int selectedMax = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("max_select".equals(attrs.getAttributeName(i))) {
                selectedMax = attrs.getAttributeIntValue(i, -1);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                container.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                int m = (int) (5 * getResources().getDisplayMetrics().density);
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(m, m, m, m);
                container.setLayoutParams(lp);
            }
            container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(container);
            if (adapter.checkedPosList.contains(i)) {
                container.setChecked(true);
                selected.add(i);
            }
            tagView.setClickable(false);
            final int position = i;
            container.setOnClickListener(v -> {
                doSelect(container, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(container, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (selectedMax == 1 && selected.size() == 1) {
                Integer pre = selected.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                selected.remove(pre);
            } else if (selectedMax > 0 && selected.size() >= selectedMax) {
                return;
            }
            child.setChecked(true);
            selected.add(position);
        } else {
            child.setChecked(false);
            selected.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECKED_STATE_SET);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}

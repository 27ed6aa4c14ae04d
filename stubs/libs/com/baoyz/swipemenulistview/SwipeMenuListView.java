// Stand-in for baoyz's SwipeMenuListView library: a ListView whose rows open their menu (made by the
// SwipeMenuCreator) when swiped in the set direction; a menu item click reports the row's adapter position.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private int direction = DIRECTION_LEFT;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private RowLayout touchedRow;
    private RowLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
            touchedRow = row instanceof RowLayout ? (RowLayout) row : null;
            if (openRow != null && openRow != touchedRow) {
                openRow.setOpen(false);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !swiping && touchedRow != null) {
            float dx = (ev.getX() - downX) * direction;
            // In this stub, a row opens or closes as soon as the move passes the touch slop and is
            // more sideways than vertical. In the library, the row follows the finger during the
            // move and decides on release: it opens past half the menu width or on a fling in the
            // set direction, and closes otherwise.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiping = true;
                touchedRow.setOpen(dx < 0);
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        return swiping || super.onTouchEvent(ev);
    }

    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : null;
            View content = inner.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                row = new RowLayout(content);
            } else {
                row.setOpen(false);
            }
            row.position = position;
            return row;
        }
    }

    private class RowLayout extends LinearLayout {
        final View content;
        final LinearLayout menuView;
        int position;

        RowLayout(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            menuView = new LinearLayout(getContext());
            menuView.setVisibility(GONE);
            final SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView tv = new TextView(getContext());
                tv.setText(item.title);
                tv.setTextSize(item.titleSize);
                tv.setTextColor(item.titleColor);
                tv.setBackground(item.background);
                tv.setGravity(Gravity.CENTER);
                final int index = i;
                tv.setOnClickListener(v -> {
                    boolean keepOpen = menuItemClickListener != null
                            && menuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        setOpen(false);
                    }
                });
                menuView.addView(tv, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int height = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            addView(content, new LayoutParams(0, height, 1f));
            addView(menuView, direction == DIRECTION_RIGHT ? 0 : 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void setOpen(boolean open) {
            // Opening here only makes the menu visible, with no animation, and the content narrows
            // to make room because of its weight of 1. The library instead slides the whole row
            // sideways with a scroller, so the content keeps its width.
            menuView.setVisibility(open ? VISIBLE : GONE);
            if (open) {
                openRow = this;
            } else if (openRow == this) {
                openRow = null;
            }
        }
    }
}

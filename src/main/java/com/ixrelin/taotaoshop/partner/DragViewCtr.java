/*
 * Adds a floating 50 dp view on top of an activity and lets the user drag it, snap it to a side
 * edge, or tap it to fire a listener. The constructor attaches the view to the decor view once;
 * showDragCallView places it and installs the touch handler. After each release the handler writes
 * the view's position to MyResouce statics, so the next show call restores it. Taps go through
 * call, which drops any tap within 400 ms of the last accepted one.
 */
package com.ixrelin.taotaoshop.partner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrelin.taotaoshop.R;

public class DragViewCtr {
    private View iv_drag;
    private Activity activity;
    int statusBarHeight = 0;
    private int screenHeight;
    private int screenWidth;
    private final static int MOVE_LENGH = 150;
    private int mViewwidth;
    private int mViewheight;
    private OnDragViewListener OnItemClick;

    public DragViewCtr(Activity activity1) {
        this.activity = activity1;
        ViewGroup rootView = (ViewGroup) activity1.getWindow().getDecorView();
        View inflate = LayoutInflater.from(activity1).inflate(R.layout.dialog_float_view, null);
        rootView.addView(inflate);
        iv_drag = inflate.findViewById(R.id.floatingCall);
    }

    public void showDragCallView(OnDragViewListener itemClickListener) {
        iv_drag.setVisibility(View.VISIBLE);
        DisplayMetrics dm = new DisplayMetrics();

        this.OnItemClick = itemClickListener;

        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // With a display density of 3, dpToPx(50) gives 150 px, the width later used when snapping
        // to the right edge.
        mViewheight = dpToPx(50);
        mViewwidth = dpToPx(50);
        float margin_left;
        float margin_top;
        // An X of -1 means no position has been saved yet. With density 3 on a 1080 px wide
        // screen, the default left margin is 1080 - 150 - 150 = 780 and the top margin is 150 +
        // 340 = 490.
        if (MyResouce.STATIC_VIEW_LAST_X == -1) {
            margin_left = screenWidth - mViewwidth - (3 * 50);
            margin_top = mViewheight + 340;
        } else {
            margin_left = MyResouce.STATIC_VIEW_LAST_X;
            margin_top = MyResouce.STATIC_VIEW_LAST_Y;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_drag.getLayoutParams();
        layoutParams.leftMargin = (int) margin_left;
        layoutParams.topMargin = (int) margin_top;
        iv_drag.setLayoutParams(layoutParams);
        iv_drag.setOnTouchListener(new View.OnTouchListener() {
            int startX, startY, downX, downY;
            long downTime, upTime;
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        downX = startX;
                        downY = startY;
                        downTime = System.currentTimeMillis();//按下时获取时间
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int newX = (int) event.getRawX();
                        int newY = (int) event.getRawY();
                        int dx = newX - startX;
                        int dy = newY - startY;

                        //判断移动阀值
                        if (Math.abs(dx) > 15 || Math.abs(dy) > 15) {
                            iv_drag.setX(newX);
                            iv_drag.setY(newY);
                        }
                        // 更新浮动窗口位置参数
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:

                        float b_x = event.getRawX();
                        float b_y = event.getRawY();
                        upTime = System.currentTimeMillis();
                        // A release counts as a tap only when three conditions all hold: the
                        // pointer stayed within 150 px of the down point on both axes, and the
                        // gesture lasted under 150 ms.
                        if (Math.abs(b_x - downX) < DragViewCtr.MOVE_LENGH & Math.abs(b_y - downY) < DragViewCtr.MOVE_LENGH
                                & (upTime - downTime) < 150) {
                            b_x = iv_drag.getX();
                            b_y = iv_drag.getY();
                            call();
                        } else {
                            float n_x, n_y;
                            // Otherwise the view snaps to the side of the release point: on a 1080
                            // px screen, a release at x 700 (more than 540) puts it at 1080 minus
                            // its width, and otherwise at 0.
                            if (b_x > screenWidth / 2) {
                                n_x = screenWidth - mViewwidth;
                            } else {
                                n_x = 0;
                            }
                            // The y value is clamped between 200 and screenHeight - 400. On a 2340
                            // px screen, a release at 150 becomes 200 and one at 2000 becomes
                            // 1940.
                            if (b_y > 200) {
                                n_y = b_y;
                            } else {
                                n_y = 200;
                            }
                            if (n_y > (screenHeight - 200 * 2)) {
                                n_y = screenHeight - 200 * 2;
                            }
                            iv_drag.setX(n_x);
                            iv_drag.setY(n_y);
                            b_x = n_x;
                            b_y = n_y;
                        }

                        // These statics carry the position to the next showDragCallView call.
                        // After a tap, the view's current position is stored.
                        MyResouce.STATIC_VIEW_LAST_X = b_x;
                        MyResouce.STATIC_VIEW_LAST_Y = b_y;
                        break;
                }
                return true;
            }
        });
    }

    /**
     * After this call activity is null, so showDragCallView must not be called again on this
     * object; the view stays attached but hidden.
     */
    public void hideDragCallView() {
        iv_drag.setVisibility(View.GONE);
        activity = null;
    }

    public int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void call() {
        if (!isFastDoubleClick()) {
            if (OnItemClick != null) {
                OnItemClick.onDragViewListener();
            }
        }
    }

    /**
     * 双击判断
     */
    private long mLastClickTime = 0L;

    /**
     * The first call sees mLastClickTime as 0, so the gap is large and the tap is accepted. A
     * rejected tap leaves the stored time alone, so taps at 0, 300 and 450 ms are accepted,
     * rejected and accepted.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        if (0L < timeD && timeD < 400L) {   //	双击间隔为400ms
            return true;
        } else {
            mLastClickTime = time;
            return false;
        }
    }

    public interface OnDragViewListener {
        void onDragViewListener();
    }
}

// Stand-in for EasyFloat 1.x (com.lzf.easyfloat): floats over the current activity's content, one per tag
// (the activity's class name when none is given); they can be dragged when enabled and settle per SidePattern.
// Calls without an activity act on the activity where a float was last shown.
package com.lzf.easyfloat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class EasyFloat {
    private static final Map<Activity, Map<String, FloatView>> FLOATS = new WeakHashMap<>();
    private static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private static FloatView find(Activity activity, String tag) {
        if (activity == null) {
            return null;
        }
        Map<String, FloatView> floats = FLOATS.get(activity);
        return floats == null ? null : floats.get(tag == null ? activity.getComponentName().getClassName() : tag);
    }

    public static boolean isShow() {
        return isShow(lastActivity.get(), null);
    }

    public static boolean isShow(Activity activity, String tag) {
        FloatView view = find(activity, tag);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void dismiss() {
        dismiss(lastActivity.get(), null);
    }

    public static void dismiss(Activity activity, String tag) {
        FloatView view = find(activity, tag);
        if (view != null) {
            FLOATS.get(activity).remove(view.tag);
            view.dismiss();
        }
    }

    public static void hide(Activity activity, String tag) {
        FloatView view = find(activity, tag);
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            if (view.builder.callbacks != null) {
                view.builder.callbacks.hide(view.content);
            }
        }
    }

    public static View getFloatView(Activity activity, String tag) {
        FloatView view = find(activity, tag);
        return view == null ? null : view.content;
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private String tag;
        private boolean dragEnable = true;
        private OnFloatAnimator animator;
        private int x;
        private int y;
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /**
         * The pattern is ignored and every float shows only over its own activity. EasyFloat
         * stores the pattern and can also show floats over other apps or in the background. This
         * stub's ShowPattern offers only CURRENT_ACTIVITY.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            this.animator = animator;
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public void show() {
            String key = tag == null ? activity.getComponentName().getClassName() : tag;
            if (find(activity, key) != null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "Tag重复，创建失败", null);
                }
                return;
            }
            ViewGroup parent = activity.findViewById(android.R.id.content);
            FloatView view = new FloatView(activity, this, key);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x;
            lp.topMargin = y;
            parent.addView(view, lp);
            Map<String, FloatView> floats = FLOATS.get(activity);
            if (floats == null) {
                floats = new HashMap<>();
                FLOATS.put(activity, floats);
            }
            floats.put(key, view);
            lastActivity = new WeakReference<>(activity);
            if (invokeView != null) {
                invokeView.invoke(view.content);
            }
            if (callbacks != null) {
                callbacks.createdResult(true, null, view.content);
                callbacks.show(view.content);
            }
            Animator enter = animator == null ? null : animator.enterAnim(view, parent, sidePattern);
            if (enter != null) {
                enter.start();
            }
        }
    }

    private static class FloatView extends FrameLayout {
        final Builder builder;
        final String tag;
        final View content;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        FloatView(Context context, Builder builder, String tag) {
            super(context);
            this.builder = builder;
            this.tag = tag;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            content = LayoutInflater.from(context).inflate(builder.layoutId, this, false);
            addView(content);
        }

        void dismiss() {
            final ViewGroup parent = (ViewGroup) getParent();
            Animator exit = builder.animator == null ? null : builder.animator.exitAnim(this, parent, builder.sidePattern);
            if (exit == null) {
                parent.removeView(this);
            } else {
                exit.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        parent.removeView(FloatView.this);
                    }
                });
                exit.start();
            }
            if (builder.callbacks != null) {
                builder.callbacks.dismiss();
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (builder.callbacks != null) {
                builder.callbacks.touchEvent(content, ev);
            }
            return super.dispatchTouchEvent(ev);
        }

        private void track(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX() - getTranslationX();
                downY = ev.getRawY() - getTranslationY();
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
                dragging = Math.hypot(ev.getRawX() - getTranslationX() - downX, ev.getRawY() - getTranslationY() - downY) > touchSlop;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (builder.dragEnable) {
                track(ev);
            }
            return builder.dragEnable && dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!builder.dragEnable) {
                return false;
            }
            track(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging) {
                setTranslationX(ev.getRawX() - downX);
                setTranslationY(ev.getRawY() - downY);
                if (builder.callbacks != null) {
                    builder.callbacks.drag(content, ev);
                }
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragging) {
                // Only RESULT_HORIZONTAL moves the float after a drag, and it jumps to the nearer
                // edge at once. EasyFloat offers many more side patterns and slides the float to
                // its edge with an animation.
                if (builder.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                    View parent = (View) getParent();
                    boolean toLeft = getLeft() + getTranslationX() + getWidth() / 2f < parent.getWidth() / 2f;
                    setTranslationX(toLeft ? -getLeft() : parent.getWidth() - getWidth() - getLeft());
                }
                if (builder.callbacks != null) {
                    builder.callbacks.dragEnd(content);
                }
            }
            return true;
        }
    }
}

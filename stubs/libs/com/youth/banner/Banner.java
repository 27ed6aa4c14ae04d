// Stand-in for youth banner 1.4.x: Banner pages its images in a looping ViewPager (pages 1..n are the images,
// 0 and n+1 their wrap-around copies), loads them through its ImageLoader, shows a dot or number indicator,
// plays automatically every delay time, and reports clicks 1-based to OnBannerClickListener and 0-based to
// OnBannerListener and page changes 0-based.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean isAutoPlay = true;
    private int delayTime = 2000;
    private int count;
    private int currentItem;
    private OnBannerClickListener bannerClickListener;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, (int) (10 * density));
        addView(indicator, lp);
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setVisibility(GONE);
        LayoutParams nlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        nlp.setMargins(0, 0, (int) (10 * density), (int) (10 * density));
        addView(numIndicator, nlp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(toRealPosition(position));
                }
                showIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
                if (state != ViewPager.SCROLL_STATE_SETTLING) {
                    if (currentItem == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (currentItem == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        imageUrls.clear();
        imageUrls.addAll(images);
        count = imageUrls.size();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Touching the banner does not pause auto play in this stub, because it does not override
     * dispatchTouchEvent; youth banner stops the timer on touch down and restarts it when the
     * finger is lifted or the touch is cancelled.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    public Banner start() {
        imageViews.clear();
        if (count == 0) {
            return this;
        }
        for (int i = 0; i <= count + 1; i++) {
            View view = imageLoader == null ? new ImageView(getContext()) : imageLoader.createImageView(getContext());
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            final int position = i;
            view.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.OnBannerClick(toRealPosition(position));
                } else if (bannerClickListener != null) {
                    bannerClickListener.OnBannerClick(position);
                }
            });
            Object url = i == 0 ? imageUrls.get(count - 1) : i == count + 1 ? imageUrls.get(0) : imageUrls.get(i - 1);
            imageViews.add(view);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), url, (ImageView) view);
            }
        }
        setIndicator();
        currentItem = 1;
        // With a single image the plain ViewPager here still holds three pages and can be dragged;
        // the library's own pager turns scrolling off when there are fewer than two images.
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(currentItem, false);
        showIndicator(0);
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    private int toRealPosition(int position) {
        if (count == 0) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void setIndicator() {
        indicator.removeAllViews();
        indicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && count > 1 ? VISIBLE : GONE);
        int horizontal = indicatorGravity == BannerConfig.LEFT ? Gravity.LEFT
                : indicatorGravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (8 * density), (int) (8 * density));
            lp.setMargins((int) (5 * density), 0, (int) (5 * density), 0);
            indicator.addView(dot, lp);
        }
    }

    private void showIndicator(int real) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == real ? Color.WHITE : 0x88FFFFFF);
        }
        numIndicator.setText((real + 1) + "/" + count);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Shows a list of image paths in a fullscreen dialog that the user swipes through. show builds the
 * whole view tree in code: a FrameLayout holding a ViewPager, whose adapter makes one ImageView
 * per path, and a TextView at the bottom centre that reads position/total. Tapping any image
 * dismisses the dialog, and each page change rewrites the counter.
 */
package com.ixrelin.taotaoshop.paotaogy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagPagerUtil {
    private final Activity activity;
    /**
     * The list is not copied; the adapter and the counter read it on every call.
     */
    private final List<String> images;

    public ImagPagerUtil(Activity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        final TextView tvIndex = new TextView(activity);
        tvIndex.setTextColor(Color.WHITE);
        // The pager opens on the first page, so the counter starts at 1; with three paths it reads
        // 1/3.
        tvIndex.setText(1 + "/" + images.size());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                String path = images.get(position);
                // A path not starting with http is treated as relative and prefixed with
                // HttpUrl.IMAGEURL; a full URL loads as is.
                Glide.with(activity).load(path.startsWith("http") ? path : HttpUrl.IMAGEURL + path).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager drops are removed here and rebuilt through instantiateItem if
                // the user swipes back.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second page shows 2/N.
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        root.addView(pager);
        root.addView(tvIndex, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
    }
}

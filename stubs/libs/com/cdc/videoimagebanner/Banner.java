// Stand-in for the maker's com.cdc.videoimagebanner library: Banner pages its entries in a ViewPager. When the
// first entry is a video (its extension is not jpg, jpeg, png or gif) page 0 is the banner's CustomUiVideo,
// handed to the BannerVideo with its thumbnail, which is also told the play position as that page is left and
// shown again; the other pages are images loaded through the ImageLoader. setCurrentItem counts from 1, clicks
// and page changes from 0.
package com.cdc.videoimagebanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cdc.videoimagebanner.listener.BannerVideo;
import com.cdc.videoimagebanner.listener.OnBannerListener;
import com.cdc.videoimagebanner.loader.ImageLoader;
import com.cdc.videoimagebanner.view.CustomUiVideo;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final CustomUiVideo videoView;
    private final List<String> paths = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private BannerVideo bannerVideo;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int startItem = 1;
    private boolean hasVideo;
    private int lastPage;
    private int videoPosition;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView = new CustomUiVideo(context);
        videoView.setVisibility(GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (hasVideo && bannerVideo != null) {
                    if (lastPage == 0 && position != 0) {
                        videoPosition = videoView.getCurrentPositionWhenPlaying();
                        bannerVideo.bannerVideoDuration(videoView, videoPosition, 0);
                    } else if (lastPage != 0 && position == 0) {
                        bannerVideo.bannerVideoDuration(videoView, videoPosition, 1);
                    }
                }
                lastPage = position;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        paths.clear();
        for (Object image : images) {
            paths.add(String.valueOf(image));
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    public void setBannerVideo(BannerVideo bannerVideo) {
        this.bannerVideo = bannerVideo;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
    }

    public void setCurrentItem(int item) {
        startItem = item;
    }

    public CustomUiVideo getVideoView() {
        return videoView;
    }

    public String getFirstPath() {
        return paths.isEmpty() ? "" : paths.get(0);
    }

    public void showVideoImageView(CustomUiVideo player, int position) {
        int cover = position > 0 ? GONE : VISIBLE;
        player.getThumbRel().setVisibility(cover);
        player.getImageViewStart().setVisibility(cover);
    }

    private static boolean isVideo(String path) {
        String type = path.substring(path.lastIndexOf('.') + 1);
        return !(type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg")
                || type.equalsIgnoreCase("png") || type.equalsIgnoreCase("gif"));
    }

    public Banner start() {
        pages.clear();
        hasVideo = !paths.isEmpty() && isVideo(paths.get(0));
        videoView.setVisibility(hasVideo ? VISIBLE : GONE);
        for (int i = 0; i < paths.size(); i++) {
            if (i == 0 && hasVideo) {
                videoView.setUp(paths.get(0), true, "");
                pages.add(videoView);
                if (bannerVideo != null) {
                    bannerVideo.bannerVideo(videoView);
                    bannerVideo.displayImageView(true, videoView.getThumbImage());
                }
                continue;
            }
            ImageView image = imageLoader == null ? new ImageView(getContext()) : imageLoader.createImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), paths.get(i), image);
            }
            final int position = i;
            image.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.OnBannerClick(position);
                }
            });
            pages.add(image);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        lastPage = Math.max(0, Math.min(startItem - 1, pages.size() - 1));
        viewPager.setCurrentItem(lastPage, false);
        return this;
    }
}

// Stand-in for yuyh's ImageSelector (com.yuyh.library.imgsel): ImgSelConfig, the picker's settings.
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
    public boolean multiSelect;
    public boolean rememberSelected;
    public boolean needCrop;
    public boolean needCamera;
    public int maxNum;
    public int btnBgColor;
    public int btnTextColor;
    public int statusBarColor;
    public int backResId;
    public String title;
    public int titleColor;
    public int titleBgColor;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    public ImageLoader loader;

    public static class Builder {
        /**
         * Every setting starts at Java's default here (maxNum 0, colours 0, title null), while the
         * library's Builder fills in its own defaults, such as a maximum of nine pictures; a
         * caller that skips maxNum gets a multi-select picker that refuses every pick, since pick
         * compares 0 >= 0.
         */
        private final ImgSelConfig config = new ImgSelConfig();

        public Builder(Context context, ImageLoader loader) {
            config.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }
    }
}

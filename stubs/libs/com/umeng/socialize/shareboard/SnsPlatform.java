// Stand-in for Umeng share (com.umeng.socialize): SnsPlatform, a platform as the share board shows it.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final String mKeyword;
    public final String mShowWord;
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mPlatform = platform;
    }

    @Override
    public String toString() {
        return "SnsPlatform{mKeyword='" + mKeyword + "', mShowWord='" + mShowWord + "', mPlatform=" + mPlatform + "}";
    }
}

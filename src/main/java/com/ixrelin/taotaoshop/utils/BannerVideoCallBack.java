/*
 * Does nothing when a banner video finishes playing on its own.
 */
package com.ixrelin.taotaoshop.utils;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class BannerVideoCallBack implements VideoAllCallBack {
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}

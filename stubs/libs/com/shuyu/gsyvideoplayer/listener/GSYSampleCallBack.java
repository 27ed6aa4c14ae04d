// Stand-in for GSYVideoPlayer: GSYSampleCallBack, a VideoAllCallBack that does nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }
}

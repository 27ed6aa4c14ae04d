// Stand-in for GSYVideoPlayer: GSYVideoType holds the global video show (scaling) type.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int showType = 0;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}

// Stand-in for GSYVideoPlayer: VideoOptionModel, one player option (category, name, value).
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final long value;

    public VideoOptionModel(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public long getValueLong() {
        return value;
    }
}

// Stand-in for Umeng share (com.umeng.socialize): the share platforms.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Only four platforms are listed here. Umeng's enum has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN("wxsession", "微信"), WEIXIN_CIRCLE("wxtimeline", "微信朋友圈"), QQ("qq", "QQ"), QZONE("qzone", "QQ空间");

    private final String name;
    private final String showWord;

    SHARE_MEDIA(String name, String showWord) {
        this.name = name;
        this.showWord = showWord;
    }

    public String getName() {
        return name;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(name, showWord, this);
    }
}

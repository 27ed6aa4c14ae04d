// Stand-in for Umeng share (com.umeng.socialize): PlatformConfig keeps the WeChat app id and secret.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}

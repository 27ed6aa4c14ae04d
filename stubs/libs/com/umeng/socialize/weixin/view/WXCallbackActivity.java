// Stand-in for Umeng share (com.umeng.socialize): WXCallbackActivity, which WeChat opens with a login or share
// answer. No WeChat client runs on this host to send one, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Shows the app version and offers feedback and logout. Logout overwrites the stored password,
 * logs the user out and calls ActivityUtil.exitAll, then opens the login screen with the source
 * marked as "setting".
 */
package com.ixrelin.taotaoshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.utils.ActivityUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

/**
 * 设置：意见反馈、退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        toolbar((Toolbar) findViewById(R.id.toolbar), "设置", R.mipmap.left);
        ((TextView) findViewById(R.id.tv_version)).setText("V" + getPackageInfo().versionName);
        findViewById(R.id.tv_suggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, SuggestActivity.class));
            }
        });
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil sp = new SharedPreferencesUtil(SettingActivity.this);
                // 清除保存的密码，启动页不再自动登录
                sp.put("pwd", "");
                // Runs after the password is overwritten, so both the saved password and the user
                // are cleared before leaving.
                sp.logout();
                // Called before startActivity, so the login screen opened next does not exist yet
                // when exitAll runs.
                ActivityUtil.exitAll();
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                // Marks this launch with source "setting" for LoginActivity to read.
                intent.putExtra("source", "setting");
                startActivity(intent);
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }
}

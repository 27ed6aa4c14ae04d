/*
 * Result screen reached after an orchard account passes validation. It sets its layout, binds its
 * toolbar and replace-account text, titles the toolbar, and closes when the toolbar's left icon is
 * tapped.
 */
package com.ixrelin.taotaoshop.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;

public class AssociatedResultActivity extends BaseActivity {
    @BindView(R.id.tv_replaceaccount)
    TextView tv_replaceaccount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associated_result);
        ButterKnife.bind(this);
        toolbar(toolbar, "关联结果", R.mipmap.left);
    }


    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // The base hook does nothing, so finish alone closes the screen.
        finish();
    }
}

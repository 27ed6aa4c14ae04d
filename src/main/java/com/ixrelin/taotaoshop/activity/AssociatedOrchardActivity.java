/*
 * Screen that asks for an orchard account name and a password. When both are non-blank after
 * trimming, it opens the association result screen and closes itself. Validation feedback appears
 * as a short toast through BaseActivity.showTips, and the toolbar's left icon also closes the
 * screen.
 */
package com.ixrelin.taotaoshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrelin.taotaoshop.R;

public class AssociatedOrchardActivity extends BaseActivity {
    @BindView(R.id.et_orchardname)
    EditText et_orchardname;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_associated)
    TextView tv_associated;
    @BindView(R.id.et_orchardpassword)
    EditText et_orchardpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associated_orchard);
        // Binding must follow setContentView so the ids resolve, and the toolbar call that follows
        // needs the bound toolbar field.
        ButterKnife.bind(this);
        toolbar(toolbar, "关联果园", R.mipmap.left);
    }


    @OnClick(R.id.tv_associated)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_associated:
                if (checkout()) {
                    Intent intent = new Intent(this,AssociatedResultActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so pressing back on the result screen skips it.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private boolean checkout() {
        // Checks the name before the password and stops at the first empty one, so only one tip
        // shows. For example, if both are blank, only the account prompt appears. Whitespace-only
        // input counts as empty because of trim.
        String orchardname = et_orchardname.getText().toString().trim();
        if (TextUtils.isEmpty(orchardname)) {
            showTips("请输入您的蟠桃果园账号");
            return false;
        }
        String password = et_orchardpassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showTips("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // The base hook is empty, so finish is what actually closes the screen when the left icon
        // is tapped.
        finish();
    }
}

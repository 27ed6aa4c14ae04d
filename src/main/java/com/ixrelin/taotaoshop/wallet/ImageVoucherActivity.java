/*
 * Shows one voucher image, loaded by Glide from the "imagePath" intent extra. linRight is the only
 * bound control, and it closes the screen without setting a result.
 */
package com.ixrelin.taotaoshop.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;

/**
 * 凭证图片
 */
public class ImageVoucherActivity extends BaseActivity {

    private static final String TAG = "ImageVoucherActivity";


    @BindView(R.id.ivDetail)
    ImageView ivDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_voucher);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // The path is read straight from the intent and not stored, since nothing else here needs
        // it.
        Glide.with(this).load(getIntent().getStringExtra("imagePath")).into(ivDetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @OnClick({R.id.linRight})
    public void onClick(View view) {
        // With only linRight bound, any click that reaches this method finishes the activity.
        switch (view.getId()) {
            case R.id.linRight:
                finish();
                break;
        }
    }
}

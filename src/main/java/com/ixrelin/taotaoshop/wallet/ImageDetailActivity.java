/*
 * Shows one image, loaded by Glide from the path in the "imagePath" extra. The back control just
 * closes the screen. The right control closes it with RESULT_OK and an "imagePath" extra of
 * "delete", which acts as a marker in the result.
 */
package com.ixrelin.taotaoshop.wallet;

import android.content.Intent;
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
 * 图片详情
 */
public class ImageDetailActivity extends BaseActivity {

    private static final String TAG = "ImageDetailActivity";

    @BindView(R.id.ivDetail)
    ImageView ivDetail;

    /**
     * Read once from the launching intent in onCreate.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_image_detail);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        imagePath = getIntent().getStringExtra("imagePath");
        Glide.with(ImageDetailActivity.this).load(imagePath).into(ivDetail);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @OnClick({R.id.linLeftBack,R.id.linRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.linRight:
                Intent intent = new Intent();
                // The request key is reused with the value "delete" as a marker; leaving through
                // linLeftBack sets no result, so the caller gets the default RESULT_CANCELED.
                intent.putExtra("imagePath","delete");
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}

/*
 * Shows a full-screen carousel of the URL list passed in the "bannerImages" extra, where entry 0
 * is handed to the video player, with a toolbar title tracking "current/total". onCreate binds
 * views and sizes the toolbar, then initData wires the banner callbacks and, when the
 * "playPosition" extra is positive, restarts the video from that position. The dur field is shared
 * by the callbacks, back() and the lifecycle methods. onPause stores the player position in it,
 * and onResume resumes only when that value is positive. back() writes it with the first path to
 * shared preferences before finishing.
 */
package com.ixrelin.taotaoshop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cdc.videoimagebanner.BannerVideoImage;
import com.cdc.videoimagebanner.listener.BannerVideo;
import com.cdc.videoimagebanner.listener.OnBannerListener;
import com.cdc.videoimagebanner.view.CustomUiVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.utils.BannerImageVideoDetailLoad;
import com.ixrelin.taotaoshop.utils.BannerVideoCallBack;
import com.ixrelin.taotaoshop.utils.DensityUtil;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailTopCarouselActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_iv_left)
    ImageView toolbar_iv_left;
    @BindView(R.id.detailBanner)
    BannerVideoImage detailBanner;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Replaced in initData by the intent's list; index 0 feeds the video, index 1 the static image
     * and its size the title.
     */
    ArrayList<String> imgs = new ArrayList<>();
    private int imageId = 0;

    /**
     * Set only when the banner hands over its video view through bannerVideo; until then it is
     * null and back(), onPause and onResume skip all player work.
     */
    private CustomUiVideo player;
    int dur;
    private SharedPreferencesUtil sharedPreferencesUtil;

    private static final String TAG = "DetailTopCarouselActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_top_carousel);
        // Must run before initToolBar and initData, which both use the bound toolbar and banner
        // fields.
        ButterKnife.bind(this);

        // Created before initData because the completion callback registered there writes through
        // this instance.
        sharedPreferencesUtil=new SharedPreferencesUtil(this);

        initToolBar();

        initData();

    }


    private void initData() {
        Intent intent = getIntent();
        // getStringArrayListExtra returns null when the extra is absent, so callers must pass
        // "bannerImages" or the size call below throws.
        imgs = intent.getStringArrayListExtra("bannerImages");
        imageId = intent.getIntExtra("bannerId", 0);

        dur=intent.getIntExtra("playPosition",0);


        // The show type is a static GSY setting shared by every player, so it is forced back to 0
        // before this screen plays anything.
        if (GSYVideoType.getShowType()!=0){
            GSYVideoType.setShowType(0);
        }

        // Starts at 1 whatever bannerId is; onPageSelected replaces it once a page is selected.
        toolbar_title.setText("1/" + imgs.size());


        // Called before setImages, with an index one past bannerId: bannerId 2 selects banner item
        // 3.
        detailBanner.setCurrentItem(imageId + 1);  //选中详情图片


        detailBanner.setImages(imgs)
                .setImageLoader(new BannerImageVideoDetailLoad())
        .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the first of five pages reads "1/5".
                toolbar_title.setText(position + 1 + "/" + imgs.size());


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        detailBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Tapping any page leaves the same way as the back button, saving the play
                // position first.
                back();
            }
        });

        detailBanner.setBannerVideo(new BannerVideo() {
            @Override
            public void bannerVideo(CustomUiVideo videoPlayer) {
                 // Kept so back(), onPause and onResume can read and control this player.
                 player = videoPlayer;
                player.setVideoAllCallBack(new BannerVideoCallBack(){
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        // 视频播放完成后回调
                        super.onAutoComplete(url, objects);
                        // Completion resets the position to 0 and shows the video's image view at
                        // 0; unlike the handler set after start(), nothing is written to shared
                        // preferences here.
                        dur = 0;
                        detailBanner.showVideoImageView(player, dur);
                        player.imageStart();   //暂停播放
                    }
                });
                player.setRootClick(new CustomUiVideo.RootClick() {
                    @Override
                    public void onRootClickListener() {

                    }
                });
                player.setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
                    @Override
                    public void onThumbImageClickListener() {

                    }
                });
            }


            @Override
            public void bannerVideoDuration(CustomUiVideo videoPlayer, int playPosition, int isFirst) {
                // Only isFirst 1 sets up or restarts playback; any other value pauses the player.
                if(isFirst==1){
                    if(playPosition>0){
                        videoPlayer.setUp(imgs.get(0), true, "");
                        detailBanner.showVideoImageView(videoPlayer,playPosition);
                        // The start position is applied twice, as a seek-at-start option on the
                        // shared GSYVideoManager and through setSeekOnStart, both before
                        // startPlayLogic so the start uses them.
                        VideoOptionModel videoOptionModel =
                                new VideoOptionModel(4, "seek-at-start", playPosition);
                        List<VideoOptionModel> list = new ArrayList<>();
                        list.add(videoOptionModel);

                        videoPlayer.clearThumbImageView2();
                        videoPlayer.getThumbRel().setVisibility(View.GONE);
                        videoPlayer.getImageViewStart().setVisibility(View.GONE);
                        videoPlayer.getImageViewVolume().setVisibility(View.VISIBLE);
                        videoPlayer.setImageVolumeState(videoPlayer.isMute());
                        GSYVideoManager.instance().setOptionModelList(list);
                        videoPlayer.setSeekOnStart(playPosition);
                        videoPlayer.startPlayLogic();


                    }else {
                        detailBanner.showVideoImageView(videoPlayer, 0);
                    }
                }else {
                    videoPlayer.onVideoPause();
                }
            }

            @Override
            public void displayImageView(boolean isImage, ImageView imageView) {
                if (imageView!=null){  //非视频加载静态图片
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Always loads the second list entry, so the list needs at least two entries
                    // or get(1) throws.
                    Glide.with(DetailTopCarouselActivity.this).load(imgs.get(1)).placeholder(R.mipmap.lbtzw).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                }
            }
        });
        detailBanner.start();

        CustomUiVideo videoView = detailBanner.getVideoView();
        videoView.videoStart();
        // Click handlers, the completion handler and the resume are attached only when the
        // banner's video view is visible.
        if (videoView.getVisibility()==View.VISIBLE){
            videoView.setThumbImageClick(new CustomUiVideo.ThumbImageClick() {
                @Override
                public void onThumbImageClickListener() {
                    back();
                }
            });
            videoView.setRootClick(new CustomUiVideo.RootClick() {
                @Override
                public void onRootClickListener() {
                    back();
                }
            });
            videoView.setVideoAllCallBack(new BannerVideoCallBack(){
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    // 视频播放完成后回调
                    super.onAutoComplete(url, objects);
                    // Completion stores 0 under banner_play_position together with the first path,
                    // so the saved position is reset once the video ends.
                    dur=0;
                    detailBanner.getVideoView().imageStart();   //暂停播放

                    detailBanner.showVideoImageView(detailBanner.getVideoView(),dur);

                    sharedPreferencesUtil.putInt("banner_play_position",dur);

                    sharedPreferencesUtil.put("banner_play_path",detailBanner.getFirstPath());
                }
            });


            // dur still holds the "playPosition" extra here; this repeats the restart steps of
            // bannerVideoDuration with that position.
            if(dur>0){
                detailBanner.showVideoImageView(videoView,dur);
                videoView.setUp(imgs.get(0), true, "");
                GSYVideoType.setShowType(0);
                videoView.getImageViewStart().setVisibility(View.GONE);
                videoView.getImageViewVolume().setVisibility(View.VISIBLE);
                VideoOptionModel videoOptionModel =
                        new VideoOptionModel(4, "seek-at-start", dur);
                List<VideoOptionModel> list = new ArrayList<>();
                list.add(videoOptionModel);
                videoView.setImageVolumeState(videoView.isMute());
                GSYVideoManager.instance().setOptionModelList(list);
                videoView.setSeekOnStart(dur);
                videoView.getThumbRel().setVisibility(View.GONE);
                videoView.startPlayLogic();
            }
        }

    }


    private void initToolBar() {
        // On API 21 and above, the toolbar is padded down by the status bar height and grown by
        // the same amount: a 72px status bar plus a 168px toolbar gives a 240px bar whose content
        // starts 72px down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            //根据资源ID获取响应的尺寸值
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);// 获取状态栏高度的像素值
            //将toolbar撑高
            int toolbarHeight = DensityUtil.dip2px(this, 56); //想要的toolbar高度

            toolbar.setPadding(0, statusBarHeight, 0, 0);//设置内边距 ，文字就会居中往下移
            //动态改变toolbar控件的高度
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, statusBarHeight + toolbarHeight);
            toolbar.setLayoutParams(layoutParams);
        }

    }

    @OnClick({R.id.toolbar_iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // The left toolbar icon leaves the same way as the back key.
            case R.id.toolbar_iv_left:
                back();
                break;

        }
    }

    private void back(){
        // Only a positive position is paused and saved; when the player is null or at 0, nothing
        // is stored.
        if (player!=null){
            dur = player.getCurrentPositionWhenPlaying();

            if (dur>0){
                player.onVideoPause();

                SharedPreferencesUtil sharedPreferencesUtil=new SharedPreferencesUtil(this);
                sharedPreferencesUtil.putInt("banner_play_position",dur);

                sharedPreferencesUtil.put("banner_play_path",detailBanner.getFirstPath());
            }

        }
        // finish runs in every case, whether or not a position was saved.
        finish();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // The player is always paused. The position is re-read after the pause so back() and
        // onResume see the latest value.
        if (player!=null) {

            // 播放器暂停方法
            player.onVideoPause();
            // 获取当前播放到哪个位置
            dur = player.getCurrentPositionWhenPlaying();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (player!=null) {

            // Resumes only when onPause captured a positive position, so a player that had not
            // advanced stays paused.
            if (dur>0) {
                // 播放器恢复播放
                player.onVideoResume();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, not only this activity's player.
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onBackPressed() {
        // The back key goes through back(), so the position is saved the same way as for a toolbar
        // or page tap.
        back();
    }

}

/*
 * Feedback form: the user enters a message and a contact, attaches up to three pictures from an
 * image picker, and submits everything as one multipart upload. Picked paths come back in
 * onActivityResult and are appended to fileList, which the grid adapter shares, and to parallel
 * name and path lists. Tapping a grid cell either opens the picker or previews the pictures in a
 * full-screen banner dialog. A successful upload shows the server message and closes the screen.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.SuggestPicAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 意见反馈
 */

public class SuggestActivity extends BaseActivity implements SuggestPicAdapter.onPicDeleteListener {
    private static final String TAG = "SuggestActivity";
    @BindView(R.id.et_suggest_content)
    EditText etSuggestContent;
    @BindView(R.id.et_phonenum)
    EditText etPhonenum;
    @BindView(R.id.suggest_grid)
    MyGridView suggestGrid;
    @BindView(R.id.tv_suggest_submit)
    TextView tvSuggestSubmit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Upload form fields, cleared and refilled on each submit.
     */
    private Map map = new HashMap();
    private String uid;
    private ImgSelConfig config;

    /**
     * Picked paths; their count lowers the picker's limit in selectPhoto.
     */
    private List<String> imageUrl = new ArrayList<>();
    private SuggestPicAdapter adapter;
    /**
     * Files to upload; the same list instance is given to the adapter, so appends show up after
     * notifyDataSetChanged.
     */
    private List<File> fileList = new ArrayList<>();
    private List<String> fileNameList = new ArrayList<>();
    /**
     * Numbering for entries in fileNameList. It only grows: picking 2 pictures and then 1 more
     * yields pic1, pic2 and pic3.
     */
    private int fileNameIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        toolbar(toolbar, "意见反馈", R.mipmap.left);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        // The sender ID and a prefilled contact come from the saved user.
        uid = sp.getUser().getUid();
        etPhonenum.setText(sp.getUser().getUser_tel());
        adapter = new SuggestPicAdapter(this, fileList);
        adapter.setOnPicDeleteListener(this);
        suggestGrid.setAdapter(adapter);
        suggestGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The last cell opens the picker only while fewer than three files are held. Any
                // other tap, including the last cell once three are held, opens the preview.
                if (i == adapterView.getCount() - 1 && fileList.size() < 3) {
                    selectPhoto();
                } else {
                    final Dialog dialog = new Dialog(SuggestActivity.this, R.style.My_dialog2);
                    View inflate = LayoutInflater.from(SuggestActivity.this).inflate(R.layout.dialog_comment_pic, null);
                    Banner image = (Banner) inflate.findViewById(R.id.dialog_comment_pic_banner);
                    // The preview pages over every picked File without auto-play, and any tap on
                    // it closes the dialog.
                    image.setImages(fileList);
                    image.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            Glide.with(SuggestActivity.this).load(path).into(imageView);
                        }
                    });
                    image.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                    image.setIndicatorGravity(BannerConfig.LEFT);
                    image.isAutoPlay(false);
                    image.start();
                    image.setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(inflate);
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                    // Matching the parent in both directions with bottom gravity makes the preview
                    // fill the screen.
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialogWindow.setAttributes(lp);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();//显示对话框
                }
            }
        });
    }


    @OnClick(R.id.tv_suggest_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_suggest_submit:
                // Content is checked before contact; if either is empty, a toast is shown and
                // nothing is sent.
                if (TextUtils.isEmpty(etSuggestContent.getText().toString())) {
                    MyUtils.showToast(this, "请输入您要反馈的问题或建议！");
                    return;
                }
                if (TextUtils.isEmpty(etPhonenum.getText().toString())) {
                    MyUtils.showToast(this, "请输入您的电话或邮箱！");
                    return;
                }
                postView();
                break;
        }
    }

    private void postView() {
        map.clear();
        map.put("uid",uid);
        map.put("content", etSuggestContent.getText().toString().trim());
        map.put("contacts", etPhonenum.getText().toString().trim());
        File[] files = new File[fileList.size()];
        for (int z = 0; z < fileList.size(); z++) {
            files[z] = fileList.get(z);
        }
        String[] fileNames = new String[fileNameList.size()];
        for (int z = 0; z < fileNameList.size(); z++) {
            // Part names are rebuilt by position, pic1 to picN, and fileNameList is used only for
            // the count. For example, two entries named pic2 and pic3 are still sent as pic1 and
            // pic2.
            fileNames[z] = "pic" + (z + 1);
        }
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // On success the server message is shown and the screen closes. On an error or a code
        // other than 1, the form stays for another try.
        OKHttp3Util.getUploadDelegate()
                .postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.PostView", fileNames, files, map, new OKHttp3Util.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        MyUtils.showToast(SuggestActivity.this, "网络请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(Data data) {
                        dialog.dismiss();
                        if (data.getCode() == 1) {
                            MyUtils.showToast(SuggestActivity.this, data.getMsg());
                            finish();
                        } else {
                            MyUtils.showToast(SuggestActivity.this, data.getMsg());
                        }
                    }
                });
    }

    private void selectPhoto() {
        com.yuyh.library.imgsel.ImageLoader loader = new com.yuyh.library.imgsel.ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        // The picker allows multiple picks with a camera option, crops to 1:1 at 200×200 and caps
        // the selection at three.
        config = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)
                 // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)
                 // 状态栏颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                 // 返回图标ResId
                .backResId(R.mipmap.arrow)
                 // 标题
                .title("图片")
                 // 标题文字颜色
                .titleColor(Color.WHITE)
                 // titlebar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                 // 裁剪大小
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                 // 第一个是否显示相机
                .needCamera(true)
                 // 最大选择图片数量
                .maxNum(3)
                .build();
        // The limit shrinks by the pictures already held: one held leaves 2, and three held leave
        // 0, in which case the picker is not opened.
        if (imageUrl.size() != 0) {
            config.maxNum = config.maxNum - imageUrl.size();
        }

        if (config.maxNum != 0) {
            // Request code 1 is the one onActivityResult accepts.
            ImgSelActivity.startActivity(SuggestActivity.this, config, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> result = data.getStringArrayListExtra("result");
                // Each returned path adds a name, a File and a path in step, so the three lists
                // grow together.
                for (int i = 0; i < result.size(); i++) {
                    fileNameList.add("pic" + fileNameIndex++);
                    fileList.add(new File(result.get(i)));
                    imageUrl.add(result.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // The toolbar back arrow closes the screen.
        finish();
    }

    @Override
    public void onPicDelete(int position) {
        // Removes the entry at position from the name and path lists; fileList is not changed in
        // this method.
        fileNameList.remove(position);
        imageUrl.remove(position);
    }
}

/*
 * Runs the real-name check screen: the user types a name and an ID number, picks a front and a
 * back ID-card photo through two image pickers, and submits everything as one multipart upload
 * tagged with the uid that onCreate reads from shared preferences. Picker results come back
 * through onActivityResult and are kept in three parallel lists (field name, file, path). The
 * front photo, when present, sits at index 0 and the back photo sits last. Submit checks the name,
 * the ID number and the photo count in that order, shows a loading dialog and posts. On success it
 * sends the user to the wallet screen marked as under review.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.VerifyUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * @Des: 实名认证
 */
public class VerifiedIdCardWalletActivity extends BaseActivity {

    private static final String TAG = "VerifiedIdCardWalletActivity";

    @BindView(R.id.linRight)
    LinearLayout linRight;

    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.tvPositiveName)
    TextView tvPositiveName;
    @BindView(R.id.tvPositiveName2)
    ImageView tvPositiveName2;

    @BindView(R.id.ivNegative)
    ImageView ivNegative;
    @BindView(R.id.tvNegativeName)
    TextView tvNegativeName;
    @BindView(R.id.tvNegativeName2)
    ImageView tvNegativeName2;

    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editIdentityNumber)
    EditText editIdentityNumber;

    /**
     * Both are copied from the two text fields on each submit click, just before validation.
     */
    private String name, idCardCode;

    /**
     * Holds the form fields for the upload; it is cleared and refilled on each submit so values
     * from an earlier attempt never carry over.
     */
    private Map map = new HashMap();

    private int fileNameIndex = 0x1;

    /**
     * These three lists move in step: the same index in each refers to the same photo, so every
     * add or remove touches all three. Each list holds at most one front entry and one back entry,
     * because a new pick replaces the old one.
     */
    private List<String> imageUrl = new ArrayList<>(2);
    private List<File> fileList = new ArrayList<>(2);
    private List<String> fileNameList = new ArrayList<>(2);

    /**
     * 选择图片配置1
     */
    private ImgSelConfig configPo;

    /**
     * 选择图片配置2
     */
    private ImgSelConfig configNe;

    /**
     * Read once in onCreate and sent as the uid form field on every submit.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_id_card_wallet);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.constTop)
                .init();

        uid = new SharedPreferencesUtil(VerifiedIdCardWalletActivity.this)
                .getUser().getUid();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Single click handler for the five bound views, which are told apart by view id.
     */
    @OnClick({R.id.linLeftBack, R.id.superBtnSubmit, R.id.linPositiveName, R.id.linNegativeName, R.id.linRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.superBtnSubmit:
                name = editName.getText().toString();
                idCardCode = editIdentityNumber.getText().toString();
                // Computed up front but only consulted after the name check, so an empty name is
                // reported before a bad ID number.
                boolean b = VerifyUtil.isIDNumber(idCardCode);

                if (name.length() == 0) {
                    showTips("姓名不能为空!");
                } else if (!b) {
                    showTips("请输入正确的身份证号!");
                } else if (!(fileList.size() >= 2)) {
                    showTips("请上传身份证的正反面照片!");
                } else {

                    // The dialog is dismissed in both callbacks below; any new exit path from the
                    // request must dismiss it too, or it stays on screen.
                    final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");

                    map.clear();
                    map.put("uid", uid);
                    map.put("real_name", name);
                    map.put("idcard_no", idCardCode);

                    // The files keep fileList's order, so index 0 is the front and index 1 the
                    // back.
                    File[] files = new File[fileList.size()];
                    for (int i = 0; i < fileList.size(); i++) {
                        files[i] = fileList.get(i);
                    }

                    String[] fileFieldNames = new String[fileNameList.size()];
                    // Field names are fixed by position and pair with the files array by index,
                    // which relies on the front-first, back-last order kept by onActivityResult.
                    fileFieldNames[0] = "idcard_front";
                    fileFieldNames[1] = "idcard_back";
                    for (int j = 0; j < fileNameList.size(); j++) {
                    }

                    OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop.example/api/Public/app/?service=Member.RealCheckApply", fileFieldNames, files, map, new OKHttp3Util.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            dialog.dismiss();
                            MyUtils.showToast(VerifiedIdCardWalletActivity.this, "网络请求超时，请重试！");
                        }

                        @Override
                        public void onResponse(Data data) {
                            dialog.dismiss();
                            // Code 1 means the server accepted the application; any other code
                            // shows the server's own message as a toast.
                            if (data.getCode() == 1) {
                                //提交成功
                                final Dialog dialog = WalletDialogUtils.createVerifiedDialog(VerifiedIdCardWalletActivity.this);
                                // The confirm button of the success dialog opens the wallet with
                                // hasVerified set to the under-review text, then closes this
                                // screen so Back does not return to the form.
                                WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(VerifiedIdCardWalletActivity.this, MyWalletActivity.class);
                                        intent.putExtra("hasVerified", "审核中");
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                MyUtils.showToast(VerifiedIdCardWalletActivity.this, data.getMsg());
                            }
                        }
                    });
                }

                break;
            case R.id.linPositiveName:
                selectPhoto();
                break;
            case R.id.linNegativeName:
                selectPhotoNe();
                break;
            // Leaves without verifying: it opens the wallet with hasVerified set to "no" and
            // closes this screen.
            case R.id.linRight: {
                Intent intent = new Intent(VerifiedIdCardWalletActivity.this, MyWalletActivity.class);
                intent.putExtra("hasVerified", "no");
                startActivity(intent);
                finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens a single-image picker for the front side, with the camera allowed and no crop; the
     * result returns under request code 23.
     */
    private void selectPhoto() {
        /**
         * 实现自定义ImageLoader
         */
        ImageLoader loader = new ImageLoader() {

            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        };

        configPo = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        if (configPo.maxNum != 0) {
            // 打开图片选择器（正面）
            ImgSelActivity.startActivity(this, configPo, 23);
        }
    }

    /**
     * Uses the same picker setup as selectPhoto but for the back side, returning under request
     * code 24.
     */
    private void selectPhotoNe() {
        ImageLoader loader = new ImageLoader() {

            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context)
                        .load(path)
                        .into(imageView);
            }
        };

        configNe = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                .rememberSelected(false)
                // 确定按钮背景色
                .btnBgColor(Color.GRAY)
                // 确定按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        if (configNe.maxNum != 0) {
            // 打开图片选择器（反面）
            ImgSelActivity.startActivity(this, configNe, 24);
        }
    }


    /**
     * Routes picker results by request code, so 23 fills the front slot and 24 fills the back
     * slot; a cancelled pick or a null intent changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调
            List<String> pathList = data.getStringArrayListExtra("result");
            // maxNum is 1, so this loop normally runs once, and each path replaces the front entry
            // rather than adding a second one.
            for (int i = 0; i < pathList.size(); i++) {
                // An earlier front photo can only sit at index 0, so checking that slot is enough
                // to replace it.
                if (fileNameList.size() > 0 && "idcard_front".equals(fileNameList.get(0))) {
                    fileNameList.remove(0);
                    fileList.remove(0);
                    imageUrl.remove(0);
                }
                // Inserting at 0 keeps the front ahead of a back photo already picked. For
                // example, picking the back first gives [back], and a later front pick gives
                // [front, back].
                fileNameList.add(0, "idcard_front");
                fileList.add(0, new File(pathList.get(i)));
                imageUrl.add(0, pathList.get(i));
                // Hides both placeholder views and shows the chosen photo in their place.
                tvPositiveName.setVisibility(View.GONE);
                tvPositiveName2.setVisibility(View.GONE);
                ivPositive.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(pathList.get(i))
                        .into(ivPositive);
            }

        } else if (requestCode == 24 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            for (int i = 0; i < pathList.size(); i++) {
                // An earlier back photo is replaced, and the back always follows the front.
                int backIndex = fileNameList.indexOf("idcard_back");
                if (backIndex >= 0) {
                    fileNameList.remove(backIndex);
                    fileList.remove(backIndex);
                    imageUrl.remove(backIndex);
                }
                // Appended, so when only the back exists it sits at index 0 until a front pick
                // inserts ahead of it.
                fileNameList.add("idcard_back");
                fileList.add(new File(pathList.get(i)));
                imageUrl.add(pathList.get(i));
                tvNegativeName.setVisibility(View.GONE);
                tvNegativeName2.setVisibility(View.GONE);
                ivNegative.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(pathList.get(i))
                        .into(ivNegative);
            }
        }
    }
}

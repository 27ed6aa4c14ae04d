/*
 * Collects a user's real name, ID-card number and one photo of each side of the ID card, then
 * sends them as a multipart upload to request real-name verification. Each side's photo is picked
 * through an image-selector activity, with request code 0X17 for the front and 0X18 for the back.
 * onActivityResult replaces that side's file and name lists and shows a preview. On submit,
 * onClick merges the front lists and then the back lists, checks the name, the ID format and the
 * photo count, and posts asynchronously with the uid read in onCreate. A success code of 1 opens a
 * dialog whose button leads to IdCardDetailActivity and finishes this screen.
 */
package com.ixrelin.taotaoshop.authentication;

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
import com.ixrelin.taotaoshop.bean.WalletCheckInfoData;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.VerifyUtil;
import com.ixrelin.taotaoshop.wallet.WalletDialogUtils;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class VerifiedIdCardActivity extends BaseActivity {

    private static final String TAG = "VerifiedIdCardActivity";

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
    @BindView(R.id.linRight)
    LinearLayout linRight;

    /**
     * Plain form fields sent with the upload; cleared and refilled on every submit, so values from
     * an earlier attempt never carry over.
     */
    private Map map = new HashMap<>();
    //正面
    private ImgSelConfig configPo;
    //反面
    private ImgSelConfig configNe;
    private int fileNameIndex = 1;
    private List<String> imageUrl = new ArrayList<>(2);//身份证照片图片集合
    /**
     * Combined upload lists, rebuilt on each submit as the front entries followed by the back
     * entries, so index i of the files matches index i of the names.
     */
    private List<File> fileList = new ArrayList<>(2);//身份证照片图片集合
    private List<String> fileNameList = new ArrayList<>(2);//传递给服务器文件名集合

    private List<String> imageUrlBefore = new ArrayList<>(1);//身份证正面图片集合
    /**
     * Per-side lists; each picker result clears them before adding, so picking a side again
     * replaces its photo instead of appending.
     */
    private List<File> fileListBefore = new ArrayList<>(1);//身份证正面图片集合
    private List<String> fileNameListBefore = new ArrayList<>(1);//身份证正面文件名集合

    private List<String> imageUrlAfter = new ArrayList<>(1);//身份证反面图片集合
    private List<File> fileListAfter = new ArrayList<>(1);//身份证反面图片集合
    private List<String> fileNameListAfter = new ArrayList<>(1);//身份证反面文件名集合


    /**
     * Read once in onCreate and sent as the "uid" field of every submit.
     */
    private String uid;
    //姓名
    private String name;
    //身份证号码
    private String idCardCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified_id_card);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        // Depends on a stored user already being present in shared preferences when this screen
        // opens.
        uid = new SharedPreferencesUtil(this).getUser().getUid();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.linRight, R.id.linNegativeName, R.id.superBtnSubmit, R.id.linPositiveName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
            case R.id.linRight:
                break;
            case R.id.linPositiveName:
                //正面
                selectPhoto();
                break;
            case R.id.linNegativeName:
                //反面
                selectPhotoNe();

                break;
            case R.id.superBtnSubmit:
                //提交审核
                //姓名
                name = editName.getText().toString();
                //身份证号码
                idCardCode = editIdentityNumber.getText().toString();
                // Computed before the branch checks below, which report only the first failing
                // rule in this order: empty name, invalid ID number, fewer than two photos.
                boolean IDNumber = VerifyUtil.isIDNumber(idCardCode);
                map.clear();
                map.put("uid", uid);
                map.put("real_name", name);
                map.put("idcard_no", idCardCode);

                // Front first, then back: with both sides picked this gives files [front, back]
                // and names ["idcard_front", "idcard_back"].
                fileList.clear();
                fileList.addAll(fileListBefore);
                fileList.addAll(fileListAfter);
                fileNameList.clear();
                fileNameList.addAll(fileNameListBefore);
                fileNameList.addAll(fileNameListAfter);

                //创建文件及文件名数组
                File[] files = new File[fileList.size()];
                for (int i = 0; i < fileList.size(); i++) {
                    files[i] = fileList.get(i);
                }
                String[] fileNames = new String[fileNameList.size()];
                for (int i = 0; i < fileNameList.size(); i++) {
                    fileNames[i] = fileNameList.get(i);
                }

                if (name.length() == 0) {
                    showTips("姓名不能为空!");
                } else if (!IDNumber) {
                    showTips("请输入正确的身份证号!");
                } else if (fileList.size() < 2) {
                    showTips("请上传身份证的正反面照片!");
                } else {
                    // Shown until the request ends; both onError and onResponse dismiss it first.
                    final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
                    OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.RealCheckApply",
                            fileNames, files, map,
                            new OKHttp3Util.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    dialog.dismiss();
                                    MyUtils.showToast(VerifiedIdCardActivity.this, "网络请求超时，请重试！");
                                }

                                @Override
                                public void onResponse(Data data) {
                                    dialog.dismiss();
                                    // Only code 1 counts as accepted; any other code shows the
                                    // server's own message and keeps the form open.
                                    if (data.getCode() == 1) {
                                        final Dialog dialog = WalletDialogUtils.createVerifiedDialog(VerifiedIdCardActivity.this);
                                        // The confirm button is fetched from WalletDialogUtils
                                        // after the dialog is created, and the navigation happens
                                        // only when it is tapped.
                                        WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                Intent intent = new Intent(VerifiedIdCardActivity.this, IdCardDetailActivity.class);
                                                // The detail passed on is built from the values
                                                // entered here with status "0", not from the server
                                                // response.
                                                WalletCheckInfoData.InfoBean idCardDetail = new WalletCheckInfoData.InfoBean();
                                                idCardDetail.setIdcard_no(idCardCode);
                                                idCardDetail.setReal_name(name);
                                                idCardDetail.setStatus("0");
                                                intent.putExtra("idCardDetail", idCardDetail);
                                                startActivity(intent);
                                                // Finishing removes the form from the back stack, so
                                                // Back from the detail screen does not return to it.
                                                finish();
                                            }
                                        });
                                    } else {
                                        MyUtils.showToast(VerifiedIdCardActivity.this, data.getMsg());
                                    }
                                }
                            });

                }

                break;
        }
    }

    /**
     * 身份证-正面
     */
    private void selectPhoto() {
        // Glide-backed loader the picker uses to draw its thumbnails.
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        // Multi-select is on, but maxNum(1) limits each pick to a single image.
        configPo = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 启动
        if (configPo.maxNum != 0) {
            // The request code 0X17 routes the result to the front branch of onActivityResult.
            ImgSelActivity.startActivity(this, configPo, 0X17);
        }
    }

    /**
     * 身份证-反面
     */
    private void selectPhotoNe() {
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        configNe = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                // 返回图标ResId
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // 启动
        if (configNe.maxNum != 0) {
            // The request code 0X18 routes the result to the back branch of onActivityResult.
            ImgSelActivity.startActivity(this, configNe, 0X18);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with non-null data is handled, so cancelling the picker keeps the
        // previously chosen photo.
        super.onActivityResult(requestCode, resultCode, data);
        //正面
        if (requestCode == 0X17 && resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen file paths under the "result" key.
            List<String> pathList = data.getStringArrayListExtra("result");
            fileNameListBefore.clear();
            fileListBefore.clear();
            imageUrlBefore.clear();
            for (int i = 0; i < pathList.size(); i++) {
                // Fixed part name for this side; it is sent with the file as its upload field
                // name.
                String fileName = "idcard_front";
                String path = pathList.get(i);
                File file = new File(path);
                fileNameListBefore.add(fileName);
                fileListBefore.add(file);
                imageUrlBefore.add(pathList.get(i));
            }
            // Hides the placeholder label and icon and previews the first chosen path in place of
            // them.
            tvPositiveName.setVisibility(View.GONE);
            tvPositiveName2.setVisibility(View.GONE);
            ivPositive.setVisibility(View.VISIBLE);
            Glide.with(this).load(pathList.get(0)).into(ivPositive);
        } else if (requestCode == 0X18 && resultCode == RESULT_OK && data != null) {//反面
            List<String> pathList = data.getStringArrayListExtra("result");
            fileNameListAfter.clear();
            fileListAfter.clear();
            imageUrlAfter.clear();
            for (int i = 0; i < pathList.size(); i++) {
                // Back-side counterpart of the front branch, using the part name "idcard_back".
                String fileName = "idcard_back";
                String path = pathList.get(i);
                File file = new File(path);
                fileNameListAfter.add(fileName);
                fileListAfter.add(file);
                imageUrlAfter.add(pathList.get(i));
            }
            // Swaps the back placeholder for the preview image, as the front branch does.
            tvNegativeName.setVisibility(View.GONE);
            tvNegativeName2.setVisibility(View.GONE);
            ivNegative.setVisibility(View.VISIBLE);
            Glide.with(this).load(pathList.get(0)).into(ivNegative);
        }
    }
}

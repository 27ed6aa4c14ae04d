/*
 * Collects a partner's real name, ID card number, and front and back ID card photos. Tapping a
 * photo area opens the image picker with request code 23 for the front or 24 for the back.
 * onActivityResult stores the chosen path in three parallel lists, with the front at index 0 and
 * the back after it, and shows a preview. Submit checks the name, the ID number and that both
 * photos are held. It then shows a loading dialog and builds the form fields, the file array and
 * the matching form keys.
 */
package com.ixrelin.taotaoshop.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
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

public class PartnerVerifiedActivity extends BaseActivity {


    private static final String TAG ="PartnerVerifiedActivity";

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
     * Rebuilt on every tap of a photo area, so no picker state carries over between picks.
     */
    private ImgSelConfig configPo,configNe;

    /**
     * Captured from the edit fields only when submit is pressed.
     */
    private String name;
    private String idCardCode;


    private String uid;
    private Map map = new HashMap();
    private int fileNameIndex = 1;
    /**
     * imageUrl, fileList and fileNameList are parallel, so one index names the same photo in all
     * three. Each list holds at most one front entry and one back entry.
     */
    private List<String> imageUrl = new ArrayList<>(2);//需要上传的图片
    private List<File> fileList = new ArrayList<>(2);//需要上传的图片
    private List<String> fileNameList = new ArrayList<>(2);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_verified);
        ButterKnife.bind(this);
        //状态栏的高度
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        // Relies on a stored user being present; getUser() is not null-checked.
        uid = sp.getUser().getUid();


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.linLeftBack, R.id.superBtnSubmit,R.id.linRight, R.id.linPositiveName, R.id.linNegativeName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                this.finish();
                break;
            case R.id.linPositiveName:
                selectPhoto();
                break;
            // linRight is bound to a click listener but performs no action.
            case R.id.linRight:
                break;
            case R.id.linNegativeName:
                selectPhotoNe();

                break;
            case R.id.superBtnSubmit:
                name = editName.getText().toString();
                idCardCode = editIdentityNumber.getText().toString();

                //校验数据
                boolean effect = VerifyUtil.isIDNumber(idCardCode);

                // The checks run in order and stop at the first failure; for example, an empty
                // name together with a bad ID shows only the name tip. Only an empty string fails
                // here, so a name made only of spaces passes.
                if (name.length() == 0) {
                    showTips("姓名不能为空!");
                } else if (!effect) {
                    showTips("请输入正确的身份证号!");
                } else if (fileList.size() < 2) {
                    showTips("请上传身份证的正反面照片!");
                } else {
                    MyDialogUtils.createLoadingDialog(PartnerVerifiedActivity.this, "正在加载...");

                    map.clear();
                    map.put("uid", uid);
                    map.put("real_name", name);
                    map.put("idcard_no", idCardCode);

                    // Copies the files in list order, which is the front photo then the back
                    // photo.
                    File[] files = new File[fileList.size()];
                    for (int i = 0; i < fileList.size(); i++) {
                        files[i] = fileList.get(i);
                        MLog.e(TAG,"files--->"+files[i].getAbsolutePath());
                    }
                    // Writing indices 0 and 1 directly depends on the lists having exactly two
                    // entries. The photo check above guarantees this, because all three lists
                    // always grow and shrink together.
                    String[] fileKey = new String[fileNameList.size()];
                    fileKey[0] = "idcard_front";
                    fileKey[1] = "idcard_back";
                    for (int i = 0; i < fileNameList.size(); i++) {
                        MLog.e(TAG,"fileNameList--->"+fileKey[i]);
                    }

                    break;
                }
                break;
        }
    }


    /**
     * 选择身份证正面照片
     */
    private void selectPhoto() {
        // Lets the picker show thumbnails through Glide.
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        // 自由配置选项
        configPo = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)

                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCamera(true)
                .needCrop(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        // With maxNum set to 1 this check always passes; request code 23 marks the result as the
        // front photo in onActivityResult.
        if(configPo.maxNum != 0){
            ImgSelActivity.startActivity(this, configPo, 23);
        }


    }
    /**
     * 选择身份证反面照片
     */
    private void selectPhotoNe() {
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };

        // 自由配置选项
        configNe = new ImgSelConfig.Builder(this, loader)
                // 是否多选
                .multiSelect(true)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)

                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCamera(true)
                .needCrop(false)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        if(configNe.maxNum != 0){
            // Request code 24 marks the result as the back photo in onActivityResult.
            ImgSelActivity.startActivity(this, configNe, 24);
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results that are cancelled or carry no data are ignored, so the previously chosen photo
        // stays.
        if (requestCode == 23 && resultCode == RESULT_OK && null != data) {
            List<String> pathList = data.getStringArrayListExtra("result");
            //将path转换为file
            for (int i = 0; i < pathList.size(); i++) {
                // Replaces an earlier front photo. For example, [front, back] becomes [back] after
                // the removal and then [newFront, back].
                if (fileNameList.size() > 0 && "idcard_front".equals(fileNameList.get(0))) {
                    fileNameList.remove(0);
                    fileList.remove(0);
                    imageUrl.remove(0);
                }
                // Inserting at index 0 keeps the front first even when the back was chosen
                // earlier; for example, [back] becomes [front, back].
                fileNameList.add(0, "idcard_front");
                fileList.add(0, new File(pathList.get(i)));
                imageUrl.add(0, pathList.get(i));
                // Hides the placeholder label and icon and shows the chosen image in their place.
                tvPositiveName.setVisibility(View.GONE);
                tvPositiveName2.setVisibility(View.GONE);
                ivPositive.setVisibility(View.VISIBLE);
                Glide.with(this).load(pathList.get(i)).into(ivPositive);
            }
        }  else if (requestCode == 24 && resultCode == RESULT_OK && null != data) {
            List<String> pathList2 = data.getStringArrayListExtra("result");
            //将path转换为file
            for (int i = 0; i < pathList2.size(); i++) {
                // An earlier back photo is replaced, and the back always follows the front.
                int backIndex = fileNameList.indexOf("idcard_back");
                // For example, [front, back] drops index 1, and appending the new path then gives
                // [front, newBack].
                if (backIndex >= 0) {
                    fileNameList.remove(backIndex);
                    fileList.remove(backIndex);
                    imageUrl.remove(backIndex);
                }
                fileNameList.add("idcard_back");
                fileList.add(new File(pathList2.get(i)));
                imageUrl.add(pathList2.get(i));
                // Shows the back preview in the same way as the front.
                tvNegativeName.setVisibility(View.GONE);
                tvNegativeName2.setVisibility(View.GONE);
                ivNegative.setVisibility(View.VISIBLE);
                Glide.with(this).load(pathList2.get(i)).into(ivNegative);
            }
        }


    }


}

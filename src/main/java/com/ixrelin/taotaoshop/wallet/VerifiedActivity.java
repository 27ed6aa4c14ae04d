/*
 * Collects a real-name verification request. The user enters a name and an ID number and picks a
 * front ID photo and a back ID photo, each through its own image picker launched with its own
 * request code. onActivityResult keeps three parallel lists of keys, files and paths, with the
 * front photo at index 0 and the back photo after it, and replaces an earlier pick of the same
 * side. Submit checks the inputs, then uploads both files together with the text fields; on
 * success a confirmation dialog leads to the wallet screen with a pending status. The uid is read
 * once in onCreate and sent with the submit request.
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
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class VerifiedActivity extends BaseActivity {

  private static final String TAG = "VerifiedActivity";
  private String verifiedStatus;
  private int fileNameIndex = 1;
  private String uid, name, idCardCode;

  /**
   * Picker settings for the front and back photos, rebuilt on every pick.
   */
  private ImgSelConfig configPo, configNe;
  /**
   * 选中图片集合
   */
  private List<String> imageUrl = new ArrayList<>(2);
  /**
   * 选中图片文件集合
   */
  private List<File> fileList = new ArrayList<>(2);
  /**
   * 请求函中的图片键值
   */
  private List<String> fileNameList = new ArrayList<>(2);

  /**
   * Text parameters for the upload, cleared and refilled on every submit.
   */
  private Map map = new HashMap();
  private WalletCheckInfoData.InfoBean verifiedItem;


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

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_verified);
    ButterKnife.bind(this);
    ImmersionBar.with(this)
            .titleBar(R.id.constTop)
            .init();
    // The uid is read from stored user data here and reused by every submit.
    uid = new SharedPreferencesUtil(this).getUser().getUid();

    Intent intent = getIntent();
    verifiedStatus = intent.getStringExtra("verifiedStatus");

    verifiedItem = intent.getParcelableExtra("verifiedItem");

  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @OnClick({R.id.linLeftBack, R.id.superBtnSubmit,
          R.id.linPositiveName, R.id.linNegativeName,
          R.id.linRight})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.linPositiveName:
        //选择正面照
        selectPhoto();
        break;
      case R.id.linNegativeName:
        //选择反面照
        selectPhotoNe();
        break;
      case R.id.linRight:
        // Leaves for the wallet screen with hasVerified set to "no" and closes this screen.
        Intent iWallet = new Intent(this, MyWalletActivity.class);
        iWallet.putExtra("hasVerified", "no");
        startActivity(iWallet);
        finish();
        break;
      case R.id.linLeftBack:
        finish();
        break;
      case R.id.superBtnSubmit:
        name = editName.getText().toString();
        idCardCode = editIdentityNumber.getText().toString();

        // Computed before the empty-name test, but an empty name is reported first because of the
        // else-if order.
        boolean isIDNumber = VerifyUtil.isIDNumber(idCardCode);

        if (name.length() == 0) {
          showTips("姓名不能为空!");
        } else if (!isIDNumber) {
          showTips("请输入正确的身份证号!");
        } else if (fileList.size() < 2) {
          showTips("请上传身份证的正反面照片!");
        } else {
          // 请求提交申请
          Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
          map.clear();
          map.put("uid", uid);
          map.put("real_name", name);
          map.put("idcard_no", idCardCode);

          // Copies the list in order, so files[0] is the front photo and files[1] is the back
          // photo.
          File[] files = new File[fileList.size()];
          for (int i = 0; i < fileList.size(); i++) {
            files[i] = fileList.get(i);
          }

          // fileNameList changes together with fileList, so here it also has two entries and the
          // array has two slots for the two fixed keys.
          String[] filename = new String[fileNameList.size()];

          // Keys are matched to files by index; this holds because onActivityResult keeps the
          // front photo at index 0.
          filename[0] = "idcard_front";
          filename[1] = "idcard_back";

          OKHttp3Util.getUploadDelegate().postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.RealCheckApply", filename, files, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
              dialog.dismiss();
              MyUtils.showToast(VerifiedActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
              // The loading dialog is closed before either outcome is handled.
              dialog.dismiss();
              if (data.getCode() == 1) {
                // Confirmation dialog; its button, fetched from WalletDialogUtils, is what moves
                // on to the wallet from here.
                Dialog dialog = WalletDialogUtils.createVerifiedDialog(VerifiedActivity.this);

                WalletDialogUtils.getSuperBtn().setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(VerifiedActivity.this, MyWalletActivity.class);
                    // Passes the pending-review status string on to the wallet screen.
                    intent.putExtra("hasVerified", "审核中");
                    startActivity(intent);
                    finish();
                  }
                });
              } else {
                MyUtils.showToast(VerifiedActivity.this, data.getMsg());
              }
            }
          });
        }

        break;
    }
  }

  /**
   * Opens the picker for the front photo, with one image at most and the camera allowed; the
   * result comes back in onActivityResult under request code 23.
   */
  private void selectPhoto() {
    ImageLoader emptyLoader;

    // Picker thumbnails are loaded with Glide.
    emptyLoader = new ImageLoader() {
      @Override
      public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
      }
    };

    configPo = new ImgSelConfig.Builder(this, emptyLoader)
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
            .needCrop(false)
            // 是否显示相机
            .needCamera(true)
            // 最大选择图片数量
            .maxNum(1)
            .build();

    if (configPo.maxNum != 0) {
      ImgSelActivity.startActivity(this, configPo, 23);
    }
  }

  /**
   * Same picker setup as selectPhoto, but for the back photo, whose result comes back under
   * request code 24.
   */
  private void selectPhotoNe() {
    ImageLoader emptyLoader;

    emptyLoader = new ImageLoader() {
      @Override
      public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
      }
    };

    configNe = new ImgSelConfig.Builder(this, emptyLoader)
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
            .needCrop(false)
            // 是否显示相机
            .needCamera(true)
            // 最大选择图片数量
            .maxNum(1)
            .build();

    if (configNe.maxNum != 0) {
      ImgSelActivity.startActivity(this, configNe, 24);
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Handles only successful results that carry data; a cancelled picker leaves all three lists
    // untouched.
    if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
      List<String> pathList = data.getStringArrayListExtra("result");

      // Each returned path replaces the front entry, so if several paths come back the last one
      // wins.
      for (int i = 0; i < pathList.size(); i++) {
        // 正面照总在第一位，已有则替换
        if (fileNameList.size() > 0 && "idcard_front".equals(fileNameList.get(0))) {
          fileNameList.remove(0);
          fileList.remove(0);
          imageUrl.remove(0);
        }

        // Inserting at 0 keeps the front ahead of any back entry; for example, [back] becomes
        // [front, back].
        fileNameList.add(0, "idcard_front");
        fileList.add(0, new File(pathList.get(i)));
        imageUrl.add(0, pathList.get(i));

        // Swaps the placeholder views for the preview image.
        tvPositiveName.setVisibility(View.GONE);
        tvPositiveName2.setVisibility(View.GONE);
        ivPositive.setVisibility(View.VISIBLE);

        Glide.with(this).load(pathList.get(i)).into(ivPositive);
        //显示图片到布局上
      }
    } else if (requestCode == 24 && resultCode == RESULT_OK && data != null) {
      List<String> pathList = data.getStringArrayListExtra("result");

      for (int i = 0; i < pathList.size(); i++) {
        // 反面照放在正面照之后，已有则替换
        int backIndex = fileNameList.indexOf("idcard_back");
        if (backIndex >= 0) {
          fileNameList.remove(backIndex);
          fileList.remove(backIndex);
          imageUrl.remove(backIndex);
        }

        // Appending after the removal keeps the back behind the front; for example, [front, back]
        // with a new back pick becomes [front, newBack].
        fileNameList.add("idcard_back");
        fileList.add(new File(pathList.get(i)));
        imageUrl.add(pathList.get(i));

        // Same placeholder swap as above, for the back side.
        tvNegativeName.setVisibility(View.GONE);
        tvNegativeName2.setVisibility(View.GONE);
        ivNegative.setVisibility(View.VISIBLE);

        Glide.with(this).load(pathList.get(i)).into(ivNegative);
        //显示图片到布局上
      }
    }
  }
}

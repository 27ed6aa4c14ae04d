/*
 * Lets the signed-in user view and edit their profile. It fetches the member record to fill in the
 * avatar, nickname and phone, and saves the nickname plus an optionally picked avatar when the
 * toolbar's right button is tapped. Picking an avatar goes through an image selector with request
 * code 5. Changing the phone opens FindPasswordActivity for a result with request code 16.
 * onActivityResult handles both, storing the chosen image in the file fields that the save request
 * later uploads. Password changes open the same screen with types 1 and 3 and expect no result.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.User;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyDataActivity extends BaseActivity {
    private static final String TAG = "MyDataActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head_image)
    ImageView ivHeadImage;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_modification_password)
    LinearLayout llModificationPassword;
    @BindView(R.id.ll_modification_pay_password)
    LinearLayout llModificationPayPassword;
    @BindView(R.id.ll_modification_phone)
    LinearLayout llModificationPhone;
    private String uid;
    /**
     * Request parameters shared by the fetch and the save; each clears the map before filling it.
     */
    private Map map = new HashMap<>();
    /**
     * Stays null until an avatar is picked; after that, this array and fileName each hold one
     * entry, the part name and the file, which are passed as they are to the upload call.
     */
    private File[] file;
    private String[] fileName;
    private int isChange = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        ButterKnife.bind(this);
        toolbar(toolbar, "修改资料", R.mipmap.left, "保存");
        uid = new SharedPreferencesUtil(this).getUser().getUid();
        getMemberInfo();
    }

    /**
     * 获取我的资料
     */
    private void getMemberInfo() {
        map.clear();
        map.put("uid", uid);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Member.GetMemberInfo", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MyDataActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    // Only code 1 fills the form; any other code leaves the fields empty and shows
                    // no message.
                    User.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), User.InfoBean.class);
                    setInfo(bean);
                }
            }
        });
    }

    private void setInfo(User.InfoBean bean) {
        // Appending an empty string turns the avatar value into a String before it is handed to
        // Glide.
        Glide.with(this).load(bean.getUser_headimg() + "").into(ivHeadImage);
        etNickName.setText(bean.getNick_name());
        tvTel.setText(bean.getUser_tel());
    }

    @OnClick({R.id.iv_head_image, R.id.ll_modification_phone, R.id.ll_modification_password, R.id.ll_modification_pay_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head_image:
                selectPhoto();
                break;
            case R.id.ll_modification_phone:
                // Type 2 opens the shared screen for a phone change. It is started for a result so
                // the new number can be shown without fetching the profile again.
                Intent intent2 = new Intent(this, FindPasswordActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("uid", uid);
                startActivityForResult(intent2, 16);
                break;

            case R.id.ll_modification_password://修改登录密码
                Intent intent = new Intent(this, FindPasswordActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.ll_modification_pay_password://修改支付密码
                Intent intent3 = new Intent(this, FindPasswordActivity.class);
                intent3.putExtra("type", 3);
                intent3.putExtra("uid", uid);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        // Trimming first means a nickname made only of spaces counts as empty and blocks the save.
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            MyUtils.showToast(this, "请输入昵称！");
            return;
        }
        editMemberInfo();
    }

    /**
     * 编辑我的资料
     */
    private void editMemberInfo() {
        map.clear();
        map.put("uid", uid);
        // Sends the same trimmed nickname that passed the check.
        map.put("nick_name", etNickName.getText().toString().trim());
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        // Uses the upload path so the avatar, if one was picked, goes in the same request as the
        // nickname; on success the screen closes.
        OKHttp3Util.getUploadDelegate().postAsyn("https://api.shop.example/ymapi/Public/yimei/?service=Member.EditMemberInfo", fileName, file, map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MyDataActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    MyUtils.showToast(MyDataActivity.this, "保存成功！");
                    finish();
                } else {
                    MyUtils.showToast(MyDataActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * 选择头像
     */
    private void selectPhoto() {
        ImageLoader loader = new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        };
        // Single-image mode with a square 1:1 crop at 200 by 200 and a camera option; the chosen
        // path comes back in the result extra.
        ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                .multiSelect(false)
                .rememberSelected(true)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.mipmap.arrow)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .maxNum(1)
                .build();
        // Request code 5 must match the branch in onActivityResult.
        ImgSelActivity.startActivity(this, config, 5);
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5) {
            if (resultCode == RESULT_OK && null != data) {
                List<String> pathList = data.getStringArrayListExtra("result");
                // The arrays are replaced on every pick, so only the latest selection is uploaded.
                // Each path in the list writes slot 0, so if more than one path came back, the
                // last one would win.
                fileName = new String[1];
                file = new File[1];
                for (String path : pathList) {
                    Glide.with(this).load(path).into(ivHeadImage);
                    fileName[0] = "headimg";
                    file[0] = new File(path);
                }
            }
        }else if(requestCode==16){
            if (resultCode == Activity.RESULT_OK) {
                // The phone screen returns the new number in the tel extra. It is only displayed
                // here; the save request does not send it.
                String tel = data.getStringExtra("tel");
                tvTel.setText(tel);
            }
        }
    }
}

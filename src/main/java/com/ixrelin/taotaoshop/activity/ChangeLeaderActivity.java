/*
 * Lets the signed-in user replace their superior with another member found by mobile number. The
 * current superior is shown from intent extras and hidden when no name was passed. Each edit of
 * the phone field that fully matches PHONE_REGEX triggers a lookup. A successful lookup shows the
 * candidate, stores the candidate's id in uid and sets flag. The change button runs check, then a
 * confirmation dialog whose confirm button posts the change. A successful change returns RESULT_OK
 * and closes the screen.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.Member;
import com.ixrelin.taotaoshop.utils.Constants;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.utils.SoftHideKeyBoardUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class ChangeLeaderActivity extends BaseActivity {

    private static final String TAG = "ChangeLeaderActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new_phone)
    EditText tvNewPhone;
    @BindView(R.id.iv_new_header)
    ImageView ivNewHeader;
    @BindView(R.id.tv_new_name)
    TextView tvNewName;
    @BindView(R.id.tv_new_id)
    TextView tvNewId;
    @BindView(R.id.ll_new_leader)
    LinearLayout llNewLeader;
    @BindView(R.id.tv_word)
    EditText tvWord;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.rl_current_parent)
    RelativeLayout rlCurrentParent;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Shared by both requests and cleared before each one, so lookup and change parameters never
     * mix.
     */
    private Map map;

    private SharedPreferencesUtil sp;
    /**
     * Holds the id of the looked-up candidate, not the signed-in user. The signed-in user's id is
     * read from sp when the change is sent.
     */
    private String uid;

    /**
     * True only after the latest completed lookup succeeded. A failed lookup or a network error
     * sets it back to false, and check refuses to continue while it is false.
     */
    private boolean flag = false;
    /**
     * Kept as a field because the confirm button's handler and ChangeChief both need to close it.
     */
    private AlertDialog dialogConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_leader);
        ButterKnife.bind(this);

        init();

        SoftHideKeyBoardUtil.assistActivity(this);
    }

    private void init() {
        toolbar(toolbar, "更换上级", R.mipmap.left);

        map = new HashMap();
        sp = new SharedPreferencesUtil(this);
        //拿到当前的上级信息
        String user_name = getIntent().getStringExtra("user_name");
        String user_headimg = getIntent().getStringExtra("user_headimg");
        String user_tel = getIntent().getStringExtra("user_tel");

        tvName.setText(user_name);
        tvPhone.setText(user_tel);

        Glide.with(this).load(user_headimg).placeholder(R.drawable.zwt).into(ivHeader);
        // An empty or missing user_name means there is no current superior, so the
        // current-superior block and both divider views are hidden.
        if (TextUtils.isEmpty(user_name)){
            rlCurrentParent.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }else {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            rlCurrentParent.setVisibility(View.VISIBLE);
        }

        tvNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Only a complete number that matches the pattern starts a lookup. Partial input
                // sends nothing and leaves the last result and flag unchanged.
                if (input.matches(Constants.PHONE_REGEX)) {
                    getMemberByPhone(s.toString());
                }
            }
        });

    }

    private void getMemberByPhone(String s) {
        map.clear();
        map.put("mobile", s);
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.GetMemberByMobile", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showTips("网络请求超时，请重试！");
                dialog.dismiss();
                // A network failure clears flag so the change cannot be confirmed against an
                // unverified number.
                flag = false;
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                if (data.getCode() == 1) {
                    llNewLeader.setVisibility(View.VISIBLE);
                    Member.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), Member.InfoBean.class);

                    String header = infoBean.getUser_headimg();
                    // The candidate's id is kept here and later sent as "cid" by ChangeChief.
                    uid = infoBean.getUid();
                    String name = infoBean.getUser_name();
                    infoBean.getUser_tel();
                    Glide.with(ChangeLeaderActivity.this).load(header + "").placeholder(R.drawable.zwt).into(ivNewHeader);
                    tvNewName.setText(name);
                    tvNewId.setText("ID:" + uid);

                    flag = true;
                } else {
                    // Any non-1 code hides the candidate card, blanks its fields and clears flag.
                    showTips("您输入的上级不存在");
                    llNewLeader.setVisibility(View.GONE);
                    tvNewName.setText("");
                    tvNewId.setText("");
                    flag = false;
                }
            }
        });
    }

    //更换上级
    private void ChangeChief(AlertDialog dialogConfirm) {
        // The request pairs the stored user's uid with the candidate id. Both the loading dialog
        // and the confirmation dialog are closed whether the request fails or succeeds.
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("cid", uid);
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Member.ChangeChief", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                showTips("网络请求超时，请重试！");
                dialog.dismiss();
                dialogConfirm.dismiss();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                dialogConfirm.dismiss();
                // The server message is shown for every response, whether it reports success or
                // failure.
                showTips(data.getMsg());
                // Only code 1 returns RESULT_OK to the caller and closes the screen. Any other
                // code keeps the screen open so the user can retry.
                if (data.getCode() == 1) {
                    ChangeLeaderActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    /**
     * Invoked from the binding's click listener on tv_change.
     */
    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        if (check()) {
            showConfirmDialog();
        }
    }

    /**
     * Checks run in order and the first failure shows its tip and stops. Empty input fails first,
     * then the pattern, then flag. For example, "123" fails the pattern check, and a valid number
     * whose lookup failed fails the flag check.
     */
    private boolean check() {
        if (TextUtils.isEmpty(tvNewPhone.getText().toString())) {
            showTips("请输入新上级的手机号");
            return false;
        }

        if (!tvNewPhone.getText().toString().matches(Constants.PHONE_REGEX)) {
            showTips("请输入正确的手机号");
            return false;
        }

        if (!flag) {
            showTips("您输入的新上级手机号不存在");
            return false;
        }
        return true;
    }


    /**
     * A new dialog is built on every valid click. It is not cancelable, so only its two buttons
     * close it. The confirm button passes the dialog to ChangeChief, which dismisses it once the
     * request finishes.
     */
    private void showConfirmDialog() {
        View view = View.inflate(this, R.layout.layout_dialog_change_leader_confirm, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        builder.setView(view);
        dialogConfirm = builder.create();
        dialogConfirm.setCancelable(false);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogConfirm.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeChief(dialogConfirm);
            }
        });
        dialogConfirm.show();
    }
}

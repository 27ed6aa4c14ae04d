/*
 * Shows the partner FAQ list. onCreate binds the views and reads the stored user, then posts that
 * user's uid to the partner FAQ service. On a response with code 1, the whole response string is
 * parsed into PartnerNormalQuestionListData. configContent then turns each question into a title
 * node that holds one answer node, and NormalQuestionAdapter shows those nodes in a one-column
 * RecyclerView. Network errors, parse failures and non-success codes each end with a toast. Every
 * callback path dismisses the loading dialog first.
 */
package com.ixrelin.taotaoshop.partner;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.NormalQuestion1;
import com.ixrelin.taotaoshop.bean.NormalQuestion11;
import com.ixrelin.taotaoshop.bean.PartnerNormalQuestionListData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 常见问题
 */
public class NormalQuestionActivity extends BaseActivity {

    private static final String TAG = "NormalQuestionActivity";
    @BindView(R.id.linLeftBack)
    LinearLayout linLeftBack;
    @BindView(R.id.recyclerViewNormalQuestion)
    RecyclerView recyclerViewNormalQuestion;

    /**
     * Request body, reused for each call; requestNormalQuestions clears it before filling, so no
     * keys from an earlier call are resent.
     */
    private Map map = new HashMap();
    private SharedPreferencesUtil sp;
    /**
     * Read once in onCreate; the request builds its body from sp.getUser() again rather than from
     * this field.
     */
    private String uid;
    /**
     * Replaced with a new instance each time configContent runs.
     */
    private NormalQuestionAdapter normalQuestionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_question);
        // Must follow setContentView: binding looks the views up in the inflated layout, and the
        // bound fields stay null until then.
        ButterKnife.bind(this);
        // Pads the view with id constTop so the title bar sits below the status bar.
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        uid = sp.getUser().getUid();

        // Runs once per creation; onResume does not refetch, so the list only refreshes when the
        // activity is recreated.
        requestNormalQuestions();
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
     * linLeftBack is the only clickable id handled, and it just closes the screen.
     */
    @OnClick({R.id.linLeftBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
        }
    }

    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        return res;
    }

    /**
     * 请求常见问题
     */
    private void requestNormalQuestions() {
        // Loading dialog with the text "Loading..."; both callbacks dismiss it before doing
        // anything else.
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        // uid is the only parameter the FAQ service receives.
        map.put("uid", sp.getUser().getUid());

        OKHttp3Util.postAsyn("https://app.mall.example/ymapi/Public/yimei/?service=partner.FAQ", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(NormalQuestionActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                // Dismissed before branching, so the dialog closes on success, on a server error
                // code and on a parse failure alike.
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Code 1 means success; any other code shows the server's message instead.
                if (data.getCode() == 1) {
                    try {
                        // Parses the full response string, not just its info part. Any exception
                        // thrown here or inside configContent lands in the catch below.
                        PartnerNormalQuestionListData partnerNormalQuestionListData = GsonUtil.GsonToBean(data.string(), PartnerNormalQuestionListData.class);
                        configContent(partnerNormalQuestionListData);
                    } catch (Exception e) {
                        MLog.e(TAG, "parse FAQ failed: " + e);
                        // Shown when parsing fails or the data cannot be laid out, for example
                        // when getInfo() returns null and size() throws.
                        MyUtils.showToast(NormalQuestionActivity.this, "数据加载失败，请重试！");

                    }

                } else {
                    MyUtils.showToast(NormalQuestionActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * 填充页面
     *
     * @param partnerNormalQuestionListData
     */
    private void configContent(PartnerNormalQuestionListData partnerNormalQuestionListData) {
        // Runs inside the caller's try block, so a null list from the server surfaces as the "data
        // load failed" toast rather than a crash.
        List<PartnerNormalQuestionListData.NormalQuestion> normalQuestions = partnerNormalQuestionListData.getInfo();
        int size = normalQuestions.size();
        ArrayList<BaseNode> res = new ArrayList<>();

        // Example: a response with 2 questions yields res = [title node 1 (child: answer 1), title
        // node 2 (child: answer 2)].
        for (int i = 0; i < size; i++) {
            NormalQuestion11 normalQuestion11 = new NormalQuestion11(normalQuestions.get(i).getContent());
            List<BaseNode> list = new ArrayList<>();
            list.add(normalQuestion11);
            // The title is the parent node; its only child carries the answer text built just
            // above.
            NormalQuestion1 normalQuestion1 = new NormalQuestion1(list, normalQuestions.get(i).getTitle());
            res.add(normalQuestion1);
        }
        // One span, so the grid behaves as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(NormalQuestionActivity.this, 1);
        normalQuestionAdapter = new NormalQuestionAdapter();
        // setAdapter replaces any adapter set by an earlier response.
        recyclerViewNormalQuestion.setAdapter(normalQuestionAdapter);
        recyclerViewNormalQuestion.setLayoutManager(gridLayoutManager);
        // Only top-level title nodes are passed in; each answer is reachable as the child node of
        // its title.
        normalQuestionAdapter.setList(res);
    }
}

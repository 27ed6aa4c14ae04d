/*
 * Shows the signed-in partner's team as a checkable tree list, with total and weekly team amounts
 * in a header. onCreate binds the views, reads the user's uid from preferences and posts the team
 * request behind a loading dialog. On a success code the response is parsed into TreeNodeInfo,
 * which fills the header labels. Its nested bean list is then flattened depth-first into mData.
 * dealData maps each flattened bean into a TreeNode in mDataTree and sets a MyTreeListViewAdapter
 * on the list. mData and mDataTree share index order, and the check-change listener relies on that
 * to look names up by position.
 */
package com.ixrelin.taotaoshop.partner.tree;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyTeamTreeActivity extends BaseActivity {

    private static final String TAG = "MyTeamActivity";

    @BindView(R.id.lvNode)
    ListView lvNode;
    @BindView(R.id.tvTotalTitle)
    TextView tvTotalTitle;
    @BindView(R.id.tvCurrentWeekTitle)
    TextView tvCurrentWeekTitle;
    private SharedPreferencesUtil sp;
    /**
     * Raw parameter map reused for every request; it is cleared before being refilled so no stale
     * keys are posted.
     */
    private Map map = new HashMap();
    /**
     * Filled by getEntity in pre-order, so every parent comes before its own children.
     */
    private List<TreeNodeBean> mData = new ArrayList<>();
    /**
     * Holds one TreeNode per mData entry, at the same index as the bean it was built from.
     */
    private List<TreeNode> mDataTree = new ArrayList<>();
    private MyTreeListViewAdapter<TreeNode> adapter;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_tree);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.constTop).init();
        sp = new SharedPreferencesUtil(this);
        // The uid must be read here, before requestPartnerMyTeam, because the request posts it.
        uid = sp.getUser().getUid();
        requestPartnerMyTeam();

    }

    private void requestPartnerMyTeam() {
        // The dialog is dismissed first in both callbacks, so it closes whether the request fails
        // or returns.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        map.clear();
        map.put("uid", uid);
        map.put("type", 1);
        OKHttp3Util.postAsyn("https://api.backend.example/ymapi/Public/yimei/?service=partner.MyTeam", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MyTeamTreeActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                MLog.e(TAG, data.string());
                // Only code 1 is handled as data; any other code shows the server's message and
                // leaves the list untouched.
                if (data.getCode() == 1) {
                    // getEntity must run before dealData, because dealData reads the mData list
                    // that getEntity fills. Any exception thrown here is shown to the user as a
                    // toast, and the list stays as it was.
                    try {
                        TreeNodeInfo inf = GsonUtil.GsonToBean(data.getInfoData(), TreeNodeInfo.class);
                        MLog.e(TAG, inf.getFirst_num());
                        showTopInfo(inf);
                        getEntity(inf.getList());
                        dealData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyUtils.showToast(MyTeamTreeActivity.this, "数据解析失败，请重试！");
                    }
                } else {
                    MyUtils.showToast(MyTeamTreeActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * A null or empty amount falls back to 0.00. For example, a total of 12.50 gives the team
     * total label, then the full_space string resource, then ":12.50".
     */
    private void showTopInfo(TreeNodeInfo inf) {
        String total_team_money = inf.getTotal_team_money();
        if (TextUtils.isEmpty(total_team_money)) {
            tvTotalTitle.setText(String.format("团队总业绩%s:0.00", this.getResources().getString(R.string.full_space)));
        } else {
            tvTotalTitle.setText(String.format("团队总业绩%s:%s", this.getResources().getString(R.string.full_space), total_team_money));
        }
        String week_team_money = inf.getWeek_team_money();
        if (TextUtils.isEmpty(week_team_money)) {
            tvCurrentWeekTitle.setText(String.format("本周团队业绩:0.00"));
        } else {
            tvCurrentWeekTitle.setText(String.format("本周团队业绩:%s", week_team_money));
        }
    }

    /**
     * Builds one node per flattened bean in order, passing uid, partner_id2, name, phone and head
     * image to the TreeNode constructor.
     */
    private void dealData() {
        for (int i = 0; i < mData.size(); i++) {
            TreeNodeBean bean = mData.get(i);
            TreeNode node = new TreeNode(bean.getUid(), bean.getPartner_id2(), bean.getUser_name(), bean.getUser_tel(), bean.getUser_headimg());
            mDataTree.add(node);
        }

        try {
            // The default expand level is passed as 0 and the add-check flag as true. If either
            // declared exception is thrown, adapter keeps its previous value (null on the first
            // load), and setAdapter below receives that.
            adapter = new MyTreeListViewAdapter<TreeNode>(lvNode, this, mDataTree, 0, true);
            adapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener() {
                @Override
                public void onClick(TreeNodeWrap node, int position) {
                }

                @Override
                public void onCheckChange(TreeNodeWrap item, int position, List<TreeNodeWrap> group) {
                    // For each node in the group whose id matches a uid in mData, appends the
                    // name, "---", the id and ";". A node named A with id 7 therefore adds
                    // "A---7;".
                    StringBuffer sb = new StringBuffer();
                    for (TreeNodeWrap nodeWrap : group) {
                        // Each node id is a user id, so the entry is found by uid in mData, which
                        // shares its order with mDataTree.
                        for (int i = 0; i < mData.size(); i++) {
                            // The uid is turned into a String so it can be compared with the
                            // node's String id.
                            if (String.valueOf(mData.get(i).getUid()).equals(nodeWrap.getId())) {
                                sb.append(mDataTree.get(i).getName() + "---" + nodeWrap.getId() + ";");
                                break;
                            }
                        }
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        lvNode.setAdapter(adapter);
    }

    /**
     * Only the back view is bound, and a click on it closes the screen.
     */
    @OnClick(R.id.linLeftBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linLeftBack:
                finish();
                break;
        }
    }

    /**
     * Walks the beans depth-first and appends each one before its children. A root with children
     * c1 and c2, where c1 has child g, yields root, c1, g, c2. A bean with null children is a
     * leaf. The method appends without clearing mData.
     */
    private void getEntity(List<TreeNodeBean> list) {
        MLog.e("tree", list.size());
        for (TreeNodeBean e : list) {
            mData.add(e);
            if (e.getChildren() != null) {
                List<TreeNodeBean> newList = new ArrayList<>();
                for (TreeNodeBean t : e.getChildren()) {
                    newList.add(t);
                }
                getEntity(newList);
            }
        }
    }

    /**
     * Reads an asset file line by line and joins the lines with no separators. If an IOException
     * occurs, it returns whatever was read before the error, which may be an empty string.
     */
    private String getJsonFile(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = this.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}

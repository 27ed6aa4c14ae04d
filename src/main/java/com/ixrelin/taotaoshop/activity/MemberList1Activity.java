/*
 * Shows the signed-in user's member list. On creation it fetches page 1 of child members for the
 * stored user id, then fills the parent card and a grid; each pull-up from the bottom requests the
 * next page and appends it. pageNo is the cursor shared by the refresh listener, the request and
 * its callbacks: it is advanced before a request and stepped back when the request fails or a
 * later page comes back empty. Tapping a member with children opens MemberList2Activity for that
 * member. The change-leader button opens ChangeLeaderActivity with the parent's details, and an OK
 * result from it reloads from page 1.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.MemberListAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MemberList;
import com.ixrelin.taotaoshop.utils.GlideCircleTransform;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 我的会员
 */
public class MemberList1Activity extends BaseActivity {

    private static final String TAG = "MemberList1Activity";
    @BindView(R.id.gv_member_list)
    MyGridView gvMemberList;
    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;
    @BindView(R.id.tv_partner_num)
    TextView tvPartnerNum;
    @BindView(R.id.iv_parent)
    ImageView ivParent;
    @BindView(R.id.tv_parent_name)
    TextView tvParentName;
    @BindView(R.id.tv_parent)
    TextView tvParent;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.ll_partner)
    LinearLayout llPartner;
    @BindView(R.id.tv_change_leader)
    TextView tvChangeLeader;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MemberListAdapter adapter;
    /**
     * Page cursor sent as pageno; data holds every row fetched for pages 1 through pageNo.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MemberList.InfoBean.ChildListBean> data = new ArrayList<>();
    /**
     * Request parameters, reused across requests and cleared at the start of each one so no key
     * from an earlier call lingers.
     */
    private Map map;
    private SharedPreferencesUtil sp;
    /**
     * Parent details from the latest response that had a parent; they stay null until then, keep
     * their old values if a later response has none, and are forwarded to ChangeLeaderActivity.
     */
    private String user_name;
    private String user_headimg;
    private String user_tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list1);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Sets up the toolbar, paging and grid before issuing the first request, so the adapter and
     * listeners exist by the time the response arrives.
     */
    private void init() {
        toolbar(toolbar, "我的会员", R.mipmap.left, "推广分享");
        sp = new SharedPreferencesUtil(this);
        map = new HashMap();
        // Only pulling up from the end triggers a refresh, so the gesture means "load next page";
        // there is no pull-down reload.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The increment happens before the request, and the callbacks undo it when nothing
                // new is obtained.
                pageNo++;
                getMyTeamPartner();
            }
        });
        adapter = new MemberListAdapter(this, data);
        gvMemberList.setAdapter(adapter);
        gvMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "0".endsWith(x) is true when childNum is "0" or the empty string, so only other
                // counts open the next level; e.g. "3" navigates and "0" does nothing.
                if (!"0".endsWith(data.get(position).getChildNum())) {
                    Intent intent = new Intent(MemberList1Activity.this, MemberList2Activity.class);
                    intent.putExtra("user_id", data.get(position).getUid());
                    startActivity(intent);
                }
            }
        });
        getMyTeamPartner();
    }

    /**
     * 获取我的团队合伙人
     */
    private void getMyTeamPartner() {
        map.clear();
        map.put("uid", sp.getUser().getUid());
        map.put("pageno", pageNo);
        // A new loading dialog is created for each request, and both callbacks dismiss it first.
        final Dialog dialog = MyDialogUtils.createLoadingDialog(MemberList1Activity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetChildMember", map,
                new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MemberList1Activity.this, "网络请求超时，请重试！");
                // Rolls back the increment from onRefresh so the next pull retries the same page;
                // page 1 is never decremented to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Ends the pull-to-refresh spinner, which otherwise stays in its refreshing state.
                scrollView.onRefreshComplete();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                scrollView.onRefreshComplete();

                // Code 1 is treated as success; any other code hides the whole member section.
                if (data.getCode() == 1) {
                    llMember.setVisibility(View.VISIBLE);
                    MemberList.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), MemberList.InfoBean.class);
                    MemberList.InfoBean.ParentBean parent = bean.getParent();
                    if (null != parent) {
                        tvParent.setVisibility(View.VISIBLE);
                        tvParentName.setVisibility(View.VISIBLE);
                        ivParent.setVisibility(View.VISIBLE);
                        user_name = parent.getUser_name();
                        user_headimg = parent.getUser_headimg();
                        user_tel = parent.getUser_tel();
                        tvParentName.setText(user_name);
                        Glide.with(MemberList1Activity.this).load(user_headimg)
                                .transform(new GlideCircleTransform(MemberList1Activity.this))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivParent);
                    } else {
                        tvParent.setVisibility(View.GONE);
                        tvParentName.setVisibility(View.GONE);
                        ivParent.setVisibility(View.GONE);
                    }

                    tvPartnerNum.setText(bean.getChild_num());
                    List<MemberList.InfoBean.ChildListBean> list = bean.getChildList();
                    // Page 1 replaces the rows (the initial load or the reload after a leader
                    // change); later pages append.
                    if (pageNo == 1) {
                        MemberList1Activity.this.data.clear();
                        // An empty first page hides the partner header and the grid.
                        if (list.size() == 0) {
                            llPartner.setVisibility(View.GONE);
                            gvMemberList.setVisibility(View.GONE);
                        } else {
                            llPartner.setVisibility(View.VISIBLE);
                            gvMemberList.setVisibility(View.VISIBLE);
                            MemberList1Activity.this.data.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        llPartner.setVisibility(View.VISIBLE);
                        gvMemberList.setVisibility(View.VISIBLE);
                        if (list.size() == 0) {
                            // An empty later page means the end was reached; e.g. with pages 1–2
                            // loaded, a pull sets 3, the empty reply resets it to 2, and the next
                            // pull asks for 3 again.
                            pageNo--;
                            showTips("暂无更多数据");
                        } else {
                            MemberList1Activity.this.data.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    llMember.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // The left toolbar icon closes the screen after the base handling.
        finish();
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        // The right toolbar text opens the share screen.
        Intent intent = new Intent(this, ShareActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_change_leader)
    public void onViewClicked() {
        Intent intent = new Intent(this, ChangeLeaderActivity.class);
        // These extras are null if no response with a parent has arrived yet.
        intent.putExtra("user_name", user_name);
        intent.putExtra("user_headimg", user_headimg);
        intent.putExtra("user_tel", user_tel);
        startActivityForResult(intent, CHANGE_LEADER);
    }

    /**
     * Request code that onActivityResult matches to recognise the return from the change-leader
     * screen.
     */
    private static final int CHANGE_LEADER = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads; resetting pageNo to 1 routes the response into the clearing
        // branch, so the old rows are dropped.
        if (requestCode == CHANGE_LEADER && resultCode == RESULT_OK) {
            pageNo = 1;
            getMyTeamPartner();
        }
    }
}

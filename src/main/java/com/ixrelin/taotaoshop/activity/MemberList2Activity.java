/*
 * Shows one level further down: the members under the user whose id arrives in the "user_id" extra
 * from MemberList1Activity. It loads page 1 on creation and appends the next page on each pull-up
 * from the bottom; pageNo is shared by the refresh listener, the request and its callbacks. Each
 * successful response retitles the toolbar with that user's name and updates the total and loaded
 * counts.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.MemberList2Adapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MemberList2;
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
public class MemberList2Activity extends BaseActivity {

    private static final String TAG = "MemberList1Activity";
    @BindView(R.id.gv_member_list)
    MyGridView gvMemberList;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_partner_name)
    TextView tvPartnerName;
    @BindView(R.id.tv_partner_num)
    TextView tvPartnerNum;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MemberList2Adapter adapter;
    /**
     * Page cursor sent as pageno; it is advanced before each pull-up request and stepped back only
     * when a request fails.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this list by reference, so rows are added in place and then announced with
     * notifyDataSetChanged.
     */
    private List<MemberList2.InfoBean.ListBean> data = new ArrayList<>();
    private Map map;
    private SharedPreferencesUtil sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list2);
        ButterKnife.bind(this);
        // A provisional title, replaced once a response supplies the user's name.
        toolbar(toolbar, "我的会员", R.mipmap.left, "推广分享");
        init();
    }

    private void init() {
        sp = new SharedPreferencesUtil(this);
        map = new HashMap();
        // Only a pull from the bottom triggers loading, and it always means the next page.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo++;
                getMyTeamPartner();
            }
        });
        adapter = new MemberList2Adapter(this, data);
        gvMemberList.setAdapter(adapter);

        getMyTeamPartner();
    }

    /**
     * 获取下级
     */
    private void getMyTeamPartner() {
        // Read on every request, so every page is fetched for the member passed in by the caller;
        // a missing extra makes uid null.
        String user_id = getIntent().getStringExtra("user_id");
        map.clear();
        map.put("uid", user_id);
        map.put("pageno", pageNo);
        final Dialog dialog = MyDialogUtils.createLoadingDialog(MemberList2Activity.this, "正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetChildList", map,
                new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                MyUtils.showToast(MemberList2Activity.this, "网络请求超时，请重试！");
                // Undoes the increment from onRefresh so the next pull retries the same page; page
                // 1 is never decremented to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                scrollView.onRefreshComplete();
            }

            @Override
            public void onResponse(Data data) {
                dialog.dismiss();
                scrollView.onRefreshComplete();
                // Any code other than 1 leaves the screen unchanged except that the dialog and
                // spinner are closed.
                if (data.getCode() == 1) {
                    MemberList2.InfoBean bean = GsonUtil.GsonToBean(data.getInfoData(), MemberList2.InfoBean.class);
                    String user_name = bean.getUser_name();
                    // The title is rebuilt on every successful page with the name the server
                    // returns for this member.
                    toolbar(toolbar, user_name + "的会员", R.mipmap.left, "推广分享");
                    // The total count as the server reports it, independent of how many pages are
                    // loaded.
                    tvAll.setText(bean.getNum());
                    // Loaded count: on page 1 it is this page's size, otherwise the rows already
                    // held (before this page is appended) plus this page; e.g. 10 held and 6 new
                    // gives "16". The int sum is computed before + "" turns it into text.
                    tvPartnerNum.setText((pageNo == 1 ? 0 : MemberList2Activity.this.data.size()) + bean.getList().size() + "");
                    List<MemberList2.InfoBean.ListBean> list = bean.getList();
                    // Page 1 replaces the rows; later pages append, and an empty later page only
                    // shows a tip.
                    if (pageNo == 1) {
                        MemberList2Activity.this.data.clear();
                        if (list.size() != 0) {
                            MemberList2Activity.this.data.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (list.size() == 0) {
                            showTips("暂无更多数据");
                        } else {
                            MemberList2Activity.this.data.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        // The left toolbar icon closes this level and returns to the previous screen.
        finish();
    }

    @Override
    public void ToolBarRightListener() {
        super.ToolBarRightListener();
        // The right toolbar text opens the share screen, as on the first level.
        Intent intent = new Intent(this, ShareActivity.class);
        startActivity(intent);
    }
}

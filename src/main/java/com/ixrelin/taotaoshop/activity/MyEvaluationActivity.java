/*
 * Shows the user's evaluations in a pull-to-refresh list split into a pending tab and a done tab,
 * fetching pages by POST from the member evaluation service. Three pieces of state are shared:
 * type (the current tab, 0 or 1), pageNo (the page to fetch) and data (the rows shown). Tab taps,
 * pull gestures and a matching activity result all set this state and then call getEvaluateList.
 * Its callbacks merge the response into data and push it to the adapter.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.MyEvaluationAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.EvaluateListData;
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

public class MyEvaluationActivity extends BaseActivity {


    private static final String TAG = "MyEvaluationActivity";
    /**
     * 0 for the pending tab and 1 for the done tab; it is sent as the request's type and also
     * handed to the adapter.
     */
    private int type=0;
    /**
     * 1-based page index; pull-down resets it to 1 and pull-up increments it before fetching.
     */
    private int pageNo=1;
    private Map map;
    private SharedPreferencesUtil sp;
    private String uid;
    private MyEvaluationAdapter adapter;

    /**
     * Rows shown in the list. They are replaced by a first-page response and appended to by later
     * pages, and the adapter is given this same list object.
     */
    private List<EvaluateListData.InfoBean> data=new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_wait_evaluation)
    TextView tvWaitEvaluation;
    @BindView(R.id.v_wait_evaluation)
    View vWaitEvaluation;
    @BindView(R.id.rl_wait_evaluation)
    RelativeLayout rlWaitEvaluation;
    @BindView(R.id.tv_evaluationed)
    TextView tvEvaluationed;
    @BindView(R.id.v_evaluationed)
    View vEvaluationed;
    @BindView(R.id.rl_evaluationed)
    RelativeLayout rlEvaluationed;
    @BindView(R.id.lv_my_evaluation)
    PullToRefreshListView lvMyEvaluation;

    private void init() {
//设置标题
		toolbar(toolbar,"我的评论",R.mipmap.left);
        map=new HashMap<>();
        sp=new SharedPreferencesUtil(this);
        uid=sp.getUser().getUid();
        adapter=new MyEvaluationAdapter(this);
        lvMyEvaluation.setAdapter(adapter);
        lvMyEvaluation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of data, so the first data row arrives as position
                // 1 and reads data.get(0); a row whose type is neither 0 nor 1 opens nothing.
                switch (data.get(position-1).getType()){
                    case 0:
                        Intent intent=new Intent(MyEvaluationActivity.this,YmServiceDetailActivity.class);
                        intent.putExtra("goods_id",data.get(position-1).getGoods_id());
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2=new Intent(MyEvaluationActivity.this,CollageDetailActivity.class);
                        intent2.putExtra("goods_id",data.get(position-1).getGoods_id());
                        intent2.putExtra("collage_goods_id",data.get(position-1).getOrder_goods_id());
                        startActivity(intent2);
                        break;
                }
            }
        });

        // BOTH turns on both gestures: pull-down reloads page 1 and pull-up loads the next page.
        lvMyEvaluation.setMode(PullToRefreshBase.Mode.BOTH);
        lvMyEvaluation.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo=1;
                getEvaluateList(type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo=pageNo+1;
                getEvaluateList(type);
            }
        });
        getEvaluateList(type);
    }

    private void getEvaluateList(final int type) {
        // The map is reused across requests, so clearing it drops the previous call's values;
        // pageno goes in as an Integer while uid and type are strings.
        map.clear();
        map.put("uid",uid);
        map.put("type",type+"");
        map.put("pageno",pageNo);
        // Keeps the page this call asked for, so a failure can be checked against pageNo, which
        // may have moved on before the callback runs.
        final int requestedPage=pageNo;
        final Dialog dialog= MyDialogUtils.createLoadingDialog(this,"正在加载...");
        OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetEvaluateList", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                lvMyEvaluation.onRefreshComplete();
                dialog.dismiss();
                // A failed later page is requested again on the next pull-up.
                if(requestedPage>1&&pageNo==requestedPage){
                    pageNo=requestedPage-1;
                }
                MyUtils.showToast(MyEvaluationActivity.this,"网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data ints) {
                lvMyEvaluation.onRefreshComplete();
                dialog.dismiss();
                if(ints.getCode()==1){//返回数据成功
                    List<EvaluateListData.InfoBean> infoBeanList= GsonUtil.jsonToList(ints.getInfoData(), EvaluateListData.InfoBean.class);
                    // This branch reads pageNo at response time. Page 1 replaces the list, and an
                    // empty first page leaves it empty with no tip; an empty later page keeps the
                    // rows and shows a tip.
                    if (pageNo==1){
                        data.clear();
                        if(infoBeanList.size()==0){

                        }else {
                            data.addAll(infoBeanList);
                        }
                    }else {
                        if(infoBeanList.size()==0){
                            showTips("暂无更多数据");
                        }else {
                            data.addAll(infoBeanList);
                        }
                    }
                    adapter.setType(type);
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                }else {
                    // Any code other than 1 empties the list for the current tab.
                    data.clear();
                    adapter.setType(type);
                    adapter.setData(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.rl_wait_evaluation, R.id.rl_evaluationed})
    public void onClick(View view) {
        // Each tab highlights its own label and underline and greys the other, then resets to page
        // 1 of its type, so switching tabs always reloads from the start.
        switch (view.getId()) {
            case R.id.rl_wait_evaluation:
                tvWaitEvaluation.setTextColor(getResources().getColor(R.color.newcolor));
                vWaitEvaluation.setVisibility(View.VISIBLE);
                tvEvaluationed.setTextColor(getResources().getColor(R.color.evaluationed));
                vEvaluationed.setVisibility(View.GONE);
                type=0;
                pageNo=1;
                getEvaluateList(0);
                break;
            case R.id.rl_evaluationed:
                tvEvaluationed.setTextColor(getResources().getColor(R.color.newcolor));
                vEvaluationed.setVisibility(View.VISIBLE);
                tvWaitEvaluation.setTextColor(getResources().getColor(R.color.evaluationed));
                vWaitEvaluation.setVisibility(View.GONE);
                type=1;
                pageNo=1;
                getEvaluateList(1);
                break;
        }
    }

    @Override
	public void ToolBarLeftListener() {
		super.ToolBarLeftListener();
		finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind so there are views to find, and bind runs
        // before init because init reads the toolbar and the list.
        setContentView(R.layout.activity_my_evaluation);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result reloads the first page of the current tab.
        if(requestCode==7&&resultCode==RESULT_OK){
            pageNo=1;
            getEvaluateList(type);
        }
    }
}

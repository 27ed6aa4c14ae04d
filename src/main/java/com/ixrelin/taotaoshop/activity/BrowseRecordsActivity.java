/*
 * Shows a paged list of the signed-in user's ad-browsing reward records and opens a goods detail
 * screen when a row is tapped. Each load posts the stored uid and the current pageNo
 * asynchronously. Pull-down resets pageNo to 1 and pull-up advances it. The callback either
 * replaces the list (page 1) or appends to it (later pages). The adapter reads the shared
 * infoBeans field on every call, so replacing that list or adding to it changes what the rows
 * show.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.bean.AdvRecordBean;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.utils.GlideUtils;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;
import com.ixrelin.taotaoshop.view.LeanTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class BrowseRecordsActivity extends BaseActivity {

    private Toolbar toolbar;
    private String TAG = "BrowseRecordsActivity";

    private String uid;
    private PullToRefreshListView lv_records;

    /**
     * Reused for every request and cleared before it is filled, so keys from an earlier page
     * cannot leak into the next one.
     */
    private HashMap map;

    /**
     * 1-based page sent as "pageno". Pull-up raises it before the request is sent, and onError
     * lowers it again.
     */
    private int pageNo = 1;
    /**
     * Backing list for the adapter. A first-page response replaces this reference with the
     * server's list instead of copying into it. This works because the adapter looks the field up
     * on each call rather than keeping its own reference.
     */
    private List<AdvRecordBean.InfoBean.MrcListBean> infoBeans = new ArrayList<>();
    private MyRecordsAdapter myRecordsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_records);
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        // The uid is read once here and reused by every page request.
        uid = sp.getUser().getUid();
        map = new HashMap();

        initView();
    }

    @Override
    public void ToolBarLeftListener() {
        super.ToolBarLeftListener();
        finish();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        lv_records = findViewById(R.id.lv_records);

        toolbar(toolbar, "广告浏览商品记录", R.mipmap.left);
        pageNo = 1;
        // The first page is requested before the refresh listeners are attached, so the initial
        // load does not go through onPullDownToRefresh.
        getRecordList();

        // BOTH enables pull-down (reload page 1) and pull-up (next page) on the same list.
        lv_records.setMode(PullToRefreshBase.Mode.BOTH);
        lv_records.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                getRecordList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo += 1;
                getRecordList();
            }
        });
        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(BrowseRecordsActivity.this,YmServiceDetailActivity.class);
                // The pull-to-refresh list puts a header row at position 0, so the data index is
                // i-1: tapping position 1 opens infoBeans[0].
                intent.putExtra("goods_id",infoBeans.get(i-1).getGoods_id());
                startActivity(intent);
            }
        });

    }

    private void getRecordList() {
        map.clear();
        map.put("uid", uid);
        map.put("pageno", pageNo);
        // The loading dialog is dismissed in both onError and onResponse, so every request ends
        // with it closed.
        Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
        OKHttp3Util.postAsyn("https://api.mall.example/ymapi/Public/yimei/?service=Adv.GetMyCoinAdvList", map, new OKHttp3Util.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // The optimistic increment is undone so the next pull-up asks for the same page
                // again. For example, if page 3 fails, pageNo goes back to 2 and the next pull-up
                // requests 3 again. Page 1 is never lowered, which keeps pageNo at 1 or above.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                // This stops the pull indicator on failure as well as on success. Without it the
                // list would stay in its refreshing state.
                lv_records.onRefreshComplete();
                dialog.dismiss();
                MyUtils.showToast(BrowseRecordsActivity.this, "网络请求超时，请重试！");
            }

            @Override
            public void onResponse(Data data) {
                lv_records.onRefreshComplete();
                dialog.dismiss();
                if (data.getCode() == 1) {
                    AdvRecordBean.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), AdvRecordBean.InfoBean.class);
                    // A first-page response clears the list and redraws it empty before the new
                    // data arrives. This way a reload that returns no rows does not leave old rows
                    // on screen.
                    if (pageNo == 1) {
                        infoBeans.clear();
                        if (myRecordsAdapter != null) {
                            myRecordsAdapter.notifyDataSetChanged();
                        }
                        if (infoBean.getMrc_list().size() != 0) {
                            // The list is replaced and a new adapter is attached through initList,
                            // rather than the existing adapter being notified.
                            infoBeans = infoBean.getMrc_list();
                            initList();
                        } else {
                            showTips("暂无数据哟");
                        }
                    } else {
                        // For later pages, an adapter may still not exist if page 1 came back
                        // empty, so one is created on the first non-empty page.
                        if (infoBean.getMrc_list().size() != 0) {
                            infoBeans.addAll(infoBean.getMrc_list());
                            if (myRecordsAdapter == null) {
                                initList();
                            } else {
                                myRecordsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showTips("没有更多数据哟");
                        }
                    }
                } else {
                    MyUtils.showToast(BrowseRecordsActivity.this, data.getMsg());
                }
            }
        });
    }

    /**
     * Each call builds a new adapter and attaches it, replacing any earlier one on the list.
     */
    private void initList() {
        myRecordsAdapter = new MyRecordsAdapter();
        lv_records.setAdapter(myRecordsAdapter);
    }

    /**
     * Row count and row content come straight from the outer infoBeans field. getItem and
     * getItemId are not used by the click handler, which indexes infoBeans itself.
     */
    class MyRecordsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return infoBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflated rows are reused through the holder stored in the view tag, so the
            // findViewById lookups run once per inflated row.
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(BrowseRecordsActivity.this).inflate(R.layout.item_advertisement_record, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The badge is rotated, given the bundled font, and filled with the coin count. For
            // example, coin 5 shows "已奖励5桃币".
            holder.tv_jlgb.setmDegrees(342);
            Typeface typeface = Typeface.createFromAsset(BrowseRecordsActivity.this.getAssets(), "fonts/方正大黑简体.ttf");
            holder.tv_jlgb.setTypeface(typeface);
            holder.tv_jlgb.setText("已奖励" + infoBeans.get(position).getCoin() + "桃币");
            holder.tv_goods_name.setText(infoBeans.get(position).getGoods_name());
            holder.tv_record_time.setText(infoBeans.get(position).getReward_time());
            // Glide loads the goods logo from its URL into the row, using the local placeholder
            // drawable.
            GlideUtils.GlideForUrl(BrowseRecordsActivity.this, infoBeans.get(position).getGoods_logo(), R.drawable.zwtheng, holder.iv_goods_logo);

            return convertView;
        }

        /**
         * Holds the four child views of one row layout, looked up once when the row is inflated.
         */
        class ViewHolder {
            public View rootView;
            public LeanTextView tv_jlgb;
            public TextView tv_record_time;
            public ImageView iv_goods_logo;
            public TextView tv_goods_name;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.tv_jlgb = (LeanTextView) rootView.findViewById(R.id.tv_jlgb);
                this.tv_record_time = (TextView) rootView.findViewById(R.id.tv_record_time);
                this.iv_goods_logo = (ImageView) rootView.findViewById(R.id.iv_goods_logo);
                this.tv_goods_name = (TextView) rootView.findViewById(R.id.tv_goods_name);
            }
        }
    }
}

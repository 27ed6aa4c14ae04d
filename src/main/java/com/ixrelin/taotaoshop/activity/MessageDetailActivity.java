/*
 * Pages through one type of message for the signed-in user in a pull-to-refresh list whose rows
 * swipe left to reveal a delete button. The type comes from the launching intent and the user id
 * from stored preferences. getMsgInfo posts both with the current page number, and its callback
 * either replaces the shared data list (page 1) or appends to it, then hands the list to the
 * adapter. Pulling down resets pageNo to 1 and pulling up increments it; a failed or empty later
 * page steps it back. Tapping an order message opens an order detail screen, and leaving through
 * the toolbar returns RESULT_OK so the caller reloads.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipeMenuListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.MessageDetialAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MsgInfoData;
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

public class MessageDetailActivity extends BaseActivity {
  private static final String TAG = "MessageDetailActivity";
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.smlv_system_message)
  PullToRefreshSwipeMenuListView smlvSystemMessage;
  /**
   * 存放请求参数
   */
  private Map map = new HashMap<>();
  /**
   * 页码数
   */
  private int pageNo = 1;
  /**
   * 适配器
   */
  private MessageDetialAdapter adapter;
  /**
   * 存放数据
   */
  private List<MsgInfoData.InfoBean> data = new ArrayList<>();
  /**
   * 消息列表类型
   */
  private String type;
  /**
   * 用户id
   */
  private String uid;

  /**
   * Builds a single swipe-menu item per row, the delete button, so the menu click listener sees it
   * as index 0.
   */
  SwipeMenuCreator creator = new SwipeMenuCreator() {
      @Override
      public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());

        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
            0x3F, 0x25)));

        // Widths are converted from dp with dp2px; for example, 60 dp at density 2.0 gives 120 px.
        deleteItem.setWidth(dp2px(60));

        deleteItem.setTitle("删除");

        deleteItem.setTitleSize(dp2px(8));

        deleteItem.setTitleColor(getResources().getColor(R.color.white));

        menu.addMenuItem(deleteItem);
          }
      };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_detail);
    ButterKnife.bind(this);
    init();
  }

  /**
   * 初始化控件
   */
  private void init() {
  //顶部标题栏
    toolbar(mToolbar, "消息详情", R.mipmap.left);
//获取用户信息
    uid = new SharedPreferencesUtil(this).getUser().getUid();
//获取消息类型
    type = getIntent().getStringExtra("type");
    // BOTH enables pull-down refresh and pull-up loading of the next page.
    smlvSystemMessage.setMode(PullToRefreshBase.Mode.BOTH);
    smlvSystemMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        //下拉刷新
        pageNo = 1;
        // With pageNo back at 1, the response callback replaces the data list, so a pull-down
        // drops every page loaded before.
        getMsgInfo(type);
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        //上拉加载
        pageNo++;
        // If this page fails or comes back empty, the callback decrements pageNo again. For
        // example, 3 becomes 4, an empty reply sets it back to 3, and the next pull-up asks for
        // page 4 again.
        getMsgInfo(type);
      }
    });
    adapter = new MessageDetialAdapter(this);
    // The adapter starts empty and receives the data list when the first response arrives.
    smlvSystemMessage.setAdapter(adapter);
    ((SwipeMenuListView)(smlvSystemMessage.getRefreshableView())).setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    ((SwipeMenuListView)(smlvSystemMessage.getRefreshableView())).setMenuCreator(creator);
    ((SwipeMenuListView)(smlvSystemMessage.getRefreshableView())).setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 is the only menu item, the delete button built by creator.
        if (index == 0) {//删除消息
          // The row is removed from the shared data list only after the server confirms the
          // deletion.
          postDeleteMessage(position, data);
        }
        return false;
      }
    });
    smlvSystemMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Lookups use position - 1, so the first message arrives as position 1. Only messages with
        // a non-empty order id other than "0" and a non-empty type open anything.
        if (!TextUtils.isEmpty(data.get(position - 1).getOrder_id()) && !"0".equals(data.get(position - 1).getOrder_id()) && !TextUtils.isEmpty(data.get(position - 1).getType())) {
          // Type "0" opens ordinary order details and "1" group-buy order details, both passing
          // the order id as "orderid"; other types do nothing.
          if ("0".equals(data.get(position - 1).getType())) { //订单详情
            Intent intent = new Intent(MessageDetailActivity.this, OrderDetailsActivity.class);
            intent.putExtra("orderid", data.get(position -1).getOrder_id());
            startActivity(intent);
          } else if ("1".equals(data.get(position - 1).getType())) { //拼团订单详情
            Intent intent = new Intent(MessageDetailActivity.this, CollageOrderDetailActivity.class);
            intent.putExtra("orderid", data.get(position - 1).getOrder_id());
            startActivity(intent);
          }
        }
      }
    });
    // First load of page 1 when the screen opens.
    getMsgInfo(type);
  }

  /**
   * 获取消息列表
   * @param type 消息列表类型
   */
  private void getMsgInfo(String type) {
    // The map is shared with postDeleteMessage and cleared so neither request carries the other's
    // keys.
    map.clear();
    map.put("type", type);
    map.put("uid", uid);
    map.put("pageno", pageNo);
    final Dialog dialog = MyDialogUtils.createLoadingDialog(MessageDetailActivity.this, "正在加载...");
    OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetMsgInfo", map, new OKHttp3Util.ResultCallback() {
      @Override
      public void onError(Request request, Exception e) {
        // Undoes a pull-up increment so a retry requests the same page; page 1 is never
        // decremented.
        if (pageNo > 1) {
          pageNo--;
        }
        // Called in both callbacks so the pull indicator stops whether the request succeeds or
        // fails.
        smlvSystemMessage.onRefreshComplete();
        dialog.dismiss();
        MyUtils.showToast(MessageDetailActivity.this, "网络请求超时，请重试！");
      }

      @Override
      public void onResponse(Data data) {
        smlvSystemMessage.onRefreshComplete();
        dialog.dismiss();
        int code = data.getCode();
        if (code == 1) {
          List<MsgInfoData.InfoBean> infoBeen = GsonUtil.jsonToList(data.getInfoData(), MsgInfoData.InfoBean.class);
          // Page 1 replaces the list even when it comes back empty, so an empty first page clears
          // all rows.
          if (pageNo == 1) {
            // The outer list is named explicitly because the callback parameter is also called
            // data.
            MessageDetailActivity.this.data.clear();
            if (infoBeen.size() != 0) {
              MessageDetailActivity.this.data.addAll(infoBeen);
            }
          } else {
            // An empty later page keeps the loaded rows; for example, page 2 returning nothing
            // sets pageNo back to 1 and shows the tip.
            if (infoBeen.size() == 0) {
              pageNo--;
              showTips("暂无更多数据");
            } else {
              MessageDetailActivity.this.data.addAll(infoBeen);
            }
          }
          // Runs for every code-1 response, including an empty later page, so the adapter is
          // refreshed even when nothing changed.
          adapter.setData(MessageDetailActivity.this.data);
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * 删除某条消息
   */
  private void postDeleteMessage(final int index, final List<MsgInfoData.InfoBean> infoBeen) {
    map.clear();
    // Index must be within infoBeen; the server deletes by the entry's id.
    map.put("id", infoBeen.get(index).getId());
    final Dialog dialog = MyDialogUtils.createLoadingDialog(MessageDetailActivity.this, "正在加载...");
    OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.DelMsgInfo", map, new OKHttp3Util.ResultCallback() {
      @Override
      public void onError(Request request, Exception e) {
        dialog.dismiss();
        MyUtils.showToast(MessageDetailActivity.this, "网络请求超时，请重试！");
      }

      @Override
      public void onResponse(Data data) {
        dialog.dismiss();
        int code = data.getCode();
        if (code == 1) {
          MyUtils.showToast(MessageDetailActivity.this, "删除成功！");
          // infoBeen is the activity's data list, which getMsgInfo hands to the adapter, so the
          // refresh shows the row gone.
          infoBeen.remove(index);
          adapter.notifyDataSetChanged();
        } else {
          // On a non-1 code the server's message is shown and the list is left unchanged.
          MyUtils.showToast(MessageDetailActivity.this, data.getMsg());
        }
      }
    });
  }

  /**
   * Converts dp to pixels with the screen density and truncates; for example, 60 dp at density 3.0
   * gives 180.
   */
  private int dp2px(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  @Override
  public void ToolBarLeftListener() {
    super.ToolBarLeftListener();
    // RESULT_OK makes MessageCentreActivity reload its list under request code 4.
    setResult(RESULT_OK);
    finish();
  }
}

/*
 * Shows the signed-in user's message categories in a list and opens a category's detail screen on
 * tap. The user id is read once in onCreate. On each onResume, and each time the detail screen
 * returns RESULT_OK under request code 4, getMsgList posts that id. On success code 1 it replaces
 * the list adapter with one built from the parsed entries. Failures only close the dialog and, for
 * network errors, show a toast, leaving the current list unchanged.
 */
package com.ixrelin.taotaoshop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.adapter.MessageCentreAdapter;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.MsgListData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MessageCentreActivity extends BaseActivity {
  private static final String TAG = "MessageCentreActivity";
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.lv_message_list)
  ListView lvMessageList;
  /**
   * 用户id
   */
  private String uid;
  /**
   * 存放请求参数
   */
  private Map map = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_centre);
    ButterKnife.bind(this);
    toolbar(toolbar, "消息中心", R.mipmap.left);
//获取用户的id值
    uid = new SharedPreferencesUtil(this).getUser().getUid();
  }

  @Override
  public void ToolBarLeftListener() {
    super.ToolBarLeftListener();
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loading here rather than in onCreate refreshes the list each time the screen comes back to
    // the foreground.
    getMsgList();
  }

  /**
   * 获取消息列表
   */
  private void getMsgList() {
    // The shared map is cleared so no parameter from an earlier request leaks into this one.
    map.clear();
    map.put("uid", uid);
    // The loading dialog is dismissed in both callbacks, so it stays up until the request finishes
    // either way.
    final Dialog dialog = MyDialogUtils.createLoadingDialog(MessageCentreActivity.this, "正在加载...");
    OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Member.GetMsgList", map, new OKHttp3Util.ResultCallback() {
      @Override
      public void onError(Request request, Exception e) {
        dialog.dismiss();
        MyUtils.showToast(MessageCentreActivity.this, "网络请求超时，请重试！");
      }

      @Override
      public void onResponse(Data data) {
        dialog.dismiss();
        int code = data.getCode();
        // Any other code is ignored silently: the dialog closes and the old list stays.
        if (code == 1) {
          List<MsgListData.InfoBean> testBeans = GsonUtil.jsonToList(data.getInfoData(), MsgListData.InfoBean.class);
          initList(testBeans);
        }
      }
    });

  }
  private void initList(final List<MsgListData.InfoBean> infoBeen) {
    // A new adapter is set on every successful load, so the list shows exactly the latest
    // response.
    lvMessageList.setAdapter(new MessageCentreAdapter(this, infoBeen));
    lvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(MessageCentreActivity.this, MessageDetailActivity.class);
        // MessageDetailActivity reads this extra as "type" to choose which messages to fetch.
        intent.putExtra("type", infoBeen.get(position).getType());
        // Request code 4 is matched in onActivityResult below.
        startActivityForResult(intent, 4);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // MessageDetailActivity sets RESULT_OK when left through its toolbar back button; any other
    // result code causes no reload.
    if (requestCode == 4 && resultCode == RESULT_OK) {
      getMsgList();
    }
  }
}

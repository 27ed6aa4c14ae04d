/*
 * Shows a deposit rate table. On creation it posts a request for the rate data, parses the reply
 * into rate rows for a SmartTable, and fills a tip text with example earnings for a fixed sample
 * amount. A loading dialog covers the request and is dismissed on both the error path and the
 * response path. Parse or index failures inside the response handling are caught and shown as a
 * toast instead of crashing the screen. The back control closes the activity.
 */
package com.ixrelin.taotaoshop.wallet;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.cdc.mlog.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.activity.BaseActivity;
import com.ixrelin.taotaoshop.bean.Data;
import com.ixrelin.taotaoshop.bean.ProfitTime;
import com.ixrelin.taotaoshop.bean.ReatInfoData;
import com.ixrelin.taotaoshop.utils.GsonUtil;
import com.ixrelin.taotaoshop.utils.MyDialogUtils;
import com.ixrelin.taotaoshop.utils.MyUtils;
import com.ixrelin.taotaoshop.utils.OKHttp3Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ShowRateActivity extends BaseActivity {

  private static final String TAG = "ShowRateActivity";
  /**
   * Request parameters, cleared before every request, so the rate request goes out with no
   * parameters.
   */
  private Map map = new HashMap();
  /**
   * Sample deposit amount, used only to compute the example earnings in the tip.
   */
  private double defaultMoney = 30000;
  /**
   * Rows handed to the table, produced by WalletData from the parsed reply.
   */
  private List<ProfitTime> listTimeRate;


  @BindView(R.id.table)
  SmartTable table;
  @BindView(R.id.tvTip)
  TextView tvTip;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_rate);
    ButterKnife.bind(this);
    ImmersionBar.with(this)
            .titleBar(R.id.constTop)
            .init();

    // Runs after binding because the callbacks write into table and tvTip.
    requestRate();
  }

  private void requestRate() {
    Dialog dialog = MyDialogUtils.createLoadingDialog(this, "正在加载...");
    map.clear();

    OKHttp3Util.postAsyn("https://app.shop.example/ymapi/Public/yimei/?service=Deposit.Rate", map, new OKHttp3Util.ResultCallback() {
      @Override
      public void onError(Request request, Exception e) {
        dialog.dismiss();
        MyUtils.showToast(ShowRateActivity.this, "网络请求超时，请重试！");
      }

      @Override
      public void onResponse(Data data) {
        // Dismissed first so the dialog closes whether or not the parsing below succeeds.
        dialog.dismiss();
        MLog.e(TAG, data.getInfoData());
        // Code 1 is treated as success; any other code shows the server message instead.
        if (data.getCode() == 1) {
          try {
            ReatInfoData.InfoBean infoBean = GsonUtil.GsonToBean(data.getInfoData(), ReatInfoData.InfoBean.class);
            listTimeRate = WalletData.getListProfitTime(infoBean);

            // Hides the row and column sequence headers and the table title before the data is
            // set.
            table.getConfig().setShowXSequence(false);
            table.getConfig().setShowYSequence(false);
            table.getConfig().setFixedCountRow(true);
            table.getConfig().setShowTableTitle(false);
            table.getConfig().setFixedYSequence(true);
            table.getConfig().setFixedXSequence(true);
            table.getConfig().setFixedCountRow(true);


            List<String> oneYearRate = infoBean.getONE_YEAR_RATE();
            // Needs at least two entries in ONE_YEAR_RATE. Fewer entries, or a non-numeric value,
            // throws and ends in the catch toast.
            double firstMonth = Double.parseDouble(oneYearRate.get(0));
            double secondMonth = Double.parseDouble(oneYearRate.get(1));


            String recharge = String.valueOf(defaultMoney);
            // Earnings are the amount times the rate as given. For example, a first rate of 0.05
            // gives 30000.0 × 0.05 = 1500.0.
            String firstEarnings = String.valueOf(defaultMoney * firstMonth);
            String secondEarnings = String.valueOf(defaultMoney * secondMonth);

            // The screen width is used as the minimum width, so a narrow table still stretches
            // across the display.
            table.getConfig().setMinTableWidth(getPoint().x);
            table.setData(listTimeRate);

            // Format arguments in order: the amount, the fixed "12", then the first and second
            // earnings, each passed through DoubleUtil.getDouble.
            tvTip.setText(String.format(getResources().getString(R.string.my_wallet_tip),
                    DoubleUtil.getDouble(recharge), "12", DoubleUtil.getDouble(firstEarnings), DoubleUtil.getDouble(secondEarnings)));
            // The tip stays hidden until a parse succeeds.
            tvTip.setVisibility(View.VISIBLE);

          } catch (Exception e) {
            // Reached for any failure from parsing through display, including a null bean or a
            // null rate list.
            MyUtils.showToast(ShowRateActivity.this, "数据格式有误!");
          }

        } else {
          MyUtils.showToast(ShowRateActivity.this, data.getMsg());
        }
      }
    });
  }

  @OnClick({R.id.linLeftBack})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.linLeftBack:
        finish();
        break;
    }
  }

  /**
   * Display size in pixels from the default display; only x is used, for the table width.
   */
  public Point getPoint() {
    WindowManager wm = this.getWindowManager();
    Point point = new Point();
    wm.getDefaultDisplay().getSize(point);
    return point;
  }
}

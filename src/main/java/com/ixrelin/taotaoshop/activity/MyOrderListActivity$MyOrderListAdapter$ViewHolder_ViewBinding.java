/*
 * Binds the fourteen view fields of the ordinary order row holder, including the MyListView that
 * lists the order's goods, from an inflated row view; unbind nulls them and can succeed only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyListView;

public class MyOrderListActivity$MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as used.
   */
  private MyOrderListActivity.MyOrderListAdapter.ViewHolder target;

  public MyOrderListActivity$MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListActivity.MyOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // An id missing from the row layout makes this constructor throw IllegalStateException with
    // the quoted field name, so these ids and types must stay in step with the holder's annotated
    // fields.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.lvOrderShopList = Utils.findRequiredViewAsType(source, R.id.lv_order_shop_list, "field 'lvOrderShopList'", MyListView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSumPoint = Utils.findRequiredViewAsType(source, R.id.tv_sum_point, "field 'tvSumPoint'", TextView.class);
    target.rlCompleteEd = Utils.findRequiredViewAsType(source, R.id.rl_complete_ed, "field 'rlCompleteEd'", RelativeLayout.class);
    // The prize container and the two text views bound after it are shown or hidden by the adapter
    // according to order status and the prize permission.
    target.ll_prize = Utils.findRequiredViewAsType(source, R.id.ll_prize, "field 'll_prize'", LinearLayout.class);
    target.tv_prize_number = Utils.findRequiredViewAsType(source, R.id.tv_prize_number, "field 'tv_prize_number'", TextView.class);
    target.tv_go_prize = Utils.findRequiredViewAsType(source, R.id.tv_go_prize, "field 'tv_go_prize'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity.MyOrderListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views, including the nested goods list.
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.lvOrderShopList = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvSumPoint = null;
    target.rlCompleteEd = null;
    target.ll_prize = null;
    target.tv_prize_number = null;
    target.tv_go_prize = null;
    target.ll_status = null;
    target.tvDeleteOrder = null;
    target.tvBuyAgain = null;
    target.item = null;
  }
}

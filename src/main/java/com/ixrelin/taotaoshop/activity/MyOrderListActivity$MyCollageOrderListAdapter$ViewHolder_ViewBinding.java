/*
 * Binds each view field of the collage order row holder to a view in an inflated row, and clears
 * those fields again when asked. The constructor searches the given source view for each id, casts
 * the match to the field's declared type and stores it on the target, so the row layout must
 * contain all twenty-eight ids with those types. unbind reverses this by nulling every field and
 * the stored target, so it can succeed only once per binding.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MyOrderListActivity$MyCollageOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyOrderListActivity.MyCollageOrderListAdapter.ViewHolder target;

  /**
   * Reached from the holder's constructor through ButterKnife.bind with the row view as source.
   * Each lookup throws IllegalStateException naming the quoted field when its id is missing, so a
   * layout change that drops one of these ids fails when the row is created, not later when the
   * field is read.
   */
  public MyOrderListActivity$MyCollageOrderListAdapter$ViewHolder_ViewBinding(MyOrderListActivity.MyCollageOrderListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCollageStatus = Utils.findRequiredViewAsType(source, R.id.tv_collage_status, "field 'tvCollageStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.iv_goods_picture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'iv_goods_picture'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_attr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tv_attr'", TextView.class);
    target.tv_failure_reason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tv_failure_reason'", TextView.class);
    // The countdown container and the three text views bound after it are rewritten by the adapter
    // on every redraw while a collage is still forming.
    target.ll_clock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'll_clock'", LinearLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSumPoint = Utils.findRequiredViewAsType(source, R.id.tv_sum_point, "field 'tvSumPoint'", TextView.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.rlWaitPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    target.tvTuihuo = Utils.findRequiredViewAsType(source, R.id.tv_tuihuo, "field 'tvTuihuo'", TextView.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    target.tvShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    target.rlWaitTake = Utils.findRequiredViewAsType(source, R.id.rl_wait_take, "field 'rlWaitTake'", RelativeLayout.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvBuyAgain = Utils.findRequiredViewAsType(source, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    target.tvGoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_go_evaluate, "field 'tvGoEvaluate'", TextView.class);
    target.rlCompleteEd = Utils.findRequiredViewAsType(source, R.id.rl_complete_ed, "field 'rlCompleteEd'", RelativeLayout.class);
    target.tvLookMoney = Utils.findRequiredViewAsType(source, R.id.tv_look_money, "field 'tvLookMoney'", TextView.class);
    target.rlRefundIng = Utils.findRequiredViewAsType(source, R.id.rl_refund_ing, "field 'rlRefundIng'", RelativeLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderListActivity.MyCollageOrderListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it no longer holds the
    // holder.
    this.target = null;

    // Nulling each field releases the row's views from the holder; any read of these fields after
    // this point gives null.
    target.tvOrderNo = null;
    target.tvCollageStatus = null;
    target.tvOrderStatus = null;
    target.iv_goods_picture = null;
    target.tv_goods_name = null;
    target.tv_attr = null;
    target.tv_failure_reason = null;
    target.ll_clock = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvSumPoint = null;
    target.tvGoPay = null;
    target.rlWaitPay = null;
    target.tvTuihuo = null;
    target.tvWuliu = null;
    target.tvShouhuo = null;
    target.rlWaitTake = null;
    target.tvDeleteOrder = null;
    target.tvBuyAgain = null;
    target.tvGoEvaluate = null;
    target.rlCompleteEd = null;
    target.tvLookMoney = null;
    target.rlRefundIng = null;
    target.item = null;
    target.ll_goods = null;
  }
}

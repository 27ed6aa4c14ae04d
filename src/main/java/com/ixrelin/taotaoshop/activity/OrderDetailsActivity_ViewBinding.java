/*
 * Wires OrderDetailsActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and assigns it to the matching field of the target,
 * checking its type. Four views also get a click listener that forwards to target.onViewClicked,
 * and they are kept in fields. unbind clears all target fields, removes those four listeners, and
 * can be called only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyListView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so a second unbind call can be detected.
   */
  private OrderDetailsActivity target;

  /**
   * These four views are stored only so unbind can remove their click listeners.
   */
  private View payNowView;
  private View sureShouhuoView;
  private View deleteOrderView;
  private View buyAgainView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; the
   * activity calls ButterKnife.bind after setContentView for this reason.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class; the quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvOrderDetailsShopList = Utils.findRequiredViewAsType(source, R.id.lv_order_details_shop_list, "field 'lvOrderDetailsShopList'", MyListView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // has the listener attached, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    payNowView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one quick double tap runs
    // onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_shouhuo, "field 'tvSureShouhuo' and method 'onViewClicked'");
    target.tvSureShouhuo = Utils.castView(view, R.id.tv_sure_shouhuo, "field 'tvSureShouhuo'", TextView.class);
    sureShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llWaitShouhuo = Utils.findRequiredViewAsType(source, R.id.ll_wait_shouhuo, "field 'llWaitShouhuo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onViewClicked'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
    target.tvFreemoney = Utils.findRequiredViewAsType(source, R.id.tv_freemoney, "field 'tvFreemoney'", TextView.class);
    target.relTaoZi = Utils.findRequiredViewAsType(source, R.id.relTaoZi, "field 'relTaoZi'", RelativeLayout.class);
    target.tvTaoZi = Utils.findRequiredViewAsType(source, R.id.tvTaoZi, "field 'tvTaoZi'", TextView.class);
    target.relDaiJinQua = Utils.findRequiredViewAsType(source, R.id.relDaiJinQua, "field 'relDaiJinQua'", RelativeLayout.class);
    target.tvDaiJinQua = Utils.findRequiredViewAsType(source, R.id.tvDaiJinQua, "field 'tvDaiJinQua'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.lvOrderDetailsShopList = null;
    target.tvPaymentType = null;
    target.tvSumMoney = null;
    target.tvCreateTime = null;
    target.tvPayNow = null;
    target.llWaitPay = null;
    target.tvSureShouhuo = null;
    target.llWaitShouhuo = null;
    target.tvDeleteOrder = null;
    target.tvBuyAgain = null;
    target.llComplete = null;
    target.tvType = null;
    target.tvGoodsMoney = null;
    target.tvDeliveryMoney = null;
    target.tvFreemoney = null;
    target.relTaoZi = null;
    target.tvTaoZi = null;
    target.relDaiJinQua = null;
    target.tvDaiJinQua = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through onViewClicked once it is unbound.
    payNowView.setOnClickListener(null);
    payNowView = null;
    sureShouhuoView.setOnClickListener(null);
    sureShouhuoView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
  }
}

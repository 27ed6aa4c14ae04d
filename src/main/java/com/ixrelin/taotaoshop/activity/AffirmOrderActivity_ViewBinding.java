/*
 * Binds the order-confirmation activity's fields to views in its layout and sends clicks from four
 * of those views to the activity's onViewClicked. unbind undoes both. Construction looks up each
 * view by id under a root view and casts it to the field's declared type. It also keeps the four
 * clickable views in private fields so that unbind can detach their listeners. After unbind, the
 * activity's view fields are null again, and a second unbind call throws.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.ImageViewState;
import com.ixrelin.taotaoshop.view.MyListView;

public class AffirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AffirmOrderActivity target;

  /**
   * This field and the three below hold the views that received click listeners, so unbind can
   * still reach them after it has cleared the activity's own references.
   */
  private View tvSubmitOrderView;

  private View llSelectAddressView;

  private View linTaoZiCheckView;

  private View linDaiJinCheckView;

  @UiThread
  public AffirmOrderActivity_ViewBinding(AffirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window. It has to run after the layout is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffirmOrderActivity_ViewBinding(final AffirmOrderActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks the id up under source and fails with an exception if the
    // view is absent or of another type. The quoted string only names the field in that error
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvFuwu = Utils.findRequiredViewAsType(source, R.id.lv_fuwu, "field 'lvFuwu'", MyListView.class);
    target.tvConsigner = Utils.findRequiredViewAsType(source, R.id.tv_consigner, "field 'tvConsigner'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvIsDefault = Utils.findRequiredViewAsType(source, R.id.tv_is_default, "field 'tvIsDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llFuwu = Utils.findRequiredViewAsType(source, R.id.ll_fuwu, "field 'llFuwu'", LinearLayout.class);
    target.etMessageContent = Utils.findRequiredViewAsType(source, R.id.et_message_content, "field 'etMessageContent'", EditText.class);
    View view;
    // Clickable views are first found as plain Views. The same object can then be cast into the
    // activity field and also kept locally for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled and a re-enable has been posted to the main thread. Rapid repeated
    // taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views call the same onViewClicked. The activity must tell them apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // ivSelectAddress is bound only as a field; taps on the address area arrive through
    // llSelectAddress, bound next.
    target.ivSelectAddress = Utils.findRequiredViewAsType(source, R.id.iv_select_address, "field 'ivSelectAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    llSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTaoZiCheck, "field 'linTaoZiCheck' and method 'onViewClicked'");
    target.linTaoZiCheck = Utils.castView(view, R.id.linTaoZiCheck, "field 'linTaoZiCheck'", LinearLayout.class);
    linTaoZiCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both check icons must be ImageViewState instances in the layout, or the cast in this lookup
    // fails.
    target.ivTaoZiCheck = Utils.findRequiredViewAsType(source, R.id.ivTaoZiCheck, "field 'ivTaoZiCheck'", ImageViewState.class);
    target.ivDaiJinQuCheck = Utils.findRequiredViewAsType(source, R.id.ivDaiJinQuCheck, "field 'ivDaiJinQuCheck'", ImageViewState.class);
    target.tvSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_surplus_number, "field 'tvSurplusNumber'", TextView.class);
    target.tvAvailableNumber = Utils.findRequiredViewAsType(source, R.id.tv_available_number, "field 'tvAvailableNumber'", TextView.class);
    target.tvOrderPeachNumUserTel = Utils.findRequiredViewAsType(source, R.id.tv_order_peach_num_user_tel, "field 'tvOrderPeachNumUserTel'", TextView.class);
    target.tvDaiJinQuCanUse = Utils.findRequiredViewAsType(source, R.id.tvDaiJinQuCanUse, "field 'tvDaiJinQuCanUse'", TextView.class);
    target.tvDaiJinQuTotal = Utils.findRequiredViewAsType(source, R.id.tvDaiJinQuTotal, "field 'tvDaiJinQuTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linDaiJinCheck, "field 'linDaiJinCheck' and method 'onViewClicked'");
    target.linDaiJinCheck = Utils.castView(view, R.id.linDaiJinCheck, "field 'linDaiJinCheck'", LinearLayout.class);
    linDaiJinCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are display-only: they get no listener, so unbind only nulls them.
    target.relDaiJinQua = Utils.findRequiredViewAsType(source, R.id.relDaiJinQua, "field 'relDaiJinQua'", RelativeLayout.class);
    target.tvMoneyDaiJinQua = Utils.findRequiredViewAsType(source, R.id.tvMoneyDaiJinQua, "field 'tvMoneyDaiJinQua'", TextView.class);
    target.relTaoZi = Utils.findRequiredViewAsType(source, R.id.relTaoZi, "field 'relTaoZi'", RelativeLayout.class);
    target.tvMoneyTaoZi = Utils.findRequiredViewAsType(source, R.id.tvMoneyTaoZi, "field 'tvMoneyTaoZi'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDeliverymoney = Utils.findRequiredViewAsType(source, R.id.tv_deliverymoney, "field 'tvDeliverymoney'", TextView.class);
    target.tvFreemoney = Utils.findRequiredViewAsType(source, R.id.tv_freemoney, "field 'tvFreemoney'", TextView.class);
    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tvTotalmoney'", TextView.class);
    target.llSelectTaozi = Utils.findRequiredViewAsType(source, R.id.ll_selecttaozi, "field 'llSelectTaozi'", LinearLayout.class);
    target.constDaiJinQua = Utils.findRequiredViewAsType(source, R.id.constDaiJinQua, "field 'constDaiJinQua'", ConstraintLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a second call sees null and throws instead of touching
    // views that were already released.
    AffirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references after
    // unbind.
    target.toolbar = null;
    target.lvFuwu = null;
    target.tvConsigner = null;
    target.tvMobile = null;
    target.tvIsDefault = null;
    target.tvAddress = null;
    target.llFuwu = null;
    target.etMessageContent = null;
    target.tvSubmitOrder = null;
    target.ivSelectAddress = null;
    target.llSelectAddress = null;
    target.linTaoZiCheck = null;
    target.ivTaoZiCheck = null;
    target.ivDaiJinQuCheck = null;
    target.tvSurplusNumber = null;
    target.tvAvailableNumber = null;
    target.tvOrderPeachNumUserTel = null;
    target.tvDaiJinQuCanUse = null;
    target.tvDaiJinQuTotal = null;
    target.linDaiJinCheck = null;
    target.relDaiJinQua = null;
    target.tvMoneyDaiJinQua = null;
    target.relTaoZi = null;
    target.tvMoneyTaoZi = null;
    target.tvMoney = null;
    target.tvDeliverymoney = null;
    target.tvFreemoney = null;
    target.tvTotalmoney = null;
    target.llSelectTaozi = null;
    target.constDaiJinQua = null;
    target.tvShopName = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    // In each pair, the removal must come before the local field is nulled, or it would throw
    // NullPointerException.
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    llSelectAddressView.setOnClickListener(null);
    llSelectAddressView = null;
    linTaoZiCheckView.setOnClickListener(null);
    linTaoZiCheckView = null;
    linDaiJinCheckView.setOnClickListener(null);
    linDaiJinCheckView = null;
  }
}

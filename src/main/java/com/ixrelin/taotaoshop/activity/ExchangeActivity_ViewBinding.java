/*
 * Binds the views and the click handler declared on ExchangeActivity. The constructor finds each
 * view id under a source view, casts it to the field's type and stores it in the activity, then
 * wires the two option rows and the submit button to the activity's onClick. unbind reverses this
 * by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewRl1;

  private View viewRl2;

  private View viewSubmit;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the field name goes into
    // the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mExchangeIvImg = Utils.findRequiredViewAsType(source, R.id.exchange_iv_img, "field 'mExchangeIvImg'", ImageView.class);
    target.mExchangeTvName = Utils.findRequiredViewAsType(source, R.id.exchange_tv_name, "field 'mExchangeTvName'", TextView.class);
    target.mExchangeTvName2 = Utils.findRequiredViewAsType(source, R.id.exchange_tv_name2, "field 'mExchangeTvName2'", TextView.class);
    target.mExchangeTvPrice = Utils.findRequiredViewAsType(source, R.id.exchange_tv_price, "field 'mExchangeTvPrice'", TextView.class);
    target.mExchangeTvCount = Utils.findRequiredViewAsType(source, R.id.exchange_tv_count, "field 'mExchangeTvCount'", TextView.class);
    // Each clickable view is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.exchange_rl1, "field 'mExchangeRl1' and method 'onClick'");
    target.mExchangeRl1 = Utils.castView(view, R.id.exchange_rl1, "field 'mExchangeRl1'", RelativeLayout.class);
    viewRl1 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier click is still pending, so
    // a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExchangeTvWay = Utils.findRequiredViewAsType(source, R.id.exchange_tv_way, "field 'mExchangeTvWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_rl2, "field 'mExchangeRl2' and method 'onClick'");
    target.mExchangeRl2 = Utils.castView(view, R.id.exchange_rl2, "field 'mExchangeRl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExchangeTvReason = Utils.findRequiredViewAsType(source, R.id.exchange_tv_reason, "field 'mExchangeTvReason'", TextView.class);
    target.exchangeTv = Utils.findRequiredViewAsType(source, R.id.exchange_tv, "field 'exchangeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    target.Explain = Utils.findRequiredViewAsType(source, R.id.tv_Explain, "field 'Explain'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second call throws here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mExchangeIvImg = null;
    target.mExchangeTvName = null;
    target.mExchangeTvName2 = null;
    target.mExchangeTvPrice = null;
    target.mExchangeTvCount = null;
    target.mExchangeRl1 = null;
    target.mExchangeTvWay = null;
    target.mExchangeRl2 = null;
    target.mExchangeTvReason = null;
    target.exchangeTv = null;
    target.tvSubmit = null;
    target.etRefundMoney = null;
    target.Explain = null;

    // The listeners hold the activity; detaching them stops clicks from reaching it after its
    // fields are nulled.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}

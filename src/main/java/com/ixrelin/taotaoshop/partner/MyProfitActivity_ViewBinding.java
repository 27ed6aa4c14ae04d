/*
 * Connects MyProfitActivity's fields to views in its layout and sends clicks on five views to its
 * onClick, then undoes all of it in unbind. The constructor looks up each id under the source
 * view, casts the view to the field's type and assigns it directly to the activity's
 * package-private fields. The five clickable views get a listener that forwards to target.onClick.
 * They are also kept here so unbind can detach those listeners after it nulls every field on the
 * target.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrelin.taotaoshop.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which marks the bindings as cleared.
   */
  private MyProfitActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View linLeftBackView;
  private View lin025View;
  private View lin050View;
  private View lin075View;
  private View lin0100View;

  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is not found; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin025, "field 'lin025' and method 'onClick'");
    target.lin025 = Utils.castView(view, R.id.lin025, "field 'lin025'", LinearLayout.class);
    lin025View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin050, "field 'lin050' and method 'onClick'");
    target.lin050 = Utils.castView(view, R.id.lin050, "field 'lin050'", LinearLayout.class);
    lin050View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin075, "field 'lin075' and method 'onClick'");
    target.lin075 = Utils.castView(view, R.id.lin075, "field 'lin075'", LinearLayout.class);
    lin075View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin0100, "field 'lin0100' and method 'onClick'");
    target.lin0100 = Utils.castView(view, R.id.lin0100, "field 'lin0100'", LinearLayout.class);
    lin0100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are looked up without listeners; the underline views are kept as plain
    // View.
    target.tvQuanBuShouYi = Utils.findRequiredViewAsType(source, R.id.tvQuanBuShouYi, "field 'tvQuanBuShouYi'", TextView.class);
    target.viewLineQuanBuShouYi = Utils.findRequiredView(source, R.id.viewLineQuanBuShouYi, "field 'viewLineQuanBuShouYi'");
    target.tvFenHongShouYi = Utils.findRequiredViewAsType(source, R.id.tvFenHongShouYi, "field 'tvFenHongShouYi'", TextView.class);
    target.viewLineFenHongShouYi = Utils.findRequiredView(source, R.id.viewLineFenHongShouYi, "field 'viewLineFenHongShouYi'");
    target.tvTuiGuangJiangLi = Utils.findRequiredViewAsType(source, R.id.tvTuiGuangJiangLi, "field 'tvTuiGuangJiangLi'", TextView.class);
    target.viewLineTuiGuangJiangLi = Utils.findRequiredView(source, R.id.viewLineTuiGuangJiangLi, "field 'viewLineTuiGuangJiangLi'");
    target.tvTiXianJiLu = Utils.findRequiredViewAsType(source, R.id.tvTiXianJiLu, "field 'tvTiXianJiLu'", TextView.class);
    target.viewLineTiXianJiLu = Utils.findRequiredView(source, R.id.viewLineTiXianJiLu, "field 'viewLineTiXianJiLu'");
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'tvBonus'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'tvTotalProfit'", TextView.class);
    target.tvCashCoupon = Utils.findRequiredViewAsType(source, R.id.tvCashCoupon, "field 'tvCashCoupon'", TextView.class);
    target.myProfitRecyclerView = Utils.findRequiredViewAsType(source, R.id.myProfitRecyclerView, "field 'myProfitRecyclerView'", RecyclerView.class);
    target.refreshMyProfit = Utils.findRequiredViewAsType(source, R.id.refreshMyProfit, "field 'refreshMyProfit'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.lin025 = null;
    target.lin050 = null;
    target.lin075 = null;
    target.lin0100 = null;
    target.tvQuanBuShouYi = null;
    target.viewLineQuanBuShouYi = null;
    target.tvFenHongShouYi = null;
    target.viewLineFenHongShouYi = null;
    target.tvTuiGuangJiangLi = null;
    target.viewLineTuiGuangJiangLi = null;
    target.tvTiXianJiLu = null;
    target.viewLineTiXianJiLu = null;
    target.tvTotalMoney = null;
    target.tvBonus = null;
    target.tvTotalProfit = null;
    target.tvCashCoupon = null;
    target.myProfitRecyclerView = null;
    target.refreshMyProfit = null;

    // Removing the listeners stops the views from calling back into an activity whose fields have
    // been cleared.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    lin025View.setOnClickListener(null);
    lin025View = null;
    lin050View.setOnClickListener(null);
    lin050View = null;
    lin075View.setOnClickListener(null);
    lin075View = null;
    lin0100View.setOnClickListener(null);
    lin0100View = null;
  }
}

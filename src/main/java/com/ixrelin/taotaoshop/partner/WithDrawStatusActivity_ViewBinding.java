/*
 * Connects WithDrawStatusActivity's annotated fields to views found by id under a source view. It
 * routes clicks on the back button and the four tab containers to the activity's onClick. Each
 * lookup fails at once if an id is missing or the view has the wrong type, and the quoted field
 * description is used in the error. unbind reverses this only once: it nulls the activity's fields
 * and detaches the five click listeners, and a second call throws.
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

public class WithDrawStatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private WithDrawStatusActivity target;

  /**
   * The five clickable views are kept in their own fields so that unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  private View linLeftBackView;

  private View lin025View;

  private View lin050View;

  private View lin075View;

  private View lin0100View;

  public WithDrawStatusActivity_ViewBinding(WithDrawStatusActivity target) {
    // Searches the window's decor view, so setContentView must have run first; onCreate calls
    // ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawStatusActivity_ViewBinding(final WithDrawStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to onClick, which then switches on the view id.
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
    // Views without click handling are only looked up and cast. The typed lookups throw if a view
    // is not the declared TextView, RecyclerView or SmartRefreshLayout.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.viewLineAll = Utils.findRequiredView(source, R.id.viewLineAll, "field 'viewLineAll'");
    target.tvJuJue = Utils.findRequiredViewAsType(source, R.id.tvJuJue, "field 'tvJuJue'", TextView.class);
    target.viewLineJuJue = Utils.findRequiredView(source, R.id.viewLineJuJue, "field 'viewLineJuJue'");
    target.tvDaiShenHe = Utils.findRequiredViewAsType(source, R.id.tvDaiShenHe, "field 'tvDaiShenHe'", TextView.class);
    target.viewLineDaiShenHe = Utils.findRequiredView(source, R.id.viewLineDaiShenHe, "field 'viewLineDaiShenHe'");
    target.tvTongGuoJiLu = Utils.findRequiredViewAsType(source, R.id.tvTongGuoJiLu, "field 'tvTongGuoJiLu'", TextView.class);
    target.viewLineTongGuoJiLu = Utils.findRequiredView(source, R.id.viewLineTongGuoJiLu, "field 'viewLineTongGuoJiLu'");
    target.recyclerViewWithDrawStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewWithDrawStatus, "field 'recyclerViewWithDrawStatus'", RecyclerView.class);
    target.refreshWithDrawStatus = Utils.findRequiredViewAsType(source, R.id.refreshWithDrawStatus, "field 'refreshWithDrawStatus'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawStatusActivity target = this.target;
    // The target is cleared before anything else, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.lin025 = null;
    target.lin050 = null;
    target.lin075 = null;
    target.lin0100 = null;
    target.tvAll = null;
    target.viewLineAll = null;
    target.tvJuJue = null;
    target.viewLineJuJue = null;
    target.tvDaiShenHe = null;
    target.viewLineDaiShenHe = null;
    target.tvTongGuoJiLu = null;
    target.viewLineTongGuoJiLu = null;
    target.recyclerViewWithDrawStatus = null;
    target.refreshWithDrawStatus = null;

    // Removing the listeners drops the references the views hold, through the anonymous listeners,
    // to the activity.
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

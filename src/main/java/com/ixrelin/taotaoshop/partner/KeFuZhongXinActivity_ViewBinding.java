/*
 * Connects KeFuZhongXinActivity's view fields and click handler to views inside a root view, and
 * undoes that in unbind. The constructor looks up each required id, assigns the linLeftBack,
 * tvTelNo, tvQQNo and tvChatNo fields, and gives all five rows a DebouncingOnClickListener that
 * forwards the clicked view to target.onClick. The row views are kept in fields so unbind can
 * detach their listeners later. unbind clears everything and can succeed only once per binding.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class KeFuZhongXinActivity_ViewBinding implements Unbinder {
  private KeFuZhongXinActivity target;

  private View linLeftBackView;

  private View linFirstView;

  private View linSecondView;

  private View linThirdView;

  private View linForthView;

  public KeFuZhongXinActivity_ViewBinding(KeFuZhongXinActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public KeFuZhongXinActivity_ViewBinding(final KeFuZhongXinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    // Kept so unbind can remove this listener; the same pattern repeats for each clickable row.
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three text views are bound as fields only and get no click listener.
    target.tvTelNo = Utils.findRequiredViewAsType(source, R.id.tvTelNo, "field 'tvTelNo'", TextView.class);
    target.tvQQNo = Utils.findRequiredViewAsType(source, R.id.tvQQNo, "field 'tvQQNo'", TextView.class);
    target.tvChatNo = Utils.findRequiredViewAsType(source, R.id.tvChatNo, "field 'tvChatNo'", TextView.class);
    // linFirst has no field in the activity, so only its listener is set and its view kept.
    view = Utils.findRequiredView(source, R.id.linFirst, "method 'onClick'");
    linFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSecond, "method 'onClick'");
    linSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linThird, "method 'onClick'");
    linThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linForth, "method 'onClick'");
    linForthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KeFuZhongXinActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.tvTelNo = null;
    target.tvQQNo = null;
    target.tvChatNo = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    linFirstView.setOnClickListener(null);
    linFirstView = null;
    linSecondView.setOnClickListener(null);
    linSecondView = null;
    linThirdView.setOnClickListener(null);
    linThirdView = null;
    linForthView.setOnClickListener(null);
    linForthView = null;
  }
}

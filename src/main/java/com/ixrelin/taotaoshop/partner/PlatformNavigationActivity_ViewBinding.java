/*
 * Connects the platform navigation rows to PlatformNavigationActivity and routes clicks from all
 * seven to its onClick(View). Five rows are also stored in activity fields, while linFifth and
 * linSixth are kept only in this binder so their listeners can be removed. unbind() clears the
 * fields, detaches every listener, and throws if called a second time.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PlatformNavigationActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views. A null value marks the binding as already released.
   */
  private PlatformNavigationActivity target;

  /**
   * References kept only for removing listeners in unbind(), one for each clickable row.
   */
  private View linLeftBackView;
  private View linFirstView;
  private View linSecondView;
  private View linThirdView;
  private View linForthView;
  private View linFifthView;
  private View linSixthView;

  public PlatformNavigationActivity_ViewBinding(PlatformNavigationActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PlatformNavigationActivity_ViewBinding(final PlatformNavigationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. castView throws if the view is not a
    // LinearLayout. The quoted text names the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the accepted click to the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linFirst, "field 'linFirst' and method 'onClick'");
    target.linFirst = Utils.castView(view, R.id.linFirst, "field 'linFirst'", LinearLayout.class);
    linFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSecond, "field 'linSecond' and method 'onClick'");
    target.linSecond = Utils.castView(view, R.id.linSecond, "field 'linSecond'", LinearLayout.class);
    linSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linThird, "field 'linThird' and method 'onClick'");
    target.linThird = Utils.castView(view, R.id.linThird, "field 'linThird'", LinearLayout.class);
    linThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linForth, "field 'linForth' and method 'onClick'");
    target.linForth = Utils.castView(view, R.id.linForth, "field 'linForth'", LinearLayout.class);
    linForthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two rows get listeners but no activity field, so this binder holds the only references
    // used to detach them.
    view = Utils.findRequiredView(source, R.id.linFifth, "method 'onClick'");
    linFifthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSixth, "method 'onClick'");
    linSixthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformNavigationActivity target = this.target;
    // Nulling target before the cleanup makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five rows with fields are nulled on the activity.
    target.linLeftBack = null;
    target.linFirst = null;
    target.linSecond = null;
    target.linThird = null;
    target.linForth = null;

    // All seven listeners are removed so the views no longer hold the anonymous listeners, which
    // capture the activity.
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
    linFifthView.setOnClickListener(null);
    linFifthView = null;
    linSixthView.setOnClickListener(null);
    linSixthView = null;
  }
}

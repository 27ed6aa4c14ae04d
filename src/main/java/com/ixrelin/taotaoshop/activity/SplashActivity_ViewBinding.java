/*
 * Binds SplashActivity's skip label, banner and dot container from a view tree and routes skip
 * clicks to onViewClicked; unbind clears these links once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.youth.banner.Banner;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvSkipView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the ID is absent, so a layout
    // lacking these views stops binding at once.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // The debouncing listener drops repeat clicks that come in too quickly after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.splashBanner = Utils.findRequiredViewAsType(source, R.id.splash_banner, "field 'splashBanner'", Banner.class);
    target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.splashBanner = null;
    target.llPointContainer = null;

    // Clearing the listener drops the view's reference to the activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}

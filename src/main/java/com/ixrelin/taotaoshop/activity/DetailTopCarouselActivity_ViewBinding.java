/*
 * Looks up the activity's four view fields under a root view and routes taps on the left toolbar
 * icon to its onClick; unbind undoes both.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cdc.videoimagebanner.BannerVideoImage;
import com.ixrelin.taotaoshop.R;

public class DetailTopCarouselActivity_ViewBinding implements Unbinder {
  private DetailTopCarouselActivity target;

  private View toolbarIvLeftView;

  /**
   * Uses the window's decor view as the root to search.
   */
  public DetailTopCarouselActivity_ViewBinding(DetailTopCarouselActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailTopCarouselActivity_ViewBinding(final DetailTopCarouselActivity target,
                                               View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbar_iv_left' and method 'onClick'");
    target.toolbar_iv_left = Utils.castView(view, R.id.toolbar_iv_left, "field 'toolbar_iv_left'", ImageView.class);
    toolbarIvLeftView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detailBanner = Utils.findRequiredViewAsType(source, R.id.detailBanner, "field 'detailBanner'", BannerVideoImage.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailTopCarouselActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_iv_left = null;
    target.detailBanner = null;
    target.toolbar_title = null;

    // Removing the listener drops the view's reference to the activity through the click handler.
    toolbarIvLeftView.setOnClickListener(null);
    toolbarIvLeftView = null;
  }
}

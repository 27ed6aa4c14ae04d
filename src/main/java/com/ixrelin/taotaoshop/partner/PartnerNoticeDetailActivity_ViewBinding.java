/*
 * ButterKnife view binding for PartnerNoticeDetailActivity: it finds the WebView and the back
 * button under the given root, forwards debounced back-button clicks to the activity's onClick,
 * and undoes both in unbind.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class PartnerNoticeDetailActivity_ViewBinding implements Unbinder {
  private PartnerNoticeDetailActivity target;

  private View linLeftBackView;

  public PartnerNoticeDetailActivity_ViewBinding(PartnerNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerNoticeDetailActivity_ViewBinding(final PartnerNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if webViewDetail is missing or is not a WebView, so a mismatch
    // in the layout shows up when the activity binds.
    target.webViewDetail = Utils.findRequiredViewAsType(source, R.id.webViewDetail, "field 'webViewDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerNoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity's webViewDetail is null, so the activity must not touch it after
    // this point.
    target.webViewDetail = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}

/*
 * Binds the web view screen's title, back button and container views to the activity's fields and
 * routes back-button clicks to its onClick method; unbind clears them and throws if called twice.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View viewLinLeftBack;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvWebViewTitle = Utils.findRequiredViewAsType(source, R.id.tvWebViewTitle, "field 'tvWebViewTitle'", TextView.class);
    // Kept as a plain View so it can take the click listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    viewLinLeftBack = view;
    // The debouncing listener ignores rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.linWebViewContainer = Utils.findRequiredViewAsType(source, R.id.linWebViewContainer, "field 'linWebViewContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebViewTitle = null;
    target.linLeftBack = null;
    target.linWebViewContainer = null;

    // Removing the listener stops the view from holding the activity through the callback.
    viewLinLeftBack.setOnClickListener(null);
    viewLinLeftBack = null;
  }
}

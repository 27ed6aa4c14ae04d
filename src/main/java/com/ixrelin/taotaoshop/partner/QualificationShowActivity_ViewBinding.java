/*
 * Wires QualificationShowActivity's bound fields to its layout. The constructor looks up the back
 * button and the WebView by id, stores them in the activity's package-visible fields and routes
 * back-button clicks to onClick. unbind reverses this and can run only once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class QualificationShowActivity_ViewBinding implements Unbinder {
  private QualificationShowActivity target;

  private View linLeftBackView;

  public QualificationShowActivity_ViewBinding(QualificationShowActivity target) {
    // The window's decor view covers the whole activity layout, so every id in it can be found.
    this(target, target.getWindow().getDecorView());
  }

  public QualificationShowActivity_ViewBinding(final QualificationShowActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted on the first click
    // runs, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    QualificationShowActivity target = this.target;
    // A repeated unbind finds target already null and fails fast instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.tvDetail = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}

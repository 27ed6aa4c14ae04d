/*
 * Connects IdentifyChipsRecordActivity's fields and click handler to its views. The constructor
 * finds linLeftBack and the RecyclerView by id under the given root (the window's decor view by
 * default), stores them in the activity, and routes linLeftBack clicks through a debouncing
 * listener to onClick. unbind undoes this once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class IdentifyChipsRecordActivity_ViewBinding implements Unbinder {
  private IdentifyChipsRecordActivity target;

  private View linLeftBackView;

  @UiThread
  public IdentifyChipsRecordActivity_ViewBinding(IdentifyChipsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyChipsRecordActivity_ViewBinding(final IdentifyChipsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Both ids must exist under source; the description text is used in the error raised when a
    // view is missing.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewIdentifyChipsRecord = Utils.findRequiredViewAsType(source, R.id.recyclerViewIdentifyChipsRecord, "field 'recyclerViewIdentifyChipsRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyChipsRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.recyclerViewIdentifyChipsRecord = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}

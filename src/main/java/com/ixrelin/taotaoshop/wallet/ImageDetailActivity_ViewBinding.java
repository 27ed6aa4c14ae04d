/*
 * Connects ImageDetailActivity's ivDetail field to its layout and sends clicks on linLeftBack and
 * linRight to its onClick. Lookups fail at once when a required id is missing or has the wrong
 * type. unbind nulls the field, removes both listeners and throws if it is called a second time.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  /**
   * Held only so unbind can detach the listeners.
   */
  private View linRightView;

  private View linLeftBackView;

  /**
   * Uses the window's decor view as the root to search for the ids.
   */
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    // Clicks are debounced, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageDetailActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetail = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}

/*
 * Binds ImageVoucherActivity's ivDetail field and forwards debounced clicks on linRight to its
 * onClick. unbind undoes both and rejects a second call.
 */
package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ImageVoucherActivity_ViewBinding implements Unbinder {
  private ImageVoucherActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View linRightView;

  public ImageVoucherActivity_ViewBinding(ImageVoucherActivity target) {
    // Searches the window's decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  public ImageVoucherActivity_ViewBinding(final ImageVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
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
    ImageVoucherActivity target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDetail = null;

    // Detaching the listener stops clicks from reaching the activity.
    linRightView.setOnClickListener(null);
    linRightView = null;
  }
}

/*
 * Binds IdCardDetailActivity's name view, ID card edit text and status view, and routes back-area
 * clicks to the activity's onClick. unbind nulls those fields, removes the listener, and throws if
 * called a second time.
 */
package com.ixrelin.taotaoshop.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class IdCardDetailActivity_ViewBinding implements Unbinder {
  private IdCardDetailActivity target;

  private View linLeftBackView;

  @UiThread
  public IdCardDetailActivity_ViewBinding(IdCardDetailActivity target) {
    // Looks up views under the window's decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardDetailActivity_ViewBinding(final IdCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editTextIdCard, "field 'editTextIdCard'", EditText.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    linLeftBackView = view;
    // Clicks arrive through a debouncing listener, so very rapid repeat clicks on the back area
    // are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds these views after unbind.
    target.tvName = null;
    target.editTextIdCard = null;
    target.tvAuthStatus = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}

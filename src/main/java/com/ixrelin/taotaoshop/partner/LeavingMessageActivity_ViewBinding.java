/*
 * Binds LeavingMessageActivity's three view fields and routes clicks on the back row and the
 * submit button through debouncing listeners to target.onClick. The two clickable views are kept
 * in fields so unbind can clear their listeners. unbind also nulls the fields and throws if it is
 * called a second time.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class LeavingMessageActivity_ViewBinding implements Unbinder {
  private LeavingMessageActivity target;

  private View linLeftBackView;

  private View btnSubmitView;

  public LeavingMessageActivity_ViewBinding(LeavingMessageActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LeavingMessageActivity_ViewBinding(final LeavingMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Submit is both a field and a click source, so it is cast to Button and also gets a listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit text is only a field; onClick reads its text when submit is pressed.
    target.editTextLeavingMessage = Utils.findRequiredViewAsType(source, R.id.editTextLeavingMessage, "field 'editTextLeavingMessage'", EditText.class);
  }

  @Override
  public void unbind() {
    LeavingMessageActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.btnSubmit = null;
    target.editTextLeavingMessage = null;

    // Detaching both listeners releases the anonymous classes that capture the activity.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

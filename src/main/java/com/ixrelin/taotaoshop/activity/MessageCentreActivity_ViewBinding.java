/*
 * Binds MessageCentreActivity's toolbar and message ListView from a view tree into its fields, and
 * clears both again in unbind, which may run only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MessageCentreActivity_ViewBinding implements Unbinder {
  private MessageCentreActivity target;

  @UiThread
  public MessageCentreActivity_ViewBinding(MessageCentreActivity target) {
    // Searches the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCentreActivity_ViewBinding(MessageCentreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the id is missing or the view is not a ListView.
    target.lvMessageList = Utils.findRequiredViewAsType(source, R.id.lv_message_list, "field 'lvMessageList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCentreActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvMessageList = null;
  }
}

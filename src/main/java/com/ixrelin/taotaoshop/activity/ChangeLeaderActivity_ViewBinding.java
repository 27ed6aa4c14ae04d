/*
 * Connects ChangeLeaderActivity's annotated fields to the views in its layout and wires the change
 * button to onViewClicked. Each lookup is required: a missing view or a view of the wrong type
 * throws while the binding is created. unbind reverses the work by nulling every field and
 * removing the click listener, and it can run only once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ChangeLeaderActivity_ViewBinding implements Unbinder {
  private ChangeLeaderActivity target;

  private View tvChangeView;

  /**
   * With no source view given, views are searched from the activity window's decor view.
   */
  public ChangeLeaderActivity_ViewBinding(ChangeLeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLeaderActivity_ViewBinding(final ChangeLeaderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNewPhone = Utils.findRequiredViewAsType(source, R.id.tv_new_phone, "field 'tvNewPhone'", EditText.class);
    target.ivNewHeader = Utils.findRequiredViewAsType(source, R.id.iv_new_header, "field 'ivNewHeader'", ImageView.class);
    target.tvNewName = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
    target.tvNewId = Utils.findRequiredViewAsType(source, R.id.tv_new_id, "field 'tvNewId'", TextView.class);
    target.llNewLeader = Utils.findRequiredViewAsType(source, R.id.ll_new_leader, "field 'llNewLeader'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", EditText.class);
    View view;
    // tv_change is looked up once and used for both the field and the click handler. It is kept in
    // tvChangeView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // The debouncing listener drops a rapid repeat tap, so one press does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rlCurrentParent = Utils.findRequiredViewAsType(source, R.id.rl_current_parent, "field 'rlCurrentParent'", RelativeLayout.class);
    // These two views are bound as plain View with no cast, because the activity only changes
    // their visibility.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    ChangeLeaderActivity target = this.target;
    // target is cleared before the fields, so a second call to unbind finds it null and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNewPhone = null;
    target.ivNewHeader = null;
    target.tvNewName = null;
    target.tvNewId = null;
    target.llNewLeader = null;
    target.tvWord = null;
    target.tvChange = null;
    target.rlCurrentParent = null;
    target.view1 = null;
    target.view2 = null;

    // Removing the listener stops the button from holding a callback into the activity after
    // unbinding.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}

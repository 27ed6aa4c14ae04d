/*
 * Attaches MyTeamTreeActivity's three annotated view fields and its back-button handler to views
 * found under a root view, and detaches them again in unbind. The one-argument constructor uses
 * the window's decor view as that root. Back clicks pass through a debouncing listener to the
 * activity's onClick. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.ixrelin.taotaoshop.partner.tree;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class MyTeamTreeActivity_ViewBinding implements Unbinder {
  private MyTeamTreeActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View linLeftBackView;

  public MyTeamTreeActivity_ViewBinding(MyTeamTreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamTreeActivity_ViewBinding(final MyTeamTreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view has the wrong type, so a
    // layout mismatch fails at bind time.
    target.lvNode = Utils.findRequiredViewAsType(source, R.id.lvNode, "field 'lvNode'", ListView.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTitle, "field 'tvTotalTitle'", TextView.class);
    target.tvCurrentWeekTitle = Utils.findRequiredViewAsType(source, R.id.tvCurrentWeekTitle, "field 'tvCurrentWeekTitle'", TextView.class);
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
    MyTeamTreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvNode = null;
    target.tvTotalTitle = null;
    target.tvCurrentWeekTitle = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}

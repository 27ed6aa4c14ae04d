/*
 * Connects PartnerNoticeListActivity to its layout: the constructor fills the activity's
 * back-button, list and refresh-layout fields and routes back-button clicks to the activity's
 * onClick, and unbind() undoes all of that. The one-argument form searches the whole window, so it
 * must run after setContentView. unbind() may be called only once, because it clears target first
 * and throws if called again.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.ixrelin.taotaoshop.R;

public class PartnerNoticeListActivity_ViewBinding implements Unbinder {
  private PartnerNoticeListActivity target;

  private View linLeftBackView;

  public PartnerNoticeListActivity_ViewBinding(PartnerNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerNoticeListActivity_ViewBinding(final PartnerNoticeListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view; the description string names the field
    // in that error.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    // Kept so that unbind() can detach the click listener after the target field has been cleared.
    linLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerViewGongGaoList = Utils.findRequiredViewAsType(source, R.id.recyclerViewGongGaoList, "field 'recyclerViewGongGaoList'", RecyclerView.class);
    target.refreshGongGaoList = Utils.findRequiredViewAsType(source, R.id.refreshGongGaoList, "field 'refreshGongGaoList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartnerNoticeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.recyclerViewGongGaoList = null;
    target.refreshGongGaoList = null;

    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
  }
}

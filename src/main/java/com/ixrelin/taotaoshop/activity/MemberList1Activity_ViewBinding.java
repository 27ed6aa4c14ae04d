/*
 * Connects MemberList1Activity's annotated view fields to views in its layout, and its
 * change-leader click to onViewClicked. ButterKnife.bind(this) finds this class by the activity's
 * class name and runs the one-argument constructor, which searches the window's decor view. unbind
 * reverses that work: it clears every bound field and the click listener, and it can run only
 * once.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;

public class MemberList1Activity_ViewBinding implements Unbinder {
  private MemberList1Activity target;

  private View tvChangeLeaderView;

  public MemberList1Activity_ViewBinding(MemberList1Activity target) {
    // Uses the whole window hierarchy as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MemberList1Activity_ViewBinding(final MemberList1Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the expected
    // type; the string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvMemberList = Utils.findRequiredViewAsType(source, R.id.gv_member_list, "field 'gvMemberList'", MyGridView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvPartnerNum = Utils.findRequiredViewAsType(source, R.id.tv_partner_num, "field 'tvPartnerNum'", TextView.class);
    target.ivParent = Utils.findRequiredViewAsType(source, R.id.iv_parent, "field 'ivParent'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
    target.tvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tvParent'", TextView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    target.llPartner = Utils.findRequiredViewAsType(source, R.id.ll_partner, "field 'llPartner'", LinearLayout.class);
    // This view backs both a field and a click method, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_leader, "field 'tvChangeLeader' and method 'onViewClicked'");
    target.tvChangeLeader = Utils.castView(view, R.id.tv_change_leader, "field 'tvChangeLeader'", TextView.class);
    tvChangeLeaderView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable is posted back to
    // the main thread, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    MemberList1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gvMemberList = null;
    target.tvPartnerName = null;
    target.tvPartnerNum = null;
    target.ivParent = null;
    target.tvParentName = null;
    target.tvParent = null;
    target.llMember = null;
    target.llPartner = null;
    target.tvChangeLeader = null;
    target.scrollView = null;

    // Removing the listener drops the reference to the activity that it holds through target.
    tvChangeLeaderView.setOnClickListener(null);
    tvChangeLeaderView = null;
  }
}

/*
 * Connects MemberList2Activity's six annotated view fields to views in its layout;
 * ButterKnife.bind(this) finds this class by the activity's class name. There are no click
 * bindings, so unbind only clears the fields and refuses a second call.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;

public class MemberList2Activity_ViewBinding implements Unbinder {
  private MemberList2Activity target;

  public MemberList2Activity_ViewBinding(MemberList2Activity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MemberList2Activity_ViewBinding(MemberList2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // string names the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvMemberList = Utils.findRequiredViewAsType(source, R.id.gv_member_list, "field 'gvMemberList'", MyGridView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvPartnerNum = Utils.findRequiredViewAsType(source, R.id.tv_partner_num, "field 'tvPartnerNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    MemberList2Activity target = this.target;
    // A second unbind throws rather than clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gvMemberList = null;
    target.tvAll = null;
    target.tvPartnerName = null;
    target.tvPartnerNum = null;
    target.scrollView = null;
  }
}

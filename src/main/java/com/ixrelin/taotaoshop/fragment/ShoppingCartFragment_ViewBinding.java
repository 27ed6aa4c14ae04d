/*
 * Fills seventeen of ShoppingCartFragment's view fields from an inflated layout by id, checking
 * each view's class. unbind() nulls the same seventeen fields and may run only once. No listeners
 * are attached, so there is nothing to detach and no extra view references are kept.
 */
package com.ixrelin.taotaoshop.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * source must contain every id below. A missing id or a wrong view class throws from the Utils
   * call with the quoted field name, and any fields assigned before that point stay set.
   */
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvDetele = Utils.findRequiredViewAsType(source, R.id.tv_detele, "field 'tvDetele'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    // vEdit goes through findRequiredView without a class, so any view type at v_edit is accepted
    // and the field receives a plain View.
    target.vEdit = Utils.findRequiredView(source, R.id.v_edit, "field 'vEdit'");
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.ivAllSelect = Utils.findRequiredViewAsType(source, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    target.ivAllSelectDelete = Utils.findRequiredViewAsType(source, R.id.iv_all_select_delete, "field 'ivAllSelectDelete'", ImageView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvCollectAll = Utils.findRequiredViewAsType(source, R.id.tv_collect_all, "field 'tvCollectAll'", TextView.class);
    target.llAllSelect = Utils.findRequiredViewAsType(source, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    target.llAllSelectDelete = Utils.findRequiredViewAsType(source, R.id.ll_all_select_delete, "field 'llAllSelectDelete'", LinearLayout.class);
    target.scTvRight = Utils.findRequiredViewAsType(source, R.id.sc_tv_right, "field 'scTvRight'", TextView.class);
    target.scTvTitle = Utils.findRequiredViewAsType(source, R.id.sc_tv_title, "field 'scTvTitle'", TextView.class);
    target.tvAllFreight = Utils.findRequiredViewAsType(source, R.id.tv_all_freight, "field 'tvAllFreight'", TextView.class);
    // elv is cast to ExpandableListView, so the layout at this id must be that class or a
    // subclass.
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
  }

  /**
   * Nulls target first so that a second call throws IllegalStateException, then clears each field
   * the constructor set. Fragment code that runs afterwards must not assume those views are
   * present.
   */
  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.llDefault = null;
    target.tvDetele = null;
    target.rlEdit = null;
    target.vEdit = null;
    target.tvAllMoney = null;
    target.tvAllNum = null;
    target.ivAllSelect = null;
    target.ivAllSelectDelete = null;
    target.llSubmit = null;
    target.tvCollectAll = null;
    target.llAllSelect = null;
    target.llAllSelectDelete = null;
    target.scTvRight = null;
    target.scTvTitle = null;
    target.tvAllFreight = null;
    target.elv = null;
  }
}

/*
 * Fills the shop row holder's eighteen views from the inflated row and releases them on unbind.
 * The constructor looks up each view by id and type, and unbind() nulls every field and the stored
 * target so the holder no longer references the row.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.StarBarView;

public class YmOrgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YmOrgAdapter.ViewHolder target;

  /**
   * Runs once per holder, right after the row layout is inflated; source is the row's root view,
   * searched for each id below.
   */
  public YmOrgAdapter$ViewHolder_ViewBinding(YmOrgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the row or the view is not of the given class, and the
    // quoted field name goes into that error message, so a layout change that drops or retypes any
    // of these views fails as soon as the holder is created.
    target.itemYmOrgIvLogo = Utils.findRequiredViewAsType(source, R.id.item_ym_org_iv_logo, "field 'itemYmOrgIvLogo'", ImageView.class);
    target.itemYmOrgTvName = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_name, "field 'itemYmOrgTvName'", TextView.class);
    target.itemYmOrgRatingBar = Utils.findRequiredViewAsType(source, R.id.item_ym_org_rating_bar, "field 'itemYmOrgRatingBar'", StarBarView.class);
    target.itemYmOrgTvRate = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_rate, "field 'itemYmOrgTvRate'", TextView.class);
    target.itemYmOrgTvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_comment_count, "field 'itemYmOrgTvCommentCount'", TextView.class);
    target.itemYmOrgTvAddress = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_address, "field 'itemYmOrgTvAddress'", TextView.class);
    target.itemYmOrgRl = Utils.findRequiredViewAsType(source, R.id.item_ym_org_rl, "field 'itemYmOrgRl'", RelativeLayout.class);
    target.itemYmOrgTvName2 = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_name2, "field 'itemYmOrgTvName2'", TextView.class);
    target.itemYmOrgTvPrice2 = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_price2, "field 'itemYmOrgTvPrice2'", TextView.class);
    target.itemYmOrgRl3 = Utils.findRequiredViewAsType(source, R.id.item_ym_org_rl3, "field 'itemYmOrgRl3'", RelativeLayout.class);
    target.itemYmOrgTvName3 = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_name3, "field 'itemYmOrgTvName3'", TextView.class);
    target.itemYmOrgTvPrice3 = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_price3, "field 'itemYmOrgTvPrice3'", TextView.class);
    target.itemYmOrgRl4 = Utils.findRequiredViewAsType(source, R.id.item_ym_org_rl4, "field 'itemYmOrgRl4'", RelativeLayout.class);
    target.itemYmOrgTvSeeAll = Utils.findRequiredViewAsType(source, R.id.item_ym_org_tv_see_all, "field 'itemYmOrgTvSeeAll'", TextView.class);
    // The two peach-count text views and their containers are bound alongside the goods rows; the
    // adapter shows or hides each container per goods entry.
    target.shopTaozinumber1 = Utils.findRequiredViewAsType(source, R.id.shop_taozinumber1, "field 'shopTaozinumber1'", TextView.class);
    target.shopTaozinumber2 = Utils.findRequiredViewAsType(source, R.id.shop_taozinumber2, "field 'shopTaozinumber2'", TextView.class);
    target.llTaoZi1 = Utils.findRequiredViewAsType(source, R.id.ll_taozi1, "field 'llTaoZi1'", LinearLayout.class);
    target.llTaoZi2 = Utils.findRequiredViewAsType(source, R.id.ll_taozi2, "field 'llTaoZi2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YmOrgAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a bound view means adding its
    // line in both places.
    target.itemYmOrgIvLogo = null;
    target.itemYmOrgTvName = null;
    target.itemYmOrgRatingBar = null;
    target.itemYmOrgTvRate = null;
    target.itemYmOrgTvCommentCount = null;
    target.itemYmOrgTvAddress = null;
    target.itemYmOrgRl = null;
    target.itemYmOrgTvName2 = null;
    target.itemYmOrgTvPrice2 = null;
    target.itemYmOrgRl3 = null;
    target.itemYmOrgTvName3 = null;
    target.itemYmOrgTvPrice3 = null;
    target.itemYmOrgRl4 = null;
    target.itemYmOrgTvSeeAll = null;
    target.shopTaozinumber1 = null;
    target.shopTaozinumber2 = null;
    target.llTaoZi1 = null;
    target.llTaoZi2 = null;
  }
}

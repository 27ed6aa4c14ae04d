/*
 * Attaches the fifteen views of one search-result row to a SearchLvAdapter.ViewHolder, finding
 * each by id in the row view, and nulls them all in unbind. The holder carries the views of three
 * alternative panels at once; SearchLvAdapter decides per row which panel to show, based on the
 * result's type.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class SearchLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchLvAdapter.ViewHolder target;

  public SearchLvAdapter$ViewHolder_ViewBinding(SearchLvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, citing the quoted field, if the row lacks that id or the view is of
    // another type, so the row layout needs all fifteen ids even though each row shows only one
    // panel.
    target.mItemSearchIvPic = Utils.findRequiredViewAsType(source, R.id.item_search_iv_pic, "field 'mItemSearchIvPic'", ImageView.class);
    target.mItemSearchTvName = Utils.findRequiredViewAsType(source, R.id.item_search_tv_name, "field 'mItemSearchTvName'", TextView.class);
    // Address, buy count and price are the texts that getView fills for type "1" results.
    target.mItemSearchTvAddress = Utils.findRequiredViewAsType(source, R.id.item_search_tv_address, "field 'mItemSearchTvAddress'", TextView.class);
    target.mItemSearchTvBuyCount = Utils.findRequiredViewAsType(source, R.id.item_search_tv_buy_count, "field 'mItemSearchTvBuyCount'", TextView.class);
    target.mItemSearchTvPrice = Utils.findRequiredViewAsType(source, R.id.item_search_tv_price, "field 'mItemSearchTvPrice'", TextView.class);
    // Rl1, Rl2 and Rl3 are the panels whose visibility getView toggles for type "1", type "2" and
    // any other type, in that order.
    target.mItemSearchRl1 = Utils.findRequiredViewAsType(source, R.id.item_search_rl1, "field 'mItemSearchRl1'", RelativeLayout.class);
    // Integral and exchange count are filled for results whose type is neither "1" nor "2".
    target.mItemSearchTvIntegral = Utils.findRequiredViewAsType(source, R.id.item_search_tv_integral, "field 'mItemSearchTvIntegral'", TextView.class);
    target.mItemSearchTvExchangeCount = Utils.findRequiredViewAsType(source, R.id.item_search_tv_exchange_count, "field 'mItemSearchTvExchangeCount'", TextView.class);
    target.mItemSearchRl2 = Utils.findRequiredViewAsType(source, R.id.item_search_rl2, "field 'mItemSearchRl2'", RelativeLayout.class);
    // The rating bar, rate, comment count and second address are filled for type "2" results.
    target.mItemSearchRatingBar = Utils.findRequiredViewAsType(source, R.id.item_search_rating_bar, "field 'mItemSearchRatingBar'", RatingBar.class);
    target.mItemSearchTvRate = Utils.findRequiredViewAsType(source, R.id.item_search_tv_rate, "field 'mItemSearchTvRate'", TextView.class);
    target.mItemSearchTvCommentCount = Utils.findRequiredViewAsType(source, R.id.item_search_tv_comment_count, "field 'mItemSearchTvCommentCount'", TextView.class);
    target.mItemSearchRl = Utils.findRequiredViewAsType(source, R.id.item_search_rl, "field 'mItemSearchRl'", RelativeLayout.class);
    target.mItemSearchTvAddress2 = Utils.findRequiredViewAsType(source, R.id.item_search_tv_address2, "field 'mItemSearchTvAddress2'", TextView.class);
    target.mItemSearchRl3 = Utils.findRequiredViewAsType(source, R.id.item_search_rl3, "field 'mItemSearchRl3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchLvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw above instead of nulling the
    // fields again.
    this.target = null;

    target.mItemSearchIvPic = null;
    target.mItemSearchTvName = null;
    target.mItemSearchTvAddress = null;
    target.mItemSearchTvBuyCount = null;
    target.mItemSearchTvPrice = null;
    target.mItemSearchRl1 = null;
    target.mItemSearchTvIntegral = null;
    target.mItemSearchTvExchangeCount = null;
    target.mItemSearchRl2 = null;
    target.mItemSearchRatingBar = null;
    target.mItemSearchTvRate = null;
    target.mItemSearchTvCommentCount = null;
    target.mItemSearchRl = null;
    target.mItemSearchTvAddress2 = null;
    target.mItemSearchRl3 = null;
  }
}

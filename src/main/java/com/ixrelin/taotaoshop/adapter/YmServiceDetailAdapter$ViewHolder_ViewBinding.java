/*
 * Fills each view field of a YmServiceDetailAdapter.ViewHolder from one inflated list row, and
 * clears those fields again on unbind. ButterKnife.bind, called in the holder's constructor,
 * builds an instance of this class for the row. Its constructor looks up the twelve ids in the
 * source view. unbind later nulls the same fields and may run only once per instance.
 */
package com.ixrelin.taotaoshop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyGridView;
import com.ixrelin.taotaoshop.view.StarBarView;

public class YmServiceDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private YmServiceDetailAdapter.ViewHolder target;

  public YmServiceDetailAdapter$ViewHolder_ViewBinding(YmServiceDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class, and the quoted text names the field in that error. The twelve lookups match the
    // twelve @BindView fields of ViewHolder, so a field added there needs a line here and one in
    // unbind.
    target.itemYmServiceCommentIvImg = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_iv_img, "field 'itemYmServiceCommentIvImg'", ImageView.class);
    target.itemYmServiceCommentTvNick = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_tv_nick, "field 'itemYmServiceCommentTvNick'", TextView.class);
    target.itemYmServiceCommentRb = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_rb, "field 'itemYmServiceCommentRb'", StarBarView.class);
    target.itemYmServiceCommentTvTime = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_tv_time, "field 'itemYmServiceCommentTvTime'", TextView.class);
    target.itemYmServiceCommentTvContent = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_tv_content, "field 'itemYmServiceCommentTvContent'", TextView.class);
    target.itemYmServiceCommentGv = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_gv, "field 'itemYmServiceCommentGv'", MyGridView.class);
    target.itemYmServiceCommentTv = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_tv, "field 'itemYmServiceCommentTv'", TextView.class);
    target.itemYmServiceCommentTvReply = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_tv_reply, "field 'itemYmServiceCommentTvReply'", TextView.class);
    target.itemYmServiceCommentTvSkuName = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_tv_sku_name, "field 'itemYmServiceCommentTvSkuName'", TextView.class);
    target.itemYmServiceCommentLl = Utils.findRequiredViewAsType(source, R.id.item_ym_service_comment_ll, "field 'itemYmServiceCommentLl'", LinearLayout.class);
    target.itemShop1IvPic = Utils.findRequiredViewAsType(source, R.id.item_shop1_iv_pic, "field 'itemShop1IvPic'", ImageView.class);
    // This is the only field fetched as a plain View with no type check, since its declared type
    // is View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    YmServiceDetailAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means any later call fails here instead of writing nulls
    // into a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemYmServiceCommentIvImg = null;
    target.itemYmServiceCommentTvNick = null;
    target.itemYmServiceCommentRb = null;
    target.itemYmServiceCommentTvTime = null;
    target.itemYmServiceCommentTvContent = null;
    target.itemYmServiceCommentGv = null;
    target.itemYmServiceCommentTv = null;
    target.itemYmServiceCommentTvReply = null;
    target.itemYmServiceCommentTvSkuName = null;
    target.itemYmServiceCommentLl = null;
    target.itemShop1IvPic = null;
    target.view = null;
  }
}

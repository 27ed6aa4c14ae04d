/*
 * Wires a PaFirstFragment's view fields and click handling to views looked up by id in a source
 * hierarchy, and later undoes that wiring. The constructor fills four fields on the target and
 * routes clicks on three views to the target's one onClick method, which must tell them apart by
 * the clicked view. It keeps its own references to those three views so that unbind can detach
 * their listeners. unbind works once; a second call throws because the first clears target.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taobao.library.HorizontalMarqueeView;
import com.ixrelin.taotaoshop.R;
import com.youth.banner.Banner;

public class PaFirstFragment_ViewBinding implements Unbinder {
  private PaFirstFragment target;

  private View floatingCallView;

  /**
   * viewTransParent and llNoticeMessage have no field on the target, so these references are the
   * only way unbind can reach them.
   */
  private View viewTransParentView;

  private View llNoticeMessageView;

  public PaFirstFragment_ViewBinding(final PaFirstFragment target, View source) {
    this.target = target;

    View view;
    target.bannerPartners = Utils.findRequiredViewAsType(source, R.id.bannerPartners, "field 'bannerPartners'", Banner.class);
    target.partnersGrid = Utils.findRequiredViewAsType(source, R.id.partnersGrid, "field 'partnersGrid'", RecyclerView.class);
    target.tvMarqueeNotice = Utils.findRequiredViewAsType(source, R.id.tvMarqueeNotice, "field 'tvMarqueeNotice'", HorizontalMarqueeView.class);
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.floatingCall, "field 'floatingCall' and method 'onClick'");
    target.floatingCall = Utils.castView(view, R.id.floatingCall, "field 'floatingCall'", ImageView.class);
    floatingCallView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTransParent, "method 'onClick'");
    viewTransParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNoticeMessage, "method 'onClick'");
    llNoticeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PaFirstFragment target = this.target;
    // target doubles as the already-unbound flag, so a repeated unbind fails here instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerPartners = null;
    target.partnersGrid = null;
    target.tvMarqueeNotice = null;
    target.floatingCall = null;

    // Listeners are removed because they capture target and would otherwise keep the fragment
    // reachable from the views.
    floatingCallView.setOnClickListener(null);
    floatingCallView = null;
    viewTransParentView.setOnClickListener(null);
    viewTransParentView = null;
    llNoticeMessageView.setOnClickListener(null);
    llNoticeMessageView = null;
  }
}

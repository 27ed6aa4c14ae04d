/*
 * Connects the views of a YmServiceFragment to that fragment. The constructor looks up each
 * required view by resource id in the supplied root view and assigns it to a fragment field. Eight
 * of those views also get click listeners, and all of them forward to the fragment's single
 * onClick(View). Those eight views are kept here as well, so unbind can detach their listeners
 * later. unbind reverses the binding by clearing the fragment fields and listeners, and it may run
 * only once per instance. Binding must happen before anything uses the fragment's view fields.
 */
package com.ixrelin.taotaoshop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;

public class YmServiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind nulls it, and unbind treats that
   * null as its sign that the bindings were already cleared.
   */
  private YmServiceFragment target;

  /**
   * Each viewXxx field keeps the raw View that received a click listener, so unbind can still call
   * setOnClickListener(null) on it after the fragment's own reference has been nulled.
   */
  private View viewYmRl;

  private View viewYmRl2;

  private View viewYmRl3;

  private View viewYmOrgRl;

  private View viewYmOrgRl2;

  private View viewYmOrgRl3;

  private View viewYmTvRight;

  private View viewIvPop;

  /**
   * Lookups run against source rather than target, so the caller must pass the root view that
   * holds every id used below. A lookup for an absent id throws, and every field after the failing
   * one stays unassigned.
   */
  public YmServiceFragment_ViewBinding(final YmServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The quoted description only
    // appears in the exception message, when the id is missing or the view has another type.
    target.ymTvCity = Utils.findRequiredViewAsType(source, R.id.ym_tv_city, "field 'ymTvCity'", TextView.class);
    target.ymTvAll = Utils.findRequiredViewAsType(source, R.id.ym_tv_all, "field 'ymTvAll'", TextView.class);
    target.ymGv = Utils.findRequiredViewAsType(source, R.id.ym_gv, "field 'ymGv'", PullToRefreshGridView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also kept in viewYmRl for its listener. The description names both the field and the onClick
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ym_rl, "field 'ymRl' and method 'onClick'");
    target.ymRl = Utils.castView(view, R.id.ym_rl, "field 'ymRl'", RelativeLayout.class);
    viewYmRl = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to target.onClick. Because all eight views share that method, it has to tell them apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ym_rl2, "field 'ymRl2' and method 'onClick'");
    target.ymRl2 = Utils.castView(view, R.id.ym_rl2, "field 'ymRl2'", RelativeLayout.class);
    viewYmRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ym_rl3, "field 'ymRl3' and method 'onClick'");
    target.ymRl3 = Utils.castView(view, R.id.ym_rl3, "field 'ymRl3'", RelativeLayout.class);
    viewYmRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ymLl = Utils.findRequiredViewAsType(source, R.id.ym_ll, "field 'ymLl'", LinearLayout.class);
    target.mLlYmService = Utils.findRequiredViewAsType(source, R.id.ll_ym_service, "field 'mLlYmService'", LinearLayout.class);
    target.mYmOrgTvCity = Utils.findRequiredViewAsType(source, R.id.ym_org_tv_city, "field 'mYmOrgTvCity'", TextView.class);
    target.mYmOrgIv1 = Utils.findRequiredViewAsType(source, R.id.ym_org_iv1, "field 'mYmOrgIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ym_org_rl, "field 'mYmOrgRl' and method 'onClick'");
    target.mYmOrgRl = Utils.castView(view, R.id.ym_org_rl, "field 'mYmOrgRl'", RelativeLayout.class);
    viewYmOrgRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mYmOrgTvAll = Utils.findRequiredViewAsType(source, R.id.ym_org_tv_all, "field 'mYmOrgTvAll'", TextView.class);
    target.mYmOrgIv2 = Utils.findRequiredViewAsType(source, R.id.ym_org_iv2, "field 'mYmOrgIv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ym_org_rl2, "field 'mYmOrgRl2' and method 'onClick'");
    target.mYmOrgRl2 = Utils.castView(view, R.id.ym_org_rl2, "field 'mYmOrgRl2'", RelativeLayout.class);
    viewYmOrgRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mYmOrgTvSort = Utils.findRequiredViewAsType(source, R.id.ym_org_tv_sort, "field 'mYmOrgTvSort'", TextView.class);
    target.mYmOrgIv3 = Utils.findRequiredViewAsType(source, R.id.ym_org_iv3, "field 'mYmOrgIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ym_org_rl3, "field 'mYmOrgRl3' and method 'onClick'");
    target.mYmOrgRl3 = Utils.castView(view, R.id.ym_org_rl3, "field 'mYmOrgRl3'", RelativeLayout.class);
    viewYmOrgRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mYmOrgLl = Utils.findRequiredViewAsType(source, R.id.ym_org_ll, "field 'mYmOrgLl'", LinearLayout.class);
    target.mYmOrgLv = Utils.findRequiredViewAsType(source, R.id.ym_org_lv, "field 'mYmOrgLv'", PullToRefreshListView.class);
    // This one is bound as a plain View with no cast, so a view of any type at this id is
    // accepted.
    target.mYmOrgGrayView = Utils.findRequiredView(source, R.id.ym_org_gray_view, "field 'mYmOrgGrayView'");
    view = Utils.findRequiredView(source, R.id.ym_tv_right, "field 'ymTvRight' and method 'onClick'");
    target.ymTvRight = Utils.castView(view, R.id.ym_tv_right, "field 'ymTvRight'", TextView.class);
    viewYmTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pop, "field 'ivPop' and method 'onClick'");
    target.ivPop = Utils.castView(view, R.id.iv_pop, "field 'ivPop'", ImageView.class);
    viewIvPop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ymRecy = Utils.findRequiredViewAsType(source, R.id.ym_recy, "field 'ymRecy'", RecyclerView.class);
    target.ymIvSearch = Utils.findRequiredViewAsType(source, R.id.ym_iv_search, "field 'ymIvSearch'", ImageView.class);
    target.ymTvTitle = Utils.findRequiredViewAsType(source, R.id.ym_tv_title, "field 'ymTvTitle'", TextView.class);
    target.ymIv = Utils.findRequiredViewAsType(source, R.id.ym_iv, "field 'ymIv'", ImageView.class);
    target.ym_tv_sort = Utils.findRequiredViewAsType(source, R.id.ym_tv_sort, "field 'ym_tv_sort'", TextView.class);
    target.ymIv3 = Utils.findRequiredViewAsType(source, R.id.ym_iv3, "field 'ymIv3'", ImageView.class);
  }

  /**
   * Clears every view field on the fragment and then detaches the eight listeners. Afterwards the
   * fragment holds none of these views, and the views hold no listeners that point back to the
   * fragment.
   */
  @Override
  public void unbind() {
    YmServiceFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing twice.
    // The local copy lets the method keep using the fragment after the field has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ymTvCity = null;
    target.ymTvAll = null;
    target.ymGv = null;
    target.ymRl = null;
    target.ymRl2 = null;
    target.ymRl3 = null;
    target.ymLl = null;
    target.mLlYmService = null;
    target.mYmOrgTvCity = null;
    target.mYmOrgIv1 = null;
    target.mYmOrgRl = null;
    target.mYmOrgTvAll = null;
    target.mYmOrgIv2 = null;
    target.mYmOrgRl2 = null;
    target.mYmOrgTvSort = null;
    target.mYmOrgIv3 = null;
    target.mYmOrgRl3 = null;
    target.mYmOrgLl = null;
    target.mYmOrgLv = null;
    target.mYmOrgGrayView = null;
    target.ymTvRight = null;
    target.rlTop = null;
    target.ivPop = null;
    target.ymRecy = null;
    target.ymIvSearch = null;
    target.ymTvTitle = null;
    target.ymIv = null;
    target.ym_tv_sort = null;
    target.ymIv3 = null;

    // Listeners are removed through the saved views, not through the fragment fields, because
    // those were nulled just above.
    viewYmRl.setOnClickListener(null);
    viewYmRl = null;
    viewYmRl2.setOnClickListener(null);
    viewYmRl2 = null;
    viewYmRl3.setOnClickListener(null);
    viewYmRl3 = null;
    viewYmOrgRl.setOnClickListener(null);
    viewYmOrgRl = null;
    viewYmOrgRl2.setOnClickListener(null);
    viewYmOrgRl2 = null;
    viewYmOrgRl3.setOnClickListener(null);
    viewYmOrgRl3 = null;
    viewYmTvRight.setOnClickListener(null);
    viewYmTvRight = null;
    viewIvPop.setOnClickListener(null);
    viewIvPop = null;
  }
}

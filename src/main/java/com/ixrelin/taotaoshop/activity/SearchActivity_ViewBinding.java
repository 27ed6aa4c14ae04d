/*
 * Binds SearchActivity's annotated view fields by looking each id up under a root view, and routes
 * clicks on the back icon to target.onClick(). unbind() clears those fields and the click listener
 * again; it may run only once per binding.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View homeIvBackView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as onCreate does
   * with setContentView before ButterKnife.bind.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_left, "field 'homeIvBack' and method 'onClick'");
    target.homeIvBack = Utils.castView(view, R.id.toolbar_iv_left, "field 'homeIvBack'", ImageView.class);
    homeIvBackView = view;
    // Debounces the listener, so rapid repeated taps do not call onClick (and therefore finish)
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.searchTab = Utils.findRequiredViewAsType(source, R.id.search_tab, "field 'searchTab'", TabLayout.class);
    target.searchLv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", PullToRefreshListView.class);
    target.mHomeEtSearch = Utils.findRequiredViewAsType(source, R.id.home_et_search, "field 'mHomeEtSearch'", ClearEditText.class);
    target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeIvBack = null;
    target.searchTab = null;
    target.searchLv = null;
    target.mHomeEtSearch = null;
    target.mSearchLl = null;
    target.toolbar = null;

    // The back icon view is kept only so its listener can be detached here.
    homeIvBackView.setOnClickListener(null);
    homeIvBackView = null;
  }
}

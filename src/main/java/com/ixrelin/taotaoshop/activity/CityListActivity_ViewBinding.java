/*
 * Fills the six annotated view fields of CityListActivity with views found by id under a root
 * view, and nulls them again on unbind.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;
import com.ixrelin.taotaoshop.view.MyLetterListView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  /**
   * Uses the activity window's decor view as the root, so every bound view must be inside the
   * content set before binding.
   */
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and uses the
    // description string to name the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.cityListLv = Utils.findRequiredViewAsType(source, R.id.city_list_lv, "field 'cityListLv'", ListView.class);
    target.cityListLetterLv = Utils.findRequiredViewAsType(source, R.id.city_list_letter_lv, "field 'cityListLetterLv'", MyLetterListView.class);
    target.activityCityList = Utils.findRequiredViewAsType(source, R.id.activity_city_list, "field 'activityCityList'", LinearLayout.class);
    target.cityListTfl = Utils.findRequiredViewAsType(source, R.id.city_list_tfl, "field 'cityListTfl'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    CityListActivity target = this.target;
    // Unbinding works only once; target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCity = null;
    target.cityListLv = null;
    target.cityListLetterLv = null;
    target.activityCityList = null;
    target.cityListTfl = null;
  }
}

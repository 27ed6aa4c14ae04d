/*
 * Butter Knife binding that connects AddAddressActivity's fields and click handling to views found
 * in its layout. The two-argument constructor looks up each required view by id, casts it into the
 * matching target field, and sends clicks on the save button, region field and set-default row to
 * target.onViewClicked. The one-argument form searches the window's decor view, so the layout must
 * already be set. unbind nulls the target fields, detaches the three listeners, and throws if it
 * is called a second time.
 */
package com.ixrelin.taotaoshop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  private AddAddressActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners.
   */
  private View tvSaveView;

  private View etRegionView;

  private View llSetDefaultView;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Binds against the whole window, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws when the id is missing, naming the field and method from this
    // description string.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a second click that arrives before the first one's handling
    // completes, such as a quick double tap on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same method, so onViewClicked must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_region, "field 'etRegion' and method 'onViewClicked'");
    target.etRegion = Utils.castView(view, R.id.et_region, "field 'etRegion'", TextView.class);
    etRegionView = view;
    // The region field is a TextView that gets a click listener, so tapping it runs onViewClicked
    // like a button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_default, "field 'llSetDefault' and method 'onViewClicked'");
    target.llSetDefault = Utils.castView(view, R.id.ll_set_default, "field 'llSetDefault'", LinearLayout.class);
    llSetDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last; the order of lookups does not matter because each one searches source
    // independently.
    target.activityAddAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_address, "field 'activityAddAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind call fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.tvSave = null;
    target.etUsername = null;
    target.etPhone = null;
    target.etRegion = null;
    target.etAddress = null;
    target.ivDefault = null;
    target.llSetDefault = null;
    target.activityAddAddress = null;

    // Listeners are removed from the kept views; nulling the target fields alone would leave the
    // listeners holding the target.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    etRegionView.setOnClickListener(null);
    etRegionView = null;
    llSetDefaultView.setOnClickListener(null);
    llSetDefaultView = null;
  }
}

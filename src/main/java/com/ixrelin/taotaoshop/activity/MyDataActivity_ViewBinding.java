/*
 * Looks up the profile screen's toolbar, avatar image, nickname field, phone text and three
 * settings rows in an inflated view tree and stores them in the activity's fields. It also sends
 * taps on the avatar and on each of the three rows to the activity's single onViewClicked. The
 * two-argument constructor does all the lookups. The one-argument form uses the activity window's
 * decor view as the root, so the content view must already be set. unbind reverses this once,
 * clearing the activity's fields and detaching each listener.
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

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  /**
   * Each view that gets a click listener is also kept here, because unbind nulls the activity's
   * fields first and would otherwise have no handle left to detach the listener.
   */
  private View viewHeadImage;

  private View viewModificationPassword;

  private View viewModificationPhone;

  private View viewModificationPayPassword;

  public MyDataActivity_ViewBinding(MyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws when the id is absent from the tree and uses the quoted text to name
    // the field and method in the message; castView then checks that the view really is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage' and method 'onViewClicked'");
    target.ivHeadImage = Utils.castView(view, R.id.iv_head_image, "field 'ivHeadImage'", ImageView.class);
    viewHeadImage = view;
    // The debouncing listener drops rapid repeat taps; all four clickable views pass the tapped
    // view unchanged to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_modification_password, "field 'llModificationPassword' and method 'onViewClicked'");
    target.llModificationPassword = Utils.castView(view, R.id.ll_modification_password, "field 'llModificationPassword'", LinearLayout.class);
    viewModificationPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modification_phone, "field 'llModificationPhone' and method 'onViewClicked'");
    target.llModificationPhone = Utils.castView(view, R.id.ll_modification_phone, "field 'llModificationPhone'", LinearLayout.class);
    viewModificationPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modification_pay_password, "field 'llModificationPayPassword' and method 'onViewClicked'");
    target.llModificationPayPassword = Utils.castView(view, R.id.ll_modification_pay_password, "field 'llModificationPayPassword'", LinearLayout.class);
    viewModificationPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyDataActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHeadImage = null;
    target.etNickName = null;
    target.llModificationPassword = null;
    target.llModificationPhone = null;
    target.tvTel = null;
    target.llModificationPayPassword = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping it reachable.
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;
    viewModificationPassword.setOnClickListener(null);
    viewModificationPassword = null;
    viewModificationPhone.setOnClickListener(null);
    viewModificationPhone = null;
    viewModificationPayPassword.setOnClickListener(null);
    viewModificationPayPassword = null;
  }
}

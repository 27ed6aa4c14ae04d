package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixrelin.taotaoshop.R;

public class PartnerDownApkActivity_ViewBinding implements Unbinder {
  private PartnerDownApkActivity target;

  private View view7f080398;

  private View view7f0805fa;

  private View view7f080600;

  public PartnerDownApkActivity_ViewBinding(PartnerDownApkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerDownApkActivity_ViewBinding(final PartnerDownApkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.superBtnCopy, "field 'superBtnCopy' and method 'onClick'");
    target.superBtnCopy = Utils.castView(view, R.id.superBtnCopy, "field 'superBtnCopy'", SuperButton.class);
    view7f0805fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnSavePic, "field 'superBtnSavePic' and method 'onClick'");
    target.superBtnSavePic = Utils.castView(view, R.id.superBtnSavePic, "field 'superBtnSavePic'", SuperButton.class);
    view7f080600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerDownApkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.ivCode = null;
    target.superBtnCopy = null;
    target.superBtnSavePic = null;

    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f0805fa.setOnClickListener(null);
    view7f0805fa = null;
    view7f080600.setOnClickListener(null);
    view7f080600 = null;
  }
}

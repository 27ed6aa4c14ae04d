package com.ixrelin.taotaoshop.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrelin.taotaoshop.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  private View view7f080398;

  private View view7f080601;

  private View view7f0803a3;

  private View view7f08039d;

  private View view7f0803a9;

  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.ivPositive, "field 'ivPositive'", ImageView.class);
    target.tvPositiveName = Utils.findRequiredViewAsType(source, R.id.tvPositiveName, "field 'tvPositiveName'", TextView.class);
    target.tvPositiveName2 = Utils.findRequiredViewAsType(source, R.id.tvPositiveName2, "field 'tvPositiveName2'", ImageView.class);
    target.ivNegative = Utils.findRequiredViewAsType(source, R.id.ivNegative, "field 'ivNegative'", ImageView.class);
    target.tvNegativeName = Utils.findRequiredViewAsType(source, R.id.tvNegativeName, "field 'tvNegativeName'", TextView.class);
    target.tvNegativeName2 = Utils.findRequiredViewAsType(source, R.id.tvNegativeName2, "field 'tvNegativeName2'", ImageView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editIdentityNumber = Utils.findRequiredViewAsType(source, R.id.editIdentityNumber, "field 'editIdentityNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linLeftBack, "method 'onClick'");
    view7f080398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnSubmit, "method 'onClick'");
    view7f080601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPositiveName, "method 'onClick'");
    view7f0803a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linNegativeName, "method 'onClick'");
    view7f08039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRight, "method 'onClick'");
    view7f0803a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPositive = null;
    target.tvPositiveName = null;
    target.tvPositiveName2 = null;
    target.ivNegative = null;
    target.tvNegativeName = null;
    target.tvNegativeName2 = null;
    target.editName = null;
    target.editIdentityNumber = null;

    view7f080398.setOnClickListener(null);
    view7f080398 = null;
    view7f080601.setOnClickListener(null);
    view7f080601 = null;
    view7f0803a3.setOnClickListener(null);
    view7f0803a3 = null;
    view7f08039d.setOnClickListener(null);
    view7f08039d = null;
    view7f0803a9.setOnClickListener(null);
    view7f0803a9 = null;
  }
}

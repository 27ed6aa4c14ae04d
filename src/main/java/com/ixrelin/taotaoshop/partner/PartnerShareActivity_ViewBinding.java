/*
 * Wires PartnerShareActivity's annotated fields and its click handler to views. The two-argument
 * constructor looks up each required id in the source view and stores the cast view in the
 * target's field. For the three clickable ids it also installs a listener that forwards to
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.ixrelin.taotaoshop.partner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.ixrelin.taotaoshop.R;

public class PartnerShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the binding as cleared.
   */
  private PartnerShareActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View linLeftBackView;
  private View linPartnerShareView;
  private View superBtnSaveCodeView;

  public PartnerShareActivity_ViewBinding(PartnerShareActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerShareActivity_ViewBinding(final PartnerShareActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description when the id is absent from the layout, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.linLeftBack, "field 'linLeftBack' and method 'onClick'");
    target.linLeftBack = Utils.castView(view, R.id.linLeftBack, "field 'linLeftBack'", LinearLayout.class);
    linLeftBackView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPartnerShare, "field 'linPartnerShare' and method 'onClick'");
    target.linPartnerShare = Utils.castView(view, R.id.linPartnerShare, "field 'linPartnerShare'", LinearLayout.class);
    linPartnerShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.superBtnSaveCode, "field 'superBtnSaveCode' and method 'onClick'");
    target.superBtnSaveCode = Utils.castView(view, R.id.superBtnSaveCode, "field 'superBtnSaveCode'", SuperButton.class);
    superBtnSaveCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two views take no clicks, so they are only found and cast to their declared types.
    target.superBtnNickName = Utils.findRequiredViewAsType(source, R.id.superBtnNickName, "field 'superBtnNickName'", SuperButton.class);
    target.ivPartnerCode = Utils.findRequiredViewAsType(source, R.id.ivPartnerCode, "field 'ivPartnerCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    PartnerShareActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLeftBack = null;
    target.linPartnerShare = null;
    target.superBtnSaveCode = null;
    target.superBtnNickName = null;
    target.ivPartnerCode = null;

    // Removing the listeners drops the views' references to the activity through target.onClick.
    linLeftBackView.setOnClickListener(null);
    linLeftBackView = null;
    linPartnerShareView.setOnClickListener(null);
    linPartnerShareView = null;
    superBtnSaveCodeView.setOnClickListener(null);
    superBtnSaveCodeView = null;
  }
}

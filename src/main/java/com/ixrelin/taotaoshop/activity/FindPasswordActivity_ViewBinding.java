/*
 * Binds FindPasswordActivity's annotated fields to views in its layout and routes clicks on four
 * of those views to the activity's onClick. The constructor looks up each view by id, casts it to
 * the field's type and assigns it, adding a click listener where one is declared. unbind reverses
 * this: it nulls every field and detaches each listener. It can run only once.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * References to the clickable views are kept so unbind can still detach their listeners after
   * the target's fields are nulled.
   */
  private View ivShowPasswordView;

  private View findTvSendView;

  private View findIvShowPwd2View;

  private View findTvSureView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * onCreate calls bind only after setContentView.
   */
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent, and the quoted text names the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener, so the view is cast separately
    // after it is found.
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onClick'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFindEtPhone = Utils.findRequiredViewAsType(source, R.id.find_et_phone, "field 'mFindEtPhone'", EditText.class);
    target.mFindEtCode = Utils.findRequiredViewAsType(source, R.id.find_et_code, "field 'mFindEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_tv_send, "field 'mFindTvSend' and method 'onClick'");
    target.mFindTvSend = Utils.castView(view, R.id.find_tv_send, "field 'mFindTvSend'", TextView.class);
    findTvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFindEtPwd2 = Utils.findRequiredViewAsType(source, R.id.find_et_pwd2, "field 'mFindEtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_iv_show_pwd2, "field 'mFindIvShowPwd2' and method 'onClick'");
    target.mFindIvShowPwd2 = Utils.castView(view, R.id.find_iv_show_pwd2, "field 'mFindIvShowPwd2'", ImageView.class);
    findIvShowPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_tv_sure, "field 'mFindTvSure' and method 'onClick'");
    target.mFindTvSure = Utils.castView(view, R.id.find_tv_sure, "field 'mFindTvSure'", TextView.class);
    findTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPassword1 = Utils.findRequiredViewAsType(source, R.id.ll_password1, "field 'llPassword1'", LinearLayout.class);
    // Divider views are bound as plain View, with no cast.
    target.vPassword1 = Utils.findRequiredView(source, R.id.v_password1, "field 'vPassword1'");
    target.llPassword2 = Utils.findRequiredViewAsType(source, R.id.ll_password2, "field 'llPassword2'", LinearLayout.class);
    target.vPassword2 = Utils.findRequiredView(source, R.id.v_password2, "field 'vPassword2'");
    target.registerTvCountDown = Utils.findRequiredViewAsType(source, R.id.register_tv_count_down, "field 'registerTvCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPassword = null;
    target.ivShowPassword = null;
    target.mFindEtPhone = null;
    target.mFindEtCode = null;
    target.mFindTvSend = null;
    target.mFindEtPwd2 = null;
    target.mFindIvShowPwd2 = null;
    target.mFindTvSure = null;
    target.llPassword1 = null;
    target.vPassword1 = null;
    target.llPassword2 = null;
    target.vPassword2 = null;
    target.registerTvCountDown = null;

    // Removing the listeners frees the views' references to the target, which each listener holds.
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    findTvSendView.setOnClickListener(null);
    findTvSendView = null;
    findIvShowPwd2View.setOnClickListener(null);
    findIvShowPwd2View = null;
    findTvSureView.setOnClickListener(null);
    findTvSureView = null;
  }
}
